/*
 * Backs the user page. Both the refresh command and RxBus sign events fire refreshEvent, leaving
 * the reload to its observer. Token expiry triggers it as well as token refresh. The subscription
 * is created in initViewModel and removed in release.
 */
package com.ralbevex.eConnect.pages.index.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import app.data.repository.DataRepository;

import rx.RxSchedulers;

import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.module.base.model.event.SingleLiveEvent;

import http.HttpObserver;


import command.BindingCommand;

import bus.RxBus;

public class UserVM extends BaseVM<DataRepository>
{
    private HttpObserver<SignEvent> signEventSubscription;

    public UserVM(@NonNull Application application)
    {
        super(application, DataRepository.getInstance());
        refreshCommand = new BindingCommand<>(this::requestRefresh);
    }

    /**
     * 刷新事件
     */
    public SingleLiveEvent<Void> refreshEvent = new SingleLiveEvent<>();
    /**
     * 加载标识
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * 刷新命令
     */
    public BindingCommand<Void> refreshCommand;

    private void requestRefresh()
    {
        refreshEvent.call();
    }

    @Override
    public void initViewModel()
    {
        super.initViewModel();

        // 监听token刷新完成及过期事件
        signEventSubscription = RxBus.getDefault()
                .toObservable(SignEvent.class)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribeWith(new HttpObserver<SignEvent>()
                {
                    @Override
                    public void onNext(SignEvent signEvent)
                    {
                        // Either the token-refreshed or the token-expired flag fires refreshEvent;
                        // any other flag is ignored.
                        if ("sign_tokenRefreshed".equals(signEvent.getSignFlag()) || "sign_tokenExpired".equals(signEvent.getSignFlag()))
                        {
                            refreshEvent.call();
                        }
                    }
                });
        // Kept in signEventSubscription so that release can remove this same observer.
        addDisposable(signEventSubscription);
    }

    @Override
    public void release()
    {
        super.release();
        // 解绑RxBus
        removeDisposable(signEventSubscription);
    }
}
