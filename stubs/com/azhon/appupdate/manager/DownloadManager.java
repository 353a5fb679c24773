// Stand-in for the AppUpdate library (not served): shows the update dialog with the new version and its notes; the apk
// download and install that the library then runs are not rebuilt (nothing is downloaded). A forced upgrade cannot be
// dismissed.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class DownloadManager {
    private final Builder builder;

    private DownloadManager(Builder builder) {
        this.builder = builder;
    }

    public void download() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.activity)
                .setTitle("发现新版本 " + builder.versionName)
                .setMessage(builder.description)
                .setCancelable(!builder.forced)
                .setPositiveButton("升级", (d, which) -> Log.i("AppUpdate", builder.apkName + " " + builder.versionCode + " (" + builder.url + ") not downloaded"));
        if (!builder.forced) {
            dialog.setNegativeButton("取消", null);
        }
        dialog.show();
    }

    public static class Builder {
        private final Activity activity;
        private String apkName;
        private int versionCode;
        private String versionName;
        private String url;
        private String description;
        private boolean forced;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkName(String name) {
            apkName = name;
            return this;
        }

        public Builder apkVersionCode(int code) {
            versionCode = code;
            return this;
        }

        public Builder apkVersionName(String name) {
            versionName = name;
            return this;
        }

        public Builder apkUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * The icon is ignored here, as are the arguments of jumpInstallPage, showBgdToast and
         * dialogButtonColor below. The library uses them for the download notification, the jump
         * to the install page, a background toast and the dialog button colour.
         */
        public Builder smallIcon(int icon) {
            return this;
        }

        public Builder apkDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder forcedUpgrade(boolean forced) {
            this.forced = forced;
            return this;
        }

        public Builder jumpInstallPage(boolean jump) {
            return this;
        }

        public Builder showBgdToast(boolean show) {
            return this;
        }

        public Builder dialogButtonColor(int color) {
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
