/*
 * Describes one authorization of an application for a user, with the account, user id and
 * application id. It also holds audit data: who added and who last updated the record, their
 * display names, and the date of each. Every field is a string, so dates are stored in whatever
 * text form was assigned and are never parsed here. Getters and setters pass references only.
 */
package com.ralbevex.eConnect.module.repository.local.result;

/**
 * @description: 应用授权结构实体类
 */
public class AuthResult {

    private String account;
    private String addDate;
    private String addUser;
    private String addUserName;
    private String applicationId;
    private String updDate;
    private String updUser;
    private String updUserName;
    private String userId;

    public String getAccount() {
        return account;
    }

    /**
     * Kept as text. Ordering these dates by string comparison only works if every value uses the
     * same fixed-width format.
     */
    public String getAddDate() {
        return addDate;
    }

    public String getAddUser() {
        return addUser;
    }

    public String getAddUserName() {
        return addUserName;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUpdDate() {
        return updDate;
    }

    public String getUpdUser() {
        return updUser;
    }

    public String getUpdUserName() {
        return updUserName;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setAddUser(String addUser) {
        this.addUser = addUser;
    }

    public void setAddUserName(String addUserName) {
        this.addUserName = addUserName;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setUpdDate(String updDate) {
        this.updDate = updDate;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public void setUpdUserName(String updUserName) {
        this.updUserName = updUserName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
