/*
 * Lets the user share a link: they enter text containing a URL, and the server is asked for that
 * link's title and icon while the shared LoadingDialog shows. On success the cover image, an
 * editable title and the save button are revealed. Saving hands the edited title, the fetched icon
 * and the entered link to the listener and closes the dialog. present must be called to build the
 * layout and show the window, and the fields title, icon and url carry the parse result to the
 * save step.
 */
package com.ralbevex.eConnect.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.DialogPublishLinkBinding;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.utils.AppUtils2;
import com.ralbevex.module.base.utils.StringUtils;
import com.ralbevex.module.base.utils.ToastUtils;

import app.data.repository.DataRepository;
import rx.RxSchedulers;
import http.HttpObserver;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PublishLinkDialog extends Dialog {

    private final Context context;

    private DialogPublishLinkBinding binding;

    public PublishLinkDialog(Context context) {
        super(context);
        this.context = context;
    }

    private String title;

    private String icon;

    private String url;

    public interface OnPublishListener {
        void onPublish(String title, String icon, String url);
    }

    /**
     * Optional; saving without one still closes the dialog.
     */
    private OnPublishListener listener;

    /**
     * 解析链接
     *
     * @param url 地址
     */
    private void parseLink(String url) {
        // Stores the whole text from the link box, not just the part extractUrl matched, and this
        // is what the listener later receives.
        this.url = url;

        LoadingDialog.getInstance().show(context);

        DataRepository.getInstance().getAppParams(url)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<Map<String, Object>>>(null) {
                    @Override
                    public void onNext(HttpResponse<Map<String, Object>> httpResponse) {
                        // Dismissed first so the spinner closes on both the failure and success
                        // paths; onError does the same.
                        LoadingDialog.getInstance().dismiss();
                        // Success is the string "200" in msgId; any other value shows the server
                        // message and leaves the stored title and icon unchanged.
                        if (!"200".equals(httpResponse.getMsgId())) {
                            ToastUtils.show("解析失败 " + httpResponse.getMsg());
                            return;
                        }

                        Map<String, Object> map = httpResponse.getResult();

                        String title = (String) map.get("title");
                        String icon = (String) map.get("icon");

                        // An empty title only warns; the form is still revealed so the user can
                        // type one.
                        if (StringUtils.isEmpty(title))
                            ToastUtils.show("未解析到文章标题");

                        PublishLinkDialog.this.title = title;
                        PublishLinkDialog.this.icon = icon;

                        if (StringUtils.isNotEmpty(PublishLinkDialog.this.icon)) {
                            Glide.with(context)
                                    .load(PublishLinkDialog.this.icon)
                                    .into(binding.reprintCoverImg);
                        }

                        binding.titleEdit.setText(PublishLinkDialog.this.title);
                        binding.reprintLayout.setVisibility(View.VISIBLE);
                        binding.saveBtn.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialog.getInstance().dismiss();
                        ToastUtils.show("解析失败");
                    }
                });
    }

    /**
     * 提交链接
     */
    private void submitLink() {

        String link = binding.linkEdit.getText().toString();

        // Empty input and input with no URL-like part each stop with a toast before any request is
        // made.
        if (StringUtils.isEmpty(link)) {
            ToastUtils.show("链接信息不可为空");

            return;
        }

        if (StringUtils.isEmpty(extractUrl(link))) {
            ToastUtils.show("地址格式不正确");

            return;
        }

        parseLink(link);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            submitLink();
        }
        // Returning false leaves the event unconsumed, so the editor's default Done handling still
        // runs.
        return false;
    }

    private void onSubmitClick(View view) {
        submitLink();
    }

    private void onPublishClick(View view) {
        // Reads the edit box, so the user's edited title takes the place of the parsed one.
        String title = binding.titleEdit.getText().toString();
        if (StringUtils.isEmpty(title)) {
            ToastUtils.show("标题不可为空");
            return;
        }

        if (listener != null) listener.onPublish(title, icon, url);

        dismiss();
    }

    /**
     * Returns the first match or an empty string; submitLink uses only whether the result is
     * empty.
     */
    private String extractUrl(String text) {
        // 定义URL正则表达式
        String urlRegex = "\\b(([\\w-]+://?|www[.])[^\\s()<>]+(?:\\([\\w\\d]+\\)|([^[:punct:]\\s]|/)))";

        // 创建Pattern对象并匹配正则表达式
        Pattern pattern = Pattern.compile(urlRegex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(text);

        // 如果找到匹配的URL，返回匹配的内容；否则返回空字符串
        if (matcher.find()) {
            String url = text.replaceAll("\\n", "");
            url = url.substring(0, text.indexOf(text)).trim();
            if (StringUtils.isNotEmpty(url))
                title = url;

            return matcher.group();
        } else {
            return "";
        }
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    public void present() {
        // Each call inflates a fresh binding, so text entered earlier is not kept from one present
        // to the next.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_publish_link, null, false);

        binding.linkEdit.setOnEditorActionListener(this::onEditorAction);
        binding.decodeBtn.setOnClickListener(this::onSubmitClick);
        binding.saveBtn.setOnClickListener(this::onPublishClick);

        // The content view is set after show, on the window the dialog now has.
        show();

        Window window = getWindow();
        if (window == null) return;


        window.setContentView(binding.getRoot());
        window.setBackgroundDrawable(AppUtils2.getContext().getDrawable(R.drawable.sp_ffffff_15));

        // 设置弹窗的位置
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;

        // 允许弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // getAttributes returns the window's own attribute object, so params and lp are the same
        // object and setAttributes applies both the center gravity and the 300dp width.
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.width = AutoSizeUtils.dp2px(context, 300);

        window.setAttributes(lp);
    }

    public PublishLinkDialog setListener(OnPublishListener listener) {
        this.listener = listener;
        // Returns this so present can be chained after setListener.
        return this;
    }
}
