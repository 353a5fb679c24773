/*
 * Holds one process-wide Dialog that shows a progress message. The first show, or the first after
 * a dismiss, builds the dialog from the context passed at that time. Later shows reuse it,
 * changing only the text and showing it if hidden, even when given another context. dismiss closes
 * it and drops the reference so the next show builds a fresh one.
 */
package com.ralbevex.eConnect.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.DialogLoadingBinding;

public class LoadingDialog {

    private static LoadingDialog instance;

    private LoadingDialog() {
    }

    /**
     * The method-level lock alone makes the lazy creation happen at most once.
     */
    public static synchronized LoadingDialog getInstance() {
        if (instance == null) {
            synchronized (LoadingDialog.class) {
                if (instance == null) {
                    instance = new LoadingDialog();
                }
            }
        }
        return instance;
    }

    private Dialog dialog;

    private DialogLoadingBinding binding;

    private void createDialog(Context context) {
        dialog = new Dialog(context, R.style.CustomProgressDialog);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_loading, null, false);

        dialog.setContentView(binding.getRoot());
        // The user cannot close it with back; only dismiss removes it.
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
        }
    }

    public void dismiss() {
        if (dialog == null) return;
        dialog.dismiss();
        dialog = null;
    }

    public void show(Context context) {
        showWithMessage(context, "加载中");
    }

    public void showWithMessage(Context context, String message) {
        showWithMessageAndFlag(context, message, false);
    }

    public void showWithMessageAndFlag(Context context, String message, boolean flag) {
        if (dialog == null)
            createDialog(context);

        // Runs on every call, so calling show again while visible just replaces the message.
        binding.progressText.setText(message);

        if (!dialog.isShowing())
            dialog.show();
    }
}
