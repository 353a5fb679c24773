/*
 * Read-only pair of a message-group id and its unread count. The count is a string, so it needs
 * parsing before arithmetic.
 */
package com.ralbevex.eConnect.module.repository.local.result;

/**
 * 各消息分组未读数
 */
public class UnReadResult {
    /**
     * Starts as a non-null value, so calling methods on the getter's result doesn't throw even if
     * the id is never assigned.
     */
    private String groupId = "";
    private String unreadMessageNum;

    public String getGroupId() {
        return groupId;
    }

    public String getUnreadMessageNum() {
        return unreadMessageNum;
    }
}
