/*
 * Bottom sheet that lets the user pick labels or topics from a paged server list, search by
 * keyword, and hand the picked items back through LabelSelectListener. A caller constructs it with
 * a type and may seed it with setLabelsWithSelection and setListener. The caller must call build
 * before show, because build creates the binding that requestTopics reads and starts the page-1
 * load. Each page-1 response clears labels, and every response marks records matching
 * selectedLabels, appends them and rebinds the whole list. Reaching the scroll bottom requests the
 * next page, and the host window is dimmed while shown.
 */
package com.ralbevex.eConnect.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.data.repository.DataRepository;

import rx.RxSchedulers;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.PopLabelBinding;
import com.ralbevex.eConnect.module.repository.local.bean.TopicBean;
import com.ralbevex.eConnect.module.repository.local.bean.api.PageResponse;
import com.ralbevex.eConnect.module.repository.local.result.LabelInfo;
import com.ralbevex.eConnect.widget.view.CustomScrollView;
import com.ralbevex.eConnect.widget.view.LabelsView;
import com.ralbevex.module.base.utils.LogUtils;
import com.ralbevex.module.base.utils.StringUtils;

import http.HttpObserver;

import java.util.ArrayList;
import java.util.List;

import label.LabelItem;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class LabelSelectPopup extends PopupWindow {
    /**
     * Shows each item by its labelContent(); handed to LabelsView every time the list is rebound.
     */
    private final LabelsView.LabelTextProvider<LabelItem> itemTextProvider = LabelSelectPopup::labelText;
    private final Context context;
    private LabelSelectListener listener;
    /**
     * List shown in the label view; replaced by setLabelsWithSelection and otherwise grown page by
     * page from responses.
     */
    private List<LabelItem> labels = new ArrayList<>();
    /**
     * Items to pre-select; only their labelContent values matter, compared when each response
     * arrives.
     */
    private List<LabelItem> selectedLabels = new ArrayList<>();
    /**
     * 1-based page index read by the next request; reset to 1 in initData and raised only by
     * loadNextPage.
     */
    private int page = 1;
    /**
     * Page size assumed by loadNextPage; sent with topic queries but not with label queries.
     */
    private final int pageSize = 50;
    private PopLabelBinding binding;
    /**
     * Chooses the data source: "1" loads labels through applyTags, any other value loads topics
     * filtered by the search box.
     */
    private String type = "0";

    public LabelSelectPopup(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    private void initData() {
        LogUtils.logDebug("Pop initData");
        page = 1;
        loadData();
    }

    /**
     * Rebinds the full accumulated list, not just the newest page, so earlier pages stay visible;
     * the select-change listener is set to null before the labels are set.
     */
    private void bindLabels() {
        binding.topicLabels.setOnLabelSelectChangeListener(null);
        binding.topicLabels.setLabels(labels, itemTextProvider);
    }

    /**
     * Acts only on the IME send action, and only when the keyword is non-empty, the label view
     * holds no labels and a listener exists. Returning false lets the editor do its default
     * handling.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_SEND == actionId) {
            String keyword = binding.topicSearchEd.getText().toString();
            if (StringUtils.isNotEmpty(keyword) && binding.topicLabels.getLabels().size() == 0) {
                if (listener != null) {
                    listener.onSearch(keyword);
                    dismiss();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the selection from the label view at click time, not from selectedLabels, and
     * dismisses even when no listener is set.
     */
    private void onConfirmClick(View view) {
        List<LabelItem> list = binding.topicLabels.getSelectLabelDatas();
        if (listener != null) {
            listener.onConfirm(list);
        }
        dismiss();
    }

    private void restoreAlpha() {
        setWindowAlpha(1f);
    }

    /**
     * Sets selected to true on each record whose labelContent equals that of any item in
     * selectedLabels; it never sets a flag back to false.
     */
    private void markSelected(List<? extends LabelItem> records) {
        for (LabelItem tab : records) {
            for (LabelItem item : selectedLabels) {
                if (tab.labelContent().equals(item.labelContent())) {
                    tab.setSelected(true);
                }
            }
        }
    }

    private static CharSequence labelText(View label, int position, LabelItem data) {
        return data.labelContent();
    }

    /**
     * Stops once a page came back short. With pageSize 50 on page 1, 50 loaded labels give 50 > 50
     * false, so page 2 is requested; 37 loaded give 50 > 37 and nothing more is fetched. page is
     * raised before loadData because the request reads it.
     */
    private void loadNextPage() {
        int maxPage = page * pageSize;
        if (maxPage > labels.size()) return;
        page++;
        loadData();
    }

    private void loadData() {
        if ("1".equals(this.type)) {
            requestLabels();
        } else {
            requestTopics();
        }
    }

    /**
     * Dims or restores the whole host window; the context must be an Activity or the cast throws
     * ClassCastException.
     */
    private void setWindowAlpha(float alpha) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public LabelSelectPopup build() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_label, null, false);
        // 指定宽高
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 35 * 10 = 350 dp, converted to pixels for this screen.
        int height = AutoSizeUtils.dp2px(context, 35 * 10);
        setHeight(height);
        setAnimationStyle(R.style.BottomPopAnim);
        setContentView(binding.getRoot());
        // 获取到点击事件
        binding.topicSearchEd.setOnEditorActionListener(this::onSearchAction);
        // 下拉列表滑到底部后 加载下一个
        binding.topicContainer.setOnScrollChangeListener(new CustomScrollView.ScrollEdgeListener() {
            @Override
            public void onTopReached() {

            }

            @Override
            public void onBottomReached() {
                LabelSelectPopup.this.loadNextPage();
            }
        });
        binding.labelConfirm.setOnClickListener(this::onConfirmClick);
        // Starts the first request only after the binding and listeners exist, so requestTopics
        // can read the search box.
        initData();
        // Any dismissal restores the window alpha that show lowered to 0.4.
        setOnDismissListener(this::restoreAlpha);
        setFocusable(true);
        setOutsideTouchable(false);
        return this;
    }

    public void requestLabels() {
        // Asynchronous: results arrive later in onNext, so labels can change after build has
        // returned.
        DataRepository.getInstance().applyTags(page)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<PageResponse<LabelInfo>>() {
                    @Override
                    public void onNext(PageResponse<LabelInfo> response) {
                        List<LabelInfo> records = response.getRecords();
                        if (records == null) return;
                        // A response for page 1 starts a fresh list and later pages append; a null
                        // records list leaves everything unchanged.
                        if (1 == response.getCurrent()) {
                            labels.clear();
                        }
                        markSelected(records);
                        labels.addAll(records);
                        bindLabels();
                    }
                });
    }


    public void requestTopics() {
        String searchKey = binding.topicSearchEd.getText().toString();
        // Sends the current search text, the page as a string and pageSize 50.
        DataRepository.getInstance().queryTopics(searchKey, String.valueOf(page), pageSize)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<PageResponse<TopicBean>>() {
                    @Override
                    public void onNext(PageResponse<TopicBean> response) {
                        List<TopicBean> records = response.getRecords();
                        if (records == null) return;
                        if (1 == response.getCurrent()) {
                            labels.clear();
                        }
                        markSelected(records);
                        labels.addAll(records);
                        bindLabels();
                    }
                });
    }

    public LabelSelectPopup setListener(LabelSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Resets every item in allLabels to unselected, then selects those whose labelContent matches
     * any selected item. Both lists are kept as given, so a later page-1 response clears and
     * refills the caller's allLabels object itself.
     */
    public LabelSelectPopup setLabelsWithSelection(List<LabelItem> allLabels, List<LabelItem> selectedLabels) {
        for (int i = 0; i < allLabels.size(); i++) {
            LabelItem tab = allLabels.get(i);
            tab.setSelected(false);
            for (int j = 0; j < selectedLabels.size(); j++) {
                LabelItem item = selectedLabels.get(j);
                if (tab.labelContent().equals(item.labelContent())) {
                    tab.setSelected(true);
                }
            }
        }
        this.labels = allLabels;
        this.selectedLabels = selectedLabels;
        return this;
    }

    /**
     * Call after build. The empty ColorDrawable background is set before showing, the sheet is
     * anchored to the bottom of the view's window, and the window is dimmed to 0.4.
     */
    public void show(View view) {
        setBackgroundDrawable(new ColorDrawable());
        setWindowAlpha(0.4f);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * onSearch receives a keyword only while the label list is empty; onConfirm receives whatever
     * the label view reports as selected.
     */
    public interface LabelSelectListener {
        void onSearch(String keyword);

        void onConfirm(List<LabelItem> selectedTopics);
    }
}
