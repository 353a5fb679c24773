// Replacement for the Aliyun OSS client (not served): stores objects on the app's own backend, not on the endpoint it
// is given. putObject sends the file with an HTTP PUT to {base_url}oss/{bucket}/{objectKey}, where base_url is the app's
// string resource of that name (read through the Context), signed as OSS requests are (Authorization "OSS
// accessKeyId:HMAC-SHA1 signature", x-oss-security-token with a temporary token); a GET of the same address serves it.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import android.util.Base64;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class OSSClient implements OSS {
    private final String baseUrl;
    private final OSSCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        // If the app has no base_url string resource, getIdentifier gives 0 and getString throws,
        // so construction fails here. The OSS client's constructor reads no resources.
        int id = context.getResources().getIdentifier("base_url", "string", context.getPackageName());
        String url = context.getString(id);
        this.baseUrl = url.endsWith("/") ? url : url + "/";
        this.credentialProvider = credentialProvider;
    }

    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        return baseUrl + "oss/" + bucketName + "/" + objectKey;
    }

    @Override
    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        byte[] body;
        try (InputStream in = new FileInputStream(request.getUploadFilePath())) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            body = bytes.toByteArray();
        } catch (IOException | RuntimeException e) {
            throw new ClientException("cannot read " + request.getUploadFilePath(), e);
        }
        // Only a .png path is sent as image/png, and every other file goes as image/jpeg. The OSS
        // client picks the content type from the file extension out of a wider table.
        String type = request.getUploadFilePath().toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png" : "image/jpeg";
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        String token = credentialProvider.getSecurityToken();
        String toSign = "PUT\n\n" + type + "\n" + date + "\n" + (token != null ? "x-oss-security-token:" + token + "\n" : "")
                + "/" + request.getBucketName() + "/" + request.getObjectKey();
        HttpURLConnection connection = null;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(credentialProvider.getAccessKeySecret().getBytes("UTF-8"), "HmacSHA1"));
            String signature = Base64.encodeToString(mac.doFinal(toSign.getBytes("UTF-8")), Base64.NO_WRAP);
            connection = (HttpURLConnection) new URL(presignPublicObjectURL(request.getBucketName(), request.getObjectKey())).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.length);
            connection.setRequestProperty("Content-Type", type);
            connection.setRequestProperty("Date", date);
            connection.setRequestProperty("Authorization", "OSS " + credentialProvider.getAccessKeyId() + ":" + signature);
            if (token != null) {
                connection.setRequestProperty("x-oss-security-token", token);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new ServiceException(status, connection.getResponseMessage());
            }
            // The result carries nothing, while the OSS client's result holds the response's ETag
            // and request id.
            return new PutObjectResult();
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new ClientException(e.getMessage(), e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
