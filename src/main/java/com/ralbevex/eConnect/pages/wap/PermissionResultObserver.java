/*
 * Receives the one combined Boolean grant result from the request started in
 * CameraPermissionCallback. When the requested permissions are all granted, it opens the
 * WapActivity media picker with the same WebView callback. Otherwise it answers that callback with
 * null and shows a dialog. The dialog's confirm button, through SettingsRedirectListener, leads to
 * the app's settings page.
 */
package com.ralbevex.eConnect.pages.wap;

import androidx.annotation.Nullable;

import dialog.ConfirmDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

class PermissionResultObserver implements Observer<Boolean> {
    final CameraPermissionCallback cameraCallback;

    public PermissionResultObserver(CameraPermissionCallback cameraCallback) {
        this.cameraCallback = cameraCallback;
    }

    @Override
    public void onSubscribe(@Nullable Disposable d) {
    }

    @Override
    public void onNext(@Nullable Boolean aBoolean) {
        if (aBoolean) {
            WapActivity.openMediaPickerFor(cameraCallback.activity, cameraCallback.callback);
        } else {
            // The callback is answered before the dialog is shown, so the page's file input is
            // finished whatever the user chooses in the dialog.
            cameraCallback.callback.onReceiveValue(null);
            // 如果拒绝了权限，询问是否跳转到应用程序设置
            ConfirmDialog.AlertDialogBuilder alertDialog = new ConfirmDialog.AlertDialogBuilder(
                    cameraCallback.activity
            ).setMessage("\u6743\u9650\u5f00\u542f\u5931\u8d25\uff0c\u8bf7\u524d\u5f80\u5e94\u7528\u6743\u9650\u8bbe\u7f6e\u5f00\u542f")
                    .setButtons("取消", "前往开启", new SettingsRedirectListener(this));
            alertDialog.show();
        }
    }

    @Override
    public void onError(@Nullable Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
