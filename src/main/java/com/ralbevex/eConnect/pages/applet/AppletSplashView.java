/*
 * Supplies the DCloud SDK with a white splash view, inflated from splash_applet, while a mini
 * program starts, and removes that view from its parent when the SDK closes the splash.
 */
package com.ralbevex.eConnect.pages.applet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralbevex.eConnect.R;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class AppletSplashView implements IDCUniMPAppSplashView {
    /**
     * Holds the most recently inflated view so onCloseSplash removes that same instance. A second
     * getSplashView call replaces it.
     */
    private View splashView;
    @SuppressLint("InflateParams")
    @Override
    public View getSplashView(Context context, String appId, String appName, String from) {
        splashView = LayoutInflater.from(context).inflate(R.layout.splash_applet, null, false);
        splashView.setBackgroundColor(Color.WHITE);
        return splashView;
    }

    @Override
    public void onCloseSplash(ViewGroup parentView) {
        // 关闭欢迎界面时触发
        parentView.removeView(splashView);
    }
}
