/*
 * Holds one certificate issued to a user, and CertificateModel keeps a list of these. Its id,
 * name, URL and status are read and written through getters and setters, each a plain field copy
 * with no checks, and any of them may be null until set.
 */
package com.ralbevex.eConnect.module.repository.local.result;

public class CertificateInfo {
    private String certificateId;
    private String certificateName;
    private String certificateNo;
    private String certificateUrl;
    private String issueDate;
    private String realName;
    private String remark;
    private String status;
    private String tel;
    private String userId;
    private String userName;

    public String getCertificateId() {
        return certificateId;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
