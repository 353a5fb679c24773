/*
 * Shows a bundled H5 page inside a WebView and ties its loading state and pull-to-refresh to the
 * view model. initListener configures the WebView settings and clients, exposes a JsBridge to page
 * scripts as "android", and then loads the asset page. The refresh layout only starts a pull when
 * the page is scrolled to its top. A refreshEvent from the view model reloads the page on the UI
 * thread. The page-finished callback and the 100% progress callback both clear the loading flag,
 * so whichever arrives first ends the indicator.
 */
package com.ralbevex.eConnect.pages.index.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.FragmentUserBinding;
import com.ralbevex.eConnect.pages.base.BaseFragment;
import com.ralbevex.eConnect.pages.index.vm.UserVM;
import com.ralbevex.eConnect.pages.wap.bridge.JsBridge;
import com.ralbevex.module.base.model.base.simple.SimpleVM;
import com.ralbevex.module.base.utils.LogUtils;

import java.lang.reflect.Method;

public class UserFragment extends BaseFragment<FragmentUserBinding, UserVM> {

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_user;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    /**
     * Must run before loadUrl in initListener, because the clients and script settings set here
     * only affect loads that start afterwards.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // allow mixed content (http resources in https pages)
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // fit the page to the screen width
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // allow js
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        // 禁用缩放，不显示webview缩放按钮
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        settings.setTextZoom(100);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);

        // Both clients are final fields set during construction, so they already exist when
        // initListener calls this method.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);

        //允许webView获取文件访问权限
        try {
            Method method = webView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
            method.invoke(webView.getSettings(), true);
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }

        // Returning true consumes every long press, so the WebView's own long-press handling does
        // not run.
        webView.setOnLongClickListener(view -> true);
    }

    /**
     * Reports that the content can still scroll up whenever the WebView is scrolled down at all,
     * so SwipeRefreshLayout starts a refresh only at scroll position 0; both arguments are
     * ignored.
     */
    private boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
        return binding.webView.getScrollY() > 0;
    }

    private void reloadWebView() {
        binding.webView.reload();
    }

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Clears loading when the page finishes; the progress callback may already have
            // cleared it, and setting false twice changes nothing.
            super.onPageFinished(view, url);
            ((UserVM) getPageViewModel(UserFragment.this)).loading.set(false);
        }
    };

    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Forwards page console output to the log under the "JS" tag and keeps the default
            // handling result.
            LogUtils.logDebugWithTag("JS", consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only the final progress value clears loading; intermediate values are ignored.
            if (100 == newProgress) {
                ((UserVM) getProgressViewModel(UserFragment.this)).loading.set(false);
            }
        }
    };

    private void onReloadRequested(Void param) {
        LogUtils.logDebug("UserFragment reload");
        // Posts the reload through the host activity so the WebView is only touched on the UI
        // thread.
        activity.runOnUiThread(this::reloadWebView);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // The event's payload is unused; each emitted value triggers one reload.
        viewModel.refreshEvent.observe(this, this::onReloadRequested);
    }

    @Override
    public void initListener() {
        super.initListener();
        configureWebView(binding.webView);
        // Registered before loadUrl so the first page load already sees the "android" object.
        binding.webView.addJavascriptInterface(new JsBridge(getActivity(), binding.webView), "android");
        binding.webView.setViewGroup(binding.swipeRefresh);
        // The hash route inside the bundled asset app selects the personal page.
        binding.webView.loadUrl("file:///android_asset/h5/index.html#/pages/personal/index");
        binding.swipeRefresh.setOnChildScrollUpCallback(this::canChildScrollUp);
    }

    /**
     * Both static accessors return the same viewModel, and the callbacks cast it to UserVM to
     * reach its loading flag.
     */
    public static SimpleVM getPageViewModel(UserFragment fragment) {
        return fragment.viewModel;
    }

    public static SimpleVM getProgressViewModel(UserFragment fragment) {
        return fragment.viewModel;
    }
}
