/*
 * Holds one message as shown to the user: ids for the message and its group, title, content and
 * detail text, type, status, a URL with a jump type, the proposer and the publish date. All fields
 * are strings with direct getters and setters that do no checks. Any of them may be null after
 * deserialization or before its setter runs.
 */
package com.ralbevex.eConnect.module.repository.local.result;

/**
 * @description: 消息主体
 */
public class MsgInfo {
    /**
     * Stored as text alongside msgUrl. Nothing in this class ties the two together or checks that
     * the URL is set when a jump type is.
     */
    private String jumpType;
    private String msgId;
    private String msgDetail;
    private String msgContent;
    private String msgType;
    private String msgUrl;
    private String groupId;
    private String msgStatus;
    private String msgTitle;
    private String proposer;
    private String publishDate;

    public String getGroupId() {
        return groupId;
    }

    public String getJumpType() {
        return jumpType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgDetail() {
        return msgDetail;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    public String getProposer() {
        return proposer;
    }

    /**
     * Kept as text in the form it arrived. It is not parsed into a date here.
     */
    public String getPublishDate() {
        return publishDate;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgDetail(String msgDetail) {
        this.msgDetail = msgDetail;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsgUrl(String msgUrl) {
        this.msgUrl = msgUrl;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }
}
