/*
 * Sends the scanned code to three form endpoints that confirm, cancel or report a QR-code login.
 * Each request posts a single "code" field and runs through the shared scheduler and exception
 * transformers. Confirming closes the page only when the server answers true, while cancelling
 * closes it on completion whatever the answer. Close requests from the view go out as closeEvent
 * so the activity can ask before cancelling.
 */
package com.ralbevex.eConnect.pages.sign;

import android.app.Application;

import androidx.annotation.NonNull;

import app.data.repository.DataRepository;

import rx.RxSchedulers;

import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;

import http.HttpObserver;

import command.BindingCommand;

public class ScanSignVM extends BaseVM<DataRepository> {
    /**
     * Set by ScanSignActivity from its intent before the user can act; every request sends this
     * value.
     */
    public String scanCode = "";
    public BindingCommand<Void> confirmLoginCmd = new BindingCommand<>(this::confirmLogin);
    public BindingCommand<Void> closeCmd = new BindingCommand<>(this::closePage);
    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    public ScanSignVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }

    /**
     * 确认登录
     */
    private void confirmLogin() {
        addDisposable(model.postForm("stu/userInfo/confirmQRCodeLogin", java.util.Collections.singletonMap("code", scanCode))
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<Boolean>>(this) {
                    @Override
                    public void onNext(@NonNull HttpResponse<Boolean> response) {
                        // A false result leaves the page open, so the user can try again or
                        // cancel.
                        if (response.getResult()) {
                            emitNavigation("登录成功");
                            finishActivity();
                        }
                    }
                })
        );
    }

    /**
     * 请求关闭扫码界面
     */
    private void closePage() {
        closeEvent.call();
    }

    /**
     * Refresh is treated as a close request, so it opens the cancel dialog instead of reloading
     * anything.
     */
    @Override
    public void refresh() {
        closeEvent.call();
    }

    /**
     * 取消登录
     */
    public void cancelLogin() {
        addDisposable(model.postForm("stu/userInfo/cancelQRCodeLogin", java.util.Collections.singletonMap("code", scanCode))
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<Boolean>>(this) {
                    @Override
                    public void onNext(@NonNull HttpResponse<Boolean> response) {
                        if (response.getResult()) {
                            emitNavigation("已取消登录");
                        }
                    }

                    /**
                     * 请求结束后关闭页面
                     */
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Finishing here ties closing the page to the request completing, not to a
                        // true result.
                        finishActivity();
                    }
                })
        );
    }

    /**
     * 上报扫码接口
     */
    public void reportScan() {
        // Only reports that the code was scanned; the response is not used.
        addDisposable(model.postForm("stu/userInfo/scanQRCode", java.util.Collections.singletonMap("code", scanCode))
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<Boolean>>(this) {
                    @Override
                    public void onNext(@NonNull HttpResponse<Boolean> response) {

                    }
                })
        );
    }

}
