/*
 * Holds the one-shot events a VM posts to its page: loading text, loading end, toast text and a
 * path to open. Each getter builds its event on the first call and returns that same instance
 * afterwards, so the page observing it and the VM posting to it share one event.
 */
package ui;

import com.ralbevex.module.base.model.event.SingleLiveEvent;

/**
 * Events a BaseVM posts to its page: loading on/off, toasts and H5 paths to open.
 */
public class UiEvents {
    private SingleLiveEvent<String> showLoadingEvent;
    /**
     * Typed Void because the page acts on the firing alone; there is no payload.
     */
    private SingleLiveEvent<Void> dismissLoadingEvent;
    private SingleLiveEvent<String> showToastEvent;
    private SingleLiveEvent<String> openPathEvent;

    public SingleLiveEvent<String> showLoadingEvent() {
        if (showLoadingEvent == null) {
            showLoadingEvent = new SingleLiveEvent<>();
        }
        return showLoadingEvent;
    }

    public SingleLiveEvent<Void> dismissLoadingEvent() {
        if (dismissLoadingEvent == null) {
            dismissLoadingEvent = new SingleLiveEvent<>();
        }
        return dismissLoadingEvent;
    }

    public SingleLiveEvent<String> showToastEvent() {
        if (showToastEvent == null) {
            showToastEvent = new SingleLiveEvent<>();
        }
        return showToastEvent;
    }

    public SingleLiveEvent<String> openPathEvent() {
        if (openPathEvent == null) {
            openPathEvent = new SingleLiveEvent<>();
        }
        return openPathEvent;
    }
}
