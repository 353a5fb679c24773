// Replacement for the Aliyun OSS client (not served): the client interface, see OSSClient.
package com.alibaba.sdk.android.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface OSS {
    PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException;

    String presignPublicObjectURL(String bucketName, String objectKey);
}
