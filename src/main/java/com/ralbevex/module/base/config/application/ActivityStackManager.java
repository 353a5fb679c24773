package com.ralbevex.module.base.config.application;

import android.app.Activity;

import java.util.Stack;

/**
 * The activities alive in the app, oldest first; BaseApplication pushes each one when it is
 * created and removes it when it is destroyed.
 */
public class ActivityStackManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public void pushActivity(Activity activity) {
        if (activity != null) {
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * The most recently created activity still alive, or null when there is none.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }
}
