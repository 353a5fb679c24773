package com.ralbevex.module.base.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application, set by BaseApplication, for code that has no Context at hand.
 */
public final class AppUtils2 {
    private static Application app;

    private AppUtils2() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Context getContext() {
        if (app == null) {
            throw new IllegalStateException("AppUtils2.init has not been called");
        }
        return app;
    }
}
