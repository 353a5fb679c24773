/*
 * Holds one message: id, title, content, detail, icon, jump type, url, publish date, message type,
 * and read and delete status strings. It has only the implicit no-arg constructor, so every field
 * is filled through setters or reflection. The checked flag is transient, so it is left out of
 * Java serialization and Gson output and is false on every new or deserialized instance.
 */
package com.ralbevex.eConnect.module.repository.local.entity;

/**
 * 消息，表 MSG_ENTITY；msgId 唯一，重复插入会失败
 */
public class MsgEntity {
    /**
     * A nullable Long, so it stays null until a row id is assigned.
     */
    private Long _id;
    private String msgId;
    private String msgTitle;
    private String msgContent;
    private String msgDetail;
    private String msgIcon;
    private String jumpType;
    private String msgUrl;
    private String publishDate;
    private String msgType;
    /**
     * Both status values are strings, so compare them with equals rather than ==.
     */
    private String readStatus;
    private String delStatus;
    /**
     * 编辑模式下的选中状态，不入库
     */
    private transient boolean checked;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgDetail() {
        return msgDetail;
    }

    public void setMsgDetail(String msgDetail) {
        this.msgDetail = msgDetail;
    }

    public String getMsgIcon() {
        return msgIcon;
    }

    public void setMsgIcon(String msgIcon) {
        this.msgIcon = msgIcon;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    public void setMsgUrl(String msgUrl) {
        this.msgUrl = msgUrl;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(String delStatus) {
        this.delStatus = delStatus;
    }

    /**
     * False on a new instance until setChecked changes it.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
