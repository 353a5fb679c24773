/*
 * Read-only holder for temporary upload credentials: key id, key secret and security token. The
 * values arrive only by reflection, because there are no setters or constructors.
 */
package com.ralbevex.eConnect.module.repository.local.result;

/**
 * OSS 上传授权
 */
public class OssAuthResult {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
