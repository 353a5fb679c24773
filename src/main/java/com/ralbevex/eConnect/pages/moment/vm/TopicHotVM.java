/*
 * Shows a paged list of moments for one topic, fetched with queryTopicMoments. init sets the topic
 * id, builds a MomentAdapter and its load-more module, and registers listeners, so it has to run
 * before reload or loadPage. The page field is a one-based cursor shared by reload, which resets
 * it, load-more, which advances it, and the request callback, which replaces the list on page 1
 * and appends otherwise. Row taps and taps on the text open the moment detail, the avatar opens
 * the author's space, and the reprint card opens the shared link.
 */
package com.ralbevex.eConnect.pages.moment.vm;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.ShareInfo;
import com.ralbevex.eConnect.module.repository.local.bean.api.PageResponse;
import com.ralbevex.eConnect.module.repository.local.entity.MomentEntity;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.moment.adapter.MomentAdapter;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.google.gson.Gson;

import http.HttpObserver;

import java.util.List;

import app.data.repository.DataRepository;

import rx.RxSchedulers;

public class TopicHotVM extends BaseVM<DataRepository> {

    /**
     * Null until init creates them.
     */
    public MomentAdapter adapter;
    public BaseLoadMoreModule loadMoreModule;

    private String topicId;

    /**
     * Moved forward before each load-more request and moved back when that request fails.
     */
    private int page = 1;

    public TopicHotVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }

    private void bindListeners() {

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Only these three child views report clicks to onChildClick.
        adapter.addChildClickViewIds(R.id.moment_head_img, R.id.moment_reprint_layout, R.id.moment_content_tv);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
        loadMoreModule.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MomentEntity entity = this.adapter.getItem(position);
        // Moment rows open the circle detail page for their momentId.
        emitPath("pages/circle/circleDetail?momentId=" + entity.getMomentId());
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        MomentEntity entity = this.adapter.getItem(position);
        if (R.id.moment_head_img == view.getId()) {
            // The author's space is addressed by publish type and user id.
            String path = "pages/personal/personalSpace?userType=" + entity.getPublishType() + "&userId=" + entity.getPublishUser();
            emitPath(path);
        } else if (R.id.moment_reprint_layout == view.getId()) {
            ShareInfo shareInfo = null;
            // The reprint card holds JSON that is parsed with Gson into a ShareInfo; an empty
            // string gives no share and the tap is ignored.
            if (StringUtils.isNotEmpty(entity.getReprintData())) {
                shareInfo = new Gson().fromJson(entity.getReprintData(), ShareInfo.class);
            }
            if (shareInfo == null) {
                return;
            }
            AppUtils.openPath(shareInfo.getLinkUrl());
        } else if (R.id.moment_content_tv == view.getId()) {
            // Tapping the text does the same as tapping the row.
            emitPath("pages/circle/circleDetail?momentId=" + this.adapter.getItem(position).getMomentId());
        }
    }

    private void onLoadMore() {
        page++;
        loadPage();
    }

    public void reload() {
        // Page 1 makes onNext replace the list rather than append to it.
        page = 1;
        loadPage();
    }

    public void loadPage() {
        clearMessage();
        addDisposable(model.queryTopicMoments(topicId, page)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<PageResponse<MomentEntity>>(this) {
                    @Override
                    public void onNext(PageResponse<MomentEntity> response) {
                        List<MomentEntity> list = response.getRecords();
                        // A null record list ends load-more and leaves the shown rows alone.
                        if (list == null) {
                            loadMoreModule.loadMoreEnd();
                            return;
                        }

                        if (1 == page) {
                            adapter.setList(list);
                        } else {
                            adapter.addData(list);
                        }
                        // Loading ends when the total is below page times 15. On page 3 with 40
                        // rows, 45 > 40 ends it; with 45 rows, another page can load.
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
                        // Undo the increment so the next load-more retries the same page; page 1
                        // stays at 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                }));
    }

    public void init(String topicId) {
        this.topicId = topicId;
        this.adapter = new MomentAdapter();
        loadMoreModule = adapter.getLoadMoreModule();
        loadMoreModule.setAutoLoadMore(true);
        // No automatic load-more while the first page is shorter than the screen.
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
        bindListeners();
    }

}
