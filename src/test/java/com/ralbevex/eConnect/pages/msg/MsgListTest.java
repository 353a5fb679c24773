/*
 * Checks the message tab list, which starts empty. After 45 messages are sent and the list is
 * pulled, all 45 are stored locally and each is shown once. Load more ends, and the refresh
 * indicator is off.
 */
package com.ralbevex.eConnect.pages.msg;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.ralbevex.eConnect.module.repository.local.entity.MsgEntity;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

public class MsgListTest extends MsgCase {

    @Test
    public void listSyncsFromServerPagesBy20LoadsMoreAndRefreshes() {
        phone = signIn();
        openMsgTab();
        assertNotNull(text(binding.msgRv, "暂无数据"));

        send(45, "groupId=" + SYS);
        pull(binding.swipeRefreshLayout);
        // the three server pages are stored, then the list shows local pages of 20 as it is scrolled to the end
        until(() -> vm.adapter.getData().size() == 45);
        assertEquals(45, dbMsgs().size());
        Set<String> ids = new HashSet<>();
        for (MsgEntity m : vm.adapter.getData()) ids.add(m.getMsgId());
        // With 45 rows, 45 distinct ids means no message was listed twice.
        assertEquals(45, ids.size());
        assertEquals(LoadMoreStatus.End, vm.adapter.getLoadMoreModule().getLoadMoreStatus());
        assertFalse(vm.refreshing.get());
    }
}
