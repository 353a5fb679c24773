/*
 * WebView configured once at construction with JavaScript and DOM storage on, and a wide viewport
 * with overview mode so pages are laid out to the screen width. Zoom is off with text fixed at
 * 100%, and mixed content runs in compatibility mode. File access is allowed, but pages from file
 * URLs get no file or universal cross access. Only the single-argument constructor exists, so it
 * is created in code rather than inflated from XML.
 */
package com.ralbevex.eConnect.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public class ECWebView extends WebView {

    public ECWebView(@NonNull Context context) {
        super(context);
        this.configureSettings();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings() {
        WebSettings settings = this.getSettings();
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDisplayZoomControls(false);
        // 设置不支持缩放
        settings.setBuiltInZoomControls(false);
        settings.setTextZoom(100);

        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
    }
}
