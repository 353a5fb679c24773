/*
 * Holds one topic as string properties with plain getters and setters, and by extending LabelItem
 * offers its topic content as label text; MomentBean keeps a list of these.
 */
package com.ralbevex.eConnect.module.repository.local.bean;

import label.LabelItem;

public class TopicBean extends LabelItem {
    private String participantNum;
    private String topicId;
    private String topicContent;
    private String publishUser;
    private String publishDate;

    public String getParticipantNum() {
        return participantNum;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getPublishUser() {
        return publishUser;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setParticipantNum(String participantNum) {
        this.participantNum = participantNum;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setPublishUser(String publishUser) {
        this.publishUser = publishUser;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Returns topicContent as is, so a topic whose content was never set yields a null label, and
     * a later setTopicContent changes the label on the next call.
     */
    @Override
    public String labelContent() {
        return topicContent;
    }
}
