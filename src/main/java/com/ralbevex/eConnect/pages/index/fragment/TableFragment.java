/*
 * Drives the home tab: a gallery-style banner fed by the view model, a four-column applet grid,
 * and a scan button. The scan button uses the same login, permission and scanner flow as the
 * specialty page. The view model's banner LiveData rebuilds the banner, and each applet it posts
 * is started through AppletManager. Applets are reloaded when the fragment is shown again after
 * being hidden, and whenever the scanner activity returns. That reload comes before the scan
 * result's qrCodeId is passed to the view model.
 */
package com.ralbevex.eConnect.pages.index.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import dialog.ConfirmDialog;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.FragmentTableBinding;
import com.ralbevex.eConnect.module.repository.local.bean.BannerBean;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.pages.applet.AppletManager;
import com.ralbevex.eConnect.pages.base.BaseFragment;
import com.ralbevex.eConnect.pages.index.adapter.BannerItemAdapter;
import com.ralbevex.eConnect.pages.index.vm.HomeVM;
import com.ralbevex.eConnect.pages.sign.LoginActivity;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.utils.LogUtils;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.youth.banner.listener.OnBannerListener;



import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TableFragment extends BaseFragment<FragmentTableBinding, HomeVM> {
    /**
     * Builds a new adapter for every emitted list, so only the latest banners are shown. The typed
     * cast lets the click lambda receive the BannerBean.
     */
    private void setupBanners(List<BannerBean> bannerBeans) {
        BannerItemAdapter bannerItemAdapter = new BannerItemAdapter(bannerBeans);
        binding.homeBanner.setAdapter(bannerItemAdapter);
        binding.homeBanner.setOnBannerListener((OnBannerListener<BannerBean>) (data, position) -> onBannerClick(data));
    }

    // banner点击
    private static void onBannerClick(BannerBean data) {
        // Only the banner's link is used, and AppUtils decides how to open it.
        AppUtils.openPath(data.getBannerLink());
    }

    private void onScanClick(View view) {
        // A blank stored token leads to the login screen instead of the scan flow.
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

        // Otherwise an explanation dialog precedes the system request, and declining only shows a
        // toast.
        new ConfirmDialog.AlertDialogBuilder(activity)
                .setTitle("权限申请")
                .setMessage("使用此功能需要获取<相机>以及<存储权限>来访问您的本地存储空间，请授予该权限以继续使用应用。")
                .setListener(new ConfirmDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        // The combined request emits one Boolean, true only when every listed
                        // permission is granted.
                        permissionRequester.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(@Nullable Disposable d) {
                            }

                            @Override
                            public void onNext(@Nullable Boolean aBoolean) {
                                // A denial opens a dialog whose confirm button leads to this app's
                                // system settings page.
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

                                // The static helper is called with the outer fragment, because
                                // this runs inside the anonymous Observer.
                                scanAfterPermission(TableFragment.this);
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

    public static void scanAfterPermission(TableFragment fragment) {
        fragment.startScanner();
    }

    private void startScanner() {
        // Request code 1001 is what onActivityResult checks to recognise the scanner's return.
        startActivityForResult(new Intent(activity, CaptureActivity.class), 1001);
    }

    private void openApplet(AppletEntity item) {
        // Starts the given applet through the AppletManager singleton, with the host activity as
        // context.
        AppletManager.getInstance().startApplet(activity, item);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        viewModel.bannerLiveData.observe(this, this::setupBanners);
        // Every value the view model posts to appletLiveData starts that applet.
        viewModel.appletLiveData.observe(this, this::openApplet);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Four columns per row in the applet grid.
        binding.pluginRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.pluginRecycler.setAdapter(viewModel.appletAdapter);
        binding.homeBanner.setBannerGalleryEffect(5, 6);
        // The initial load starts only after the grid adapter is attached, so loaded applets have
        // an adapter to fill.
        viewModel.refresh2();
        binding.homeScan.setOnClickListener(this::onScanClick);

    }

    @Override
    public void initData() {
        super.initData();
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(binding.statusBar).navigationBarColor(R.color.black).init();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the applets on every scanner return, including cancelled or failed scans. This
        // happens before, and regardless of, the result parsing below.
        if (1001 == requestCode) {
            viewModel.loadApplets();
        }

        // A return with no Intent or no extras stops here, after the applet reload.
        if (requestCode == 1001 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (StringUtils.isBlank(result)) {
                    showToast("二维码信息异常");
                    return;
                }

                try {
                    // The text must be a JSON object with a non-blank qrCodeId. For example,
                    // {"qrCodeId":"42"} hands "42" to the view model. Non-JSON text throws
                    // JSONException, and a missing key makes optString return an empty string;
                    // both end in the error toast.
                    JSONObject jsonObject = new JSONObject(result);
                    String taskId = jsonObject.optString("qrCodeId");
                    if (StringUtils.isBlank(taskId)) {
                        showToast("二维码信息异常");
                        return;
                    }
                    viewModel.handleScanResult(taskId);
                } catch (JSONException e) {
                    // Unlike the specialty page, the parse error is written to the app log instead
                    // of printed as a stack trace.
                    LogUtils.logError(e.getMessage());
                    showToast("二维码信息异常");
                }
            } else if (bundle.getInt("result_type") == 2) {
                LogUtils.logDebug("二维码解析失败");
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // onHiddenChanged fires on show and hide transitions, not on the first display. The grid
        // is therefore reloaded each time the tab is shown again; the first load comes from
        // initListener.
        if (!hidden) {
            viewModel.loadApplets();
        }
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_table;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }
}
