/*
 * Checks group badges and the group detail list. 100 farm-group messages show as 99+, and the
 * detail list shows only that group, 20 at a time. Load more adds 20 and a refresh returns to the
 * first 20. A delete removes the message from the server, the local table and the list. The last
 * part deletes every shown row and refreshes, then checks that select all counts the 20 newly
 * shown rows.
 */
package com.ralbevex.eConnect.pages.msg;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.ralbevex.eConnect.databinding.ActivityMsgDetailBinding;
import com.ralbevex.eConnect.module.repository.local.entity.MsgEntity;
import com.ralbevex.eConnect.pages.index.vm.MsgVM;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class MsgGroupTest extends MsgCase {

    @Test
    public void badgesPerGroupAndTheGroupListListsRefreshesLoadsMoreAndDeletes() {
        phone = signIn();
        send(3, "groupId=" + SYS);
        send(100, "groupId=" + FARM);
        openMsgTab();
        // Counts above 99 are capped as 99+.
        until(() -> "99+".equals(vm.farmNumText.get()));
        assertEquals("3", vm.systemNumText.get());
        assertEquals("0", vm.serverNumText.get());
        assertNotNull(text(binding.getRoot(), "99+"));
        assertNotNull(text(binding.getRoot(), "3"));
        assertNull(text(binding.getRoot(), "0"));

        binding.msgFarmLeftIv.performClick();
        idle();
        Intent next = nextStarted();
        assertEquals(MsgDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(FARM, next.getStringExtra("msgType"));
        MsgDetailActivity detail = start(MsgDetailActivity.class, next);
        ActivityMsgDetailBinding b = DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        MsgVM dvm = b.getViewModel();
        assertNotNull(text(b.getRoot(), "牧场消息"));
        // The list shows a page of 20 while all 103 messages (3 + 100) are stored locally.
        until(() -> dvm.adapter.getData().size() == 20 && dbMsgs().size() == 103);
        for (MsgEntity m : dvm.adapter.getData()) assertEquals(true, m.getMsgType().contains(FARM));
        dvm.adapter.getLoadMoreModule().loadMoreToLoading();
        until(() -> dvm.adapter.getData().size() == 40);
        // The list's parent is its refresh layout; a pull resets the list to its first page.
        pull((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) b.msgRv.getParent());
        until(() -> dvm.adapter.getData().size() == 20 && !dvm.refreshing.get());

        // The first row's id is kept to check it is gone everywhere after the delete.
        String gone = dvm.adapter.getItem(0).getMsgId();
        // The long press enters edit mode and the following click on the same row checks it.
        row(b.msgRv, 0).performLongClick();
        row(b.msgRv, 0).performClick();
        View pop = topWindow();
        assertNotNull(text(pop, "删除(1)"));
        tap(pop, "删除(1)");
        click(dialog().getWindow().getDecorView(), "删除");
        until(() -> serverMsgs().size() == 102 && dvm.adapter.getData().stream().noneMatch(m -> gone.equals(m.getMsgId())));
        for (JsonObject m : serverMsgs()) assertEquals(false, gone.equals(m.get("id").getAsString()));
        assertEquals(102, dbMsgs().size());

        // after a delete of all, 全选 selects all again
        int shown = dvm.adapter.getData().size();
        row(b.msgRv, 0).performLongClick();
        tap(topWindow(), "全选");
        tap(topWindow(), "删除(" + shown + ")");
        click(dialog().getWindow().getDecorView(), "删除");
        // Select all covers only the shown rows, so the server keeps 102 minus that count.
        until(() -> serverMsgs().size() == 102 - shown);
        pull((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) b.msgRv.getParent());
        until(() -> dvm.adapter.getData().size() == 20 && !dvm.refreshing.get());
        row(b.msgRv, 0).performLongClick();
        pop = topWindow();
        tap(pop, "全选");
        assertNotNull(text(pop, "删除(20)"));
    }
}
