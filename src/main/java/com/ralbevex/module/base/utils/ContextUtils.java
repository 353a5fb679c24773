package com.ralbevex.module.base.utils;

import android.content.Context;

/**
 * The application context (the one AppUtils2 holds).
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static Context getContext() {
        return AppUtils2.getContext();
    }
}
