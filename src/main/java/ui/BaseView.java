package ui;

/**
 * The set-up steps a page runs in onCreate (SimpleActivity) or onViewCreated (SimpleFragment).
 */
public interface BaseView {

    void initData();

    void initWindow();

    void initListener();

    void initEvents();
}
