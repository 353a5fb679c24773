/*
 * Holds one video record as string properties with plain getters and setters and no checks, so
 * every value is null until set. Unlike MomentBean, the collection, follow and like flags here are
 * strings, as are the counts, duration and date, so any boolean or numeric use needs a conversion
 * by the caller. The cover picture, publisher logo and video link each come in a base, Min and Max
 * form, stored independently.
 */
package com.ralbevex.eConnect.module.repository.local.bean;

public class VideoBean {
    /**
     * A string flag, not a Boolean. Boolean.parseBoolean(getCollectionFlag()) is true only for
     * "true" in any letter case, and false for null or any other text. followPublisherFlag and
     * likeFlag behave the same.
     */
    private String collectionFlag;
    /**
     * Counts are text. Integer.parseInt throws NumberFormatException on null, empty or non-numeric
     * values, so a caller converting them must handle that.
     */
    private String collectionNum;
    private String commentNum;
    /**
     * coverPicture and videoCover are two separate fields; neither getter falls back to the other
     * when null.
     */
    private String coverPicture;
    private String followPublisherFlag;
    private String likeFlag;
    private String likeNum;
    private String publishDate;
    private String publishType;
    private String publishUser;
    private String publishUserName;
    private String publishUserAppraisalStatus;
    private String publishUserLogo;
    private String readNum;
    private String source;
    private String status;
    private String videoCover;
    /**
     * Kept as a string with no unit or format enforced here, so a caller computing with it must
     * parse it.
     */
    private String videoDuration;
    private String videoId;
    private String videoLink;
    private String videoName;
    private String videoProfile;
    /**
     * Min and Max variants of the cover picture; setCoverPicture does not update them, and each
     * getter returns only its own field.
     */
    private String coverPictureMin;
    private String coverPictureMax;
    /**
     * Publisher logo variants; MomentBean keeps only a Min form, while this class also keeps a Max
     * form.
     */
    private String publishUserLogoMin;
    private String publishUserLogoMax;
    /**
     * Min and Max variants of the video link, each returned on its own with no fallback to
     * videoLink when null.
     */
    private String videoLinkMin;
    private String videoLinkMax;

    public String getCollectionFlag() {
        return collectionFlag;
    }

    public String getCollectionNum() {
        return collectionNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getCoverPictureMax() {
        return coverPictureMax;
    }

    public String getCoverPictureMin() {
        return coverPictureMin;
    }

    public String getFollowPublisherFlag() {
        return followPublisherFlag;
    }

    public String getLikeFlag() {
        return likeFlag;
    }

    public String getLikeNum() {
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

    public String getPublishUserLogoMax() {
        return publishUserLogoMax;
    }

    public String getPublishUserLogoMin() {
        return publishUserLogoMin;
    }

    public String getPublishUserName() {
        return publishUserName;
    }

    public String getReadNum() {
        return readNum;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getVideoLinkMax() {
        return videoLinkMax;
    }

    public String getVideoLinkMin() {
        return videoLinkMin;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoProfile() {
        return videoProfile;
    }

    /**
     * Accepts any string. A caller toggling the flag must write back the same spelling that
     * readers of getCollectionFlag compare against.
     */
    public void setCollectionFlag(String collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    public void setCollectionNum(String collectionNum) {
        this.collectionNum = collectionNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setCoverPictureMax(String coverPictureMax) {
        this.coverPictureMax = coverPictureMax;
    }

    public void setCoverPictureMin(String coverPictureMin) {
        this.coverPictureMin = coverPictureMin;
    }

    public void setFollowPublisherFlag(String followPublisherFlag) {
        this.followPublisherFlag = followPublisherFlag;
    }

    public void setLikeFlag(String likeFlag) {
        this.likeFlag = likeFlag;
    }

    /**
     * Replaces the stored count as given. To increment it, parse getLikeNum, add to it, and write
     * the new text back here.
     */
    public void setLikeNum(String likeNum) {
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

    public void setPublishUserLogoMax(String publishUserLogoMax) {
        this.publishUserLogoMax = publishUserLogoMax;
    }

    public void setPublishUserLogoMin(String publishUserLogoMin) {
        this.publishUserLogoMin = publishUserLogoMin;
    }

    public void setPublishUserName(String publishUserName) {
        this.publishUserName = publishUserName;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public void setVideoLinkMax(String videoLinkMax) {
        this.videoLinkMax = videoLinkMax;
    }

    public void setVideoLinkMin(String videoLinkMin) {
        this.videoLinkMin = videoLinkMin;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoProfile(String videoProfile) {
        this.videoProfile = videoProfile;
    }
}
