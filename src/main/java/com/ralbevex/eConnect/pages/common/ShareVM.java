/*
 * Turns data-bound button commands into one-shot events for its screen. The two tab commands post
 * tab indexes 0 and 1 on tabSwitchEvent, and three other commands fire plain signals. The not-open
 * command raises a navigation message through BaseVM instead of a local event. The screen observes
 * the SingleLiveEvent fields and reacts, and the only other state held here is enabledFlag.
 */
package com.ralbevex.eConnect.pages.common;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import app.data.repository.DataRepository;

import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.module.base.model.event.SingleLiveEvent;

import command.BindingCommand;

public class ShareVM extends BaseVM<DataRepository> {

    /**
     * Carries the selected tab index; this class only ever posts 0 or 1.
     */
    public SingleLiveEvent<Integer> tabSwitchEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> openPageEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> featureEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> shareEvent = new SingleLiveEvent<>();

    /**
     * Fired by shareCommand; whoever observes it decides what follows.
     */
    public SingleLiveEvent<Void> notOpenEvent = new SingleLiveEvent<>();

    public ShareVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
    }

    public BindingCommand<Void> backCommand = new BindingCommand<>(this::finishActivity);
    public BindingCommand<Void> firstTabCommand = new BindingCommand<>(this::onFirstTabSelected);
    public BindingCommand<Void> secondTabCommand = new BindingCommand<>(this::onSecondTabSelected);
    public BindingCommand<Void> thirdTabCommand = new BindingCommand<>(this::onThirdAction);
    public BindingCommand<Void> openPageCommand = new BindingCommand<>(this::onOpenPage);
    public BindingCommand<Void> featureCommand = new BindingCommand<>(this::onFeature);
    public BindingCommand<Void> shareCommand = new BindingCommand<>(this::onShare);
    public BindingCommand<Void> notOpenCommand = new BindingCommand<>(this::onNotOpen);
    /**
     * Starts false, and nothing in this class changes it, so the binding layer or the screen has
     * to set it.
     */
    public ObservableBoolean enabledFlag = new ObservableBoolean(false);

    private void onFirstTabSelected() {
        tabSwitchEvent.setValue(0);
    }

    private void onSecondTabSelected() {
        tabSwitchEvent.setValue(1);
    }

    private void onThirdAction() {
        shareEvent.call();
    }

    private void onOpenPage() {
        openPageEvent.call();
    }

    private void onFeature() {
        featureEvent.call();
    }

    private void onShare() {
        notOpenEvent.call();
    }

    /**
     * Unlike the other handlers, this shows the message through BaseVM's navigation channel rather
     * than firing an event the screen observes.
     */
    private void onNotOpen() {
        emitNavigation("暂未开放");
    }
}
