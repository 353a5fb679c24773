/*
 * Confirm handler for the denied-permission dialog. It reaches the activity through the observer
 * and its CameraPermissionCallback, then opens the system application-details settings screen for
 * this app. Cancelling does nothing.
 */
package com.ralbevex.eConnect.pages.wap;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import dialog.ConfirmDialog;

class SettingsRedirectListener implements ConfirmDialog.DialogListener {
    private final PermissionResultObserver permissionObserver;

    public SettingsRedirectListener(PermissionResultObserver permissionObserver) {
        this.permissionObserver = permissionObserver;
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        );
        // The package URI built from getPackageName selects which app's details page the settings
        // screen shows.
        intent.setData(
                Uri.fromParts("package", permissionObserver.cameraCallback.activity.getPackageName(), null)
        );
        permissionObserver.cameraCallback.activity.startActivity(intent);
    }

    @Override
    public void cancel() {
    }
}
