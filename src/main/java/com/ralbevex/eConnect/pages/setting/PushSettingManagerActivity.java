/*
 * Toggles message do-not-disturb. The switch state is saved as the "sp_push_no" preference.
 * Turning it on clears notifications already shown by JPush. Turning it off re-registers the JPush
 * alias from the stored "sp_userId".
 */
package com.ralbevex.eConnect.pages.setting;

import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityPushSettingManagerBinding;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.setting.vm.PushSettingManagerVM;
import com.ralbevex.eConnect.widget.view.SwitchButton;
import com.ralbevex.module.base.utils.AppUtils2;
import com.ralbevex.module.base.utils.SpUtils;

/**
 * 推送设置
 */
public class PushSettingManagerActivity extends BaseActivity<ActivityPushSettingManagerBinding, PushSettingManagerVM> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_push_setting_manager;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    /**
     * The preference is written before the branch, so the stored value matches the switch in both
     * cases.
     */
    private void onNotDisturbChanged(SwitchButton button, boolean isDisturb) {
        SpUtils.getDefault().putBoolean("sp_push_no", isDisturb);
        if (isDisturb) {
            showToast("消息免打扰已开启");
            JPushInterface.clearAllNotifications(AppUtils2.getContext());
        } else {
            showToast("消息免打扰已关闭");
            // The user id stored under "sp_userId" becomes the alias again, so pushes addressed to
            // that id can arrive once do-not-disturb is off.
            JPushInterface.setAlias(AppUtils2.getContext(), 1330, SpUtils.getDefault().getString("sp_userId"));
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The saved state is restored before the listener is attached, so opening the screen does
        // not fire the toast or the push calls. The default false means off on a first visit.
        binding.pushSwitch.setChecked(SpUtils.getDefault().getBoolean("sp_push_no", false));
        binding.pushSwitch.setOnCheckedChangeListener(this::onNotDisturbChanged);
    }

}
