/*
 * Describes one certificate type (id, level, logo, name, profile text, type, status) together with
 * the list of CertificateInfo entries issued under it. The list is held by reference:
 * getUserCertificateVOList returns the same list object that was passed to the setter. Changes
 * made through either reference are therefore seen by both, and the field is null until set.
 */
package com.ralbevex.eConnect.module.repository.local.result;

public class CertificateModel {
    private String certificateId;
    private String certificateLevel;
    private String certificateLogo;
    private String certificateName;
    private String certificateProfile;
    private String certificateType;
    private String remark;
    private String status;
    /**
     * May be null or empty. Callers iterating it should handle both, since nothing here creates a
     * default list.
     */
    private java.util.List<CertificateInfo> userCertificateVOList;

    public String getCertificateId() {
        return certificateId;
    }

    public String getCertificateLevel() {
        return certificateLevel;
    }

    public String getCertificateLogo() {
        return certificateLogo;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public String getCertificateProfile() {
        return certificateProfile;
    }

    public String getCertificateType() {
        return certificateType;
    }

    /**
     * Status of the type itself, stored separately from the status on each CertificateInfo in the
     * list.
     */
    public String getStatus() {
        return status;
    }

    public java.util.List<CertificateInfo> getUserCertificateVOList() {
        return userCertificateVOList;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public void setCertificateLevel(String certificateLevel) {
        this.certificateLevel = certificateLevel;
    }

    public void setCertificateLogo(String certificateLogo) {
        this.certificateLogo = certificateLogo;
    }

    public void setCertificateName(String certificateName) {
        this.certificateName = certificateName;
    }

    public void setCertificateProfile(String certificateProfile) {
        this.certificateProfile = certificateProfile;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserCertificateVOList(java.util.List<CertificateInfo> userCertificateVOList) {
        this.userCertificateVOList = userCertificateVOList;
    }
}
