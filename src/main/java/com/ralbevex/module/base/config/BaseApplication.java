/*
 * Holds a process-wide Application reference and ties activity lifecycle events to
 * ActivityStackManager. onCreate calls setApplication(this), and an app that does not extend this
 * class can call setApplication itself. setApplication stores the instance and initialises
 * AppUtils2. It then registers a listener that pushes each created activity onto the stack and
 * removes each destroyed one.
 */
package com.ralbevex.module.base.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.ralbevex.module.base.config.application.ActivityStackManager;
import com.ralbevex.module.base.utils.AppUtils2;

import java.util.Objects;


public class BaseApplication extends Application {
    private static Application instance;

    public static Application getInstance() {
        // Throws NullPointerException with this message if setApplication has never run.
        return Objects.requireNonNull(instance, "please inherit BaseApplication or call setApplication.");
    }

    /**
     * Each call replaces the stored instance and registers another listener alongside any earlier
     * ones.
     */
    public static synchronized void setApplication(@NonNull Application application) {
        instance = application;
        AppUtils2.init(application);
        //注册监听每个activity的生命周期,便于堆栈式管理
        application.registerActivityLifecycleCallbacks(
                new ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                        // The push happens in onActivityCreated, before the activity is shown.
                        ActivityStackManager.getInstance().pushActivity(activity);
                    }

                    @Override
                    public void onActivityStarted(@NonNull Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(@NonNull Activity activity) {
                    }

                    @Override
                    public void onActivityPaused(@NonNull Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(@NonNull Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

                    }

                    @Override
                    public void onActivityDestroyed(@NonNull Activity activity) {
                        ActivityStackManager.getInstance().removeActivity(activity);
                    }
                }
        );
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs after super.onCreate, so activities created afterwards are tracked.
        setApplication(this);
    }
}
