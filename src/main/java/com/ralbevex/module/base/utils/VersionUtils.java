package com.ralbevex.module.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version name.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /**
     * versionName of the installed app, or "" when it cannot be read.
     */
    public static String getVersion() {
        Context context = AppUtils2.getContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
