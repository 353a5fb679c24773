/*
 * The settings screen. It shows the total cache size and clears it after confirmation, checks for
 * a new version on open and passes the result to AppUtils.showUpdateDialog, and confirms logout.
 * On finishEvent it opens a bottom popup for switching between personal and institution identity.
 * The choice lives in an ObservableBoolean bound to the popup layout. Confirming a new identity
 * writes "sp_identityType" and the matching "sp_userId", clears notifications, posts a
 * token-refresh SignEvent on RxBus and finishes the activity.
 */
package com.ralbevex.eConnect.pages.setting;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import dialog.ConfirmDialog;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivitySettingBinding;
import com.ralbevex.eConnect.databinding.PopSubjectBinding;
import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.eConnect.module.repository.local.result.VersionResult;
import com.ralbevex.eConnect.pages.applet.AppletManager;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.setting.vm.SettingVM;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.eConnect.utils.CacheUtils;
import com.ralbevex.module.base.utils.AppUtils2;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;

import bus.RxBus;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<ActivitySettingBinding, SettingVM> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    /**
     * After all three locations are cleared, the size is computed again, so the label shows what
     * CacheUtils still counts rather than an assumed zero.
     */
    private void showClearCacheDialog(View view) {
        new ConfirmDialog.AlertDialogBuilder(this)
                .setMessage("是否清除本地缓存")
                .setListener(new ConfirmDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        CacheUtils.clearInternalCache(SettingActivity.this);
                        CacheUtils.clearExternalCache(SettingActivity.this);
                        CacheUtils.clearFilesDir(SettingActivity.this);
                        binding.cacheTextView.setText(CacheUtils.getTotalCacheSize(SettingActivity.this));
                    }

                    @Override
                    public void cancel() {
                    }
                })
                .show();
    }

    /**
     * Logout runs only on confirm, and finish then closes this screen; cancel leaves everything
     * unchanged.
     */
    private void showLogoutDialog(Void v) {
        new ConfirmDialog.AlertDialogBuilder(this)
                .setMessage("是否确认退出?")
                .setListener(new ConfirmDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        AppUtils.logout();
                        finish();
                    }

                    @Override
                    public void cancel() {
                    }
                })
                .show();
    }

    private void onIdentityClick(Void v) {
        showIdentityPopup();
    }

    private void showVersionUpdate(VersionResult result) {
        AppUtils.showUpdateDialog(this, result);
    }

    private void resetWindowAlpha() {
        AppUtils.setWindowAlpha(this, 1f);
    }

    /**
     * The row click handlers only flip the shared ObservableBoolean, which updates the bound
     * checked state; nothing is saved until confirm.
     */
    private static void selectPersonalIdentity(ObservableBoolean isPersonal, View v) {
        isPersonal.set(true);
    }

    private static void selectInstitutionIdentity(ObservableBoolean isPersonal, View v) {
        isPersonal.set(false);
    }

    /**
     * The popup is dismissed first, so its dismiss listener restores the window alpha even when
     * nothing changes. "1" means personal and "2" means institution. For example, with oldType "1"
     * and the institution row chosen, type becomes "2", sp_userId becomes the institution id, and
     * open applets are closed. Picking the current identity again just returns.
     */
    private void onIdentityConfirmed(PopupWindow popupWindow, ObservableBoolean isPersonal, String oldType, UserInfo userInfo, View v) {
        popupWindow.dismiss();
        String type = isPersonal.get() ? "1" : "2";
        if (type.equals(oldType)) {
            return;
        }
        // Notifications for the old identity are cleared before the stored user id changes.
        JPushInterface.clearAllNotifications(AppUtils2.getContext());
        SpUtils.getDefault().putString("sp_userId", isPersonal.get() ? userInfo.getUserId() : userInfo.getInstitutionId());
        SpUtils.getDefault().putString("sp_identityType", type);
        if (!isPersonal.get()) {
            AppletManager.getInstance().closeAllApplets();
        }
        showToast("切换成功");
        // Other screens subscribed to RxBus see this event and can reload for the new identity;
        // finish then returns to them.
        RxBus.getDefault().post(new SignEvent("sign_tokenRefreshed"));
        finish();
    }

    /**
     * Returns without a popup when there is no user or the user has no institution id, because
     * there is nothing to switch to.
     */
    private void showIdentityPopup() {
        UserInfo userInfo = AppUtils.getUserInfo();
        if (userInfo == null || StringUtils.isEmpty(userInfo.getInstitutionId())) {
            return;
        }
        PopupWindow popupWindow = new PopupWindow();
        // A missing preference counts as "1", so isPersonal starts true for users who never
        // switched.
        String oldType = SpUtils.getDefault().getString("sp_identityType", "1");
        ObservableBoolean isPersonal = new ObservableBoolean("1".equals(oldType));
        PopSubjectBinding popBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.pop_subject, null, false);
        popBinding.setVariable(BR.personalChecked, isPersonal);
        // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT, giving a full-width
        // sheet whose height fits its content.
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-2);
        popupWindow.setAnimationStyle(R.style.BottomPopAnim);
        popupWindow.setContentView(popBinding.getRoot());
        popupWindow.setOnDismissListener(this::resetWindowAlpha);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Dims the activity to 40% while the popup shows; resetWindowAlpha sets it back to 1 on
        // every dismiss.
        AppUtils.setWindowAlpha(this, 0.4f);
        popupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        Glide.with(this).load(StringUtils.getFullUrl(userInfo.getLogoPathMin())).into(popBinding.personalImg);
        Glide.with(this).load(StringUtils.getFullUrl(userInfo.getInstitutionLogoMin())).into(popBinding.institutionImg);
        popBinding.personalText.setText(userInfo.getName());
        popBinding.institutionText.setText(userInfo.getInstitutionName());
        popBinding.personalLayout.setOnClickListener(v -> selectPersonalIdentity(isPersonal, v));
        popBinding.institutionLayout.setOnClickListener(v -> selectInstitutionIdentity(isPersonal, v));
        popBinding.confirmBtn.setOnClickListener(v -> onIdentityConfirmed(popupWindow, isPersonal, oldType, userInfo, v));
        if (userInfo.isPersonalAuthed()) {
            Drawable drawable = AppUtils.getDrawableById(R.mipmap.ic_vip);
            // setCompoundDrawables draws using the bounds as given, so they are set to the
            // drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            popBinding.personalText.setCompoundDrawables(null, null, drawable, null);
        }
        // Statuses "3" and "4" both show the authenticated badge; any other value, including null,
        // shows none.
        if ("3".equals(userInfo.getInstitutionAppraisalStatus()) || "4".equals(userInfo.getInstitutionAppraisalStatus())) {
            Drawable drawable = AppUtils.getDrawableById(R.mipmap.ic_authed);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            popBinding.institutionText.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public void initEvents() {
        super.initEvents();
        viewModel.logoutEvent.observe(this, this::showLogoutDialog);
        // finishEvent opens the identity popup here; it does not close the screen.
        viewModel.finishEvent.observe(this, this::onIdentityClick);
        viewModel.versionEvent.observe(this, this::showVersionUpdate);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The size label is filled once on open and refreshed again only after a clear.
        binding.cacheTextView.setText(CacheUtils.getTotalCacheSize(this));
        binding.cacheLayout.setOnClickListener(this::showClearCacheDialog);
        viewModel.checkVersion();
    }

}
