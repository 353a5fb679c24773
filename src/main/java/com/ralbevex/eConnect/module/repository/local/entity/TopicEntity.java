/*
 * Holds one topic: a nullable Long _id, topicId, topicContent and dataType. TopicEntityDao maps
 * these four fields in this order to the TOPIC_ENTITY columns. TopicVideoVM builds an instance
 * with only topicId set, to ask for one topic's videos.
 */
package com.ralbevex.eConnect.module.repository.local.entity;

/**
 * 话题，表 TOPIC_ENTITY；dataType "0" 为热门话题缓存
 */
public class TopicEntity {
    private Long _id;
    private String topicId;
    private String topicContent;
    private String dataType;

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
