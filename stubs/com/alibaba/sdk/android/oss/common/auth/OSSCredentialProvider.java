// Replacement for the Aliyun OSS client (not served): where the client takes the keys that sign its requests.
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
    String getAccessKeyId();

    String getAccessKeySecret();

    /** The temporary (STS) token, or null for plain keys. */
    String getSecurityToken();
}
