/*
 * Walks a publish draft through its life. Backing out with text and a picture and confirming saves
 * one draft, and reopening by draftId restores both. Saving again updates that draft instead of
 * adding one, and cancelling a new post saves nothing. Publishing the draft sends its text and
 * picture to the server and deletes it. drafts() reads the stored drafts through the repository.
 */
package com.ralbevex.eConnect.pages.moment;

import android.Manifest;
import android.content.Intent;

import com.ralbevex.eConnect.databinding.ActivityPublishBinding;
import com.ralbevex.eConnect.module.repository.local.entity.DraftEntity;
import com.ralbevex.eConnect.pages.moment.vm.PublishVM;

import org.junit.Test;

import java.util.List;

import app.data.repository.DataRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DraftTest extends MomentJob {

    /**
     * Lists every draft the repository query returns for -1L; the tests count and read these as
     * all stored drafts.
     */
    static List<DraftEntity> drafts() {
        return DataRepository.getInstance().queryDrafts(-1L).list();
    }

    @Test
    public void leavingSavesOrDiscardsAndADraftReopensAndGoesWhenPublished() throws Exception {
        signIn();
        // Storage and camera permissions are granted up front so picking an image is not held up
        // by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PublishActivity a = start(PublishActivity.class);
        ActivityPublishBinding b = binding(a);
        b.edContent.setText("草稿一");
        click(b.getRoot(), "图片");
        // Picks one generated PNG through PublishTest's helpers, so the draft holds one image.
        PublishTest.pick(a, b.getViewModel(), 1, PublishTest.png("d1.png", 0x123456));
        a.onBackPressed();
        idle();
        click(dialog().getWindow().getDecorView(), "确定");
        assertTrue(a.isFinishing());
        assertEquals(1, drafts().size());
        // The id is kept to reopen the same draft twice below.
        long id = drafts().get(0).getDraftId();

        PublishActivity again = start(PublishActivity.class, new Intent(app, PublishActivity.class).putExtra("draftId", id));
        ActivityPublishBinding b2 = binding(again);
        assertEquals("草稿一", b2.edContent.getText().toString());
        assertEquals(1, b2.imageLayout.getData().size());
        b2.edContent.setText("草稿二");
        again.onBackPressed();
        idle();
        click(dialog().getWindow().getDecorView(), "确定");
        // Still one draft after saving a reopened one, now holding the new text.
        assertEquals(1, drafts().size());
        assertEquals("草稿二", drafts().get(0).getContent());

        PublishActivity other = start(PublishActivity.class);
        ((ActivityPublishBinding) binding(other)).edContent.setText("不要了");
        other.onBackPressed();
        idle();
        // "取消" on the leave dialog finishes the screen without saving, so the count stays at one.
        click(dialog().getWindow().getDecorView(), "取消");
        assertTrue(other.isFinishing());
        assertEquals(1, drafts().size());

        PublishActivity last = start(PublishActivity.class, new Intent(app, PublishActivity.class).putExtra("draftId", id));
        // Remembers the server's moment count so index "before" points at the moment published
        // next.
        int before = server.moments().size();
        click(((ActivityPublishBinding) binding(last)).getRoot(), "发布");
        until(last::isFinishing);
        assertEquals("草稿二", server.moments().get(before).get("momentContent").getAsString());
        // contentPicture is a comma-joined list; one entry means the draft's single picture was
        // uploaded.
        assertEquals(1, server.moments().get(before).get("contentPicture").getAsString().split(",").length);
        assertEquals(0, drafts().size());
    }
}
