/*
 * Checks the message box screen against the test server. Unread counts per category arrive on
 * first load, and zero counts are not shown. Each category opens the detail list with its type,
 * and clearing unread zeroes the comment and like counts while the system count stays. Messages
 * are sent before the screen starts, so the first load already sees them.
 */
package com.ralbevex.eConnect.pages.msg;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.ralbevex.eConnect.databinding.ActivityMsgBinding;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MsgBoxTest extends MsgCase {

    @Test
    public void countsPerCategoryOpenTheirListsAndCommentCountsClear() {
        phone = signIn();
        // Two system, three 0101-group and one 0103-group messages; the assertions read 0101 as
        // comments and 0103 as likes.
        send(2, "groupId=" + SYS);
        send(3, "groupId=0101");
        send(1, "groupId=0103");
        MsgBoxActivity box = start(MsgBoxActivity.class);
        // The binding is taken from the first child of the content frame.
        ActivityMsgBinding b = DataBindingUtil.getBinding(((ViewGroup) box.findViewById(android.R.id.content)).getChildAt(0));
        MsgBoxVM bvm = b.getViewModel();
        until(() -> "2".equals(bvm.tvSystem.get()));
        assertEquals("3", bvm.tvComment.get());
        assertEquals("1", bvm.tvLike.get());
        assertEquals("0", bvm.tvFans.get());
        assertNotNull(text(b.getRoot(), "3"));
        // A zero count is not shown as text at all.
        assertNull(text(b.getRoot(), "0"));

        tap(b.getRoot(), "系统消息");
        Intent next = nextStarted();
        assertEquals(MsgDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SYS, next.getStringExtra("msgType"));
        b.commentIcon.performClick();
        idle();
        next = nextStarted();
        assertEquals("0101", next.getStringExtra("msgType"));
        MsgDetailActivity comments = start(MsgDetailActivity.class, next);
        com.ralbevex.eConnect.databinding.ActivityMsgDetailBinding db = DataBindingUtil.getBinding(((ViewGroup) comments.findViewById(android.R.id.content)).getChildAt(0));
        until(() -> db.getViewModel().adapter.getData().size() == 3);

        // Clearing zeroes the comment and like counts but leaves the system count at 2.
        described(b.getRoot(), "清除未读").performClick();
        idle();
        assertEquals("0", bvm.tvComment.get());
        assertEquals("0", bvm.tvLike.get());
        assertNull(text(b.getRoot(), "3"));
        assertNotNull(text(b.getRoot(), "2"));
        described(b.getRoot(), "返回").performClick();
        idle();
        assertTrue(box.isFinishing());
    }
}
