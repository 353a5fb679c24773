/*
 * Adapts a published tag to the label type it extends, carrying the tag id, text, publisher and
 * publish date.
 */
package com.ralbevex.eConnect.module.repository.local.result;

import label.LabelItem;

public class LabelInfo extends LabelItem {
    private String publishDate;
    private String publishUser;
    private String tagContent;
    private String tagId;

    public String getPublishDate() {
        return publishDate;
    }

    public String getPublishUser() {
        return publishUser;
    }

    /**
     * Supplies the label text from tagContent, the same field getTagContent returns. Calling
     * setTagContent therefore changes what the label shows, and this returns null until that
     * setter runs.
     */
    @Override
    public String labelContent() {
        return tagContent;
    }

    public String getTagContent() {
        return tagContent;
    }

    public String getTagId() {
        return tagId;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setPublishUser(String publishUser) {
        this.publishUser = publishUser;
    }

    public void setTagContent(String tagContent) {
        this.tagContent = tagContent;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
