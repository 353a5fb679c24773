/*
 * Shows a bottom login sheet for a mini program. showPopup inflates the layout, fills in the app
 * name and icon from the chained setters, wires up the tenant picker and the two buttons, then
 * dims the host window and shows the sheet. The tenant choice is kept in selectedIndex; the
 * dropdown updates it, and onConfirmClicked maps it to a tenant code before passing account,
 * password and tenant to the AuthListener. The context must be an Activity, because dimming and
 * restoring the window both cast it, and dismissing the sheet restores full opacity.
 */
package com.ralbevex.eConnect.pages.applet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.PopAppletAuthBinding;
import com.ralbevex.module.base.utils.StringUtils;
import com.ralbevex.module.base.utils.ToastUtils;

public class AppletAuthPopup extends PopupWindow {

    private final Context context;
    private String iconUrl;
    private String appName;
    /**
     * Index into the options array built in showPopup, where 0 is the first option. It lives on
     * the popup object, so the last choice is shown again if showPopup runs again on the same
     * instance.
     */
    private int selectedIndex = 0;
    private AuthListener listener;

    public AppletAuthPopup(Context context) {
        this.context = context;
    }

    public AppletAuthPopup setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    public AppletAuthPopup setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public void showPopup(View anchor) {
        // Inflated with no parent, so the root can become the popup's content view further down.
        PopAppletAuthBinding authView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_applet_auth, null, false);
        authView.platformText.setText("欢迎使用" + appName);
        Glide.with(context).load(iconUrl).into(authView.logoImage);
        String[] options = {"公有云", "示例企业"};
        authView.tenantText.setText(options[selectedIndex]);
        // The same options array feeds the label, the dropdown and the selection handler, so a
        // list position always matches an index into it.
        authView.tenantText.setOnClickListener(v -> showOptions(options, authView, v));
        authView.cancelButton.setOnClickListener(this::onCancelClicked);
        authView.confirmButton.setOnClickListener(v -> onConfirmClicked(authView, v));
        setOnDismissListener(this::onDismissed);
        setFocusable(true);
        setOutsideTouchable(false);
        // When this returns true, PopupWindow skips its normal touch dispatch. Each event is
        // therefore forwarded to the content view by hand first; without that, the fields and
        // buttons would get no touches. With the focusable and outside-touchable settings just
        // above, it always returns true.
        setTouchInterceptor(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 外部不可触摸时
                if (!isOutsideTouchable()) {
                    if (getContentView() != null) {
                        // 把事件分发给弹窗内容视图
                        getContentView().dispatchTouchEvent(event);
                    }
                }
                return isFocusable() && !isOutsideTouchable();
            }
        });
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.BottomPopAnim);
        setContentView(authView.getRoot());
        // Dims the host window to 0.2 alpha before showing; the dismiss listener set above brings
        // it back to 1.
        showAtBottom(anchor);
    }

    private void showOptions(String[] options, PopAppletAuthBinding binding, View v) {
        ListPopupWindow listPopup = new ListPopupWindow(context);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, options);
        listPopup.setAdapter(adapter);
        listPopup.setOnItemClickListener((parent, view, position, id) -> onItemSelected(binding, options, listPopup, parent, view, position, id));
        listPopup.setAnchorView(binding.tenantText);
        listPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listPopup.show();
    }

    /**
     * Records the picked position, shows its text in the label and closes the list. For example,
     * tapping the second row sets selectedIndex to 1.
     */
    private void onItemSelected(PopAppletAuthBinding binding, String[] options, ListPopupWindow listPopup, AdapterView<?> parent, View view, int position, long id) {
        selectedIndex = position;
        binding.tenantText.setText(options[position]);
        listPopup.dismiss();
    }

    /**
     * With no listener set, the button does nothing and the sheet stays open. Otherwise the sheet
     * is dismissed before cancel is reported.
     */
    private void onCancelClicked(View v) {
        if (listener == null) {
            return;
        }
        dismiss();
        listener.cancel();
    }

    /**
     * Confirm only validates and reports, so the sheet stays open and the listener decides when to
     * dismiss it.
     */
    private void onConfirmClicked(PopAppletAuthBinding binding, View v) {
        String account = binding.accountEdit.getText().toString();
        String pwd = binding.passwordEdit.getText().toString();

        // If either field is empty, a toast is shown and the listener is not called.
        if (StringUtils.isEmpty(account) || StringUtils.isEmpty(pwd)) {
            ToastUtils.show(context, "账密不可为空");
            return;
        }

        // Index 1 (the second option) selects "dairy_xdmy"; every other index, including the
        // default 0, selects "dairy".
        String tenant = selectedIndex == 1 ? "dairy_xdmy" : "dairy";

        if (listener != null) {
            listener.onConfirm(account, pwd, tenant);
        }
    }

    private void onDismissed() {
        setWindowAlpha(1f);
    }

    public AppletAuthPopup setListener(AuthListener listener) {
        this.listener = listener;
        return this;
    }

    public void showAtBottom(View anchor) {
        setWindowAlpha(0.2f);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Changes the alpha of the whole host Activity window. This throws ClassCastException if
     * context is not an Activity.
     */
    private void setWindowAlpha(float alpha) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public interface AuthListener {
        void onConfirm(String account, String pwd, String tenant);

        void cancel();
    }
}
