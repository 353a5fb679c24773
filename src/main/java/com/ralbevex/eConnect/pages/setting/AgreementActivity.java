/*
 * Shows a protocol page in a WebView, chosen by the "protocol" intent extra. initListener sets up
 * the WebView and blocks long presses. It then maps the extra to a title, which it shows through
 * the view model's message field, and loads a fixed base URL with the encoded extra appended.
 * Links tapped in the page never load inside the WebView: hosts under m.app.example go to
 * AppUtils.openPath, and every other link goes to an external browser chooser.
 */
package com.ralbevex.eConnect.pages.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityAgreementBinding;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.utils.LogUtils;

/**
 * 协议
 */
public class AgreementActivity extends BaseActivity<ActivityAgreementBinding, BaseVM> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_agreement;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    /**
     * Applies the display settings and attaches the link-handling client. initListener calls this
     * before loadUrl, so the first page load already uses these settings.
     */
    private void setupWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load HTTP subresources. The mode constant exists only from API
            // 21, which is why it sits behind the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        // Fixed at 100 so the system font-size setting does not scale the page text.
        webSettings.setTextZoom(100);
        webSettings.setAllowFileAccess(true);

        webSettings.setSavePassword(false);
        webSettings.setLoadsImagesAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isAppHost(url)) {
                    AppUtils.openPath(url);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(Intent.createChooser(intent, "请选择浏览器"));
                }
                return true;
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        setupWebView(binding.agreementWeb);
        // The listener consumes long presses, so the WebView's default long-press handling never
        // starts.
        binding.agreementWeb.setOnLongClickListener(v -> consumeLongClick(v));
        String protocol = getIntent().getStringExtra("protocol");
        // "agreement" and any value not listed keep this default title, but the URL still uses the
        // raw value.
        String title = "用户协议";
        switch (protocol) {
            case "agreement":
                break;
            case "privacy":
                title = "隐私政策";
                break;
            case "partners":
                title = "第三方SDK列表";
                break;
            case "vipAgreement":
                title = "会员服务协议";
                break;
            case "convention":
                title = "社区公约";
                break;
        }
        viewModel.message.set(title);
        // Uri.encode escapes characters such as '/' or '#' in the extra, so it stays a single
        // segment of the hash route; for example, "privacy" gives ".../protocol/privacy".
        String url = "https://m.app.example/#/pages/protocol/" + Uri.encode(protocol);
        LogUtils.logDebug("url - " + url);
        binding.agreementWeb.loadUrl(url);
    }

    // 屏蔽长按
    private static boolean consumeLongClick(View view) {
        return true;
    }

    /**
     * Matches the exact host or any subdomain. The host is lowercased with Locale.ROOT, so the
     * device locale cannot change the comparison. "xm.app.example" fails because the suffix check
     * needs the leading dot. A null URL, or one with no host such as "mailto:x", returns false and
     * goes to the chooser.
     */
    private static boolean isAppHost(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(java.util.Locale.ROOT);
        return host.equals("m.app.example") || host.endsWith(".m.app.example");
    }

}
