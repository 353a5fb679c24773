/*
 * Shows the paged list of articles for one topic. init stores the topic id, creates the adapter
 * with its load-more module and wires the click and load-more listeners, so it must run before
 * reload or loadPage. page is the shared one-based cursor. reload resets it, load-more moves it
 * forward, and loadPage either replaces or appends the list depending on it. A page holds 15
 * items, and fewer items than that ends loading.
 */
package com.ralbevex.eConnect.pages.moment.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.ArticleBean;
import com.ralbevex.eConnect.module.repository.local.bean.api.PageResponse;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.specialty.adapter.ArticleListAdapter;
import com.ralbevex.module.base.utils.StringUtils;

import http.HttpObserver;

import java.util.List;

import app.data.repository.DataRepository;

import rx.RxSchedulers;

public class TopicArticleVM extends BaseVM<DataRepository> {
    /**
     * Both stay null until init runs.
     */
    public ArticleListAdapter adapter;
    public BaseLoadMoreModule loadMoreModule;

    private String topicId;
    /**
     * One-based. It is raised before a load-more request and lowered again if that request fails.
     */
    private int page = 1;

    public TopicArticleVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }

    private void bindListeners() {

        // A tap on a row opens the article detail for that row's articleId.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Only the author view reports child clicks, so onChildClick checks for that id alone.
        adapter.addChildClickViewIds(R.id.author_tv);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
        loadMoreModule.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArticleBean entity = this.adapter.getItem(position);
        emitPath("pages/specialty/articleDetail?articleId=" + entity.getArticleId());
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        ArticleBean entity = this.adapter.getItem(position);
        if (R.id.author_tv == view.getId()) {
            // Rows with no publisher have nowhere to go, so the tap is ignored.
            if (StringUtils.isEmpty(entity.getPublishUser())) {
                return;
            }
            String path = "pages/personal/personalSpace?userType=" + entity.getPublishType() + "&userId=" + entity.getPublishUser();
            emitPath(path);
        }
    }

    private void onLoadMore() {
        page++;
        loadPage();
    }

    /**
     * Resetting to 1 makes onNext replace the adapter's list instead of appending to it.
     */
    public void reload() {
        page = 1;
        loadPage();
    }

    public void loadPage() {
        clearMessage();
        addDisposable(model.queryArticles(topicId, page)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<PageResponse<ArticleBean>>(this) {
                    @Override
                    public void onNext(PageResponse<ArticleBean> response) {
                        List<ArticleBean> list = response.getRecords();
                        // A null record list stops further load-more without changing the rows
                        // already shown.
                        if (list == null) {
                            loadMoreModule.loadMoreEnd();
                            return;
                        }

                        if (1 == page) {
                            adapter.setList(list);
                        } else {
                            adapter.addData(list);
                        }
                        // Fewer rows than page times 15 means the last page was short. On page 2
                        // with 27 rows, 30 > 27 ends loading; with 30 rows more can load.
                        if (page * 15 > adapter.getData().size()) {
                            loadMoreModule.loadMoreEnd();
                        } else {
                            loadMoreModule.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadMoreModule.loadMoreFail();
                        // Undoing the increment lets the next load-more ask for the same page
                        // again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                    }
                }));
    }

    public void init(String topicId) {
        this.topicId = topicId;
        this.adapter = new ArticleListAdapter();
        loadMoreModule = adapter.getLoadMoreModule();
        // Loading triggers itself near the end of the list, but not when the first page does not
        // fill the screen.
        loadMoreModule.setAutoLoadMore(true);
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
        bindListeners();
    }

}
