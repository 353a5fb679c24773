/*
 * Holds one stored message record: its id, group id and an all-group id, the group icon, a
 * business code, the message template id, content, status, proposer and recipient. It also keeps
 * the add date and the date and user of its last update. Each field is a string set and read
 * through plain accessors that store whatever they receive, including null, and never convert
 * dates or codes.
 */
package com.ralbevex.eConnect.module.repository.local.result;

public class MsgResult {

    private String addDate;
    /**
     * Kept next to groupId as a separate value. Setting one does not change the other.
     */
    private String allGroupId;
    private String businessCode;
    private String groupIcon;
    private String groupId;
    private String id;
    private String messageTemplateId;
    private String msgContent;
    /**
     * Stored as given, with no check against a set of allowed values.
     */
    private String msgStatus;
    private String proposer;
    private String recipient;
    private String updDate;
    private String updUser;

    /**
     * Only the add date is kept for creation. Unlike the update side, there is no field for the
     * adding user.
     */
    public String getAddDate() {
        return addDate;
    }

    public String getAllGroupId() {
        return allGroupId;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
    }

    public String getMessageTemplateId() {
        return messageTemplateId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public String getProposer() {
        return proposer;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getUpdDate() {
        return updDate;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setAllGroupId(String allGroupId) {
        this.allGroupId = allGroupId;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageTemplateId(String messageTemplateId) {
        this.messageTemplateId = messageTemplateId;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setUpdDate(String updDate) {
        this.updDate = updDate;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }
}
