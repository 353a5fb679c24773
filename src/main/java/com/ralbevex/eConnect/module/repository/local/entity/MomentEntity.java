/*
 * Carries one moment record. It holds ids and content, reprint and picture data as plain strings,
 * and per-viewer flags (collected, liked, following the publisher) as nullable Booleans. It also
 * holds counts as strings, publisher details, source, status and momentType. The all-args
 * constructor takes its 23 values in field declaration order, while the no-arg constructor leaves
 * every field null. A DaoSession can be attached through __setDaoSession and is held in a
 * transient field, so it travels with the object but not with its serialized data. Everything else
 * is a plain accessor.
 */
package com.ralbevex.eConnect.module.repository.local.entity;

import com.ralbevex.eConnect.module.repository.local.db.DaoSession;

/**
 * 动态，表 MOMENT_ENTITY；字段顺序与 MomentEntityDao 的列顺序一致，momentType 为缓存分类
 */
public class MomentEntity {
    /**
     * A nullable Long, so an entity with no row id yet holds null.
     */
    private Long _id;
    private String momentId;
    private String momentContent;
    /**
     * Kept as plain text with no converter in this class, unlike DraftEntity's reprint, so any
     * structure inside it is the caller's to encode and decode.
     */
    private String reprintData;
    private String contentPicture;
    /**
     * Boolean wrappers give three states: true, false and null. Unboxing a null flag into a
     * boolean throws NullPointerException, so test with Boolean.TRUE.equals or check for null
     * first.
     */
    private Boolean collectionFlag;
    /**
     * Counts are strings, so arithmetic needs parsing. For example, Integer.parseInt("12") gives
     * 12, while null or non-numeric text throws NumberFormatException.
     */
    private String collectionNum;
    private Boolean likeFlag;
    private String likeNum;
    private Boolean followPublisherFlag;
    private String readNum;
    private String commentNum;
    /**
     * Stored as text. This class enforces no date format.
     */
    private String publishDate;
    private String publishUser;
    private String publishType;
    private String publishUserAppraisalStatus;
    private String publishUserLogo;
    private String publishUserLogoMin;
    private String publishUserName;
    private String publishUserProfile;
    private String source;
    private String status;
    private String momentType;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Leaves every field null, including the three Boolean flags.
     */
    public MomentEntity() {
    }

    /**
     * Many adjacent parameters share the String type, so swapping two of them, such as
     * collectionNum and likeNum, still compiles and silently stores the values in the wrong
     * fields. Keep the argument order aligned with the field order.
     */
    public MomentEntity(Long _id,
            String momentId,
            String momentContent,
            String reprintData,
            String contentPicture,
            Boolean collectionFlag,
            String collectionNum,
            Boolean likeFlag,
            String likeNum,
            Boolean followPublisherFlag,
            String readNum,
            String commentNum,
            String publishDate,
            String publishUser,
            String publishType,
            String publishUserAppraisalStatus,
            String publishUserLogo,
            String publishUserLogoMin,
            String publishUserName,
            String publishUserProfile,
            String source,
            String status,
            String momentType) {
        this._id = _id;
        this.momentId = momentId;
        this.momentContent = momentContent;
        this.reprintData = reprintData;
        this.contentPicture = contentPicture;
        this.collectionFlag = collectionFlag;
        this.collectionNum = collectionNum;
        this.likeFlag = likeFlag;
        this.likeNum = likeNum;
        this.followPublisherFlag = followPublisherFlag;
        this.readNum = readNum;
        this.commentNum = commentNum;
        this.publishDate = publishDate;
        this.publishUser = publishUser;
        this.publishType = publishType;
        this.publishUserAppraisalStatus = publishUserAppraisalStatus;
        this.publishUserLogo = publishUserLogo;
        this.publishUserLogoMin = publishUserLogoMin;
        this.publishUserName = publishUserName;
        this.publishUserProfile = publishUserProfile;
        this.source = source;
        this.status = status;
        this.momentType = momentType;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getMomentId() {
        return momentId;
    }

    public void setMomentId(String momentId) {
        this.momentId = momentId;
    }

    public String getMomentContent() {
        return momentContent;
    }

    public void setMomentContent(String momentContent) {
        this.momentContent = momentContent;
    }

    public String getReprintData() {
        return reprintData;
    }

    public void setReprintData(String reprintData) {
        this.reprintData = reprintData;
    }

    public String getContentPicture() {
        return contentPicture;
    }

    public void setContentPicture(String contentPicture) {
        this.contentPicture = contentPicture;
    }

    /**
     * May return null, as may the other Boolean getters.
     */
    public Boolean getCollectionFlag() {
        return collectionFlag;
    }

    public void setCollectionFlag(Boolean collectionFlag) {
        this.collectionFlag = collectionFlag;
    }

    public String getCollectionNum() {
        return collectionNum;
    }

    public void setCollectionNum(String collectionNum) {
        this.collectionNum = collectionNum;
    }

    public Boolean getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(Boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public Boolean getFollowPublisherFlag() {
        return followPublisherFlag;
    }

    public void setFollowPublisherFlag(Boolean followPublisherFlag) {
        this.followPublisherFlag = followPublisherFlag;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getPublishUser() {
        return publishUser;
    }

    public void setPublishUser(String publishUser) {
        this.publishUser = publishUser;
    }

    public String getPublishType() {
        return publishType;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public String getPublishUserAppraisalStatus() {
        return publishUserAppraisalStatus;
    }

    public void setPublishUserAppraisalStatus(String publishUserAppraisalStatus) {
        this.publishUserAppraisalStatus = publishUserAppraisalStatus;
    }

    public String getPublishUserLogo() {
        return publishUserLogo;
    }

    public void setPublishUserLogo(String publishUserLogo) {
        this.publishUserLogo = publishUserLogo;
    }

    public String getPublishUserLogoMin() {
        return publishUserLogoMin;
    }

    public void setPublishUserLogoMin(String publishUserLogoMin) {
        this.publishUserLogoMin = publishUserLogoMin;
    }

    public String getPublishUserName() {
        return publishUserName;
    }

    public void setPublishUserName(String publishUserName) {
        this.publishUserName = publishUserName;
    }

    public String getPublishUserProfile() {
        return publishUserProfile;
    }

    public void setPublishUserProfile(String publishUserProfile) {
        this.publishUserProfile = publishUserProfile;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMomentType() {
        return momentType;
    }

    public void setMomentType(String momentType) {
        this.momentType = momentType;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Only stores the session in the transient field. Nothing in this class reads it back.
        this.daoSession = daoSession;
    }
}
