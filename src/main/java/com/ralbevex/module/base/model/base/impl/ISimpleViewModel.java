/*
 * Lifecycle callbacks that a page's view model receives once it is added as an observer of the
 * page's Lifecycle. Each annotated method runs for its own event.
 */
package com.ralbevex.module.base.model.base.impl;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * A VM that observes its page's lifecycle. initViewModel and release are called by the page.
 */
public interface ISimpleViewModel extends LifecycleObserver {

    /**
     * Runs for every event, with the owner it came from, besides the method for that specific
     * event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onAny(LifecycleOwner owner, Lifecycle.Event event);

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate();

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart();

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume();

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause();

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop();

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy();

    void initViewModel();

    void release();
}
