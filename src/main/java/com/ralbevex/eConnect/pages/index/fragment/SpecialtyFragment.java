/*
 * Shows a bundled H5 page in a WebView inside a pull-to-refresh layout, with a QR scan button.
 * initListener configures the WebView, exposes a JsBridge to page scripts, loads the local asset
 * page and hooks up the refresh and scan controls. The view model's refresh event reloads the
 * page. Either of two callbacks clears the view model's loading flag. A scan starts only when a
 * token is stored and the permissions are granted. Its result comes back through onActivityResult
 * under request code 1001, and a JSON payload's qrCodeId is handed to the view model.
 */
package com.ralbevex.eConnect.pages.index.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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

import dialog.ConfirmDialog;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.FragmentSpecialtyBinding;
import com.ralbevex.eConnect.pages.base.BaseFragment;
import com.ralbevex.eConnect.pages.index.vm.SpecialtyVM;
import com.ralbevex.eConnect.pages.sign.LoginActivity;
import com.ralbevex.eConnect.pages.wap.bridge.JsBridge;
import com.ralbevex.module.base.utils.LogUtils;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;



import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialtyFragment extends BaseFragment<FragmentSpecialtyBinding, SpecialtyVM> {

    /**
     * Clears the view model's loading flag when the page finishes. chromeClient also clears it at
     * 100 percent progress, so whichever comes first hides the indicator and the second call has
     * no further effect.
     */
    private final WebViewClient pageClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            viewModel.loading.set(false);
        }
    };

    private final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Forwards page console output to the app log under the JS tag, so script logs from
            // the H5 page appear next to native logs.
            LogUtils.logDebugWithTag("JS", consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (100 == newProgress) viewModel.loading.set(false);
        }
    };


    /**
     * Prepares the WebView for the bundled H5 app. JavaScript and DOM storage are on, and the zoom
     * buttons and gestures are off. Text zoom is pinned at 100 percent so the page layout does not
     * follow the system font scale.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configWebView(WebView webView) {

        // 获取WebView的settings
        WebSettings settings = webView.getSettings();
        //https和http可以混装载不不全用的问题
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // 启用或禁用WebView是否缩小适合屏幕的页面
        settings.setLoadWithOverviewMode(true);
        // 标注WebView的视图宽度是否基于整个屏幕大小
        settings.setUseWideViewPort(true);
        // 启用或禁用了JavaScript。
        settings.setJavaScriptEnabled(true);
        // 启用或禁用HTML5 DOM存储API
        settings.setDomStorageEnabled(true);
        // 启用webView访问文件数据
        settings.setAllowFileAccess(true);
        // 允许JavaScript访问从文件URL加载的URL(允许从文件方案url获得的脚本对来自其他文件方案url的内容具有完全访问权限。
        settings.setAllowFileAccessFromFileURLs(true);
        // WebView-将其设置为允许从在文件方案url中运行的JavaScript访问跨源资源。
        settings.setAllowUniversalAccessFromFileURLs(true);
        // 使缩放生效-是否显示缩放按钮
        settings.setDisplayZoomControls(false);
        // 为WebView设置内置缩放机制-是否显示缩放手势
        settings.setBuiltInZoomControls(false);
        // WebView-设置页面上的文本缩放百分比-页面的文本缩放
        settings.setTextZoom(100);
        // 启用webView访问文件数据
        settings.setAllowFileAccess(true);
        // 启用或禁用了WebView中图片内容的自动加载。如果在调用此方法之前加载图像，则在此方法返回值之前加载所有这些图像。默认为true。
        settings.setLoadsImagesAutomatically(true);


        // Both clients must be installed. Without them nothing clears the view model's loading
        // flag.
        webView.setWebViewClient(pageClient);
        webView.setWebChromeClient(chromeClient);


        try {
            webView.getSettings().getClass()
                    .getMethod("setAllowUniversalAccessFromFileURLs", Boolean.TYPE)
                    .invoke(webView.getSettings(), true);
        } catch (Exception e) {
            LogUtils.logError(e.getMessage());
        }

        // Returning true consumes every long press, which suppresses the WebView's default
        // long-press handling such as text selection.
        webView.setOnLongClickListener(v -> true);
    }

    /**
     * SwipeRefreshLayout asks this before starting a pull. While the page is scrolled down
     * (scrollY > 0), returning true lets the gesture scroll the WebView instead, so a refresh
     * starts only from the top. The parent and child arguments are not used; the WebView's own
     * scroll position decides.
     */
    private boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
        return binding.specialtyWeb.getScrollY() > 0;
    }

    private void onScanClick(View view) {
        // A blank stored token sends the user to the login screen instead of starting the scan
        // flow.
        if (StringUtils.isBlank(SpUtils.getDefault().getString("sp_token"))) {
            startActivity(new Intent(activity, LoginActivity.class));
        } else {
            checkPermissionsAndScan();
        }
    }


    private void checkPermissionsAndScan() {
        RxPermissions permissionRequester = new RxPermissions(this);
        // Fast path: if the camera and write-storage permissions are already granted, the scanner
        // opens with no dialog.
        if (permissionRequester.isGranted(Manifest.permission.CAMERA) && permissionRequester.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            startScanner();
            return;
        }

        // Otherwise an explanation dialog comes first. The system request runs only if the user
        // confirms, and declining just shows a toast.
        new ConfirmDialog.AlertDialogBuilder(activity)
                .setTitle("权限申请")
                .setMessage("使用此功能需要获取<相机>以及<存储权限>来访问您的本地存储空间，请授予该权限以继续使用应用。")
                .setListener(new ConfirmDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        // RxPermissions emits a single Boolean for this combined request, true
                        // only when every listed permission is granted.
                        permissionRequester.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(@Nullable Disposable d) {
                            }

                            @Override
                            public void onNext(@Nullable Boolean aBoolean) {
                                // On any denial a second dialog appears. Its confirm button opens
                                // this app's system settings page, built from a package URI with
                                // the activity's package name. Its cancel button does nothing.
                                if (!aBoolean) {
                                    new ConfirmDialog.AlertDialogBuilder(activity)
                                            .setMessage("权限开启失败，请前往应用权限设置开启")
                                            .setButtons("取消", "前往开启", new ConfirmDialog.DialogListener() {
                                                @Override
                                                public void onConfirm() {
                                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void cancel() {

                                                }
                                            }).show();
                                    return;
                                }

                                // Goes through the static helper with the outer fragment, because
                                // this code runs inside the anonymous Observer.
                                openScanner(SpecialtyFragment.this);
                            }

                            @Override
                            public void onError(@Nullable Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                    @Override
                    public void cancel() {
                        showToast("请通过必要性权限");
                    }
                }).show();
    }

    private void reloadWeb() {
        binding.specialtyWeb.reload();
    }

    /**
     * The refresh event carries no value. runOnUiThread runs the reload at once on the UI thread
     * and posts it otherwise, and WebView calls must happen on the UI thread.
     */
    private void reloadOnRefresh(Void unused) {
        activity.runOnUiThread(this::reloadWeb);
    }

    public static void openScanner(SpecialtyFragment fragment) {
        fragment.startScanner();
    }

    private void startScanner() {
        // onActivityResult matches request code 1001 to recognise the scanner's result.
        startActivityForResult(new Intent(activity, CaptureActivity.class), 1001);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // 刷新界面
        viewModel.refreshEvent.observe(this, this::reloadOnRefresh);
    }

    @Override
    public void initListener() {
        super.initListener();
        configWebView(binding.specialtyWeb);
        // Page scripts see the bridge as the global object android. It is added before loadUrl so
        // that the first page load can already use it.
        binding.specialtyWeb.addJavascriptInterface(new JsBridge(getActivity(), binding.specialtyWeb), "android");
        binding.specialtyWeb.setViewGroup(binding.swipeRefresh);
        // The hash fragment selects the specialty route inside the bundled H5 index page.
        binding.specialtyWeb.loadUrl("file:///android_asset/h5/index.html#/pages/specialty/index");
        binding.swipeRefresh.setOnChildScrollUpCallback(this::canChildScrollUp);
        binding.homeScan.setOnClickListener(this::onScanClick);
    }

    @Override
    public void initData() {

        ImmersionBar.with(this).
                statusBarDarkFont(true)
                .statusBarView(binding.statusBar)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scanner returns that carry an Intent are handled; resultCode is not checked. A
        // return without data, or with no extras, ends silently.
        if (requestCode == 1001 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // A result_type of 1 carries the decoded text in result_string. A value of 2 means
            // decoding failed, and that case is only logged.
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (StringUtils.isBlank(result)) {
                    showToast("二维码信息异常");
                    return;
                }

                // The text must be a JSON object with a non-blank qrCodeId. For example,
                // {"qrCodeId":"42"} passes "42" to the view model. Plain text throws
                // JSONException, and an object without the key makes optString return an empty
                // string; both lead to the same error toast.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String taskId = jsonObject.optString("qrCodeId");
                    if (StringUtils.isBlank(taskId)) {
                        showToast("二维码信息异常");
                        return;
                    }
                    viewModel.handleScanResult(taskId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("二维码信息异常");
                }
            } else if (bundle.getInt("result_type") == 2) {
                LogUtils.logDebug("二维码解析失败");
            }
        }
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_specialty;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }


}
