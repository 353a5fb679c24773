/*
 * Drives a paged video list for one topic. init must run first: it stores the topic id, builds the
 * adapter with a click handler, and wires automatic load-more to advance the page and fetch.
 * reload restarts at page 1. loadPage asks the repository for the current page, passes the
 * response through the Rx scheduler and result-handling transformers, and replaces the list on
 * page 1 or appends to it on later pages. The page counter, shared by load-more, reload and the
 * error path, is stepped back on failure, so the next attempt retries the same page.
 */
package com.ralbevex.eConnect.pages.moment.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.VideoBean;
import com.ralbevex.eConnect.module.repository.local.bean.api.PageResponse;
import com.ralbevex.eConnect.module.repository.local.entity.TopicEntity;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.index.adapter.RepVideoListAdapter;

import java.util.Collections;
import java.util.List;

import app.data.repository.DataRepository;
import http.HttpObserver;
import rx.RxSchedulers;

/**
 * Lists a topic's videos page by page (15 a page), as TopicArticleVM does for articles.
 */
public class TopicVideoVM extends BaseVM<DataRepository> {
    public RepVideoListAdapter recommendAdapter;
    public BaseLoadMoreModule loadMoreModule;

    private String topicId;
    /**
     * A 1-based page number. onNext reads it to choose between replacing and appending.
     */
    private int page = 1;

    public TopicVideoVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }

    public void init(String topicId) {
        this.topicId = topicId;
        recommendAdapter = new RepVideoListAdapter(R.layout.item_rep_video);
        recommendAdapter.setOnItemClickListener((adapter, view, position) ->
                emitPath("pages/specialty/lessonDetail?videoId=" + recommendAdapter.getItem(position).getVideoId()));
        loadMoreModule = recommendAdapter.getLoadMoreModule();
        loadMoreModule.setAutoLoadMore(true);
        // False keeps load-more from firing when the first page doesn't fill the screen.
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
        loadMoreModule.setOnLoadMoreListener(() -> {
            // Incremented before the request. onError undoes this, so a failed page is requested
            // again rather than skipped.
            page++;
            loadPage();
        });
    }

    public void reload() {
        page = 1;
        loadPage();
    }

    private void loadPage() {
        clearMessage();
        // This entity only carries topicId into the query. It is never stored.
        TopicEntity topic = new TopicEntity();
        topic.setTopicId(topicId);
        addDisposable(model.queryVideosByTopics(page, Collections.singletonList(topic))
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<PageResponse<VideoBean>>(this) {
                    @Override
                    public void onNext(PageResponse<VideoBean> response) {
                        List<VideoBean> list = response.getRecords();
                        // A null record list ends paging and leaves the adapter's current items
                        // untouched.
                        if (list == null) {
                            loadMoreModule.loadMoreEnd();
                            return;
                        }
                        if (1 == page) {
                            recommendAdapter.setList(list);
                        } else {
                            recommendAdapter.addData(list);
                        }
                        // A short page means there is no more data. For example, 15 records call
                        // loadMoreComplete and the next scroll asks for page + 1, while 9 records
                        // end paging. When the total is an exact multiple of 15, one extra request
                        // returns fewer records and ends it.
                        if (list.size() < 15) {
                            loadMoreModule.loadMoreEnd();
                        } else {
                            loadMoreModule.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadMoreModule.loadMoreFail();
                        // The guard keeps page at 1 or above. For example, a failed page 3 sets
                        // page back to 2, and the next load-more raises it to 3 again.
                        if (page > 1) {
                            page--;
                        }
                    }
                }));
    }
}
