/*
 * Independent static helpers with no shared state: AES/CBC encryption of a string to Base64,
 * Bitmap-to-byte conversions, an OkHttp JSON request body built with Gson, an in-memory HTTP
 * download and a mobile-number check. downloadBytes opens the connection and hands its stream to
 * readStream, and both report failure by returning null rather than throwing. readRequestBody
 * URL-decodes text the caller has already placed in an okio Buffer.
 */
package com.ralbevex.module.base.utils;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

public class HttpBitmapUtils {
    private static final String CIPHER_TRANSFORM = "AES/CBC/NoPadding";

    // AES 加密：明文补零至块长度，密钥同时作为 IV
    public static String encryptAes(String key, String ivKey) {

        // The same bytes go to SecretKeySpec and IvParameterSpec, and a CBC IV must be one 16-byte
        // block, so only a 16-byte key works; any other length makes init throw, which the catch
        // turns into a null result.
        byte[] aesIVBytes = key.getBytes();
        String res = "";
        try {
            Cipher mCipher = Cipher.getInstance(CIPHER_TRANSFORM);
            int blockSize = mCipher.getBlockSize();
            byte[] dataBytes = ivKey.getBytes();
            int plaintextLength = dataBytes.length;
            // NoPadding needs whole blocks, so the bytes of the second argument are zero-filled up
            // to the next multiple of the block size: 20 bytes with a 16-byte block become 32, and
            // an exact multiple is left as is.
            if (plaintextLength % blockSize != 0) {
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);

            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(aesIVBytes);

            mCipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            byte[] encrypted = mCipher.doFinal(plaintext);
            res = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e("EConnect", "------Zed--->encrypt: ", e);
            e.printStackTrace();
            res = null;
        }

        return res;
    }


    public static byte[] bitmapToBytes(Bitmap b) {
        // Copies raw pixel memory, not an encoded image, and recycles the bitmap, so the caller
        // must not use it afterwards.
        ByteBuffer buffer = ByteBuffer.allocate(b.getByteCount());
        b.copyPixelsToBuffer(buffer);
        byte[] bytes1 = buffer.array();
        b.recycle();
        return bytes1;
    }

    public static byte[] bitmapToPngBytes(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value; the bitmap is recycled only when
        // needRecycle is true.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] compressToSize(final Bitmap param, final int targetSize) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            Bitmap bitmap = param;
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            // targetSize is in KB after integer division: quality steps 100, 90, … down to 0 and
            // stops at the first output whose length/1024 is at most targetSize, so up to 1023
            // extra bytes pass; if even quality 0 is too large, that output is returned.
            while (outputStream.toByteArray().length / 1024 > targetSize && quality > 0) {
                outputStream.reset();
                quality -= 10;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            }

            byte[] bytes = outputStream.toByteArray();
            return bytes;
        } catch (Exception e) {
            LogUtils.logError("compressByQuality error - " + e.getMessage());
            return null;
        } finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static RequestBody buildJsonBody(Map<String, Object> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                new Gson().toJson(map).replaceAll("%(?![0-9a-fA-F]{2})", "%25"));
    }

    public static byte[] downloadBytes(String downloadUrl) {
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(downloadUrl);
            conn = (HttpURLConnection) url.openConnection();
            // A status other than 200 or any connection error leaves inputStream null; readStream
            // then fails inside its try and returns null.
            if (conn.getResponseCode() == 200) {
                inputStream = conn.getInputStream();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            return readStream(inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static byte[] readStream(InputStream inputStream) {
        try {
            ByteArrayOutputStream bout = new ByteArrayOutputStream();
            int i;
            // Reads one byte per call until -1; a null stream or an IOException returns null.
            while ((i = inputStream.read()) != -1) {
                bout.write(i);
            }
            byte[] data = bout.toByteArray();
            bout.close();
            return data;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 验证手机号码
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        Pattern pattern = Pattern.compile("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}");
        // Pattern.matches requires the whole string to match, so the text must be exactly eleven
        // digits starting with 1.
        return Pattern.matches("(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}", phoneNumber);
    }

    /**
     * Decodes whatever the caller already wrote into buffer, since the body is not written into it
     * here; multipart bodies, a missing content type or any failure return the text "null".
     */
    public static String readRequestBody(RequestBody requestBody, Buffer buffer) {
        try {
            if (requestBody.contentType() != null) {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null && !mediaType.toString().contains("multipart")) {
                    return URLDecoder.decode(buffer.readUtf8(), "UTF-8");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "null";
    }
}
