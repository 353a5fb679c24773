/*
 * Keeps the Application passed to onCreate in a static field for later access, and returns false
 * from both init hooks.
 */
package com.ralbevex.module.base.config;

import android.app.Application;

import com.ralbevex.module.base.config.application.ModuleInitCallback;

public class AppCallbackImpl implements ModuleInitCallback {

    /**
     * Stays null until onCreate has run.
     */
    public static Application application;

    @Override
    public boolean onCreate(Application application) {
        AppCallbackImpl.application = application;

        return false;
    }

    @Override
    public boolean onAttach(Application application) {
        return false;
    }

}
