/*
 * Opens a uni-app mini program identified by an appId taken from intent extras or from the
 * launching URI, handling choice, update and download along the way. initWindow reads the appId,
 * page path and parameter JSON, and initListener asks the view model for the applet. The view
 * model answers through LiveData events that initEvents routes: a list opens a bottom picker, a
 * single applet shows the install dialog, and an update passes a storage permission check before
 * downloading. Progress events update the dialog, and completion launches the mini program. The
 * install dialog and its binding are shared between showInstallDialog, onDownloadProgress and
 * onDownloadComplete.
 */
package com.ralbevex.eConnect.pages.applet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import dialog.ConfirmDialog;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityAppletStartBinding;
import com.ralbevex.eConnect.databinding.DialogAppletInstallBinding;
import com.ralbevex.eConnect.databinding.PopAppletOptionalBinding;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.pages.applet.vm.AppletStartVM;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.index.adapter.CommonAppletAdapter;
import com.ralbevex.module.base.utils.LogUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions3.RxPermissions;

import androidx.annotation.Nullable;

import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONObject;

public class AppletStartActivity extends BaseActivity<ActivityAppletStartBinding, AppletStartVM> {
    private String appId;
    private String pagePath;
    private String paramJson;
    private AppletAuthPopup tipPopup;
    private PopupWindow optionalPopup;
    private Dialog installDialog;
    private DialogAppletInstallBinding installBinding;

    @Override
    public void initData() {
        // Makes the status bar transparent with dark icons and the navigation bar black;
        // fitsSystemWindows keeps the layout clear of the status bar.
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.transparent)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initWindow() {
        super.initWindow();
        Intent intent = getIntent();
        // A non-blank value in either extra selects this branch, and the values then come from the
        // extras. The URI is read only when both extras are blank and data is present, and if
        // neither applies the three fields stay null.
        if (StringUtils.isNotBlank(intent.getStringExtra("appId")) || StringUtils.isNotBlank(
                intent.getStringExtra("versionId"))) {
            appId = intent.getStringExtra("appId");
            pagePath = getIntent().getStringExtra("path");
            paramJson = getIntent().getStringExtra("param");
        } else if (getIntent().getData() != null) {
            // Read the parameters from the launching URI
            Uri uri = getIntent().getData();
            appId = uri.getQueryParameter("appId");
            pagePath = uri.getQueryParameter("path");
            paramJson = uri.getQueryParameter("param");
            String log = "host = " + uri.getHost() +
                    " path = " + uri.getPath() +
                    " appId = " + appId + " pagePath = " + pagePath +
                    " paramJson = " + paramJson;
            LogUtils.logDebug(log);
        }
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_applet_start;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initListener() {
        super.initListener();
        // appId here is whatever initWindow stored, which may be null.
        viewModel.fetchAppletInfo(appId);
    }

    /**
     * Clears the dismiss listener before dismissing so that listener does not run; does nothing
     * when there is no tip popup.
     */
    private void dismissTipPopup(AppletEntity info) {
        if (null == tipPopup) return;
        tipPopup.setOnDismissListener(null);
        tipPopup.dismiss();
    }

    /**
     * Shows the candidate applets in a three-column grid inside a focusable bottom popup that
     * outside touches do not close. Dismissing it finishes the activity, so closing the picker
     * without a choice leaves the screen.
     */
    private void showOptionalPopup(List<AppletEntity> infoList) {
        optionalPopup = new PopupWindow(this);
        PopAppletOptionalBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_applet_optional, null, false);
        optionalPopup.setFocusable(true);
        optionalPopup.setOutsideTouchable(false);
        optionalPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        optionalPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        optionalPopup.setAnimationStyle(R.style.BottomPopAnim);
        optionalPopup.setContentView(binding.getRoot());
        optionalPopup.showAtLocation(this.binding.getRoot(), Gravity.BOTTOM, 0, 0);
        optionalPopup.setOnDismissListener(this::finish);

        binding.optionalRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        CommonAppletAdapter adapter = new CommonAppletAdapter(infoList);
        binding.optionalRecycler.setAdapter(adapter);
        // Picking an item hands off to onAppletItemClick, which starts that applet and finishes.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onAppletItemClick(adapter, baseQuickAdapter, view, position));
    }

    /**
     * Both popups lose their dismiss listeners first; otherwise dismissing the picker would run
     * finish, and the activity would close before the install dialog could show.
     */
    private void dismissPopupsAndInstall(AppletEntity info) {
        if (null != tipPopup) {
            tipPopup.setOnDismissListener(null);
            tipPopup.dismiss();
        }
        if (null != optionalPopup) {
            optionalPopup.setOnDismissListener(null);
            optionalPopup.dismiss();
        }
        showInstallDialog(info);
    }

    /**
     * Downloads at once when write-storage permission is already granted. Otherwise an explanation
     * dialog comes first: confirming requests read and write storage together, while cancelling
     * shows a toast and finishes.
     */
    private void checkStoragePermissionAndInstall(AppletEntity info) {
        RxPermissions requester = new RxPermissions(this);
        if (!requester.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {

            new ConfirmDialog.AlertDialogBuilder(this)
                    .setTitle("权限申请")
                    .setMessage("使用此功能需要获取存储权限来访问您的本地存储空间，请授予该权限以继续使用应用。")
                    .setListener(new ConfirmDialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            // RxPermissions request emits one Boolean that is true only when every
                            // requested permission was granted.
                            requester.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                                    .subscribe(new Observer<Boolean>() {
                                        @Override
                                        public void onSubscribe(@Nullable Disposable d) {
                                        }

                                        @Override
                                        public void onNext(@Nullable Boolean aBoolean) {
                                            if (aBoolean) {
                                                viewModel.downloadApplet(info);
                                            } else {
                                                new ConfirmDialog.AlertDialogBuilder(AppletStartActivity.this)
                                                        .setMessage("权限开启失败，请前往应用权限设置开启")
                                                        .setButtons("取消", "前往开启", new ConfirmDialog.DialogListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                                                intent.setData(uri);
                                                                startActivity(intent);
                                                                finish();
                                                            }

                                                            @Override
                                                            public void cancel() {
                                                            }
                                                        })
                                                        .show();
                                            }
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
                            finish();
                        }
                    }).show();
        } else {
            viewModel.downloadApplet(info);
        }
    }

    /**
     * Called for each progress value, which the bar and label show directly: 45 sets the bar to 45
     * and the text to "45%". Progress that arrives while there is no current applet is ignored.
     */
    private void onDownloadProgress(Integer progress) {
        AppletEntity info = viewModel.currentApplet.get();
        if (null == info) return;
        // Builds the dialog on demand when it is missing or was closed, so progress can be shown
        // even if no install dialog was opened earlier.
        if (null == installDialog || !installDialog.isShowing()) {
            showInstallDialog(info);
        }
        installBinding.installProgress.setProgress(progress);
        String progressText = progress + "%";
        installBinding.installProgressTv.setText(progressText);
    }

    private void onDownloadComplete(AppletEntity info) {
        // LiveData delivers setValue synchronously to active observers on the main thread, so
        // onDownloadProgress runs with 100 before the dialog is dismissed.
        viewModel.progressEvent.setValue(100);//下载完成
        if (null != installDialog) {
            installDialog.dismiss();
        }
        openUniMP(info);
    }

    /**
     * Hands the chosen applet to AppletManager and closes this screen.
     */
    private void onAppletItemClick(CommonAppletAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AppletEntity info = adapter.getItem(position);
        AppletManager.getInstance().startApplet(this, info);
        finish();
    }

    /**
     * Every path through this method finishes the activity. That holds after bringing a running
     * instance forward, after opening a new one, and after any exception such as a JSON parse
     * error, which also shows a failure toast.
     */
    private void openUniMP(AppletEntity info) {
        try {
            AppletEntity applet = AppletManager.getInstance().getApplet(info.getAppKey());
            // A running instance registered under the same app key is brought to the front instead
            // of being opened again.
            if (null != applet && null != applet.getUniMP()) {
                IUniMP mUniMPInstance = applet.getUniMP();
                if (mUniMPInstance.isRuning()) {
                    mUniMPInstance.showUniMP();
                    finish();
                    return;
                }
            }
            String tips = "开启小程序 " + appId + "  指定页面：" + pagePath + "  传参：" + paramJson;
            LogUtils.logDebug(tips);
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            // redirectPath stays unset when the path is blank.
            if (StringUtils.isNotBlank(pagePath)) configuration.redirectPath = pagePath;
            // The unwrapped paramJson is parsed as a JSON object, and each top-level key is copied
            // into extraData with its value unchanged. For example, {"id":7,"mode":"view"} adds
            // id=7 and mode="view", while nested objects stay JSONObject values. Input that is not
            // an object throws and ends in the catch block.
            if (StringUtils.isNotBlank(paramJson)) {
                JSONObject param = new JSONObject(StringUtils.unwrap(paramJson));
                if (null != param) {
                    Iterator<String> keys = param.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        configuration.extraData.put(key, param.opt(key));
                    }
                }
            }
            AppletManager.getInstance().openApplet(this, info, configuration);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            showToast("小程序打开失败");
            finish();
        }
    }


    /**
     * Each call builds a fresh dialog and binding and overwrites the fields that
     * onDownloadProgress and onDownloadComplete use. The dialog cannot be cancelled by touch, and
     * it shows the applet's name and logo, with a placeholder image until the logo loads.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void showInstallDialog(AppletEntity info) {
        installDialog = new AlertDialog.Builder(this).create();
        installBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_applet_install, null, false);
        Glide.with(this).load(info.getLogoPath()).placeholder(R.mipmap.ic_applet_dsmart).into(installBinding.installLogoImg);
        installDialog.setCancelable(false);
        installDialog.setCanceledOnTouchOutside(false);
        installDialog.setOnKeyListener(AppletStartActivity::isBackKey);
        installBinding.installNameTv.setText(info.getAppName());
        // The custom content is set on the window after show, because AlertDialog installs its own
        // layout when first shown and would replace a view set earlier.
        installDialog.show();
        Window window = installDialog.getWindow();
        // Without a window, the custom layout, background and size are all skipped.
        if (null == window) return;
        window.setContentView(installBinding.getRoot());
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_dialog_remind));
        window.getAttributes().gravity = Gravity.CENTER;
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 180 by 160 dp, converted to pixels through AutoSizeUtils for the current screen.
        lp.width = AutoSizeUtils.dp2px(this, 180);
        lp.height = AutoSizeUtils.dp2px(this, 160);
        window.setAttributes(lp);
    }

    // Consumes the back key so the install dialog cannot be closed
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Other keys return false and get normal dialog handling.
        return (keyCode == KeyEvent.KEYCODE_BACK);
    }

    @Override
    public void initEvents() {
        super.initEvents();

        // Each view model event maps to one handler: noPermissionEvent only closes the tip popup,
        // and launchEvent fires after the download to open the mini program.
        viewModel.noPermissionEvent.observe(this, this::dismissTipPopup);
        viewModel.appletListEvent.observe(this, this::showOptionalPopup);
        viewModel.appletEvent.observe(this, this::dismissPopupsAndInstall);
        viewModel.updateEvent.observe(this, this::checkStoragePermissionAndInstall);
        viewModel.progressEvent.observe(this, this::onDownloadProgress);
        viewModel.launchEvent.observe(this, this::onDownloadComplete);
    }

}
