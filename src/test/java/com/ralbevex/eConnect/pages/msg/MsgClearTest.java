/*
 * Checks mark-all-read on the message tab: after confirming, every message on the server, in the
 * local table and in the list has read status 1, and the system and farm counts reload to 0. The
 * first wait makes sure all three sent messages are stored locally before clearing.
 */
package com.ralbevex.eConnect.pages.msg;

import com.google.gson.JsonObject;
import com.ralbevex.eConnect.module.repository.local.entity.MsgEntity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MsgClearTest extends MsgCase {

    @Test
    public void clearMarksEverythingReadAndReloadsTheCounts() {
        phone = signIn();
        send(2, "groupId=" + SYS);
        send(1, "groupId=" + FARM);
        openMsgTab();
        until(() -> "2".equals(vm.systemNumText.get()) && dbMsgs().size() == 3);

        described(binding.getRoot(), "全部已读").performClick();
        idle();
        click(dialog().getWindow().getDecorView(), "确定");
        until(() -> "0".equals(vm.systemNumText.get()) && "0".equals(vm.farmNumText.get()));
        for (JsonObject m : serverMsgs()) assertEquals("1", m.get("msgStatus").getAsString());
        for (MsgEntity m : dbMsgs()) assertEquals("1", m.getReadStatus());
        for (MsgEntity m : vm.adapter.getData()) assertEquals("1", m.getReadStatus());
    }
}
