/*
 * Base for the app's data-bound activities. It subscribes to the view model's UI events and turns
 * each one into the shared loading dialog, a toast, a started page, a result followed by finish,
 * or an H5 page. It also pins text to font scale 1.0 whatever the system setting. Any navigation
 * made while no "sp_token" is stored goes to LoginActivity instead.
 */
package com.ralbevex.eConnect.pages.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.sign.LoginActivity;
import com.ralbevex.eConnect.pages.wap.WapActivity;
import com.ralbevex.eConnect.widget.dialog.LoadingDialog;
import com.ralbevex.module.base.model.base.simple.SimpleActivity;
import com.ralbevex.module.base.model.base.simple.SimpleVM;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.ralbevex.module.base.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Map;

import ui.PageCallbacks;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseVM> extends SimpleActivity<V, VM> implements PageCallbacks {
    @Override
    public void initEvents() {
        // Subclasses that override initEvents call super first, as FaceVerifyActivity does, so
        // loading and toast handling stay in place.
        super.initEvents();
        viewModel.getUiEvents2().showLoadingEvent().observe(this, this::showLoading);
        viewModel.getUiEvents2().dismissLoadingEvent().observe(this, this::onDismissLoading);
        viewModel.getUiEvents2().showToastEvent().observe(this, this::showToast);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        Resources resources = newBase.getResources();
        Configuration configuration = resources.getConfiguration();
        // Fixing fontScale on the incoming configuration, then attaching a context built from it,
        // keeps text sizes independent of the system font setting.
        configuration.fontScale = 1.0f;
        resources.updateConfiguration(configuration, newBase.getResources().getDisplayMetrics());
        newBase = newBase.createConfigurationContext(configuration);
        super.attachBaseContext(newBase);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
        // This applies to the whole app, so every page is forced to the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }


    @Override
    public void showLoading(String message) {
        LoadingDialog.getInstance().showWithMessage(this, message);
    }


    @Override
    public Resources getResources() {
        // This runs on every call, so a fontScale changed after attachBaseContext is set back to
        // 1.0 before the resources are returned.
        Resources resources = super.getResources();
        if (resources != null) {// 字体大小不跟随系统
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void hideLoading() {
        LoadingDialog.getInstance().dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // LoadingDialog is a shared instance; dismissing it here keeps it from staying tied to
        // this destroyed activity.
        hideLoading();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(this, message);
    }

    @Override
    public void initWindow() {
        super.initWindow();
    }

    @Override
    public void observeEvents() {
        // The start event goes to finishWithResult, which starts the target page and leaves this
        // one open; the finish event goes to handleResultFinish.
        viewModel.getUiEvents().getStartActivityEvent().observe(this, this::finishWithResult);
        viewModel.getUiEvents().getFinishEvent().observe(this, this::handleResultFinish);
        viewModel.getUiEvents2().openPathEvent().observe(this, this::navigateToPath);
    }

    private void navigateToPath(String path) {
        if (StringUtils.isEmpty(path)) return;
        Intent intent = new Intent();
        if (StringUtils.isEmpty(SpUtils.getDefault().getString("sp_token"))) {
            intent.setClassName(this, LoginActivity.class.getName());
        } else {
            intent.setClassName(this, WapActivity.class.getName());
            intent.putExtra("econnect_path", "file:///android_asset/h5/index.html#/" + path);
        }
        startActivity(intent);
    }

    private void finishWithResult(Map map) {
        // The map may carry an Intent to reuse with its extras, the target class name and a
        // request code; only an Integer request code starts the page for a result.
        if (map == null) return;
        Intent intent = (Intent) map.get(SimpleVM.ExtraKeys.intentKey);
        if (intent == null) {
            intent = new Intent();
        }
        String className = (String) map.get(SimpleVM.ExtraKeys.classKey);
        intent.setClassName(this, StringUtils.isEmpty(SpUtils.getDefault().getString("sp_token")) ? LoginActivity.class.getName() : className);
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
        // A missing or non-Integer code also skips setResult, but finish runs in every case; e.g.
        // code 2 with no intent sets result 2 with an empty Intent.
        if (resultCodeObj instanceof Integer && -1 != (int) resultCodeObj) { // -1: finish without a result
            int resultCode = (int) resultCodeObj;
            Intent intent = (Intent) map.get(SimpleVM.ExtraKeys.intentKey);
            if (intent == null) {
                intent = new Intent();
            }
            setResult(resultCode, intent);
        }
        finish();
    }

    private void onDismissLoading(Void unused) {
        hideLoading();
    }

}
