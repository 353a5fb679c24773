/*
 * Checks liking and collecting a moment from the feed. Each tap adds or removes one server row for
 * that moment and flips the entity's flag, and the row's like count changes in place. A tap with
 * no token opens login and leaves the like off.
 */
package com.ralbevex.eConnect.pages.moment;

import android.view.View;
import android.widget.TextView;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.entity.MomentEntity;
import com.ralbevex.eConnect.pages.index.vm.MomentVM;
import com.ralbevex.eConnect.pages.sign.LoginActivity;
import com.ralbevex.module.base.utils.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MomentLikeTest extends MomentJob {

    /**
     * Counts rows of a server table whose targetId equals the moment's id.
     */
    private int count(String table, String momentId) {
        return (int) server.table(table).stream().filter(x -> momentId.equals(x.get("targetId").getAsString())).count();
    }

    @Test
    public void likeAndCollectChangeTheServerAndTheRowInPlace() {
        signIn();
        publishOnServer("点赞我", "");
        MomentActivity a = start(MomentActivity.class);
        MomentVM vm = vm(a);
        until(() -> vm.momentAdapter.getData().size() > 0 && "点赞我".equals(vm.momentAdapter.getItem(0).getMomentContent()));
        MomentEntity m = vm.momentAdapter.getItem(0);
        // Adapter position 1 is the first moment, since position 0 holds the feed header.
        View row = row(feed(a).recyclerView, 1);

        row.findViewById(R.id.moment_like_tv).performClick();
        until(() -> Boolean.TRUE.equals(m.getLikeFlag()));
        assertEquals(1, count("likes", m.getMomentId()));
        // The row is laid out again before each check, so the text read is the one rebound after
        // the change.
        assertEquals("1", ((TextView) row(feed(a).recyclerView, 1).findViewById(R.id.moment_like_tv)).getText().toString());
        row(feed(a).recyclerView, 1).findViewById(R.id.moment_like_tv).performClick();
        until(() -> Boolean.FALSE.equals(m.getLikeFlag()));
        assertEquals(0, count("likes", m.getMomentId()));
        assertEquals("0", ((TextView) row(feed(a).recyclerView, 1).findViewById(R.id.moment_like_tv)).getText().toString());

        row(feed(a).recyclerView, 1).findViewById(R.id.moment_collect_tv).performClick();
        until(() -> Boolean.TRUE.equals(m.getCollectionFlag()));
        assertEquals(1, count("collections", m.getMomentId()));
        row(feed(a).recyclerView, 1).findViewById(R.id.moment_collect_tv).performClick();
        until(() -> Boolean.FALSE.equals(m.getCollectionFlag()));
        assertEquals(0, count("collections", m.getMomentId()));

        // Removes the token and drains earlier started intents, so started() below sees only
        // launches caused by this tap.
        SpUtils.getDefault().remove("sp_token");
        while (nextStarted() != null) ;
        row(feed(a).recyclerView, 1).findViewById(R.id.moment_like_tv).performClick();
        idle();
        assertTrue(started(LoginActivity.class) != null);
        // The flag is still false from the unlike above, so the tap without a token did not change
        // it.
        assertFalse(m.getLikeFlag());
    }
}
