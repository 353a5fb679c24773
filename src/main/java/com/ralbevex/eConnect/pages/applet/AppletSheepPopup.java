/*
 * Shows a bottom sheet that asks for an account and password and hands both to a SheepListener,
 * following the same flow as AppletAuthPopup but without a tenant picker. showPopup builds the
 * view, installs the touch forwarding, dims the host window to 0.2 alpha and shows the sheet;
 * dismissing it restores full opacity. The context must be an Activity, because the window alpha
 * is changed through a cast.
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
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.PopAppletSheepBinding;
import com.ralbevex.module.base.utils.StringUtils;
import com.ralbevex.module.base.utils.ToastUtils;

public class AppletSheepPopup extends PopupWindow {

    private final Context context;
    private String iconUrl;
    private String appName;
    private int selectedIndex = 0;
    private SheepListener listener;

    public AppletSheepPopup(Context context) {
        this.context = context;
    }

    public void showPopup(View anchor) {
        PopAppletSheepBinding authView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_applet_sheep, null, false);
        authView.cancelBtn.setOnClickListener(this::onCancelClicked);
        authView.confirmBtn.setOnClickListener(v -> onConfirmClicked(authView, v));
        setOnDismissListener(this::onDismissed);
        setFocusable(true);
        setOutsideTouchable(false);
        // Returning true skips the popup's normal touch dispatch, so each event is forwarded to
        // the content view by hand. Without that forwarding, the fields and buttons would get no
        // touches.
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
        showAtBottom(anchor);
    }

    /**
     * With no listener set, the button does nothing and the sheet stays open. Otherwise the sheet
     * closes before cancel is reported.
     */
    private void onCancelClicked(View v) {
        if (listener == null) {
            return;
        }
        dismiss();
        listener.cancel();
    }

    /**
     * The sheet stays open after a valid confirm; closing it is left to the listener.
     */
    private void onConfirmClicked(PopAppletSheepBinding binding, View v) {
        String account = binding.accountEdit.getText().toString();
        String pwd = binding.pwdEdit.getText().toString();

        // If either field is empty, a toast is shown and the listener is not called.
        if (StringUtils.isEmpty(account) || StringUtils.isEmpty(pwd)) {
            ToastUtils.show(context, "账密不可为空");
            return;
        }

        if (listener != null) {
            listener.onConfirm(account, pwd);
        }
    }

    private void onDismissed() {
        setWindowAlpha(1f);
    }

    public AppletSheepPopup setListener(SheepListener listener) {
        this.listener = listener;
        return this;
    }

    public void showAtBottom(View anchor) {
        setWindowAlpha(0.2f);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Throws ClassCastException if context is not an Activity.
     */
    private void setWindowAlpha(float alpha) {
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public interface SheepListener {
        void onConfirm(String account, String pwd);

        void cancel();
    }
}
