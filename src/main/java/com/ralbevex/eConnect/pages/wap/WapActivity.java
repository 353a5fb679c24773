/*
 * Hosts a web page in a WebView and connects it to native features. initWindow builds the url from
 * the launching Intent, and initListener configures the WebView with its two client objects and
 * then loads that url. The stored url then steers several choices: file-URL access and the
 * JsBridge only for local asset pages, cropping on the personal detail page, external-browser
 * links on detail pages, and analytics events. A file input on the page goes through a permission
 * check, then the PictureSelector picker with Luban compression and, on one page, UCrop, and
 * finally ends in the WebView's file callback. Fullscreen video is placed in a container on the
 * decor view and removed when hidden.
 */
package com.ralbevex.eConnect.pages.wap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import bus.RxBus;

import dialog.ConfirmDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityWapBinding;
import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.wap.bridge.JsBridge;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.eConnect.utils.ImageEngineProvider;
import com.ralbevex.module.base.utils.LogUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import helper.ActivityHelper;

import java.io.File;
import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class WapActivity extends BaseActivity<ActivityWapBinding, WapVM> {
    /**
     * Set in initWindow, either from the path query of the Intent data or from the econnect_path
     * extra. It is read by every page-dependent branch below.
     */
    private String url;

    /**
     * Non-null only while a fullscreen custom view is attached; attachCustomView and
     * hideCustomView test it to decide whether to act.
     */
    private View customView;
    /**
     * Kept so hideCustomView can tell the WebView that its fullscreen view is gone.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private FrameLayout customViewContainer;

    /**
     * -1 is MATCH_PARENT for both width and height, so the container and the video view each fill
     * the window.
     */
    public static final FrameLayout.LayoutParams FULLSCREEN_PARAMS = new FrameLayout.LayoutParams(-1,
            -1);

    /**
     * Reloads the page when the view model signals a token refresh; the Void argument only fits
     * the observer signature.
     */
    private void onDismissLoading(Void unused) {
        binding.webView.reload();
    }

    /**
     * Static entry used by PermissionResultObserver once permissions are granted; it forwards to
     * the private picker method.
     */
    public static void openMediaPickerFor(WapActivity activity, ValueCallback callback) {
        activity.openMediaPicker(callback);
    }

    /**
     * Opens an image-only gallery with a camera tile, no GIFs and no original-size option. Cancel
     * answers filePathCallback with null, and a result answers it with one Uri per selected item.
     */
    private void openMediaPicker(ValueCallback<Uri[]> filePathCallback) {
        PictureSelectionModel pictureSelector = PictureSelector.create(WapActivity.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(ImageEngineProvider.getImageEngine())
                .setSelectionMode(1)
                .isDisplayCamera(true)
                .isDirectReturnSingle(true)
                .isGif(false)
                .isPreviewImage(true)
                .isEmptyResultReturn(true)
                .isPreviewZoomEffect(true)
                .isOriginalControl(false);
        // Only the personal detail page gets a crop step; the same substring check in onResult
        // decides whether the cut path is read.
        if (url.contains("pages/personal/personalDetail")) {
            pictureSelector.setCropEngine(this::applyCropSettings);
        }
        pictureSelector.setCompressEngine(this::compressImages).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onCancel() {
                filePathCallback.onReceiveValue(null);
            }

            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // The array length matches the result list, so each slot is filled by the loop
                // below.
                Uri[] uris = new Uri[result.size()];
                for (int i = 0; i < result.size(); i++) {
                    LocalMedia localMedia = result.get(i);
                    String path;
                    // On the crop page the cut path is used with no fallback. Elsewhere the
                    // compressed path is preferred, and the original path is used when compression
                    // reported none; compressImages reports null on error.
                    if (getUrl().contains("pages/personal/personalDetail")) {
                        path = localMedia.getCutPath();
                    } else {
                        path = localMedia.getCompressPath();
                        if (path == null) {
                            path = localMedia.getPath();
                        }
                    }
                    if (PictureMimeType.isContent(path) || PictureMimeType.isHasHttp(path)) {
                        uris[i] = Uri.parse(path);
                    } else {
                        uris[i] = Uri.fromFile(new File(path));
                    }
                }
                filePathCallback.onReceiveValue(uris);
            }
        });
    }

    /**
     * 配置webview
     *
     * @param activity 页面上下文
     * @param webView  页面webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(Activity activity, WebView webView) {
        WebSettings webSetting = webView.getSettings();
        // Always allowing mixed content lets https pages load http resources.
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Overview mode together with a wide viewport lays the page out at its viewport width and
        // zooms out to fit the screen.
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        // 设置支持Js运行
        webSetting.setJavaScriptEnabled(true);
        // 设置是否支持文件访问
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);
        // 设置是否允许从一个文件类型的URL中执行访问其他文件类型的URL
        boolean localPage = isLocalAssetUrl(getUrl());
        webSetting.setAllowFileAccessFromFileURLs(localPage);
        webSetting.setAllowUniversalAccessFromFileURLs(localPage);
        // 设置是否使用其内置的变放大机制，还是使用由setDisplayZoomControls（）设置的屏幕缩放控件
        webSetting.setDisplayZoomControls(false);
        webSetting.setBuiltInZoomControls(false);
        // A fixed 100 percent text zoom stops the system font size from rescaling page text.
        webSetting.setTextZoom(100);
        webSetting.setAllowFileAccess(true);
        webSetting.setLoadsImagesAutomatically(true);
        // Scripts may call window.open without a user gesture.
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setSupportZoom(true);
        // Media may start playing without a tap.
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        // The clients are set before the early return, so remote pages also get link handling,
        // fullscreen video, file chooser and alerts.
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        // Remote pages stop here and never receive the android JavaScript object.
        if (!localPage) {
            return;
        }
        // Page scripts reach JsBridge as window.android.
        webView.addJavascriptInterface(new JsBridge(activity, webView), "android");
        // Sets the universal-access flag to true again through reflection. If that fails, the
        // error is only logged and the value set above stays.
        try {
            webView.getSettings()
                    .getClass()
                    .getMethod("setAllowUniversalAccessFromFileURLs", Boolean.TYPE)
                    .invoke(webView.getSettings(), Boolean.TRUE);
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }
    }

    public static boolean isLocalAssetUrl(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri uri = Uri.parse(pageUrl);
        String path = uri.getPath();
        return "file".equalsIgnoreCase(uri.getScheme()) && path != null
                && path.startsWith("/android_asset/") && !path.contains("..");
    }

    /**
     * Crop engine for PictureSelector. It makes a square 1:1 crop with output capped at 200x200,
     * loads its images through Glide, and starts UCrop from the picker's fragment with the
     * picker's request code so the picker gets the result.
     */
    private void applyCropSettings(Fragment fragment, Uri srcUri,
            Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = new UCrop.Options();
        options.withAspectRatio(1.0f, 1.0f);
        options.withMaxResultSize(200, 200);
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Preview images are loaded at 180x180.
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight,
                    UCropImageEngine.OnCallbackListener<Bitmap> call) {
                // Decodes the bitmap no larger than the size UCrop asks for; the listener receives
                // the bitmap, or null when loading fails.
                Glide.with(context).asBitmap().override(maxWidth, maxHeight).load(url).into(
                        new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (call != null) {
                                    call.onCall(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                if (call != null) {
                                    call.onCall(null);
                                }
                            }
                        });
            }
        });
        uCrop.start(this, fragment, requestCode);
    }

    /**
     * Compress engine for PictureSelector. Luban compresses the given Uris and, for each file,
     * reports the source key paired with the compressed path, or with null on error, so onResult
     * then falls back to the original path.
     */
    private void compressImages(Context context, ArrayList<Uri> data, OnKeyValueResultCallbackListener callback) {
        Luban.with(context)
                .load(data)
                .ignoreBy(100)
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        if (callback != null) {
                            callback.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (callback != null) {
                            callback.onCallback(source, null);
                        }
                    }
                })
                .launch();
    }


    /**
     * 全屏容器界面
     */
    public static class FullscreenContainer extends FrameLayout {
        /**
         * The black background shows behind video that does not fill the screen.
         */
        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Consuming every touch keeps taps from passing through to the WebView beneath the
            // container.
            return true;
        }
    }

    /**
     * 是否更改并设置从屏幕进行全屏播放的状态。
     *
     * @param flag true 退出全屏，false 进入全屏
     */
    private void setFullscreen(boolean flag) {
        // setFlags(value, mask) with FLAG_FULLSCREEN as the mask: a value of 0 clears the flag,
        // and a value of FLAG_FULLSCREEN sets it.
        int enable = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (flag) {
            getWindow().setFlags(0, enable);
        } else {
            getWindow().setFlags(enable, enable);
        }
    }

    /**
     * 显示自定义view
     *
     * @param view     自定义View
     * @param callback 回调
     */
    private void attachCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one custom view at a time; a second request is turned down at once by reporting the
        // new view as hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // Adding to the decor view places the container above the activity's whole content, the
        // WebView included.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        customViewContainer = new FullscreenContainer(this);
        customViewContainer.addView(view, FULLSCREEN_PARAMS);
        decor.addView(customViewContainer, FULLSCREEN_PARAMS);
        // From here customView marks the fullscreen state that hideCustomView checks.
        customView = view;
        setFullscreen(false);
        customViewCallback = callback;
    }

    /**
     * 隐藏自定义view
     */
    private void hideCustomView() {
        // Nothing is attached, so there is nothing to remove or report.
        if (customView == null) {
            return;
        }
        setFullscreen(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;

        // customViewCallback was stored together with customView in attachCustomView, so it is set
        // whenever this line is reached.
        customViewCallback.onCustomViewHidden();
        // 显示 web view
        binding.webView.setVisibility(View.VISIBLE);
    }

    /**
     * 用户事件统计
     */
    private void trackPageEvent() {
        // A Umeng event is sent only for the two list pages, matched by substring, so a url with
        // extra query parameters still counts; other urls send nothing.
        if (url.contains("pages/specialty/lessonList")) {
            MobclickAgent.onEventObject(this, "start_page_videoList", null);
        } else if (url.contains("pages/specialty/articleList")) {
            MobclickAgent.onEventObject(this, "start_page_articleList", null);
        }
    }

    /**
     * 请求相册和相机权限
     *
     * @param filePathCallback filePathCallback
     */
    private void requestPickPermissions(ValueCallback<Uri[]> filePathCallback) {
        // Only READ_EXTERNAL_STORAGE and CAMERA are checked here. When both are granted the picker
        // opens at once. Otherwise an explanation dialog is shown, and its confirm path in
        // CameraPermissionCallback requests camera and both storage permissions.
        RxPermissions requester = new RxPermissions(WapActivity.this);
        if (requester.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && requester.isGranted(Manifest.permission.CAMERA)) {
            openMediaPicker(filePathCallback);
        } else {
            // 显示权限说明
            ConfirmDialog.AlertDialogBuilder alertDialog =
                    new ConfirmDialog.AlertDialogBuilder(this).setTitle("权限申请")
                            .setMessage("\u6211\u4eec\u9700\u8981\u76f8\u673a\u3001\u5b58\u50a8\u6743\u9650\u6765\u8bbf\u95ee\u624b\u673a\u76f8\u673a\u3001\u76f8\u518c\u4ee5\u53ca\u672c\u5730\u5b58\u50a8\u7a7a\u95f4\uff0c\u8bf7\u6388\u4e88\u8be5\u6743\u9650\u4ee5\u7ee7\u7eed\u4f7f\u7528\u5e94\u7528\u3002")
                            .setListener(new CameraPermissionCallback(this, filePathCallback));
            alertDialog.show();
        }
    }

    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Here url is the navigation target, and getUrl() is the page this activity opened
            // with. Navigating back to that page closes the activity. On the article, circle and
            // lesson detail pages, any other link opens in the external browser and the WebView
            // does not load it. Elsewhere the WebView loads the link itself.
            if (url.equals(WapActivity.this.getUrl())) {
                finish();
                return false;
            } else if (WapActivity.this.getUrl()
                    .contains("pages/specialty/articleDetail") || WapActivity.this.getUrl()
                    .contains("pages/circle/circleDetail") || WapActivity.this.getUrl()
                    .contains("pages/specialty/lessonDetail")) {
                AppUtils.openExternalBrowser(WapActivity.this, url);
                return true;
            }
            return false;
        }
    };

    private final WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            attachCustomView(view, callback);
            // Rotates to landscape while a video is fullscreen; onHideCustomView sets portrait
            // again.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onHideCustomView() {
            hideCustomView();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Page console output goes to the debug log under the muo-js tag.
            LogUtils.logDebugWithTag("muo-js", consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            // Returning true tells WebView that the app now owns filePathCallback;
            // requestPickPermissions and its dialogs answer it with Uris or null.
            requestPickPermissions(filePathCallback);
            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                JsResult result) {
            //在这里显示自定义Dialog
            new ConfirmDialog.AlertDialogBuilder(WapActivity.this).setMessage(message)
                    .setListener(new ConfirmDialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            result.confirm();
                        }

                        @Override
                        public void cancel() {
                            result.cancel();
                        }
                    })
                    .show();
            return true;
        }
    };

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_wap;
    }

    @Override
    public void initListener() {
        super.initListener();

        ActivityHelper.attach(this);

        // Settings, clients and the bridge are applied before loadUrl so they already hold for the
        // first page. Both the configuration and trackPageEvent read the url that initWindow set.
        configureWebView(this, binding.webView);
        binding.webView.requestFocus();
        binding.webView.setVerticalScrollBarEnabled(true);
        trackPageEvent();
        binding.webView.loadUrl(url);
    }

    @Override
    public void initData() {
        super.initData();
        // Forces light mode as the app-wide default, not only for this activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        if (getIntent().getData() != null) {
            String path = StringUtils.nullToEmpty(getIntent().getData().getQueryParameter("path"));
            url =
                    "file:///android_asset/h5/index.html#/" + (path.indexOf("/pages") == 0 ? path.replace("/pages", "pages") : path);
        } else {
            url = getIntent().getStringExtra("econnect_path");
        }
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // Each tokenRefreshEvent from WapVM runs onDismissLoading, which reloads the page.
        viewModel.tokenRefreshEvent.observe(this, this::onDismissLoading);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 311 with data posts a sign_tokenExpired SignEvent, hands the order detail
        // route with the returned orderId to the view model, and closes this page.
        if (311 == resultCode && data != null) {
            RxBus.getDefault().post(new SignEvent("sign_tokenExpired"));
            viewModel.emitPath("pages/order/orderDetail?orderId=" + data.getStringExtra("orderId"));
            finish();

        } else if (411 == resultCode) {
            // 认证成功
            binding.webView.loadUrl("javascript:verifySuccess()");
        }

    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and only leaves the activity when there is no
        // history.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the base class's teardown runs.
        binding.webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here while the WebView has history, so it navigates within the
        // page instead of reaching the activity.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode() && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the WebView pause and resume its page along with the
        // activity.
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    /**
     * 页面 ViewModel 的数据绑定变量 id
     */
    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    private String getUrl() {
        return url;
    }
}
