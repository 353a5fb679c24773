package com.ralbevex.module.base.config.application;

import android.app.Application;

/**
 * Lets a module take part in the application's start. Each returns whether it handled the call.
 */
public interface ModuleInitCallback {

    boolean onCreate(Application application);

    boolean onAttach(Application application);
}
