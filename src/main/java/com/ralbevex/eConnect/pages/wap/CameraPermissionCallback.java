/*
 * Handles the buttons of the permission explanation dialog. Confirming requests the camera
 * permission and both storage permissions through RxPermissions. The single combined grant result
 * goes to a PermissionResultObserver built from this object, which gives it the activity and the
 * pending WebView file callback. Cancelling shows a toast and answers that callback with null.
 */
package com.ralbevex.eConnect.pages.wap;

import android.Manifest;
import android.webkit.ValueCallback;

import com.tbruyelle.rxpermissions3.RxPermissions;

import dialog.ConfirmDialog;

class CameraPermissionCallback implements ConfirmDialog.DialogListener {
    final WapActivity activity;
    final ValueCallback callback;

    public CameraPermissionCallback(WapActivity activity, ValueCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        // 请求相机和存储权限
        RxPermissions cameraStorageRequester = new RxPermissions(activity);
        cameraStorageRequester.request(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(new PermissionResultObserver(this));
    }

    @Override
    public void cancel() {
        activity.showToast("\u8bf7\u901a\u8fc7\u5fc5\u8981\u6027\u6743\u9650");
        // A null value ends the page's file request without any files.
        callback.onReceiveValue(null);
    }
}
