/*
 * Holds one applet record: identity and display fields (id, name, key, logo, jump and app urls,
 * group, remark, version, display index), platform, tenant and account data, and two flags. It has
 * no behaviour beyond constructors and accessors. The convenience constructors chain, so every
 * field they don't name keeps its Java default. The transient uniMP handle travels with the object
 * but is left out of Java serialization and of Gson's output.
 */
package com.ralbevex.eConnect.module.repository.local.entity;

import io.dcloud.feature.sdk.Interface.IUniMP;

/**
 * 小程序（本地常用应用 / 平台绑定账号），表 APPLET_ENTITY
 */
public class AppletEntity {
    /**
     * Long rather than long, so an unassigned id stays null instead of 0.
     */
    private Long _id;
    private String appId;
    private String appName;
    private String appKey;
    private String logoPath;
    private String jumpUrl;
    private String appUrl;
    private String appGroup;
    private String appRem;
    private String versionCode;
    /**
     * A primitive int, so it is 0 whenever it is not set, for example through the no-arg or
     * three-argument constructor.
     */
    private int showIndex;
    private String platForm;
    private String platFormStr;
    private String tenantId;
    private String account;
    /**
     * 查看权限，服务端未下发时默认可查看
     */
    private boolean appViewPermission = true;
    /**
     * Starts false, unlike appViewPermission, which starts true.
     */
    private boolean common;
    /**
     * 运行中的小程序实例，不入库
     */
    private transient IUniMP uniMP;

    /**
     * Leaves every field at its default, which includes appViewPermission staying true.
     */
    public AppletEntity() {
    }

    public AppletEntity(String appId, String appName, String logoPath) {
        this.appId = appId;
        this.appName = appName;
        this.logoPath = logoPath;
    }

    public AppletEntity(String appId, String appName, String logoPath, String jumpUrl, int showIndex) {
        // Delegates to the three-argument constructor, so appId, appName and logoPath are assigned
        // in one place.
        this(appId, appName, logoPath);
        this.jumpUrl = jumpUrl;
        this.showIndex = showIndex;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getAppGroup() {
        return appGroup;
    }

    public void setAppGroup(String appGroup) {
        this.appGroup = appGroup;
    }

    public String getAppRem() {
        return appRem;
    }

    public void setAppRem(String appRem) {
        this.appRem = appRem;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    public String getPlatForm() {
        return platForm;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public String getPlatFormStr() {
        return platFormStr;
    }

    public void setPlatFormStr(String platFormStr) {
        this.platFormStr = platFormStr;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isAppViewPermission() {
        return appViewPermission;
    }

    public void setAppViewPermission(boolean appViewPermission) {
        this.appViewPermission = appViewPermission;
    }

    public boolean isCommon() {
        return common;
    }

    public void setCommon(boolean common) {
        this.common = common;
    }

    /**
     * Returns null until setUniMP is called. A newly built or deserialized instance never carries
     * one, because the field is transient.
     */
    public IUniMP getUniMP() {
        return uniMP;
    }

    public void setUniMP(IUniMP uniMP) {
        this.uniMP = uniMP;
    }
}
