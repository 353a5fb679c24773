/*
 * Asks the user to confirm account cancellation each time the view model emits codeEvent, and
 * calls submitCancel from the dialog. The dialog is only reached through that event; nothing in
 * this activity starts the request that emits it.
 */
package com.ralbevex.eConnect.pages.setting;

import android.os.Bundle;

import dialog.ConfirmDialog;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityCancelAccountBinding;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.setting.vm.AccountCancelVM;

/**
 * description：账号注销
 */
public class AccountCancelActivity extends BaseActivity<ActivityCancelAccountBinding, AccountCancelVM> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_cancel_account;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }


    /**
     * A new dialog is built and shown for every codeEvent emission. submitCancel is wired to the
     * listener's cancel() callback, while onConfirm() does nothing.
     */
    private void onDismissLoading(Void v) {
        ConfirmDialog.AlertDialogBuilder builder = new ConfirmDialog.AlertDialogBuilder(this)
                .setMessage("确认要注销吗？")
                .setButtons("注销", "考虑一下", new ConfirmDialog.DialogListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void cancel() {
                        viewModel.submitCancel();
                    }
                });
        builder.show();
    }

    @Override
    public void initEvents() {
        super.initEvents();
        viewModel.codeEvent.observe(this,this::onDismissLoading);
    }
}
