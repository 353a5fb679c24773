/*
 * Drives the home screen: it holds the applet and recommendation adapters, banner and latest-news
 * state, the unread message count and the click commands bound from the layout. Construction
 * builds the adapters and fills banners and recommendations from values cached in SpUtils, so the
 * screen has content before any request. refresh2 then reloads the applet grid and fires banner,
 * news and recommendation requests, whose results replace that state and refresh the cache.
 * Applet, "more" and message-box actions first check for a stored sp_token and send the user to
 * LoginActivity when it is blank. Unread counts arrive through an RxBus subscription opened in
 * initViewModel and removed in release.
 */
package com.ralbevex.eConnect.pages.index.vm;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.data.repository.DataRepository;
import bus.RxBus;
import rx.RxSchedulers;
import http.HttpObserver;
import command.BindingCommand;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.BannerBean;
import com.ralbevex.eConnect.module.repository.local.bean.MediaBean;
import com.ralbevex.eConnect.module.repository.local.bean.NewsBean;
import com.ralbevex.eConnect.module.repository.local.bean.event.ExtendEvent;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.module.repository.local.result.AppletResult;
import com.ralbevex.eConnect.pages.applet.AppletActivity;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.index.adapter.CommonAppletAdapter;
import com.ralbevex.eConnect.pages.index.adapter.RecommendAdapter;
import com.ralbevex.eConnect.pages.msg.MsgBoxActivity;
import com.ralbevex.eConnect.pages.sign.LoginActivity;
import com.ralbevex.eConnect.pages.sign.ScanSignActivity;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;
import com.ralbevex.module.base.utils.LogUtils;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 功用：首页业务对象
 */
public class HomeVM extends BaseVM<DataRepository> {
    public CommonAppletAdapter appletAdapter;
    public RecommendAdapter recommendAdapter;
    public SingleLiveEvent<AppletEntity> appletLiveData = new SingleLiveEvent<>();
    public ObservableField<NewsBean> latestNews = new ObservableField<>();
    /**
     * Starts at 0 and is updated only from "UnReadMsg" bus events.
     */
    public ObservableInt unReadCount = new ObservableInt(0);
    /**
     * Emitted from the cache at construction and again after each banner response that has
     * entries.
     */
    public SingleLiveEvent<List<BannerBean>> bannerLiveData = new SingleLiveEvent<>();
    public BindingCommand<Void> specialtySearchCommand, circleSearchCommand, latestNewsCommand, msgBoxCommand, appletCommand;
    /**
     * Kept so that release can remove this one subscription from the disposables.
     */
    private HttpObserver<ExtendEvent> unReadSubscription;
    /**
     * Cleared when the banner or recommendation request completes, and when the recommendation
     * request fails; nothing in this class sets it to true.
     */
    public ObservableBoolean refreshing;
    public BindingCommand<Void> refreshCommand2;

    public HomeVM(Application application) {
        super(application, DataRepository.getInstance());
        specialtySearchCommand = new BindingCommand<>(this::openSpecialtySearch);
        circleSearchCommand = new BindingCommand<>(this::openCircleSearch);
        latestNewsCommand = new BindingCommand<>(this::openLatestNews);
        msgBoxCommand = new BindingCommand<>(this::openMsgBox);
        appletCommand = new BindingCommand<>(this::openAppletPage);
        refreshing = new ObservableBoolean(false);
        refreshCommand2 = new BindingCommand<>(this::refresh2);

        // Runs in the constructor so both adapters exist before the layout binds to them.
        loadCachedData();
    }

    private void loadCachedData() {
        appletAdapter = new CommonAppletAdapter(new ArrayList<>());
        recommendAdapter = new RecommendAdapter();

        appletAdapter.setOnItemClickListener(this::onAppletClick); //应用单击事件
        recommendAdapter.setOnItemClickListener(this::onRecommendClick); //精品推荐单击事件
        recommendAdapter.addChildClickViewIds(R.id.author_tv);
        recommendAdapter.setOnItemChildClickListener(this::onAuthorClick); //点击作者

        //加载缓存数据
        String bannersStr = SpUtils.getDefault().getString("sp_cache_banner");
        String recommendStr = SpUtils.getDefault().getString("sp_cache_recommend");

        // Both caches are parsed in one try, so a malformed banner string also skips the
        // recommendation cache, and the failure is only logged. The values were written with Gson
        // by requestBanners and requestRecommend and are read back here with fastjson.
        try {
            if (StringUtils.isNotBlank(bannersStr)) {
                List<BannerBean> banners = JSON.parseArray(bannersStr, BannerBean.class);
                bannerLiveData.setValue(banners);
            }
            if (StringUtils.isNotBlank(recommendStr)) {
                List<MediaBean> list = JSON.parseArray(recommendStr, MediaBean.class);
                recommendAdapter.setList(list);
            }
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }
    }

    private void onAppletClick(BaseQuickAdapter<?, ?> bqa, View v, int position) {
        // The login check comes before the position check, so even the "more" tile requires a
        // token.
        String token = SpUtils.getDefault().getString("sp_token");
        if (StringUtils.isBlank(token)) {
            navigateTo(LoginActivity.class.getName());
            return;
        }

        AppletEntity applet = appletAdapter.getItem(position);
        // loadApplets always appends the "more" entry last, so the last position opens the full
        // applet list with request code 1001 instead of an applet. For example, three applets plus
        // "more" give a count of 4, and position 3 is "more".
        if (position == bqa.getItemCount() - 1) {
            //点击更多
            Intent intent = new Intent();
            navigateToForResult(AppletActivity.class.getName(), intent, 1001);
        } else {
            //点击应用入口
            String appId = applet.getAppId();
            openAppletById(appId);
        }
    }

    private void onRecommendClick(BaseQuickAdapter<?, ?> bqa, View v, int position) {
        MediaBean bean = recommendAdapter.getItem(position);
        String essentialRecommendType = bean.getEssentialRecommendType();
        // Each known type maps to one detail page keyed by that item's id; any other type,
        // including null, does nothing.
        if ("video".equals(essentialRecommendType)) {
            //视频
            emitPath("pages/specialty/lessonDetail?videoId=" + bean.getVideoId());
        } else if ("article".equals(essentialRecommendType)) {
            //文章
            emitPath("pages/specialty/articleDetail?articleId=" + bean.getArticleId());
        } else if ("activity".equals(essentialRecommendType)) {
            //活动
            emitPath("pages/specialty/activityDetail" + "?activityId=" + bean.getActivityId());
        }
    }

    private void onAuthorClick(BaseQuickAdapter<?, ?> bqa, View v, int position) {
        MediaBean bean = recommendAdapter.getItem(position);
        // author_tv is the only child view registered in loadCachedData, so this check matches
        // that registration.
        if (R.id.author_tv == v.getId()) {
            emitPath("pages/personal/personalSpace?userType=" + bean.getPublishType() + "&userId=" + bean.getPublishUser());
        }
    }

    private void openSpecialtySearch() {
        emitPath("pages/specialty/specialtySearch");
    }

    private void openCircleSearch() {
        emitPath("pages/circle/circleSearch");
    }

    private void openLatestNews() {
        // latestNews stays null until requestNews delivers a non-empty list, and until then this
        // command does nothing.
        NewsBean news = latestNews.get();
        if (news == null) {
            return;
        }
        //打开最新资讯
        emitPath("pages/specialty/articleDetail?articleId=" + news.getTargetId());
    }

    private void openMsgBox() {
        String token = SpUtils.getDefault().getString("sp_token");
        if (StringUtils.isBlank(token)) {
            navigateTo(LoginActivity.class.getName());
            return;
        }
        // Stores the open time under sp_time_main and posts "UnReadMsg_Reload" on RxBus before
        // moving to MsgBoxActivity.
        SpUtils.getDefault().putLong("sp_time_main", System.currentTimeMillis());
        RxBus.getDefault().post(new ExtendEvent("UnReadMsg_Reload"));
        navigateTo(MsgBoxActivity.class.getName());
    }

    private void openAppletPage() {
        String token = SpUtils.getDefault().getString("sp_token");
        if (StringUtils.isBlank(token)) {
            navigateTo(LoginActivity.class.getName());
            return;
        }

        //点击更多
        Intent intent = new Intent();
        navigateToForResult(AppletActivity.class.getName(), intent, 1001);
    }

    private void requestBanners() {
        // The "index" argument selects the home-page banners.
        addDisposable(model.getBanners("index") // 首页：index
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<List<BannerBean>>>(this) {
                    @Override
                    public void onNext(HttpResponse<List<BannerBean>> t) {
                        List<BannerBean> list = t.getResult();
                        // A missing or empty result leaves both the cache and the banners
                        // unchanged.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        // Removes in place every banner whose status is not "1"; for statuses "1",
                        // "0" and "1", two banners remain. Filtering runs after the empty check,
                        // so if no banner passes, an empty list is still cached and emitted.
                        for (Iterator<BannerBean> iterator = list.iterator(); iterator.hasNext(); ) {
                            BannerBean banner = iterator.next();
                            if (!"1".equals(banner.getStatus())) {
                                iterator.remove();
                            }
                        }
                        // The filtered list replaces the cache that loadCachedData reads on the
                        // next construction.
                        SpUtils.getDefault().putString("sp_cache_banner", new Gson().toJson(list));
                        bannerLiveData.setValue(list);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshing.set(false);
                    }
                }));
    }

    private void requestNews() {
        addDisposable(model.getNews()
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<List<NewsBean>>>(this) {
                    @Override
                    public void onNext(HttpResponse<List<NewsBean>> t) {
                        List<NewsBean> list = t.getResult();
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        // The first entry of the list is treated as the latest news.
                        latestNews.set(list.get(0));
                    }

                    // Failures are swallowed, leaving the previous latest news and the refreshing
                    // flag untouched.
                    @Override
                    public void onError(Throwable e) {
                        // 忽略错误
                    }
                }));
    }

    private void requestRecommend() {
        addDisposable(model.getMediaList().compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<List<MediaBean>>>(this) {
                    @Override
                    public void onNext(HttpResponse<List<MediaBean>> t) {
                        List<MediaBean> list = t.getResult();
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        // Only non-empty results are cached, so an empty response keeps the older
                        // cached list and the current adapter content.
                        SpUtils.getDefault().putString("sp_cache_recommend", new Gson().toJson(list));
                        recommendAdapter.setList(list);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshing.set(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure clears refreshing too, so the indicator ends even when no list
                        // arrives.
                        refreshing.set(false);
                    }
                }));
    }

    public void loadApplets() {
        List<AppletEntity> list = AppUtils.loadApplets();
        // The "more" tile must stay last, because onAppletClick treats the final position as
        // "more".
        list.add(new AppletEntity("more", "更多", AppUtils.getResourceUri(R.mipmap.applet_more)));
        appletAdapter.setList(list);
    }

    public void refresh2() {
        // Applets load synchronously from AppUtils, while the three requests run independently, so
        // their results can arrive in any order.
        loadApplets();
        requestBanners();
        requestNews();
        requestRecommend();
    }

    public void openAppletById(String appId) {
        clearMessage();

        addDisposable(model.searchApplets(appId)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<List<AppletResult>>>(this) {
                    @Override
                    public void onNext(HttpResponse<List<AppletResult>> t) {
                        List<AppletResult> result = t.getResult();
                        // When nothing matches, the failure message goes out through
                        // emitNavigation; otherwise only the first result's jumpUrl is opened by
                        // AppUtils.openPath.
                        if (result == null || result.isEmpty()) {
                            emitNavigation("开启失败");
                            return;
                        }
                        AppUtils.openPath(result.get(0).getJumpUrl());
                    }
                }));
    }

    public void handleScanResult(String scanCode) {
        clearMessage();

        // The scanned code is sent as the single form field "code".
        addDisposable(model.postForm("stu/userInfo/scanQRCode", java.util.Collections.singletonMap("code", scanCode))
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<Boolean>>(this) {
                    @Override
                    public void onNext(HttpResponse<Boolean> t) {
                        // Boolean.TRUE.equals treats a null result as failure, in which case the
                        // server's msg is shown; on success the code is passed to ScanSignActivity
                        // as the "scanCode" extra.
                        if (Boolean.TRUE.equals(t.getResult())) {
                            emitNavigation("扫描成功");
                            //跳转到二维码签到
                            Intent intent = new Intent();
                            intent.putExtra("scanCode", scanCode);
                            navigateToWithIntent(ScanSignActivity.class.getName(), intent);
                        } else {
                            emitNavigation(t.getMsg());
                        }
                    }
                }));
    }

    /**
     * Subscribes to ExtendEvent posts on RxBus and keeps the subscription in unReadSubscription so
     * that release can remove it.
     */
    @Override
    public void initViewModel() {
        super.initViewModel();
        //接收未读消息数
        addDisposable(unReadSubscription = RxBus.getDefault().toObservable(ExtendEvent.class)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribeWith(new HttpObserver<ExtendEvent>() {
                    @Override
                    public void onNext(ExtendEvent t) {
                        // Only "UnReadMsg" events change the count, and a missing "unRead" value
                        // sets it to 0.
                        if ("UnReadMsg".equals(t.getEventFlag())) {
                            int unRead = t.getParam().optInt("unRead", 0);
                            unReadCount.set(unRead);
                        }
                    }
                }));
    }

    @Override
    public void release() {
        super.release();
        // The null check covers a release that happens before initViewModel has subscribed.
        if (unReadSubscription != null) {
            removeDisposable(unReadSubscription);
        }
    }
}
