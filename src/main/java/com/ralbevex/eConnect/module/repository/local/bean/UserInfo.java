/*
 * Holds a user's profile, account and institution details as string properties with plain getters
 * and setters, plus an optional nested UserInfo in sysUser. Only the short name consults that
 * nested object: getShortName returns this object's own value when non-null and otherwise reads
 * the nested object's field. isPersonalAuthed derives a yes/no answer from the appraisal status
 * string. Every other getter returns exactly what its setter stored, or null.
 */
package com.ralbevex.eConnect.module.repository.local.bean;

public class UserInfo {
    private String rem;
    private String userId;
    private String userTag;
    private String account;
    private String groupId;
    private String roleId;
    private String tel;
    private String username;
    private String name;
    private String shortName;
    private String unionId;
    private String source;
    /**
     * isPersonalAuthed compares this as an exact string, so its form must match character for
     * character.
     */
    private String appraisalStatus;
    private String institutionName;
    private String institutionAppraisalStatus;
    private String institutionType;
    private String vipStatus;
    private String vipEndDate;
    private String institutionId;
    /**
     * This and institutionTypeStr are separate stored strings. Nothing here derives them from
     * institutionAppraisalStatus or institutionType, so each pair stays in step only if callers
     * set both.
     */
    private String institutionAppraisalStatusStr;
    private String institutionTypeStr;
    private String avatar;
    private String userProfile;
    /**
     * The three logo path variants are stored independently; setting one does not fill the others.
     */
    private String logoPath;
    private String logoPathMin;
    private String logoPathMax;
    private String institutionLogo;
    private String institutionLogoMin;
    private String institutionProfile;
    private String institutionAllName;
    private String farmType;

    /**
     * A nested user of the same type; it may be null, and of its fields only shortName is read by
     * this class.
     */
    private UserInfo sysUser;

    public String getAccount() {
        return account;
    }

    public String getAppraisalStatus() {
        return appraisalStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFarmType() {
        return farmType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getInstitutionAllName() {
        return institutionAllName;
    }

    public String getInstitutionAppraisalStatus() {
        return institutionAppraisalStatus;
    }

    public String getInstitutionAppraisalStatusStr() {
        return institutionAppraisalStatusStr;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public String getInstitutionLogo() {
        return institutionLogo;
    }

    public String getInstitutionLogoMin() {
        return institutionLogoMin;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getInstitutionProfile() {
        return institutionProfile;
    }

    public String getInstitutionType() {
        return institutionType;
    }

    public String getInstitutionTypeStr() {
        return institutionTypeStr;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getLogoPathMax() {
        return logoPathMax;
    }

    public String getLogoPathMin() {
        return logoPathMin;
    }

    public String getName() {
        return name;
    }

    public String getRem() {
        return rem;
    }

    public String getRoleId() {
        return roleId;
    }

    // The short name is read from this object, falling back to the nested system user.
    public String getShortName() {
        // Returns null when neither this object nor a non-null sysUser holds a short name.
        if (shortName != null) {
            // An empty string counts as set here, so "" is returned and sysUser is never
            // consulted.
            return shortName;
        }
        // Reads sysUser.shortName directly rather than calling sysUser.getShortName, so the
        // fallback goes one level deep. If this object and sysUser both hold null, a short name on
        // sysUser's own sysUser is not found and the result is null.
        return sysUser == null ? null : sysUser.shortName;
    }

    public String getSource() {
        return source;
    }

    /**
     * Returns the nested object itself, so changes made through it also change what getShortName
     * falls back to here.
     */
    public UserInfo getSysUser() {
        return sysUser;
    }

    public String getTel() {
        return tel;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public String getUserTag() {
        return userTag;
    }

    public String getUsername() {
        return username;
    }

    public String getVipEndDate() {
        return vipEndDate;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public boolean isPersonalAuthed() {
        // Only the exact strings "3" and "4" give true. Calling equals on the literals means a
        // null status gives false instead of throwing. Values such as "03" or " 3" are false too.
        return "3".equals(appraisalStatus) || "4".equals(appraisalStatus);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAppraisalStatus(String appraisalStatus) {
        this.appraisalStatus = appraisalStatus;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFarmType(String farmType) {
        this.farmType = farmType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setInstitutionAllName(String institutionAllName) {
        this.institutionAllName = institutionAllName;
    }

    public void setInstitutionAppraisalStatus(String institutionAppraisalStatus) {
        this.institutionAppraisalStatus = institutionAppraisalStatus;
    }

    public void setInstitutionAppraisalStatusStr(String institutionAppraisalStatusStr) {
        this.institutionAppraisalStatusStr = institutionAppraisalStatusStr;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public void setInstitutionLogo(String institutionLogo) {
        this.institutionLogo = institutionLogo;
    }

    public void setInstitutionLogoMin(String institutionLogoMin) {
        this.institutionLogoMin = institutionLogoMin;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public void setInstitutionProfile(String institutionProfile) {
        this.institutionProfile = institutionProfile;
    }

    public void setInstitutionType(String institutionType) {
        this.institutionType = institutionType;
    }

    public void setInstitutionTypeStr(String institutionTypeStr) {
        this.institutionTypeStr = institutionTypeStr;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setLogoPathMax(String logoPathMax) {
        this.logoPathMax = logoPathMax;
    }

    public void setLogoPathMin(String logoPathMin) {
        this.logoPathMin = logoPathMin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRem(String rem) {
        this.rem = rem;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * Writes this object's own shortName field, which getShortName reads before the nested
     * sysUser.
     */
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Passing null here clears the nested user that getShortName falls back to.
     */
    public void setSysUser(UserInfo sysUser) {
        this.sysUser = sysUser;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVipEndDate(String vipEndDate) {
        this.vipEndDate = vipEndDate;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }
}
