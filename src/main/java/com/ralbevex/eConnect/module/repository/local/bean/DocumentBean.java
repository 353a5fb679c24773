/*
 * Plain data holder for a document entry. It has ten String fields and two int counters,
 * shareCount and viewCount, and each field has a getter and a setter that store and return the
 * value unchanged, with no checks.
 */
package com.ralbevex.eConnect.module.repository.local.bean;

public class DocumentBean {

    private String author;

    private String directoryId;

    private String directoryName;

    private String documentId;

    private String name;

    private String releaseDate;

    private String releaseUser;

    /**
     * shareCount is a primitive int, so it reads 0 when never set and cannot tell a missing value
     * from zero; viewCount behaves the same.
     */
    private int shareCount;

    private String tagName;

    /**
     * top is a String, not a boolean, and any value set is returned unchanged.
     */
    private String top;

    /**
     * topDirId sits beside directoryId, but no link between the two is enforced here.
     */
    private String topDirId;

    private int viewCount;

    public String getAuthor() {
        return author;
    }

    public String getDirectoryId() {
        return directoryId;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public String getDocumentId() {
        return documentId;
    }

    public String getName() {
        return name;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getReleaseUser() {
        return releaseUser;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTop() {
        return top;
    }

    public String getTopDirId() {
        return topDirId;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDirectoryId(String directoryId) {
        this.directoryId = directoryId;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setReleaseUser(String releaseUser) {
        this.releaseUser = releaseUser;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public void setTopDirId(String topDirId) {
        this.topDirId = topDirId;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
