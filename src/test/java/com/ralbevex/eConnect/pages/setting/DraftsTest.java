/*
 * Stores two drafts in the local repository, then checks that the draft list shows them. Edit must
 * start the publish screen with the first draft's id, and delete must remove that draft from the
 * screen and from storage. A draft saved while the activity is paused must appear after resume.
 */
package com.ralbevex.eConnect.pages.setting;

import android.view.View;

import com.ralbevex.eConnect.module.repository.local.entity.DraftEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.data.repository.DataRepository;

import static org.junit.Assert.*;

public class DraftsTest extends SettingJob {

    /**
     * Inserts straight into the repository and returns the entity, which the test later reads for
     * its draft id.
     */
    static DraftEntity save(String content) {
        DraftEntity d = new DraftEntity();
        d.setContent(content);
        d.setDate("2024-05-01 10:00");
        DataRepository.getInstance().insertDrafts(d);
        return d;
    }

    @Test
    public void listEditDeleteAndReloadOnReturn() {
        signIn();
        DraftEntity first = save("第一篇草稿");
        save("第二篇草稿");
        // Built through a controller rather than start, so the test can pause and resume the same
        // activity.
        ActivityController<DraftActivity> c = Robolectric.buildActivity(DraftActivity.class).setup();
        idle();
        View root = decor(c.get());
        assertNotNull(text(root, "第一篇草稿"));
        assertNotNull(text(root, "第二篇草稿"));

        click(root, "编辑");
        String next = started();
        assertTrue(next, next.contains("PublishActivity") && next.contains("draftId=" + first.getDraftId()));
        click(root, "删除");
        assertNull(text(root, "第一篇草稿"));
        assertEquals(1, DataRepository.getInstance().queryDrafts(-1L).count());

        c.pause();
        save("回来后的草稿");
        c.resume();
        idle();
        assertNotNull(text(root, "回来后的草稿"));
    }
}
