/*
 * Lets the user pick a topic from a searchable, paged list fetched from the repository, or send
 * the typed text as a new topic when the search shows nothing. init builds the view and starts the
 * first query, so it must run before showAt. Typing restarts the search from page 1 after a 500 ms
 * pause, and reaching the bottom of the scroll view asks for the next page. querySeq tags each
 * request, so replies from an older search are dropped. Each accepted reply merges into topics,
 * re-marks the entries matching selected, and redraws the labels.
 */
package com.ralbevex.eConnect.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import rx.RxSchedulers;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.PopTopicBinding;
import com.ralbevex.eConnect.module.repository.local.bean.TopicBean;
import com.ralbevex.eConnect.module.repository.local.bean.api.PageResponse;
import com.ralbevex.eConnect.widget.view.CustomScrollView;
import com.ralbevex.eConnect.widget.view.LabelsView;
import com.ralbevex.module.base.utils.StringUtils;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;

import app.data.repository.DataRepository;

import http.HttpObserver;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class TopicPop extends PopupWindow {
    public interface TopicPickListener {
        void onTopicPicked(TopicBean topic);

        void onCustomTopic(String topic);
    }

    private final Context context;

    private TopicPickListener listener;

    /**
     * Topics loaded so far for the current search, in page order.
     */
    private List<TopicBean> topics = new ArrayList<>();

    private List<TopicBean> selected = new ArrayList<>();

    /**
     * The last requested page, counted from 1.
     */
    private int page = 1;

    /**
     * Bumped on each new search. A reply is used only if the value it captured still matches.
     */
    private int querySeq = 0;

    private final int pageSize = 50;

    private PopTopicBinding binding;

    private final LabelsView.LabelTextProvider<TopicBean> tagClickListener = (label, position, data) -> data.getTopicContent();

    public TopicPop(Context context) {
        this.context = context;
    }

    /**
     * The sequence is bumped before loading, so replies still in flight for older text are
     * ignored.
     */
    private void resetAndLoad() {
        querySeq++;
        page = 1;
        loadPage();
    }

    private void refreshLabels() {
        // Detaches the select-change listener before replacing the labels, then attaches the click
        // handler so that a tap picks a topic.
        binding.labelsView.setOnLabelSelectChangeListener(null);
        binding.labelsView.setLabels(topics, tagClickListener);
        binding.labelsView.setOnLabelClickListener(this::onTopicClick);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 4: IME send action
        if (4 == actionId) {
            String topic = binding.editText.getText().toString();
            // Sends the text as a custom topic only when it is non-empty, no labels are shown, and
            // a listener is set. Otherwise it returns false and the editor handles the action
            // itself.
            if (StringUtils.isNotEmpty(topic) && binding.labelsView.getLabels().size() == 0) {
                if (listener != null) {
                    listener.onCustomTopic(topic);
                    dismiss();
                    return true;
                }
            }
        }
        return false;
    }

    private void onTopicClick(View label, Object data, int position) {
        if (listener == null) {
            return;
        }
        // Reports the tapped bean and closes the popup. With no listener, a tap does nothing.
        listener.onTopicPicked((TopicBean) data);
        dismiss();
    }

    private void restoreAlpha() {
        setWindowAlpha(1.0f);
    }

    private void setWindowAlpha(float alpha) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.alpha = alpha;
        window.setAttributes(windowParams);
    }

    public TopicPop setListener(TopicPickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Marks each topic selected when any entry in selected has the same content, and clears the
     * flag on all others. The given beans are changed in place; the pop keeps its own list, and
     * marks each page it loads later the same way.
     */
    public TopicPop setTopics(List<TopicBean> topics, List<TopicBean> selected) {
        for (int i = 0; i < topics.size(); i++) {
            TopicBean t = topics.get(i);
            t.setSelected(false);
            for (int j = 0; j < selected.size(); j++) {
                TopicBean s = selected.get(j);
                if (t.getTopicContent().equals(s.getTopicContent())) {
                    t.setSelected(true);
                }
            }
        }
        this.topics = new ArrayList<>(topics);
        this.selected = selected;
        return this;
    }

    private void loadNextPage() {
        // Asks for another page only when every page so far came back full. For example, 50 topics
        // on page 1 gives 50 > 50 as false, so page 2 loads. With 30 topics, 50 > 30 stops
        // loading.
        if (page * pageSize > topics.size()) {
            return;
        }
        page++;
        loadPage();
    }

    private void loadPage() {
        String topic = binding.editText.getText().toString();
        // Captures the sequence now, so the reply can be checked against any newer search.
        final int seq = querySeq;
        DataRepository.getInstance().queryTopics(topic, String.valueOf(page), pageSize)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribe(new HttpObserver<PageResponse<TopicBean>>() {
                    @Override
                    public void onNext(PageResponse<TopicBean> resp) {
                        List<TopicBean> topicBeans = resp.getRecords();
                        if (seq != querySeq || topicBeans == null) {
                            return;
                        }
                        // A reply for page 1 replaces the list, and later pages append to it.
                        if (1 == resp.getCurrent()) {
                            topics.clear();
                        }
                        topics.addAll(topicBeans);
                        // Re-marks the selection over the whole merged list, including earlier
                        // pages, and then rebuilds the labels from it.
                        setTopics(topics, selected);
                        refreshLabels();
                    }
                });
    }

    public TopicPop init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_topic, null, false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(AutoSizeUtils.dp2px(context, 350));
        setAnimationStyle(R.style.BottomPopAnim);
        setContentView(binding.getRoot());

        binding.editText.setOnEditorActionListener(this::onEditorAction);
        // Waits for 500 ms of no typing before restarting the search, and delivers on the main
        // thread because the load reads the edit text.
        RxTextView.textChangeEvents(binding.editText)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TextViewTextChangeEvent>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull TextViewTextChangeEvent c) {
                        resetAndLoad();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Reaching the bottom loads the next page. Reaching the top does nothing.
        binding.scrollView.setOnScrollChangeListener(new CustomScrollView.ScrollEdgeListener() {
            @Override
            public void onTopReached() {
            }

            @Override
            public void onBottomReached() {
                loadNextPage();
            }
        });

        // Starts the first query with the edit text's current content.
        resetAndLoad();
        setOnDismissListener(this::restoreAlpha);
        setFocusable(true);
        setOutsideTouchable(false);
        return this;
    }

    /**
     * Dims the host Activity window before the popup is placed, and sets the background drawable
     * just before showing.
     */
    public void showAt(View anchor) {
        setBackgroundDrawable(new ColorDrawable());
        setWindowAlpha(0.4F);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
