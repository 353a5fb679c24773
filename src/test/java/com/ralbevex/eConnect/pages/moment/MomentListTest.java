/*
 * Checks the moment feed's tabs and paging. The first page of 20 comes from the server and is
 * cached per type. A tab first shows its cached moments, then the server page replaces them.
 * Loading more reaches the end with every server moment present, and a refresh puts a new moment
 * first with one page of 20. Tapping a hot topic in the header opens the topic screen.
 */
package com.ralbevex.eConnect.pages.moment;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.FragmentMomentBinding;
import com.ralbevex.eConnect.module.repository.local.entity.MomentEntity;
import com.ralbevex.eConnect.pages.index.vm.MomentVM;

import org.junit.Test;

import app.data.repository.DataRepository;

import static org.junit.Assert.assertEquals;

public class MomentListTest extends MomentJob {

    @Test
    public void tabsShowTheCacheThenPagesOfTheServerAndTheHotTopicsOpen() {
        signIn();
        // Tops the server up so the last page is partial: with 39 or fewer moments want is 39
        // (pages of 20 and 19); with 45, want is 45/20*20+39 = 79, leaving 19 on the fourth page.
        int want = server.moments().size() <= 39 ? 39 : server.moments().size() / 20 * 20 + 39;
        for (int i = server.moments().size(); i < want; i++) publishOnServer("m" + i, "");
        MomentActivity a = start(MomentActivity.class);
        MomentVM vm = vm(a);
        FragmentMomentBinding b = feed(a);
        until(() -> vm.momentAdapter.getData().size() == 20);
        // Newest first: the last one published, "m" + (want - 1), heads the list.
        assertEquals("m" + (want - 1), vm.momentAdapter.getData().get(0).getMomentContent());
        // The first page is cached under type "".
        assertEquals(20, DataRepository.getInstance().getMomentsByType("").size());

        MomentEntity cached = new MomentEntity();
        cached.setMomentId("c1");
        cached.setMomentContent("缓存的动态");
        cached.setMomentType("1");
        // Caches one moment under type "1"; right after selecting tab 0 the cached moment is
        // shown, before the server page replaces it.
        DataRepository.getInstance().replaceMoments("1", cached);
        b.tabView.getTabAt(0).select();
        assertEquals("缓存的动态", vm.momentAdapter.getData().get(0).getMomentContent());
        until(() -> vm.momentAdapter.getData().size() == 20);
        assertEquals(20, DataRepository.getInstance().getMomentsByType("1").size());

        b.tabView.getTabAt(1).select();
        until(() -> vm.momentAdapter.getData().size() == 20 && vm.momentAdapter.getItem(0).getMomentContent().startsWith("m"));
        until(() -> vm.momentAdapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.Loading);
        // While each load ends as Complete, another page is requested and awaited until the module
        // reports End.
        while (vm.momentAdapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Complete) {
            vm.momentAdapter.getLoadMoreModule().loadMoreToLoading();
            until(() -> vm.momentAdapter.getLoadMoreModule().getLoadMoreStatus() != LoadMoreStatus.Loading);
        }
        assertEquals(LoadMoreStatus.End, vm.momentAdapter.getLoadMoreModule().getLoadMoreStatus());
        // Every one of the want server moments appears, counted by distinct id.
        assertEquals(want, vm.momentAdapter.getData().stream().map(MomentEntity::getMomentId).distinct().count());

        publishOnServer("刚发布的", "");
        // Sets refreshing as a pull would, then reloads; the wait below needs the flag cleared
        // again.
        vm.refreshing.set(true);
        vm.reloadCommand.execute();
        until(() -> "刚发布的".equals(vm.momentAdapter.getItem(0).getMomentContent()) && !vm.refreshing.get());
        assertEquals(20, vm.momentAdapter.getData().size());

        // Row 0 of the feed is the header holding the hot-topic list.
        RecyclerView topics = ((ViewGroup) row(b.recyclerView, 0)).findViewById(R.id.header_rv);
        row(topics, 0).performClick();
        idle();
        Intent topic = started(TopicActivity.class);
        // The topic screen gets the id of the first hot topic in the header adapter.
        assertEquals(vm.hotTopicAdapter.getItem(0).getTopicId(), topic.getStringExtra("topicId"));
    }
}
