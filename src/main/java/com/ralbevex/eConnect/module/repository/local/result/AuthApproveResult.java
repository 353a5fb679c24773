/*
 * Carries one institution-approval record: the account and application it belongs to, the
 * approving institution's id, name and logo path, and its status in two forms, status and
 * statusStr. All fields are strings with plain getters and setters and no validation.
 */
package com.ralbevex.eConnect.module.repository.local.result;

/**
 * @description: 单位审核
 */
public class AuthApproveResult {
    private String account;
    private String applicationId;
    private String approveInstitutionName;
    private String institutionId;
    private String logoPath;
    private String status;
    private String statusStr;

    public String getAccount() {
        return account;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApproveInstitutionName() {
        return approveInstitutionName;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public String getLogoPath() {
        return logoPath;
    }

    /**
     * Status and statusStr are set independently, and nothing here keeps the text in step with the
     * code. Callers that change one must set the other.
     */
    public String getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setApproveInstitutionName(String approveInstitutionName) {
        this.approveInstitutionName = approveInstitutionName;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
