/*
 * Holds one applet's record as plain mutable fields: identity (applicationId, appKey, moduleId),
 * display data (module name, logo, group, rem), version data (last and limit version numbers,
 * versionId, versionKey, versionUrl), a jump URL, a view-permission flag and a platform string.
 * Each getter returns its field unchanged and each setter overwrites it with no checks, so null is
 * stored and returned as is.
 */
package com.ralbevex.eConnect.module.repository.local.result;

public class AppletResult {
    private String applicationId;
    private String appKey;
    private String moduleId;
    private String moduleName;
    private String moduleLogo;
    private String moduleGroup;
    private String rem;
    private String lastVersionNumber;
    private String limitVersionNumber;
    private String versionId;
    private String versionKey;
    private String versionUrl;
    // 查看权限（未下发时可查看）与所属平台，AppletStartVM 与 AppletManager 经 AppUtils.toAppletEntity 读取
    private boolean appViewPermission = true;
    /**
     * No setter exists for this field or for appViewPermission, so an object filled only through
     * the setters below returns null from getPlatForm and true from isAppViewPermission.
     */
    private String platForm;

    public String getAppKey() {
        return appKey;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    /**
     * Declared among the getters instead of with the other fields, which Java allows. It starts
     * null like the other strings until setJumpUrl runs.
     */
    private String jumpUrl;

    /**
     * Returned as the raw string that was set. It is not parsed or compared with the limit version
     * number in this class.
     */
    public String getLastVersionNumber() {
        return lastVersionNumber;
    }

    public String getLimitVersionNumber() {
        return limitVersionNumber;
    }

    public String getModuleGroup() {
        return moduleGroup;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleLogo() {
        return moduleLogo;
    }

    /**
     * 获取应用内名称
     *
     * @return: String
     */
    public String getModuleName() {
        return moduleName;
    }

    public String getRem() {
        return rem;
    }

    /**
     * 获取版本ID
     *
     * @return: String
     */
    public String getVersionId() {
        return versionId;
    }

    public String getVersionKey() {
        return versionKey;
    }

    public boolean isAppViewPermission() {
        return appViewPermission;
    }

    public String getPlatForm() {
        return platForm;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLastVersionNumber(String lastVersionNumber) {
        this.lastVersionNumber = lastVersionNumber;
    }

    public void setLimitVersionNumber(String limitVersionNumber) {
        this.limitVersionNumber = limitVersionNumber;
    }

    public void setModuleGroup(String moduleGroup) {
        this.moduleGroup = moduleGroup;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleLogo(String moduleLogo) {
        this.moduleLogo = moduleLogo;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setRem(String rem) {
        this.rem = rem;
    }

    /**
     * 设置版本ID
     */
    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public void setVersionKey(String versionKey) {
        this.versionKey = versionKey;
    }

    public void setVersionUrl(String versionUrl) {
        this.versionUrl = versionUrl;
    }
}
