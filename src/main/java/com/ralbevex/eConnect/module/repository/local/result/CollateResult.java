/*
 * Carries version information for one application: ids, version name and type, platform, short
 * name, last version number, tenant id, release note and the production URL of the version. It has
 * one getter and one setter per field, and none of them validate or convert. Every value, null
 * included, is returned exactly as stored.
 */
package com.ralbevex.eConnect.module.repository.local.result;

public class CollateResult {
    private String versionId;
    private String applicationId;
    private String versionName;
    private String versionType;
    private String platForm;
    private String applicationShortName;
    private String lastVersionNumber;
    private String tenantId;
    private String versionNote;
    private String versionProdUrl;

    public String getApplicationId() {
        return applicationId;
    }

    public String getApplicationShortName() {
        return applicationShortName;
    }

    /**
     * Kept as a string, so comparing two version numbers needs parsing by the caller. For example,
     * "10.0" sorts before "9.0" when compared as text.
     */
    public String getLastVersionNumber() {
        return lastVersionNumber;
    }

    public String getPlatForm() {
        return platForm;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getVersionId() {
        return versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getVersionNote() {
        return versionNote;
    }

    /**
     * Returns the stored URL unchanged. No check is made that it is present or well formed.
     */
    public String getVersionProdUrl() {
        return versionProdUrl;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplicationShortName(String applicationShortName) {
        this.applicationShortName = applicationShortName;
    }

    public void setLastVersionNumber(String lastVersionNumber) {
        this.lastVersionNumber = lastVersionNumber;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionNote(String versionNote) {
        this.versionNote = versionNote;
    }

    public void setVersionProdUrl(String versionProdUrl) {
        this.versionProdUrl = versionProdUrl;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }
}
