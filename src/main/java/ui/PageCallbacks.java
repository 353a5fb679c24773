package ui;

/**
 * What a page shows for its VM: the loading dialog and toasts.
 */
public interface PageCallbacks {

    void showLoading(String message);

    void hideLoading();

    void showToast(String message);
}
