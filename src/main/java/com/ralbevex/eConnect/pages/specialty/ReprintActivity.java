/*
 * Shows a linked article in a WebView, using the "linkUrl" extra as the start address and the
 * optional "linkTitle" extra as the page title. configureWebView installs the two clients and the
 * touch listener before the page loads, so every navigation passes through
 * shouldOverrideUrlLoading. The userTouched flag, set by the first touch, splits navigations into
 * two kinds: automatic redirects load in place, while later links to another address must be
 * confirmed before they open in an external browser. JavaScript alerts are shown as app dialogs
 * whose buttons answer the page.
 */
package com.ralbevex.eConnect.pages.specialty;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dialog.ConfirmDialog;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityReprintBinding;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.wap.WapActivity;
import com.ralbevex.eConnect.pages.wap.bridge.JsBridge;
import com.ralbevex.module.base.utils.AppLogger;
import com.ralbevex.module.base.utils.StringUtils;

import java.lang.reflect.Method;

public class ReprintActivity extends BaseActivity<ActivityReprintBinding, BaseVM> {

    /**
     * Address of the page being shown; redirects that happen before the first touch overwrite it,
     * so later comparisons use the final redirected address.
     */
    private String url;
    /**
     * Set by the first touch on the WebView and never cleared for the life of this activity.
     */
    private boolean userTouched = false;

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_reprint;
    }

    @Override
    public void initWindow() {
        super.initWindow();
        url = getIntent().getStringExtra("linkUrl");
        AppLogger.logDebug("ReprintUrl:" + url);
    }

    @Override
    public void initListener() {
        super.initListener();

        binding.webView.setFocusable(false);
        binding.webView.setFocusableInTouchMode(false);
        // configureWebView reads the url field for the bridge check, so it relies on initWindow
        // having stored linkUrl first.
        configureWebView(this, binding.webView);

        binding.webView.loadUrl(this.url);

        String linkTitle = getIntent().getStringExtra("linkTitle");
        if (StringUtils.isNotEmpty(linkTitle)) {
            viewModel.message.set(linkTitle);
        }
    }

    private final WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The WebView cannot take focus while a page is loading; onPageFinished makes it
            // focusable again.
            binding.webView.setFocusable(false);
            binding.webView.setFocusableInTouchMode(false);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.webView.setFocusable(true);
            binding.webView.setFocusableInTouchMode(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // Before the user touches the page, redirects load in place; afterwards other links ask to open a browser
            if (!userTouched) {
                // Example: the page at A redirects to B before any touch, so url becomes B and B
                // loads in this WebView.
                ReprintActivity.this.url = url;
                view.loadUrl(url);
                return true;
            } else {
                // After a touch, a tap on link C differs from B and opens the confirm dialog
                // instead of loading. A navigation back to B itself falls through to the default
                // handling and loads in place.
                if (!url.equals(ReprintActivity.this.url)) {
                    confirmOpenBrowser(url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        }
    };

    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Returning true tells the WebView the app handles the alert; the page's script waits
            // until the dialog calls confirm or cancel on the JsResult.
            new ConfirmDialog.AlertDialogBuilder(ReprintActivity.this)
                    .setMessage(message)
                    .setListener(new ConfirmDialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            result.confirm();
                        }

                        @Override
                        public void cancel() {
                            result.cancel();
                        }
                    }).show();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };


    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    private void configureWebView(Activity context, WebView webView) {
        final WebSettings settings = webView.getSettings();
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking all of them.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Overview mode together with the wide viewport fits the page's full width to the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        settings.setJavaScriptEnabled(true);

        settings.setDomStorageEnabled(true);

        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        // A fixed 100 percent text zoom keeps page text from scaling with the system font size.
        settings.setTextZoom(100);

        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);

        // Reprinted articles come from other sites; only the app's own bundle pages get the bridge, as in WapActivity.
        if (WapActivity.isLocalAssetUrl(url)) {
            webView.addJavascriptInterface(new JsBridge(context, webView), "android");
        }

        try {
            // Sets universal file URL access to false again, this time through reflection; any
            // failure is only printed, and setup continues.
            Method sWV_m = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
            sWV_m.invoke(webView.getSettings(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.setOnLongClickListener(ReprintActivity::onWebLongClick);
        webView.setOnTouchListener(this::onWebTouch);
        webView.setOnClickListener(ReprintActivity::onWebClick);
    }

    /**
     * Returning true consumes the long press, so the WebView's own long-press handling does not
     * run.
     */
    private static boolean onWebLongClick(View v) {
        return true;
    }

    private static void onWebClick(View v) {

    }

    /**
     * Only records that the user has touched the page; returning false lets the WebView still
     * handle the touch itself.
     */
    private boolean onWebTouch(View v, MotionEvent event) {
        userTouched = true;
        return false;
    }

    /**
     * The navigation was already blocked by shouldOverrideUrlLoading, so cancelling leaves the
     * current page in place; confirming sends the URL to a chooser of apps that handle
     * ACTION_VIEW.
     */
    private synchronized void confirmOpenBrowser(final String url) {
        new ConfirmDialog.AlertDialogBuilder(this)
                .setMessage("即将跳转外部浏览器")
                .setButtons("取消", "确定", new ConfirmDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
    }

}
