/*
 * Listens to the storage-permission explanation dialog opened by CertificateActivity. Confirming
 * requests read and write storage and passes the result to PermissionResultObserver, which reaches
 * the activity and image through this object's fields. Cancelling shows a toast and closes the
 * activity.
 */
package com.ralbevex.eConnect.pages.setting;

import android.Manifest;

import dialog.ConfirmDialog;

import com.ralbevex.module.base.widget.imageview.moment.MomentImageInfo;
import com.tbruyelle.rxpermissions3.RxPermissions;

class PermissionCallback implements ConfirmDialog.DialogListener {

    public final CertificateActivity activity;
    public final RxPermissions requester;
    public final MomentImageInfo info;

    public PermissionCallback(CertificateActivity activity, RxPermissions requester, MomentImageInfo info) {
        this.activity = activity;
        this.requester = requester;
        this.info = info;
    }


    @Override
    public void onConfirm() {
        // When several permissions are requested, RxPermissions emits a single Boolean that is
        // true only if all of them are granted.
        requester.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new PermissionResultObserver(this));
    }

    @Override
    public void cancel() {
        activity.showToast("请通过必要性权限");
        activity.finish();
    }

}
