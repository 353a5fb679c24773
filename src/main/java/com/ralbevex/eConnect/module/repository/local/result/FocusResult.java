/*
 * Holds follow statistics for one user: the user id, a fan count and a follow count. Both counts
 * are strings, so they must be parsed before any arithmetic, and they may be null when unset.
 */
package com.ralbevex.eConnect.module.repository.local.result;

/**
 * @description: 关注列表
 */
public class FocusResult {
    private String fansNum;
    private String followUserNum;
    private String userId;

    public String getFansNum() {
        return fansNum;
    }

    public String getFollowUserNum() {
        return followUserNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public void setFollowUserNum(String followUserNum) {
        this.followUserNum = followUserNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
