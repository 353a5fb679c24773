/*
 * Holds one moment record as mutable properties, each read and written through a matching getter
 * and setter with no checks, so any value is null until its setter runs. Two members go beyond
 * plain storage. The reprint data is kept as a raw string and turned into a ShareInfo on each
 * read. The topic list carries TopicBean entries. Counts are strings, and the collection, follow
 * and like flags are boxed Boolean values.
 */
package com.ralbevex.eConnect.module.repository.local.bean;

import com.ralbevex.module.base.utils.StringUtils;
import com.google.gson.Gson;

import java.util.List;

public class MomentBean {
    /**
     * This count and the comment, like and read counts are strings, so arithmetic needs a parse
     * first. Integer.parseInt throws NumberFormatException for a null or non-numeric value.
     */
    private String collectionNum;
    private String momentId;
    private String momentContent;
    private String publishUser;
    private String publishUserName;
    private String publishUserLogo;
    private String publishUserLogoMin;
    private String publishUserProfile;
    private String publishDate;
    private String publishUserAppraisalStatus;
    private String source;
    private String commentNum;
    private String likeNum;
    private String readNum;
    /**
     * Boxed Boolean, so it can be null. Using it directly in a condition unboxes it and throws
     * NullPointerException when null, while Boolean.TRUE.equals(...) treats null as false.
     * followPublisherFlag and likeFlag behave the same way.
     */
    private Boolean collectionFlag;
    private Boolean followPublisherFlag;
    private String publishType;
    private String contentPicture;
    private String status;
    private Boolean likeFlag;
    /**
     * Topics attached to this moment; TopicBean.labelContent returns each entry's topicContent.
     */
    private List<TopicBean> topicInfoList;
    /**
     * Raw JSON text that is not parsed when set, only when getReprintData is called.
     */
    private String reprintData;

    public Boolean getCollectionFlag() {
        return collectionFlag;
    }

    public String getCollectionNum() {
        return collectionNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getContentPicture() {
        return contentPicture;
    }

    public Boolean getFollowPublisherFlag() {
        return followPublisherFlag;
    }

    public Boolean getLikeFlag() {
        return likeFlag;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getMomentContent() {
        return momentContent;
    }

    public String getMomentId() {
        return momentId;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getPublishType() {
        return publishType;
    }

    public String getPublishUser() {
        return publishUser;
    }

    public String getPublishUserAppraisalStatus() {
        return publishUserAppraisalStatus;
    }

    public String getPublishUserLogo() {
        return publishUserLogo;
    }

    public String getPublishUserLogoMin() {
        return publishUserLogoMin;
    }

    public String getPublishUserName() {
        return publishUserName;
    }

    public String getPublishUserProfile() {
        return publishUserProfile;
    }

    public String getReadNum() {
        return readNum;
    }

    // The reprint data is kept as a JSON string and parsed on access.
    public ShareInfo getReprintData() {
        // Each call builds a new Gson and a new ShareInfo, so edits to the returned object never
        // reach reprintData; to change it, pass new JSON to setReprintData. A value the
        // StringUtils check rejects yields null. Text that is not valid JSON makes Gson throw
        // JsonSyntaxException at read time.
        return StringUtils.isNotEmpty(reprintData) ? (new Gson()).fromJson(reprintData, ShareInfo.class) : null;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show through
     * this bean.
     */
    public List<TopicBean> getTopicInfoList() {
        return topicInfoList;
    }

    public void setCollectionFlag(Boolean collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    public void setCollectionNum(String collectionNum) {
        this.collectionNum = collectionNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setContentPicture(String contentPicture) {
        this.contentPicture = contentPicture;
    }

    public void setFollowPublisherFlag(Boolean followPublisherFlag) {
        this.followPublisherFlag = followPublisherFlag;
    }

    public void setLikeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public void setMomentContent(String momentContent) {
        this.momentContent = momentContent;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public void setPublishUser(String publishUser) {
        this.publishUser = publishUser;
    }

    public void setPublishUserAppraisalStatus(String publishUserAppraisalStatus) {
        this.publishUserAppraisalStatus = publishUserAppraisalStatus;
    }

    public void setPublishUserLogo(String publishUserLogo) {
        this.publishUserLogo = publishUserLogo;
    }

    public void setPublishUserLogoMin(String publishUserLogoMin) {
        this.publishUserLogoMin = publishUserLogoMin;
    }

    public void setPublishUserName(String publishUserName) {
        this.publishUserName = publishUserName;
    }

    public void setPublishUserProfile(String publishUserProfile) {
        this.publishUserProfile = publishUserProfile;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    /**
     * Stores the text as given; a malformed value only surfaces when getReprintData parses it.
     */
    public void setReprintData(String reprintData) {
        this.reprintData = reprintData;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTopicInfoList(List<TopicBean> topicInfoList) {
        this.topicInfoList = topicInfoList;
    }
}
