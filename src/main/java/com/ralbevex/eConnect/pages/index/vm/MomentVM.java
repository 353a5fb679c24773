/*
 * View model for a feed screen with two tabs of moments and a strip of hot topics. The constructor
 * fills both adapters with whatever the repository already holds. refresh() then requests topics
 * and the first page of moments, and a successful first page replaces the stored moments for that
 * tab. Scrolling to the end raises pageNum and appends the next page. Taps on like and collect
 * post to the server and flip the item's flag only on success, and a token-refreshed sign event
 * reloads everything; pageNum, tabIndex, forceRefresh and refreshing are shared by these paths.
 */
package com.ralbevex.eConnect.pages.index.vm;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import rx.RxSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.ShareInfo;
import com.ralbevex.eConnect.module.repository.local.bean.api.PageResponse;
import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.eConnect.module.repository.local.entity.MomentEntity;
import com.ralbevex.eConnect.module.repository.local.entity.TopicEntity;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.index.adapter.HotTopicAdapter;
import com.ralbevex.eConnect.pages.moment.TopicActivity;
import com.ralbevex.eConnect.pages.moment.adapter.MomentAdapter;
import com.ralbevex.eConnect.pages.sign.LoginActivity;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;


import bus.RxBus;

import app.data.repository.DataRepository;

import http.HttpObserver;

import command.BindingCommand;

public class MomentVM extends BaseVM<DataRepository> {
    /**
     * One-based page number used by the next loadMoments call; tab changes and refresh() reset it
     * to 1, and onLoadMore raises it.
     */
    private int pageNum = 1;
    /**
     * Set to true only by reloadCommand on tab 0, and passed to queryMoments only while tab 0 is
     * selected.
     */
    private boolean forceRefresh = false;

    private BaseLoadMoreModule loadMoreModule;

    /**
     * Starts on tab 1; tab 0 maps to moment type "1" and every other tab maps to "".
     */
    public ObservableInt tabIndex = new ObservableInt(1);
    public BindingCommand<Integer> tabChangeCommand = new BindingCommand<>(this::onTabChanged);

    public HotTopicAdapter hotTopicAdapter;
    public MomentAdapter momentAdapter;
    public SingleLiveEvent<MomentEntity> momentClickEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Void> refreshFinishEvent = new SingleLiveEvent<>();

    public MomentVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
        initViews();
    }

    /**
     * The load-more module is set up before the cached lists are shown, so paging listeners exist
     * before the first network result arrives.
     */
    private void initViews() {
        hotTopicAdapter = new HotTopicAdapter(R.layout.item_topic_hot);
        hotTopicAdapter.setOnItemClickListener(this::onTopicClick);

        momentAdapter = new MomentAdapter();
        momentAdapter.setOnItemClickListener(this::onMomentClick);
        momentAdapter.addChildClickViewIds(
                R.id.moment_head_img, R.id.moment_reprint_layout,
                R.id.moment_content_tv, R.id.moment_like_tv, R.id.moment_collect_tv);
        momentAdapter.setOnItemChildClickListener(this::onMomentChildClick);
        loadMoreModule = momentAdapter.getLoadMoreModule();
        loadMoreModule.setAutoLoadMore(true);
        // With this off, load-more does not fire when the first page is too short to fill the
        // list.
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
        loadMoreModule.setOnLoadMoreListener(this::onLoadMore);

        hotTopicAdapter.setList(model.getTopics());
        // With the initial tabIndex of 1 this requests type "", so stored moments of type ""
        // appear until the network page arrives.
        momentAdapter.setList(model.getMomentsByType(tabIndex.get() == 0 ? "1" : ""));
    }

    private void onTopicClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("topicId", hotTopicAdapter.getItem(position).getTopicId());
        navigateToWithIntent(TopicActivity.class.getName(), intent);
    }

    private void onMomentClick(BaseQuickAdapter adapter, View view, int position) {
        momentClickEvent.setValue(momentAdapter.getItem(position));
    }

    private void onMomentChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Every child action needs a token; a blank "sp_token" opens the login screen and skips
        // the action.
        if (StringUtils.isBlank(SpUtils.getDefault().getString("sp_token"))) {
            navigateTo(LoginActivity.class.getName());
            return;
        }

        MomentEntity momentEntity = momentAdapter.getItem(position);
        if (R.id.moment_head_img == view.getId()) {
            emitPath("pages/personal/personalSpace?userType=" + momentEntity.getPublishType() + "&userId=" + momentEntity.getPublishUser());
        } else if (R.id.moment_content_tv == view.getId()) {
            emitPath("pages/circle/circleDetail?momentId=" + momentAdapter.getItem(position).getMomentId());
        } else if (R.id.moment_like_tv == view.getId()) {
            toggleLike(position);
        } else if (R.id.moment_collect_tv == view.getId()) {
            toggleCollect(position);
        } else if (R.id.moment_reprint_layout == view.getId()) {
            // Reprint data is a JSON string, and the link opens only when it parses to a ShareInfo
            // with a non-blank linkUrl.
            ShareInfo shareInfo = null;
            if (StringUtils.isNotBlank(momentEntity.getReprintData())) {
                shareInfo = new Gson().fromJson(momentEntity.getReprintData(), ShareInfo.class);
            }
            if (shareInfo != null && !StringUtils.isBlank(shareInfo.getLinkUrl())) {
                AppUtils.openPath(shareInfo.getLinkUrl());
            }
        }
    }

    private void onTabChanged(Integer position) {
        // Tapping the tab that is already selected does nothing, so the list and page counter are
        // kept.
        if (position == tabIndex.get()) {
            return;
        }
        tabIndex.set(position);
        pageNum = 1;
        // Shows the stored moments for the new tab at once, then requests page 1 from the server
        // to replace them.
        momentAdapter.setList(model.getMomentsByType(tabIndex.get() == 0 ? "1" : ""));
        loadMoments();
    }

    /**
     * 搜索
     */
    public BindingCommand<Void> searchCommand = new BindingCommand<>(() -> {
        emitPath("pages/circle/circleSearch");
    });

    /**
     * 结束刷新
     */
    public BindingCommand<Void> finishRefreshCommand = new BindingCommand<>(() -> {
        refreshFinishEvent.call();
    });

    /**
     * 收藏点击
     *
     * @param position 位置
     */
    private void toggleCollect(int position) {
        MomentEntity momentEntity = momentAdapter.getItem(position);
        if (momentEntity == null) {
            return;
        }
        clearMessage();
        // The flag is read before the request, so on success it is flipped relative to this value
        // and the same value picks the add or delete endpoint.
        boolean isCollected = momentEntity.getCollectionFlag();
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("targetId", momentEntity.getMomentId());
        dataMap.put("collectionType", 3);
        addDisposable(model
                .postForm(isCollected ? "stu/collection/deleteCollection" : "stu/collection/addCollection", dataMap)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<Boolean>>(this) {
                    @Override
                    public void onNext(HttpResponse<Boolean> response) {
                        // Success is the string msgId "200"; any other reply leaves the flag
                        // unchanged and passes the server message to emitNavigation.
                        if ("200".equals(response.getMsgId())) {
                            momentEntity.setCollectionFlag(!isCollected);
                            // Adapter positions count header views, so item 2 with one header is
                            // redrawn at position 3.
                            momentAdapter.notifyItemChanged(position + momentAdapter.getHeaderLayoutCount());
                        } else {
                            emitNavigation(response.getMsg());
                        }
                    }
                }));
    }

    /**
     * 点赞点击
     *
     * @param position 位置
     */
    private void toggleLike(int position) {
        MomentEntity momentEntity = momentAdapter.getItem(position);
        if (momentEntity == null) {
            return;
        }
        clearMessage();
        boolean isLiked = momentEntity.getLikeFlag();
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("targetId", momentEntity.getMomentId());
        dataMap.put("likeType", 3);
        addDisposable(model
                .postData(isLiked ? "stu/likeInfo/deleteLikeInfo" : "stu/likeInfo/addLikeInfo", dataMap)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<String>>(this) {
                    @Override
                    public void onNext(HttpResponse<String> response) {
                        if ("200".equals(response.getMsgId())) {
                            momentEntity.setLikeFlag(!isLiked);
                            // A non-blank result from the server becomes the new like count;
                            // otherwise the count is adjusted locally.
                            String likeCount = response.getResult();
                            if (StringUtils.isNotBlank(likeCount)) {
                                momentEntity.setLikeNum(likeCount);
                            } else {
                                // Worked example: unliking with "0" gives max(0, -1) = 0, and
                                // liking with "5" gives 6.
                                int count = isLiked ? Math.max(0, StringUtils.toInt(momentEntity.getLikeNum()) - 1) : (StringUtils.toInt(momentEntity.getLikeNum()) + 1);
                                momentEntity.setLikeNum("" + count);
                            }
                            momentAdapter.notifyItemChanged(position + momentAdapter.getHeaderLayoutCount());
                        } else {
                            emitNavigation(response.getMsg());
                        }
                    }
                }));

    }

    /**
     * 重新加载
     */
    public BindingCommand<Void> reloadCommand = new BindingCommand<>(() -> {
        // Only tab 0 can request a forced refresh; other tabs reload normally.
        if (tabIndex.get() == 0) {
            forceRefresh = true;
        }
        refresh();
    });

    /**
     * 加载话题
     */
    private void loadTopics() {
        addDisposable(model.requestTopics()
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<List<TopicEntity>>() {
                    @Override
                    public void onNext(List<TopicEntity> list) {
                        // Stored topics are replaced only by a non-empty list, but the adapter
                        // always takes the result, so an empty reply clears the strip while
                        // keeping the stored topics.
                        if (list != null && list.size() > 0) {
                            TopicEntity[] items = new TopicEntity[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                items[i] = list.get(i);
                            }
                            model.replaceTopics(items);
                        }
                        hotTopicAdapter.setList(list);
                    }
                }));
    }

    // 刷新状态
    public ObservableBoolean refreshing = new ObservableBoolean(false);

    /**
     * 加载动态
     */
    private void loadMoments() {
        if (!refreshing.get()) {
            clearMessage();
        }
        String momentType = tabIndex.get() == 0 ? "1" : "";
        // The tab is captured at request time so that a response arriving after the user switches
        // tabs is dropped in onNext.
        final int requestTab = tabIndex.get();
        addDisposable(
                model
                        .queryMoments(momentType, String.valueOf(pageNum), tabIndex.get() == 0 && forceRefresh)
                        .compose(RxSchedulers.schedulersTransformer())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new HttpObserver<PageResponse<MomentEntity>>(this) {
                            @Override
                            public void onNext(PageResponse<MomentEntity> response) {
                                if (requestTab != tabIndex.get()) {
                                    return;
                                }
                                List<MomentEntity> items = response.getRecords();
                                // Only page 1 rewrites the stored moments, and each item is tagged
                                // with the request's type so getMomentsByType can read it back
                                // later.
                                if (1 == pageNum && items != null && items.size() > 0) {
                                    MomentEntity[] momentEntities = new MomentEntity[items.size()];
                                    for (int i = 0; i < items.size(); i++) {
                                        MomentEntity momentEntity = items.get(i);
                                        momentEntity.setMomentType(momentType);
                                        momentEntities[i] = momentEntity;
                                    }
                                    model.replaceMoments(momentType, momentEntities);
                                }
                                // a page of 20 means more may follow
                                if (items == null || items.size() != 20) {
                                    // A short page such as 13 items ends paging but is still
                                    // shown; a null record list ends paging and leaves the adapter
                                    // as it is.
                                    loadMoreModule.loadMoreEnd();
                                    if (items == null) {
                                        return;
                                    }
                                }
                                // Page 1 replaces the whole list, so a refresh drops pages loaded
                                // earlier; later pages are appended.
                                if (1 == pageNum) {
                                    momentAdapter.setList(items);
                                } else {
                                    momentAdapter.addData(items);
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                refreshing.set(false);
                                // Fewer items than full pages means the last page was short: with
                                // pageNum 3, 55 items ends paging because 60 > 55, while 60 items
                                // keeps it open.
                                if (pageNum * 20 > momentAdapter.getData().size()) {
                                    loadMoreModule.loadMoreEnd();
                                } else {
                                    loadMoreModule.loadMoreComplete();
                                }
                            }
                        }));
    }

    private void onLoadMore() {
        // The counter is raised before the request, and onNext reads the same field to decide
        // between replacing and appending.
        pageNum++;
        loadMoments();
    }

    public void refresh() {
        // Topics and moments are requested independently, and the page is reset first so the
        // moments reply replaces the list.
        pageNum = 1;
        loadTopics();
        loadMoments();
    }

    private HttpObserver<SignEvent> signEventObserver;

    @Override
    public void initViewModel() {
        super.initViewModel();

        // The subscription is kept in a field so that release can remove it; only the
        // "sign_tokenRefreshed" flag triggers a reload.
        addDisposable(signEventObserver = RxBus.getDefault()
                .toObservable(SignEvent.class)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribeWith(new HttpObserver<SignEvent>() {
                    @Override
                    public void onNext(SignEvent signEvent) {
                        if ("sign_tokenRefreshed".equals(signEvent.getSignFlag())) {
                            refresh();
                        }
                    }
                }));
    }

    @Override
    public void release() {
        super.release();
        // The observer is null if release runs before initViewModel has subscribed.
        if (signEventObserver != null) {
            removeDisposable(signEventObserver);
        }
    }
}
