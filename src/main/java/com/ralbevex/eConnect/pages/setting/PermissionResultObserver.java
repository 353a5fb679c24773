/*
 * Receives the combined grant result of the storage request started by PermissionCallback. True
 * saves the image at the callback's info URL through AppUtils.preloadImage, using the callback's
 * activity. False shows a toast. Subscription, error and completion are ignored.
 */
package com.ralbevex.eConnect.pages.setting;

import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.utils.ToastUtils;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

class PermissionResultObserver implements Observer<Boolean> {

    public final PermissionCallback callback;

    public PermissionResultObserver(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(@Nullable Disposable d) {
    }

    @Override
    public void onNext(@Nullable Boolean result) {
        // A single false covers the case where either storage permission is denied, so no image is
        // saved.
        if (!result) {
            ToastUtils.show("缺少必要权限");
        } else {
            AppUtils.preloadImage(callback.activity, callback.info.getUrl());
        }
    }

    @Override
    public void onError(@Nullable Throwable e) {
    }

    @Override
    public void onComplete() {
    }

}
