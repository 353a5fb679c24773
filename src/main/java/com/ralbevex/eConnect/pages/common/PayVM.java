/*
 * Server calls behind PayActivity and FaceVerifyActivity, each returning its result to the page
 * through a SingleLiveEvent. Every call is added with addDisposable and passed through the shared
 * scheduler and result-unwrapping transformers. Each is observed with an HttpObserver whose onNext
 * publishes the value.
 */
package com.ralbevex.eConnect.pages.common;

import android.app.Application;

import androidx.annotation.NonNull;

import app.data.repository.DataRepository;

import rx.RxSchedulers;

import com.ralbevex.eConnect.module.repository.local.result.CreateOrderResult;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.module.base.model.event.SingleLiveEvent;

import http.HttpObserver;

public class PayVM extends BaseVM<DataRepository> {
    public SingleLiveEvent<CreateOrderResult> orderCreatedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> certifyIdEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> faceVerifyEvent = new SingleLiveEvent<>();

    public PayVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }

    public void createOrder(String productId, boolean firstBuy, String inviteCode) {
        // Only onNext is overridden, so a failed order emits nothing on orderCreatedEvent and
        // PayActivity never starts payment.
        addDisposable(model.createOrder(productId, firstBuy, inviteCode)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<CreateOrderResult>() {
                    @Override
                    public void onNext(CreateOrderResult result) {
                        orderCreatedEvent.setValue(result);
                    }
                }));
    }

    public void fetchCertifyId(String realName, String idCard) {
        // The value from getSmsToken is used as the certifyId that FaceVerifyActivity hands to the
        // verify SDK; a failure emits nothing.
        addDisposable(model.getSmsToken(realName, idCard)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<String>() {
                    @Override
                    public void onNext(String certifyId) {
                        certifyIdEvent.setValue(certifyId);
                    }
                }));
    }

    public void checkFaceVerify(String certifyId) {
        // The returned string is ignored: any success posts TRUE, and any error posts FALSE after
        // HttpObserver's own onError handling.
        addDisposable(model.getSignature(certifyId)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<String>() {
                    @Override
                    public void onNext(String unused) {
                        faceVerifyEvent.setValue(Boolean.TRUE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        faceVerifyEvent.setValue(Boolean.FALSE);
                    }
                }));
    }
}
