/*
 * Checks that a push arrival reloads the unread counts: two system messages are sent after the tab
 * shows 0, and the delivered push makes the count reach 2.
 */
package com.ralbevex.eConnect.pages.msg;

import org.junit.Test;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

public class PushReloadTest extends MsgCase {

    @Test
    public void aPushArrivalReloadsTheUnreadCounts() {
        phone = signIn();
        openMsgTab();
        // Waiting for the first load first means the later 2 must come from a reload.
        until(() -> "0".equals(vm.systemNumText.get()));
        send(2, "groupId=" + SYS);

        CustomMessage push = new CustomMessage();
        push.messageId = "1001";
        push.title = "t0";
        push.message = "p0";
        push.extra = "{\"jumpType\":\"content\"}";
        JPushInterface.deliver(app, "message", push);
        until(() -> "2".equals(vm.systemNumText.get()));
    }
}
