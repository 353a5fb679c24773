/*
 * Describes one question in a survey: its question id, the survey configuration it belongs to,
 * title, level, order position, order type, tags, a text-enabled marker, and who added and last
 * updated it and when. Every value except orderFlag is a string stored and returned unchanged, so
 * numbers such as the order position are not parsed here.
 */
package com.ralbevex.eConnect.module.repository.local.result;

public class SurveyQuesBean {
    private String addDate;
    private String addUser;
    private String orderType;
    private String questionLevel;
    /**
     * Held as text, so sorting questions by it needs numeric parsing first. Compared as strings,
     * "10" comes before "2".
     */
    private String questionOrder;
    private String questionTitle;
    private String surveyConfigId;
    private String surveyQuestionId;
    private String tags;
    private String textEnabled;
    private String updDate;
    private String updUser;
    /**
     * The only primitive field. It defaults to false when never set, whereas every string field
     * defaults to null.
     */
    private boolean orderFlag;

    public String getAddDate() {
        return addDate;
    }

    public String getAddUser() {
        return addUser;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getQuestionLevel() {
        return questionLevel;
    }

    public String getQuestionOrder() {
        return questionOrder;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getSurveyConfigId() {
        return surveyConfigId;
    }

    public String getSurveyQuestionId() {
        return surveyQuestionId;
    }

    public String getTags() {
        return tags;
    }

    /**
     * Returns the stored text as is. This class does not turn it into a boolean, so callers decide
     * which values mean enabled.
     */
    public String getTextEnabled() {
        return textEnabled;
    }

    public String getUpdDate() {
        return updDate;
    }

    public String getUpdUser() {
        return updUser;
    }

    public boolean isOrderFlag() {
        return orderFlag;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public void setAddUser(String addUser) {
        this.addUser = addUser;
    }

    public void setOrderFlag(boolean orderFlag) {
        this.orderFlag = orderFlag;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setQuestionLevel(String questionLevel) {
        this.questionLevel = questionLevel;
    }

    public void setQuestionOrder(String questionOrder) {
        this.questionOrder = questionOrder;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setSurveyConfigId(String surveyConfigId) {
        this.surveyConfigId = surveyConfigId;
    }

    public void setSurveyQuestionId(String surveyQuestionId) {
        this.surveyQuestionId = surveyQuestionId;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTextEnabled(String textEnabled) {
        this.textEnabled = textEnabled;
    }

    public void setUpdDate(String updDate) {
        this.updDate = updDate;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }
}
