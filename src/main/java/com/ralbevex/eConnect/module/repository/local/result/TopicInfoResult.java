/*
 * Read-only topic detail: id, content and participantNum. participantNum is an int, so it reads 0
 * when never assigned.
 */
package com.ralbevex.eConnect.module.repository.local.result;

/**
 * 话题详情
 */
public class TopicInfoResult {
    private String topicId;
    private String topicContent;
    private int participantNum;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public int getParticipantNum() {
        return participantNum;
    }
}
