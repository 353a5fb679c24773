/*
 * Holds the details of a shared or reprinted link as string properties with plain getters and
 * setters. MomentBean.getReprintData builds instances from its JSON string through Gson. By
 * default, Gson matches JSON keys to these field names exactly, so renaming a field changes which
 * key fills it, and a key with no matching field is ignored.
 */
package com.ralbevex.eConnect.module.repository.local.bean;

public class ShareInfo {
    /**
     * Any field whose key is absent from the parsed JSON stays null, so callers of these getters
     * must handle null.
     */
    private String channel;
    private String linkBrief;
    private String linkCover;
    private String linkTitle;
    private String linkUrl;
    private String publisher;
    private String publisherLogo;
    private String publisherName;
    private String sourceType;
    private String targetId;

    public String getChannel() {
        return channel;
    }

    public String getLinkBrief() {
        return linkBrief;
    }

    public String getLinkCover() {
        return linkCover;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    /**
     * Returns the text exactly as parsed or set; nothing here checks that it is a well-formed
     * address.
     */
    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublisherLogo() {
        return publisherLogo;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setLinkBrief(String linkBrief) {
        this.linkBrief = linkBrief;
    }

    public void setLinkCover(String linkCover) {
        this.linkCover = linkCover;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setPublisherLogo(String publisherLogo) {
        this.publisherLogo = publisherLogo;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
