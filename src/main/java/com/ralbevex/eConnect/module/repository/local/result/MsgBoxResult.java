/*
 * Summarizes unread counts for several message categories as ints filled by Gson from JSON object
 * keys. Each field is bound by @SerializedName to a short code key, so the JSON uses those codes
 * and not the field names. Renaming a field leaves the mapping intact, while changing a code
 * breaks it.
 */
package com.ralbevex.eConnect.module.repository.local.result;

import com.google.gson.annotations.SerializedName;

/**
 * @description: 消息概述
 */
public class MsgBoxResult {
    /**
     * Starts at 0, and Gson leaves that default in place when the key is missing because the class
     * has a no-argument constructor. For example, {"0103":3} yields likeNum 3 and every other
     * count 0.
     */
    @SerializedName("0101")
    private int commentNum = 0;
    @SerializedName("0103")
    private int likeNum = 0;
    @SerializedName("0102")
    private int fansNum = 0;
    @SerializedName("02")
    private int systemNum = 0;
    @SerializedName("03")
    private int serverNum = 0;
    @SerializedName("04")
    private int activityNum = 0;
    @SerializedName("05")
    private int farmNum = 0;

    public int getActivityNum() {
        return activityNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFarmNum() {
        return farmNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getServerNum() {
        return serverNum;
    }

    public int getSystemNum() {
        return systemNum;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setFarmNum(int farmNum) {
        this.farmNum = farmNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setServerNum(int serverNum) {
        this.serverNum = serverNum;
    }

    public void setSystemNum(int systemNum) {
        this.systemNum = systemNum;
    }
}
