/*
 * Checks selection and delete on the message tab with 25 system messages. A long press enters edit
 * mode, and cancel leaves it and unchecks rows. Select all then delete removes every message from
 * the server, the local table and the list. After a refresh brings two new messages, select all
 * counts just those two.
 */
package com.ralbevex.eConnect.pages.msg;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MsgDeleteTest extends MsgCase {

    @Test
    public void longPressSelectsAndDeletesOnServerAndInTheDatabase() {
        phone = signIn();
        send(25, "groupId=" + SYS);
        openMsgTab();
        until(() -> vm.adapter.getData().size() == 25);

        row(binding.msgRv, 0).performLongClick();
        assertTrue(vm.adapter.isEditMode());
        // In edit mode a tap checks the row, and the popup's delete label shows the count.
        row(binding.msgRv, 1).performClick();
        View pop = topWindow();
        assertNotNull(text(pop, "删除(1)"));
        tap(pop, "取消");
        assertFalse(vm.adapter.isEditMode());
        // Cancelling clears the check as well as the mode.
        assertFalse(vm.adapter.getItem(1).isChecked());

        row(binding.msgRv, 0).performLongClick();
        pop = topWindow();
        tap(pop, "全选");
        tap(pop, "删除(25)");
        click(dialog().getWindow().getDecorView(), "删除");
        until(() -> serverMsgs().isEmpty() && vm.adapter.getData().isEmpty());
        assertEquals(0, dbMsgs().size());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(vm.adapter.isEditMode());

        // after a delete of all, 全选 selects all again
        send(2, "groupId=" + SYS);
        pull(binding.swipeRefreshLayout);
        until(() -> vm.adapter.getData().size() == 2);
        row(binding.msgRv, 0).performLongClick();
        pop = topWindow();
        tap(pop, "全选");
        assertNotNull(text(pop, "删除(2)"));
    }
}
