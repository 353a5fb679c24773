// Replacement for the Aliyun OSS client (not served): the answer to a stored object.
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
}
