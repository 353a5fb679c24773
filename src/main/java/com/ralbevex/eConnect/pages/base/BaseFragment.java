/*
 * Fragment counterpart of BaseActivity. It subscribes to the same loading, toast, start, finish
 * and open-path events and handles them the same way, including the redirect to LoginActivity when
 * no "sp_token" is stored. Intents are addressed through the inherited activity field, and results
 * and finish apply to the host activity. initData does no status-bar or night-mode setup here.
 */
package com.ralbevex.eConnect.pages.base;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.pages.sign.LoginActivity;
import com.ralbevex.eConnect.pages.wap.WapActivity;
import com.ralbevex.eConnect.widget.dialog.LoadingDialog;
import com.ralbevex.module.base.model.base.simple.SimpleFragment;
import com.ralbevex.module.base.model.base.simple.SimpleVM;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.ralbevex.module.base.utils.ToastUtils;

import java.util.Map;

import ui.PageCallbacks;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseVM> extends SimpleFragment<V, VM> implements PageCallbacks {

    @Override
    public void initEvents() {
        super.initEvents();
        viewModel.getUiEvents2().showLoadingEvent().observe(this, this::showLoading);
        viewModel.getUiEvents2().dismissLoadingEvent().observe(this, this::onDismissLoading);
        viewModel.getUiEvents2().showToastEvent().observe(this, this::showToast);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showLoading(String message) {
        // This is the same LoadingDialog instance BaseActivity uses, so hiding it from either side
        // dismisses it.
        LoadingDialog.getInstance().showWithMessage(getContext(), message);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance().dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(activity, message);
    }

    @Override
    public void observeEvents() {
        viewModel.getUiEvents().getStartActivityEvent().observe(this, this::finishWithResult);
        viewModel.getUiEvents().getFinishEvent().observe(this, this::handleResultFinish);
        viewModel.getUiEvents2().openPathEvent().observe(this, this::navigateToPath);
    }

    private void navigateToPath(String path) {
        if (StringUtils.isEmpty(path)) return;
        Intent intent = new Intent();
        // Same rule as BaseActivity.navigateToPath; the intent is started from this fragment, with
        // the host activity as package context.
        if (StringUtils.isEmpty(SpUtils.getDefault().getString("sp_token"))) {
            intent.setClassName(activity, LoginActivity.class.getName());
        } else {
            intent.setClassName(activity, WapActivity.class.getName());
            intent.putExtra("econnect_path", "file:///android_asset/h5/index.html#/" + path);
        }
        startActivity(intent);
    }

    private void finishWithResult(Map map) {
        if (map == null) return;
        Intent intent = (Intent) map.get(SimpleVM.ExtraKeys.intentKey);
        if (intent == null) {
            intent = new Intent();
        }
        String className = (String) map.get(SimpleVM.ExtraKeys.classKey);
        // With no token the intent goes to LoginActivity. An Integer request code starts it for a
        // result that is delivered to this fragment.
        className = StringUtils.isEmpty(SpUtils.getDefault().getString("sp_token")) ? LoginActivity.class.getName() : className;
        intent.setClassName(activity, className);
        Object resultCodeObj = map.get(SimpleVM.ExtraKeys.requestCodeKey);
        if (resultCodeObj instanceof Integer) {
            Integer requestCode = (Integer) resultCodeObj;
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    private void handleResultFinish(Map map) {
        if (map == null) return;
        Object resultCodeObj = map.get(SimpleVM.ExtraKeys.resultCodeKey);
        // The result code and finish go to the host activity, so the whole screen closes, not just
        // this fragment; a missing or non-Integer code skips setResult.
        if (resultCodeObj instanceof Integer && -1 != (int) resultCodeObj) { // -1: finish without a result
            int resultCode = (int) resultCodeObj;
            Intent intent = (Intent) map.get(SimpleVM.ExtraKeys.intentKey);
            if (intent == null) {
                intent = new Intent();
            }
            activity.setResult(resultCode, intent);
        }
        activity.finish();
    }


    private void onDismissLoading(Void unused) {
        // Adapts the payload-less dismiss event to hideLoading.
        hideLoading();
    }
}
