/*
 * Checks the media column screen, which lists articles and videos for the column type given in the
 * mediaType extra. The test seeds twenty extra videos and opens column "0". It then checks search
 * filtering, topic-label filtering through a popup, paging of the video list when scrolled to its
 * end, and the H5 detail path each row opens. It repeats the detail checks for column "1", whose
 * paths differ.
 */
package com.ralbevex.eConnect.pages.specialty;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityMediaBinding;
import com.ralbevex.eConnect.module.repository.local.bean.ArticleBean;
import com.ralbevex.eConnect.module.repository.local.bean.VideoBean;
import com.ralbevex.eConnect.pages.specialty.vm.MediaListVM;
import com.ralbevex.eConnect.widget.view.LabelsView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class MediaListTest extends AppJob {
    /**
     * Prefix of every detail path passed in the econnect_path extra.
     */
    private static final String H5 = "file:///android_asset/h5/index.html#/";

    private static ActivityMediaBinding binding(MediaListActivity a) {
        // The data-binding root is the first child of android.R.id.content.
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The laid-out row of an adapter position, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // Scrolling, then measuring and laying out at 1080 by 1920, makes the RecyclerView bind
        // the row, so a view holder exists for that position.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        idle();
        return row;
    }

    private static List<String> ids(BaseQuickAdapter<?, ?> adapter) {
        List<String> ids = new ArrayList<>();
        // Any item that is not an ArticleBean is cast to VideoBean, so the adapter must hold only
        // these two kinds.
        for (Object o : adapter.getData()) ids.add(o instanceof ArticleBean ? ((ArticleBean) o).getArticleId() : ((VideoBean) o).getVideoId());
        return ids;
    }

    private MediaListActivity column(String type) {
        return start(MediaListActivity.class, new Intent(app, MediaListActivity.class).putExtra("mediaType", type));
    }

    @Test
    public void aColumnListsPagesFiltersSearchesAndOpensDetails() {
        StringBuilder more = new StringBuilder("[");
        // Builds a JSON array of twenty videos, pg0 to pg19, all in category "0" with empty tags.
        for (int i = 0; i < 20; i++) more.append(i == 0 ? "" : ",").append("{\"videoId\":\"pg").append(i).append("\",\"category\":\"0\",\"videoName\":\"分页视频").append(i).append("\",\"tags\":\"\"}");
        post("admin/content/videos", more + "]");
        signIn();
        MediaListActivity a = column("0");
        ActivityMediaBinding b = binding(a);
        MediaListVM vm = b.getViewModel();
        assertNotNull(text(b.getRoot(), "行业专栏"));
        // The first page shows twenty videos, even though more are on the server.
        until(() -> vm.articleListAdapter.getData().size() == 3 && vm.videoListAdapter.getData().size() == 20);
        assertEquals(List.of("ar1", "ar2", "ar3"), ids(vm.articleListAdapter));

        b.searchIcon.performClick();
        b.edSearch.setText("乳房炎");
        idle();
        // Search text narrows the articles to ar3, and clearing it brings back all three.
        assertEquals(List.of("ar3"), ids(vm.articleListAdapter));
        b.edSearch.setText("");
        idle();
        assertEquals(3, vm.articleListAdapter.getData().size());

        b.labelScreenBtn.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        LabelsView labels = popup.getContentView().findViewById(R.id.topic_labels);
        until(() -> labels.getChildCount() == 3);
        // Picks one of the three topic labels; after confirm, only ar2 remains and its label shows
        // in the list.
        click(labels, "牧场管理");
        popup.getContentView().findViewById(R.id.label_confirm).performClick();
        until(() -> ids(vm.articleListAdapter).equals(List.of("ar2")));
        assertNotNull(text(b.listRv, "牧场管理"));

        row(b.articleDataRv, 0).performClick();
        assertEquals(H5 + "pages/specialty/articleDetail?articleId=ar2", nextStarted().getStringExtra("econnect_path"));

        click(b.getRoot(), "视频");
        // Position 20, the one after the twentieth video, is brought into view, and the list then
        // grows to 22 as the next page loads.
        row(b.videoDataRv, 20);
        until(() -> vm.videoListAdapter.getData().size() == 22);
        row(b.videoDataRv, 0).performClick();
        assertEquals(H5 + "pages/specialty/lessonDetail?videoId=vd1", nextStarted().getStringExtra("econnect_path"));

        MediaListActivity college = column("1");
        MediaListVM cvm = binding(college).getViewModel();
        assertNotNull(text(binding(college).getRoot(), "学院专栏"));
        until(() -> cvm.articleListAdapter.getData().size() == 3 && cvm.videoListAdapter.getData().size() == 1);
        row(binding(college).articleDataRv, 0).performClick();
        // The college column uses pages/collage paths instead of pages/specialty.
        assertEquals(H5 + "pages/collage/articleDetail?articleId=dc1", nextStarted().getStringExtra("econnect_path"));
        click(binding(college).getRoot(), "视频");
        row(binding(college).videoDataRv, 0).performClick();
        assertEquals(H5 + "pages/collage/videoDetail?videoId=vd3", nextStarted().getStringExtra("econnect_path"));
    }
}
