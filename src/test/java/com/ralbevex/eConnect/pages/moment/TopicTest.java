/*
 * Checks the topic page against the test server. The header shows the topic name and participant
 * count, and the hot tab pages its moments as its scroll view reaches the end. For another topic,
 * the article and video tabs each show one item. The join action and share menu pass the topic to
 * the publish and share screens. list finds a tab's fragment binding by class and adapter reads
 * its list adapter; the waits poll both.
 */
package com.ralbevex.eConnect.pages.moment;

import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.Gson;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityTopicBinding;
import com.ralbevex.eConnect.databinding.LayoutRvBinding;
import com.ralbevex.eConnect.module.repository.local.bean.ShareInfo;
import com.ralbevex.eConnect.module.repository.local.bean.VideoBean;
import com.ralbevex.eConnect.module.repository.local.bean.ArticleBean;
import com.ralbevex.eConnect.pages.common.ShareActivity;
import com.ralbevex.eConnect.pages.moment.fragment.TopicArticleFragment;
import com.ralbevex.eConnect.pages.moment.fragment.TopicHotFragment;
import com.ralbevex.eConnect.pages.moment.fragment.TopicVideoFragment;

import org.junit.Test;

import androidx.databinding.DataBindingUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TopicTest extends MomentJob {

    static LayoutRvBinding list(TopicActivity a, Class<? extends Fragment> cls) {
        // Returns the binding of the first fragment of that class in the manager; fails if that
        // tab's fragment was never created.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return DataBindingUtil.getBinding(f.getView());
        throw new AssertionError("no " + cls.getSimpleName());
    }

    static BaseQuickAdapter<?, ?> adapter(LayoutRvBinding b) {
        return (BaseQuickAdapter<?, ?>) b.recyclerView.getAdapter();
    }

    @Test
    public void headerTabsPagingJoinAndShare() {
        signIn();
        // One topic with 29 moments: the hot list's first page shows 15, and scrolling to the end
        // loads the other 14.
        String topicId = postJson("topics", "{\"topicContent\":\"话题T13\"}").getAsJsonObject().get("topicId").getAsString();
        for (int i = 0; i < 29; i++)
            postJson("moments", "{\"momentContent\":\"t" + i + "\",\"topicInfoList\":[{\"topicId\":\"" + topicId + "\"}]}");
        TopicActivity a = start(TopicActivity.class, new Intent(app, TopicActivity.class).putExtra("topicId", topicId));
        ActivityTopicBinding b = binding(a);
        until(() -> "# 话题T13".contentEquals(b.topicHeading.getText()));
        // Only the signed-in poster took part, so the count begins with 1.
        assertTrue(b.participantText.getText().toString().startsWith("1"));

        LayoutRvBinding hot = list(a, TopicHotFragment.class);
        until(() -> adapter(hot).getData().size() == 15);
        NestedScrollView sv = hot.scrollView;
        // Nothing lays the view out here, so measuring and laying it out at 1080x1920 gives the
        // scroll view a size; only then can scrolling to its bottom trigger load more.
        sv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sv.layout(0, 0, 1080, 1920);
        // Content height minus visible height is the offset of the bottom edge.
        sv.scrollTo(0, sv.getChildAt(0).getMeasuredHeight() - sv.getMeasuredHeight());
        until(() -> adapter(hot).getData().size() == 29);
        // After the 29th item the module must report End, so no further page is requested.
        until(() -> adapter(hot).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);

        // A topic id the test server knows, expected to hold one article (ar2) and one video
        // (vd3).
        String farm = "b2c3d4e5f60718293a4b5c6d7e8f90a1";
        TopicActivity farmTopic = start(TopicActivity.class, new Intent(app, TopicActivity.class).putExtra("topicId", farm));
        ActivityTopicBinding fb = binding(farmTopic);
        // Selecting a later tab creates the fragments that the waits below look up; list() fails
        // while they are missing.
        fb.tabLayout.getTabAt(2).select();
        idle();
        until(() -> adapter(list(farmTopic, TopicArticleFragment.class)).getData().size() == 1
                && adapter(list(farmTopic, TopicVideoFragment.class)).getData().size() == 1);
        assertEquals("ar2", ((ArticleBean) adapter(list(farmTopic, TopicArticleFragment.class)).getData().get(0)).getArticleId());
        assertEquals("vd3", ((VideoBean) adapter(list(farmTopic, TopicVideoFragment.class)).getData().get(0)).getVideoId());

        while (nextStarted() != null) ;
        // The loop above drains earlier started intents, so started() sees only what this click
        // opens.
        b.actionView.performClick();
        idle();
        Intent join = started(PublishActivity.class);
        assertEquals(topicId, join.getStringExtra("topicId"));
        assertEquals("话题T13", join.getStringExtra("topicContent"));

        // The share item passes the topic as JSON in the shareInfo extra.
        shadowOf(a).clickMenuItem(R.id.reprint_btn);
        ShareInfo share = new Gson().fromJson(started(ShareActivity.class).getStringExtra("shareInfo"), ShareInfo.class);
        assertEquals(topicId, share.getTargetId());
        assertEquals("话题T13", share.getLinkTitle());
    }
}
