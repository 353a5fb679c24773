/*
 * Base view model that holds an optional AppModel, a CompositeDisposable for Rx subscriptions, a
 * lazily built ViewEvents holder and a weak reference to the attached view. Navigation and finish
 * requests are packed into new maps keyed by ExtraKeys and posted to ViewEvents LiveData, which
 * SimpleActivity and SimpleFragment observe and act on. A request or result code of -1 means no
 * result handling. onCleared clears the model and disposes tracked subscriptions.
 */
package com.ralbevex.module.base.model.base.simple;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ralbevex.module.base.model.base.impl.ISimpleViewModel;
import com.trello.rxlifecycle4.LifecycleProvider;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import mvvm.ViewEvents;
import mvvm.AppModel;

public class SimpleVM<M extends AppModel>
        extends AndroidViewModel
        implements ISimpleViewModel, Consumer<Disposable> {
    public M model;
    private CompositeDisposable disposables;
    private ViewEvents uiEvents;
    private WeakReference<LifecycleProvider> view;

    public SimpleVM(@NonNull Application application) {
        this(application, null);
    }

    public SimpleVM(@NonNull Application application, M model) {
        super(application);
        this.model = model;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void accept(Disposable disposable) {
        addDisposable(disposable);
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (model != null) {
            model.onCleared();
        }
        if (disposables != null) {
            // clear disposes every tracked subscription but leaves the container usable for later
            // additions.
            disposables.clear();
        }
    }

    public void finishActivity() {
        // Result code -1 makes the views call finish without setResult.
        setResult(null, -1);
    }

    public void setResult(Intent intent, int resultCode) {
        Map<String, Object> exitInfo = new HashMap<>();
        exitInfo.put(ExtraKeys.resultCodeKey, resultCode);
        if (intent != null) {
            exitInfo.put(ExtraKeys.intentKey, intent);
        }
        // postValue works from any thread; several posts before the main thread runs deliver only
        // the last map.
        getUiEvents().getFinishEvent().postValue(exitInfo);
    }

    public LifecycleProvider getView() {
        // Returns null once the view has been garbage collected.
        return view.get();
    }

    public ViewEvents getUiEvents() {
        if (uiEvents == null) {
            uiEvents = new ViewEvents();
        }
        return uiEvents;
    }


    public void attachView(LifecycleProvider baseView) {
        // Weak so this model, which can outlive a view, does not keep that view reachable.
        this.view = new WeakReference<>(baseView);
    }

    public void removeDisposable(Disposable disposable) {
        if (disposables == null || disposable == null) {
            return;
        }
        disposables.remove(disposable);
    }

    public void navigateTo(String clazz) {
        navigateToWithIntent(clazz, null);
    }

    public void navigateToWithIntent(String clazz, Intent intent) {
        // -1 marks a plain start with no request code.
        navigateToForResult(clazz, intent, -1);
    }

    public void navigateToForResult(String clazz, Intent intent, int forResult) {
        Map<String, Object> extra = new HashMap<>();
        extra.put(ExtraKeys.classKey, clazz);
        extra.put(ExtraKeys.requestCodeKey, forResult);
        if (intent != null) {
            extra.put(ExtraKeys.intentKey, intent);
        }
        getUiEvents().getStartActivityEvent().postValue(extra);
    }

    /**
     * Lifecycle hooks are empty by default; subclasses override the ones they need.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    /**
     * 销毁逻辑
     */
    @Override
    public void release() {

    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {

    }

    /**
     * Keys shared by the posting methods here and the handlers in SimpleActivity and
     * SimpleFragment; both sides must read and write the same constants.
     */
    public static final class ExtraKeys {
        public static String classKey = "BSMART_CLASS";
        public static String requestCodeKey = "BSMART_REQUEST_CODE";
        public static String resultCodeKey = "BSMART_RESULT_CODE";
        public static String intentKey = "BSMART_INTENT";
    }
}
