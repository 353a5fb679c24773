/*
 * Shows one topic's article list. The "topicId" argument goes to TopicArticleVM, the view model's
 * adapter is attached to a vertical RecyclerView inside a NestedScrollView, and the first page is
 * requested. Automatic load-more is switched off. Instead, the scroll listener asks for the next
 * page when the scroll view reaches its bottom.
 */
package com.ralbevex.eConnect.pages.moment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.LayoutRvBinding;
import com.ralbevex.eConnect.pages.base.BaseFragment;
import com.ralbevex.eConnect.pages.moment.vm.TopicArticleVM;
import com.ralbevex.module.base.utils.AppUtils;
import com.ralbevex.module.base.widget.divider.Divider;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

/**
 * 话题详情-文章
 */
public class TopicArticleFragment extends BaseFragment<LayoutRvBinding, TopicArticleVM> {
    /**
     * Kept in a field, so repeated initListener calls reuse one divider instead of building
     * another.
     */
    private Divider itemDivider;

    @Override
    public void initListener() {
        super.initListener();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        if (itemDivider == null) {
            itemDivider = Divider.builder().color(getResources().getColor(R.color.colorBackground))
                    .height(AppUtils.dp2px(8.0F)).build();
        }
        // The divider is added only when none exists. Without this, each repeat call would stack
        // another 8dp gap between rows.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(itemDivider);
        }
        Bundle bundle = getArguments();
        // Without arguments, the list gets no adapter and nothing is loaded.
        if (bundle == null) {
            return;
        }
        String topicId = bundle.getString("topicId");
        viewModel.init(topicId);
        // If init left no adapter, the scroll listener and empty view are never set up.
        if (viewModel.adapter == null) {
            return;
        }
        // Paging is driven by onNestedScroll below instead of the module's own trigger.
        viewModel.loadMoreModule.setAutoLoadMore(false);
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> TopicArticleFragment.this.onNestedScroll(v, scrollX, scrollY, oldScrollX, oldScrollY));
        binding.recyclerView.setAdapter(viewModel.adapter);
        viewModel.adapter.setEmptyView(R.layout.layout_empty);
        // The first page is requested only after the adapter and empty view are attached.
        viewModel.reload();
    }

    @Override
    public int getLayoutId(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return R.layout.layout_rv;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * 滚动监听
     */
    private void onNestedScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Nothing is requested once every page is loaded or while a request is running, which
        // avoids duplicate page requests.
        if (LoadMoreStatus.End == viewModel.loadMoreModule.getLoadMoreStatus()) {
            return;
        }
        if (viewModel.loadMoreModule.isLoading()) {
            return;
        }
        // The bottom is reached when scrollY equals the content height minus the viewport height.
        // For example, 2400px of content in an 800px viewport triggers the load at scrollY 1600.
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            viewModel.loadMoreModule.loadMoreToLoading();
        }
    }
}
