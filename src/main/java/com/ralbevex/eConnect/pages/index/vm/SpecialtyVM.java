/*
 * Backs the specialty page. Both the refresh command and a token-refreshed sign event fire
 * refreshEvent, leaving the actual reload to whoever observes it, while the search command emits
 * the search route. handleScanResult posts a scanned QR code to the server. When the server
 * answers true, it shows a success message and opens ScanSignActivity with the code; otherwise it
 * shows the server's message. The RxBus subscription is added in initViewModel and removed in
 * release.
 */
package com.ralbevex.eConnect.pages.index.vm;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import app.data.repository.DataRepository;

import rx.RxSchedulers;

import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.sign.ScanSignActivity;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;

import http.HttpObserver;

import command.BindingCommand;

import bus.RxBus;

public class SpecialtyVM extends BaseVM<DataRepository>
{
    private HttpObserver<SignEvent> signEventSubscription;

    public SpecialtyVM(@NonNull Application application)
    {
        super(application, DataRepository.getInstance());
        refreshCommand = new BindingCommand<>(this::requestRefresh);
        searchCommand = new BindingCommand<>(this::openSearch);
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
     * 加载命令
     */
    public BindingCommand<Void> refreshCommand;
    /**
     * 搜索命令
     */
    public BindingCommand<Void> searchCommand;

    /**
     * Only fires refreshEvent; loading is not touched here.
     */
    private void requestRefresh()
    {
        refreshEvent.call();
    }

    private void openSearch()
    {
        emitPath("pages/specialty/specialtySearch");
    }

    @Override
    public void initViewModel()
    {
        super.initViewModel();

        signEventSubscription = RxBus.getDefault().toObservable(SignEvent.class)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribeWith(new HttpObserver<SignEvent>()
                {
                    @Override
                    public void onNext(SignEvent signEvent)
                    {
                        // Only the token-refreshed flag triggers a refresh; other sign flags are
                        // ignored.
                        if ("sign_tokenRefreshed".equals(signEvent.getSignFlag()))
                        {
                            refreshEvent.call();
                        }
                    }
                });
        // Registered through addDisposable so that release can remove the same observer via
        // removeDisposable.
        addDisposable(signEventSubscription);
    }

    @Override
    public void release()
    {
        super.release();
        // 解绑RxBus
        removeDisposable(signEventSubscription);
    }

    /**
     * 扫码结果
     *
     * @param qrCode 扫描得到的码
     */
    public void handleScanResult(String qrCode)
    {
        clearMessage();
        // The code is sent as the single form field "code" to "stu/userInfo/scanQRCode".
        addDisposable(model.postForm("stu/userInfo/scanQRCode", java.util.Collections.singletonMap("code", qrCode))
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<Boolean>>(this)
                {
                    @Override
                    public void onNext(HttpResponse<Boolean> response)
                    {
                        final boolean result = response.getResult();
                        // A true result shows the success text and opens ScanSignActivity with the
                        // code under "scanCode"; a false result shows response.getMsg() instead.
                        if (result)
                        {
                            emitNavigation("扫描成功");
                            // 界面跳转
                            final Intent intent = new Intent();
                            intent.putExtra("scanCode",qrCode);
                            navigateToWithIntent(ScanSignActivity.class.getName(), intent);
                        } else
                        {
                            emitNavigation(response.getMsg());
                        }
                    }
                }));
    }
}
