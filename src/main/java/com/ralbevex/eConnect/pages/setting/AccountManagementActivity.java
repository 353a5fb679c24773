/*
 * Account settings screen with five click targets. Two of them pass route paths to the view model,
 * one to the password change and one to the phone change. The WeChat row either confirms and
 * unbinds, or starts a WeChat login authorization; another row collects an account and password
 * for bindAccountSimple; and a personal-verification row opens verification only for unverified
 * users. wxApi is created in initListener and must exist before the WeChat row is clicked. onStart
 * refreshes the verification label every time the screen becomes visible.
 */
package com.ralbevex.eConnect.pages.setting;

import android.os.Bundle;
import android.view.View;

import dialog.ConfirmDialog;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivityAccountBinding;
import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.pages.applet.AppletSheepPopup;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.setting.vm.AccreditManageVM;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * description：账号管理
 *
 */
public class AccountManagementActivity extends BaseActivity<ActivityAccountBinding, AccreditManageVM> {
    private IWXAPI wxApi;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_account;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }


    /**
     * 打开修改密码
     */
    private void openChangePwd(View v) {
        viewModel.emitPath("pages/personal/setting/changePwd");
    }

    /**
     * 更换手机
     */
    private void openChangePhone(View v) {
        viewModel.emitPath("pages/personal/setting/changePhone");
    }

    /**
     * 微信绑定或解绑
     */
    private void onWxBindClick(View v) {
        // Without a cached user the click is ignored.
        UserInfo userInfo = AppUtils.getUserInfo();
        if (userInfo == null) return;
        // A non-empty unionId counts as WeChat already bound, so the click offers unbinding;
        // otherwise it starts binding.
        if (StringUtils.isNotEmpty(userInfo.getUnionId())) {
            //解绑
            ConfirmDialog.AlertDialogBuilder builder = new ConfirmDialog.AlertDialogBuilder(this)
                    .setMessage("确认解绑当前微信吗？")
                    .setListener(new ConfirmDialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            // unbindAll runs only after the user confirms; cancelling leaves the
                            // binding untouched.
                            viewModel.unbindAll();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
            builder.show();
        } else {
            // The auth request asks WeChat for user-info scope. The result arrives outside this
            // activity, through the WeChat callback entry point.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";   //应用授权作用域。如获取用户个人信息则填写snsapi_userinfo
            // WeChat returns the state value unchanged in its response, so the callback can match
            // it to this request.
            req.state = "wechat_sdk_demo_test";  //保持请求和回调的状态，授权请求或原样带回
            wxApi.sendReq(req);
        }
    }

    /**
     * 显示账号绑定对话框
     */
    private void showAccountBindDialog(View v){
        new AppletSheepPopup(this)
                .setListener(new AppletSheepPopup.SheepListener() {
                    @Override
                    public void onConfirm(String account, String pwd) {
                        // The entered account and password go straight to the view model; any
                        // checks happen there.
                        viewModel.bindAccountSimple(account, pwd);
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .showPopup(binding.getRoot());
    }

    /**
     * 打开个人认证
     */
    private void openPersonalAuth(View v) {
        UserInfo userInfo = AppUtils.getUserInfo();
        // Already-verified users, or a missing user, get no action, so the verification page opens
        // only when it is still needed.
        if (userInfo == null || userInfo.isPersonalAuthed()) return;
        //未认证
        viewModel.emitPath("pages/specialty/accept/person/index");
    }


    @Override
    public void initListener() {
        super.initListener();
        // The application context is used so the API object does not hold this activity.
        wxApi = WXAPIFactory.createWXAPI(getApplication(), "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");

        binding.pwdText.setOnClickListener(this::openChangePwd);
        binding.phoneText.setOnClickListener(this::openChangePhone);
        binding.wxLayout.setOnClickListener(this::onWxBindClick);
        binding.sheepLayout.setOnClickListener(this::showAccountBindDialog);
        binding.authLayout.setOnClickListener(this::openPersonalAuth);
    }

    @Override
    public void onStart() {
        super.onStart();

        //个人认证
        UserInfo userInfo = AppUtils.getUserInfo();
        if (userInfo != null) {
            binding.authStateText.setText(userInfo.isPersonalAuthed() ? "已认证" : "待认证");
        }
    }
}
