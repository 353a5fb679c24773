/*
 * Plain data holder for a media list item that carries article fields and video fields side by
 * side. All fourteen fields are Strings, and each has a getter and a setter. The getters return
 * the value as stored, and the setters store it unchanged, with no validation or defaults.
 */
package com.ralbevex.eConnect.module.repository.local.bean;

public class MediaBean {
    /**
     * Nothing here marks whether the article fields (articleId, articleTitle, articleCoverMin) or
     * the video fields (videoId, videoName, coverPictureMin) are filled; an unset group simply
     * reads null.
     */
    private String activityId;
    private String articleCoverMin;
    private String articleId;
    private String articleTitle;
    private String coverPictureMin;
    private String essentialRecommendType;
    private String publishType;
    private String publishUser;
    private String publishUserAppraisalStatus;
    private String publishUserName;
    /**
     * readNum is a String here, unlike the Integer readNum in ArticleBean, so arithmetic needs
     * parsing: Integer.parseInt("12") gives 12, and a non-numeric value throws
     * NumberFormatException.
     */
    private String readNum;
    /**
     * videoDuration is kept as given, with no unit or format conversion, so any formatting is left
     * to the caller.
     */
    private String videoDuration;
    private String videoId;
    private String videoName;

    public String getActivityId() {
        return activityId;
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

    public String getCoverPictureMin() {
        return coverPictureMin;
    }

    public String getEssentialRecommendType() {
        return essentialRecommendType;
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

    public String getPublishUserName() {
        return publishUserName;
    }

    public String getReadNum() {
        return readNum;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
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

    public void setCoverPictureMin(String coverPictureMin) {
        this.coverPictureMin = coverPictureMin;
    }

    public void setEssentialRecommendType(String essentialRecommendType) {
        this.essentialRecommendType = essentialRecommendType;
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

    public void setPublishUserName(String publishUserName) {
        this.publishUserName = publishUserName;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
