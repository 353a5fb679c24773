/*
 * Shows one moment's detail inside a WebView by loading a bundled H5 page from the app assets.
 * initListener first configures the WebView, then resolves the moment id from the intent extra and
 * from the intent's data URI, registers a JS bridge under the name android, and only then loads
 * the page with the id in its hash query. Page console output goes to the debug log, and JS alerts
 * are shown as a native confirm dialog.
 */
package com.ralbevex.eConnect.pages.moment;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dialog.ConfirmDialog;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityWapBinding;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.wap.bridge.JsBridge;
import com.ralbevex.module.base.utils.AppLogger;
import com.ralbevex.module.base.utils.StringUtils;

public class MomentDetailActivity extends BaseActivity<ActivityWapBinding,BaseVM> {
    private String momentId;

    private void readMomentIdFromIntent(){
        String momentId = getIntent().getStringExtra("momentId");
        if (StringUtils.isNotEmpty(momentId)) {
            this.momentId = momentId;
        }
    }

    /**
     * Runs after readMomentIdFromIntent, so a non-empty momentId query parameter in the data URI
     * overrides the extra; e.g. extra 12 and URI ?momentId=34 leave 34. An empty parameter keeps
     * the earlier value.
     */
    private void readMomentIdFromUri(){
        Uri data = getIntent().getData();
        if (data == null) {
            return;
        }
        String momentId = data.getQueryParameter("momentId");
        if (StringUtils.isNotEmpty(momentId)) {
            this.momentId = momentId;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        // Fits the page to the screen width, using the page's viewport meta tag for its layout
        // width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        //support javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // hide zoom controls
        webSettings.setDisplayZoomControls(false);
        // allow pages loaded from file URLs to access other files and origins
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // swallow every navigation request
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                AppLogger.logDebugWithTag("MomentDetail -- ", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning true tells the WebView that the alert is handled here. The page's
                // script waits until result is confirmed or cancelled, and the dialog's two
                // buttons do exactly that.
                new ConfirmDialog.AlertDialogBuilder(MomentDetailActivity.this)
                        .setMessage(message).setListener(new ConfirmDialog.DialogListener() {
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
        });

    }

    @Override
    public void initListener() {
        super.initListener();
        configureWebView(binding.webView);

        readMomentIdFromIntent();
        readMomentIdFromUri();
        onMomentIdResolved();
        //load moment detail by moment id in h5
        binding.webView.addJavascriptInterface(new JsBridge(this,binding.webView),"android");
        // The bridge is added before loadUrl so the page can call it from its first script. If
        // neither source gave an id, String.valueOf turns null into the text null, which is then
        // encoded into the URL.
        binding.webView.loadUrl("file:///android_asset/h5/index.html#/pages/circle/circleDetail?momentId="+Uri.encode(String.valueOf(momentId)));
    }

    // hook run once the moment id has been read; currently does nothing
    private void onMomentIdResolved() {}

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_wap;
    }
}
