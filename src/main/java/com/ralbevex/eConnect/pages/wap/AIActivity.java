/*
 * Hosts a web chat page in a WebView. initListener wires the back button, configures the WebView,
 * exposes a JsBridge to page scripts under the name android and loads the start address. That
 * address comes from the "url" extra with its chat path rewritten, or, when the extra is empty,
 * from a fixed base followed by the stored sp_token. Links inside the page stay in the WebView
 * only for one host and its subdomains; every other link opens in the external browser.
 */
package com.ralbevex.eConnect.pages.wap;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatDelegate;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityAiBinding;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.wap.bridge.JsBridge;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.utils.LogUtils;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class AIActivity extends BaseActivity<ActivityAiBinding, BaseVM> {

    /**
     * Enables JavaScript and DOM storage, stops file URLs from reading other files or origins,
     * fixes text zoom at 100 percent and hides the zoom controls.
     */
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
                // Uri.getHost returns null for addresses without a host, and those fall through to
                // the external browser.
                String host = Uri.parse(url).getHost();
                if (host != null && (host.equals("helper.example") || host.endsWith(".helper.example"))) {
                    binding.webView.loadUrl(url);
                } else {
                    AppUtils.openExternalBrowser(AIActivity.this, url);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // Sets the universal file access flag again through reflection; a failure is only printed.
        try {
            webView.getSettings()
                    .getClass()
                    .getMethod("setAllowUniversalAccessFromFileURLs", boolean.class)
                    .invoke(webView.getSettings(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.navBack.setOnClickListener(this::onBackClick);
        setupWebView(binding.webView);
        binding.webView.addJavascriptInterface(new JsBridge(AIActivity.this, binding.webView), "android");
        String url = getIntent().getStringExtra("url");
        if (StringUtils.isEmpty(url)) {
            url = "https://dairy.example/pages/dchatali/#/app/" + SpUtils.getDefault().getString("sp_token");
        } else {
            // Every occurrence of the chat path is swapped for the app path; an address without
            // that path loads unchanged.
            url = url.replace("dchat/#/chat", "dchatali/#/app");
        }
        // The last path segment carries the user's token, so it is left out of the log
        LogUtils.logDebug("url - " + url.substring(0, url.lastIndexOf('/') + 1));
        binding.webView.loadUrl(url);
        // Records an analytics event each time the page opens.
        MobclickAgent.onEvent(this, "start_page_dchat");
    }

    @Override
    public void initData() {
        super.initData();
        // setDefaultNightMode is app-wide, so forcing light mode here also affects the other
        // activities.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ai;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

}
