package ui;

/**
 * What a VM asks of its page; HttpObserver uses it to end the loading state and show errors.
 */
public interface VmCallbacks {

    void clearMessage();

    void showMessage(String message);

    void dismissLoading();

    /**
     * Shows the text as a toast on the page.
     */
    void emitNavigation(String message);
}
