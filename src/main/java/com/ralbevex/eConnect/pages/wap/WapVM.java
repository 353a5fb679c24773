/*
 * View model for WapActivity that turns a global RxBus SignEvent into a page signal. initViewModel
 * subscribes to SignEvent with the RxSchedulers transformer. Only the sign_tokenRefreshed flag
 * fires tokenRefreshEvent, which the activity observes to reload its WebView; all other flags are
 * ignored. The subscription is added to the base disposable container and removed from it in
 * release.
 */
package com.ralbevex.eConnect.pages.wap;

import android.app.Application;

import androidx.annotation.NonNull;

import bus.RxBus;

import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.module.base.model.event.SingleLiveEvent;


import http.HttpObserver;

import app.data.repository.DataRepository;

import rx.RxSchedulers;

public class WapVM extends BaseVM<DataRepository> {
    /**
     * Carries no value; only the firing matters to the observer.
     */
    public SingleLiveEvent<Void> tokenRefreshEvent = new SingleLiveEvent<>();
    /**
     * 区域1：SignEvent 事件的订阅
     */
    private HttpObserver<SignEvent> signEventSubscription;

    public WapVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // 区域1：订阅在其它页面发送的全局消息
        signEventSubscription = RxBus.getDefault()
                .toObservable(SignEvent.class)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribeWith(new HttpObserver<SignEvent>() {
                    @Override
                    public void onNext(SignEvent bean) {
                        if ("sign_tokenRefreshed".equals(bean.getSignFlag())) {
                            tokenRefreshEvent.call();
                        }
                    }
                });
        // 区域1：将订阅加入统一管理
        addDisposable(signEventSubscription);
    }

    /**
     * 区域1：解绑订阅的消息
     */
    @Override
    public void release() {
        super.release();
        // The null check covers a release call made before initViewModel has created the
        // subscription.
        if (signEventSubscription != null) {
            removeDisposable(signEventSubscription);
        }
    }
}
