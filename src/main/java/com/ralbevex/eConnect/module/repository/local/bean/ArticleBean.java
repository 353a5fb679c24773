/*
 * Plain data holder for an article with its publisher, institution, counters, flags and topic
 * list. Each of the 30 fields has a getter and a setter with no logic, validation or defaults.
 * Counters are Integer and flags are Boolean, so an unset value is null rather than 0 or false,
 * and callers must handle null before unboxing.
 */
package com.ralbevex.eConnect.module.repository.local.bean;

import java.util.List;

public class ArticleBean {
    private String articleId;
    private String articleBrief;
    private String articleContent;
    /**
     * articleCover and articleCoverMin are independent; setting one leaves the other unchanged and
     * null if never set.
     */
    private String articleCover;
    private String articleCoverMin;
    private String articleTitle;
    private String articleType;
    /**
     * commentNum is an Integer, so assigning a null count to an int unboxes it and throws
     * NullPointerException.
     */
    private Integer commentNum;
    private String contentPicture;
    /**
     * fakeReadNum and readNum are separate counters; nothing here combines them or keeps them in
     * step.
     */
    private Integer fakeReadNum;
    private String publishUser;
    private String publishUserName;
    private String publishUserProfile;
    private String publishUserLogo;
    /**
     * Appraisal statuses for publisher and institution are free Strings stored exactly as set.
     */
    private String publishUserAppraisalStatus;
    private Integer readNum;
    /**
     * followPublisherFlag, like likeFlag and collectionFlag, can be null;
     * Boolean.TRUE.equals(flag) reads null as false without unboxing.
     */
    private Boolean followPublisherFlag;
    private String institutionAppraisalStatus;
    private String institutionId;
    private String institutionLogo;
    private String institutionName;
    private String publishType;
    private String source;
    /**
     * publishDate stays the raw String it was set with; no parsing or format check happens here.
     */
    private String publishDate;
    private Boolean likeFlag;
    /**
     * likeNum and collectionNum are not tied to likeFlag or collectionFlag. With likeNum 4,
     * setLikeFlag(true) still leaves the count at 4 until setLikeNum(5) is called, so callers
     * update both.
     */
    private Integer likeNum;
    private Integer collectionNum;
    private String status;
    private Boolean collectionFlag;
    /**
     * topicInfoList is null until set, and the getter returns the stored list object itself, so
     * changes made through it show up in the bean.
     */
    private List<TopicBean> topicInfoList;

    public String getArticleBrief() {
        return articleBrief;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public String getArticleCover() {
        return articleCover;
    }

    public String getArticleCoverMin() {
        return articleCoverMin;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getArticleType() {
        return articleType;
    }

    public Boolean getCollectionFlag() {
        return collectionFlag;
    }

    public Integer getCollectionNum() {
        return collectionNum;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public String getContentPicture() {
        return contentPicture;
    }

    public Integer getFakeReadNum() {
        return fakeReadNum;
    }

    public Boolean getFollowPublisherFlag() {
        return followPublisherFlag;
    }

    public String getInstitutionAppraisalStatus() {
        return institutionAppraisalStatus;
    }

    public String getInstitutionId() {
        return institutionId;
    }

    public String getInstitutionLogo() {
        return institutionLogo;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public Boolean getLikeFlag() {
        return likeFlag;
    }

    public Integer getLikeNum() {
        return likeNum;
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

    public String getPublishUserName() {
        return publishUserName;
    }

    public String getPublishUserProfile() {
        return publishUserProfile;
    }

    public Integer getReadNum() {
        return readNum;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public List<TopicBean> getTopicInfoList() {
        return topicInfoList;
    }

    public void setArticleBrief(String articleBrief) {
        this.articleBrief = articleBrief;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public void setArticleCover(String articleCover) {
        this.articleCover = articleCover;
    }

    public void setArticleCoverMin(String articleCoverMin) {
        this.articleCoverMin = articleCoverMin;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public void setCollectionFlag(Boolean collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    public void setCollectionNum(Integer collectionNum) {
        this.collectionNum = collectionNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public void setContentPicture(String contentPicture) {
        this.contentPicture = contentPicture;
    }

    public void setFakeReadNum(Integer fakeReadNum) {
        this.fakeReadNum = fakeReadNum;
    }

    public void setFollowPublisherFlag(Boolean followPublisherFlag) {
        this.followPublisherFlag = followPublisherFlag;
    }

    public void setInstitutionAppraisalStatus(String institutionAppraisalStatus) {
        this.institutionAppraisalStatus = institutionAppraisalStatus;
    }

    public void setInstitutionId(String institutionId) {
        this.institutionId = institutionId;
    }

    public void setInstitutionLogo(String institutionLogo) {
        this.institutionLogo = institutionLogo;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public void setLikeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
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

    public void setPublishUserName(String publishUserName) {
        this.publishUserName = publishUserName;
    }

    public void setPublishUserProfile(String publishUserProfile) {
        this.publishUserProfile = publishUserProfile;
    }

    public void setReadNum(Integer readNum) {
        this.readNum = readNum;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Keeps the given list reference, not a copy, so later changes to the caller's list are
     * visible here.
     */
    public void setTopicInfoList(List<TopicBean> topicInfoList) {
        this.topicInfoList = topicInfoList;
    }
}
