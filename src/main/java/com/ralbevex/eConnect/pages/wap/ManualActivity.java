/*
 * Shows a help site in a WebView once the view model reports the account as bound. initListener
 * configures the WebView, attaches a JsBridge under the name android and asks the view model to
 * check the binding. The result arrives through bindResult, observed from initEvents, and it
 * either loads the help start page or opens a login popup. Confirming the popup sends the
 * credentials to bindDairy, while cancelling it closes the screen. Back presses walk the WebView
 * history before leaving the screen.
 */
package com.ralbevex.eConnect.pages.wap;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityManualBinding;
import com.ralbevex.eConnect.pages.applet.AppletAuthPopup;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.wap.bridge.JsBridge;
import com.ralbevex.eConnect.pages.wap.vm.ManualVM;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.utils.LogUtils;

public class ManualActivity extends BaseActivity<ActivityManualBinding, ManualVM> {

    /**
     * Kept so that another false result does not stack a second popup while one is still showing.
     */
    private AppletAuthPopup dialog;

    @Override
    public void initEvents() {
        super.initEvents();
        // Each boolean result from the view model is routed to handleQueryResult.
        viewModel.bindResult.observe(this, this::handleQueryResult);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(WebView webView) {
        android.webkit.WebSettings webSettings = webView.getSettings();
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setTextZoom(100);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtils.logDebug("拦截：" + url);
                String host = Uri.parse(url).getHost();
                if (host != null && (host.equals("helper.example") || host.endsWith(".helper.example"))) {
                    binding.manualWeb.loadUrl(url);
                } else {
                    AppUtils.openExternalBrowser(ManualActivity.this, url);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtils.logDebugWithTag("Manual ", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // Sets the universal file access flag again through reflection, printing any failure.
        try {
            webView.getSettings()
                    .getClass()
                    .getMethod("setAllowUniversalAccessFromFileURLs", boolean.class)
                    .invoke(webView.getSettings(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On true, loads the help root when the helperPath extra is 1 and the articles route
     * otherwise; an absent extra defaults to 0. On false, shows the authorization popup unless one
     * is already visible.
     */
    private void handleQueryResult(Boolean bound) {
        LogUtils.logDebug("查询结果 - " + bound);
        if (bound) {
            if (1 == getIntent().getIntExtra("helperPath", 0)) {
                binding.manualWeb.loadUrl("http://helper.example");
            } else {
                binding.manualWeb.loadUrl("http://helper.example/#/articles");
            }
        } else {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            // The popup is anchored to the root view; confirming passes account, password and app
            // key to bindDairy and then dismisses it.
            dialog = new AppletAuthPopup(this)
                    .setAppName("智慧农场管理系统")
                    .setIconUrl(AppUtils.getResourceUri(R.mipmap.ic_applet_dsmart))
                    .setListener(new AppletAuthPopup.AuthListener() {
                        @Override
                        public void onConfirm(String account, String password, String appKey) {
                            viewModel.bindDairy(account, password, appKey);
                            dialog.dismiss();
                        }

                        @Override
                        public void cancel() {
                            // Declining authorization leaves nothing to show, so the screen
                            // closes.
                            finish();
                        }
                    });
            dialog.showPopup(binding.getRoot());
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        setupWebView(binding.manualWeb);
        binding.manualWeb.addJavascriptInterface(new JsBridge(ManualActivity.this, binding.manualWeb), "android");
        viewModel.checkDairyApplets();
    }

    /**
     * Steps back through web history first and leaves the screen only when no earlier page
     * remains.
     */
    @Override
    public void onBackPressed() {
        if (binding.manualWeb.canGoBack()) {
            binding.manualWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while web history remains, so the activity stays open; other keys
        // go to the default handling.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && binding.manualWeb.canGoBack()) {
            binding.manualWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_manual;
    }

    @Override
    public int getVariableId() {
        // Binds the view model to the layout's viewModel variable.
        return BR.viewModel;
    }

}
