/*
 * A feedback screen with three fixed entry points. A customer-service link and a feedback-form
 * link open through AppUtils.openPath, and a phone number is handed to the dialer. initData forces
 * light mode and styles the status bar with dark text over the statusBar view.
 */
package com.ralbevex.eConnect.pages.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivitySugBinding;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.utils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 意见反馈
 */
public class SugActivity extends BaseActivity<ActivitySugBinding, BaseVM> {

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sug;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    private static void openCustomerService(View v) {
        AppUtils.openPath("https://work.weixin.qq.com/kfid/KF_ID");
    }

    private static void openFeedbackForm(View v) {
        AppUtils.openPath("https://wenjuan.feishu.cn/m?t=SURVEY_ID");
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user still places the call,
     * so no call permission is needed.
     */
    private void openDialer(View v) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri content_url = Uri.parse("tel:4000000000");
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.sugQue.setOnClickListener(SugActivity::openCustomerService);
        // 留言反馈
        binding.sugComment.setOnClickListener(SugActivity::openFeedbackForm);
        // 电话
        binding.sugTel.setOnClickListener(this::openDialer);
    }

    @Override
    public void initData() {
        // setDefaultNightMode applies to the whole app, so once this screen opens every activity
        // uses the light theme, not just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); // 强制
        // The statusBar view is sized to the status bar, and dark font keeps its icons readable on
        // the light background.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .statusBarView(binding.statusBar)
                .init();
    }

}
