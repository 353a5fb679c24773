/*
 * Serves a manual dairy-farm binding screen with two requests through DataRepository: one submits
 * the farm's details, and one checks whether dairy applets already exist. Both run through the
 * RxSchedulers transformers, register with addDisposable, and report their outcome as a Boolean on
 * bindResult. Errors are left to HttpObserver, which receives this view model.
 */
package com.ralbevex.eConnect.pages.wap.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import app.data.repository.DataRepository;

import rx.RxSchedulers;

import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;

import http.HttpObserver;

import java.util.List;

public class ManualVM extends BaseVM<DataRepository> {

    /**
     * Set to true after a successful bind or when dairy applets exist, and to false when the
     * applet list is null or empty.
     */
    public SingleLiveEvent<Boolean> bindResult = new SingleLiveEvent<>();

    public ManualVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }

    /**
     * 绑定牧场
     */
    public void bindDairy(String farmName, String phone, String address) {
        clearMessage();
        // The phone number is passed through StringUtils.encodePassword before sending, and the
        // request is tagged with type "DAIRY".
        addDisposable(model.reportIssue(farmName, StringUtils.encodePassword(phone), "DAIRY", address)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse>(this) {
                    @Override
                    public void onNext(HttpResponse response) {
                        // A success navigation message is emitted before bindResult turns true.
                        emitNavigation("绑定成功");
                        bindResult.setValue(true);
                    }
                }));
    }

    public void checkDairyApplets() {
        // Users whose stored identity is "2" skip the check and bindResult is left unchanged; an
        // unset identity reads as "1", so the check runs.
        if ("2".equals(SpUtils.getDefault().getString("sp_identityType", "1"))) return;
        clearMessage();
        addDisposable(model.getAppletsByType("dairy")
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<List<AppletEntity>>>(this) {
                    @Override
                    public void onNext(HttpResponse<List<AppletEntity>> response) {
                        // A null or empty result gives false; a list with even one applet gives
                        // true.
                        if (response.getResult() == null || response.getResult().size() == 0) {
                            bindResult.setValue(false);
                        } else {
                            bindResult.setValue(true);
                        }
                    }
                }));
    }
}
