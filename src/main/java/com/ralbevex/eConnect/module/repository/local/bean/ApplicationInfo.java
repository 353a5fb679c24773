/*
 * Plain data holder for an application record, with no logic of its own. It has sixteen String
 * fields, and each has a getter and a setter. The getters return the value as stored, and the
 * setters store it with no validation, conversion or default.
 */
package com.ralbevex.eConnect.module.repository.local.bean;

public class ApplicationInfo {

    /**
     * platForm and platFormStr are both kept, and nothing here derives one from the other, so each
     * must be set on its own.
     */
    private String platForm;
    private String platFormStr;
    private String userId;
    private String applicationId;
    /**
     * Version values such as versionId and lastVersionNumber are Strings, so a numeric comparison
     * must be parsed by the caller; compared as text, "10" sorts before "9".
     */
    private String versionId;
    private String versionName;
    private String applicationShortName;
    private String applicationLogo;
    private String lastVersionNumber;
    private String versionType;
    private String versionNote;
    private String versionProdUrl;
    private String tenantId;
    private String authType;
    /**
     * authFlag is a String rather than a boolean, so it holds whatever value was set and is null
     * when unset.
     */
    private String authFlag;
    private String account;


    /**
     * Every getter returns its field directly, null for a field never set, and every setter
     * overwrites without checks.
     */
    public String getAccount() {
        return account;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApplicationLogo() {
        return applicationLogo;
    }

    public String getApplicationShortName() {
        return applicationShortName;
    }

    public String getAuthFlag() {
        return authFlag;
    }

    public String getAuthType() {
        return authType;
    }

    public String getLastVersionNumber() {
        return lastVersionNumber;
    }

    public String getPlatForm() {
        return platForm;
    }

    public String getPlatFormStr() {
        return platFormStr;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUserId() {
        return userId;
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

    public String getVersionProdUrl() {
        return versionProdUrl;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplicationLogo(String applicationLogo) {
        this.applicationLogo = applicationLogo;
    }

    public void setApplicationShortName(String applicationShortName) {
        this.applicationShortName = applicationShortName;
    }

    public void setAuthFlag(String authFlag) {
        this.authFlag = authFlag;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setLastVersionNumber(String lastVersionNumber) {
        this.lastVersionNumber = lastVersionNumber;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public void setPlatFormStr(String platFormStr) {
        this.platFormStr = platFormStr;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
