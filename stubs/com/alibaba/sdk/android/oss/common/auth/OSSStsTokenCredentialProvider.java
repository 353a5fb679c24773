// Replacement for the Aliyun OSS client (not served): temporary keys with their security token.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider extends OSSPlainTextAKSKCredentialProvider {
    private final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String accessKeySecret, String securityToken) {
        super(accessKeyId, accessKeySecret);
        this.securityToken = securityToken;
    }

    @Override
    public String getSecurityToken() {
        return securityToken;
    }
}
