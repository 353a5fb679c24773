package com.ralbevex.eConnect.module.repository.local.result;

import t9.c_2;

/**
 * @description: 消息概述
 */
public class MsgBoxResult {
    /**
     * Every count starts at 0, so a count that is never set reads as zero, never null.
     */
    @c_2("0101")
    private int commentNum = 0;
    @c_2("0103")
    private int likeNum = 0;
    /**
     * fansNum carries "0102" even though it is declared after likeNum, which carries "0103". Each
     * field keeps its own annotation value regardless of declaration order.
     */
    @c_2("0102")
    private int fansNum = 0;
    @c_2("02")
    private int systemNum = 0;
    @c_2("03")
    private int serverNum = 0;
    @c_2("04")
    private int activityNum = 0;
    @c_2("05")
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
