/*
 * View-model base that turns VmCallbacks calls into posts on a lazily created UiEvents.
 * BaseActivity and BaseFragment observe those posts to show loading, dismiss it, show toasts and
 * open H5 paths.
 */
package com.ralbevex.eConnect.pages.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.ralbevex.module.base.model.base.simple.SimpleVM;

import ui.UiEvents;
import ui.VmCallbacks;

import mvvm.AppModel;

import command.BindingCommand;

public class BaseVM<M extends AppModel> extends SimpleVM<M> implements VmCallbacks {
    public BindingCommand refreshCommand = new BindingCommand(this::refresh);
    public ObservableField<String> message = new ObservableField<>("");
    private UiEvents uiEvents2;

    public BaseVM(@NonNull Application application) {
        super(application);
    }

    public BaseVM(@NonNull Application application, M model) {
        super(application, model);
    }

    @Override
    public void clearMessage() {
        // Posts an empty message to the loading event rather than dismissing the dialog.
        showMessage("");
    }

    @Override
    public void showMessage(String message) {
        getUiEvents2().showLoadingEvent().setValue(message);
    }

    @Override
    public void dismissLoading() {
        getUiEvents2().dismissLoadingEvent().call();
    }

    @Override
    public void emitNavigation(String path) {
        // The string is posted to the toast event, so observers show it as a toast.
        getUiEvents2().showToastEvent().setValue(path);
    }

    public void refresh() {
        finishActivity();
    }

    public UiEvents getUiEvents2() {
        // The object is created on first use, and every later call returns the same instance, so
        // the pages and the view model share the same channels.
        if (null == uiEvents2) {
            uiEvents2 = new UiEvents();
        }
        return uiEvents2;
    }

    public void emitPath(String path) {
        getUiEvents2().openPathEvent().setValue(path);
    }
}
