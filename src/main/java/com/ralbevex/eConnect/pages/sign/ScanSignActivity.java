/*
 * Hosts the QR-code sign-in confirmation page for ScanSignVM and passes it the scanned code from
 * the launching intent. Every close request (the close command, the back key or the view model's
 * refresh) raises closeEvent. The page answers with a dialog in which confirming cancels the login
 * on the server.
 */
package com.ralbevex.eConnect.pages.sign;

import android.os.Bundle;
import android.view.KeyEvent;

import dialog.ConfirmDialog;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityScanSignBinding;
import com.ralbevex.eConnect.pages.base.BaseActivity;

public class ScanSignActivity extends BaseActivity<ActivityScanSignBinding, ScanSignVM> {

    @Override
    public void initEvents() {
        super.initEvents();
        //单击关闭扫码界面
        viewModel.closeEvent.observe(this, v -> onDismissLoading(v));
    }

    @Override
    public void initListener() {
        super.initListener();
        // The code has to be in place before any confirm or cancel request, because each one posts
        // it.
        viewModel.scanCode = getIntent().getStringExtra("scanCode");
    }

    private void onDismissLoading(Void v) {
        new ConfirmDialog.AlertDialogBuilder(this)
                .setMessage("确认要取消登录吗？")
                .setButtons("继续登录", "确认取消", new ConfirmDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        //取消登录
                        viewModel.cancelLogin();
                    }

                    @Override
                    public void cancel() {
                        //继续登录
                    }
                }).show();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_scan_sign;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through the same cancel dialog, so it never leaves the page
        // directly.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            viewModel.closeEvent.call();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
