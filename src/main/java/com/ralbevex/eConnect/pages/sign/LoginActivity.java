package com.ralbevex.eConnect.pages.sign;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dialog.ConfirmDialog;

import app.config.AppConstants;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.databinding.ActivitySignBinding;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.setting.AgreementActivity;
import com.ralbevex.eConnect.widget.bubble.BubblePopup;
import com.ralbevex.eConnect.widget.pop.MenuPopup;
import com.ralbevex.module.base.utils.DateUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity<ActivitySignBinding, SignVM> {

    /**
     * Holds the success dialog from the latest showRegisterSuccess call so the timer task can
     * dismiss it.
     */
    private Dialog dialog;
    /**
     * At most one auto-dismiss timer is pending. It is replaced on each registration success and
     * cancelled in onDestroy.
     */
    private Timer timer;

    @Override
    public void initEvents() {
        // Each handler below gets a Void payload from a SingleLiveEvent and ignores it; the
        // event's arrival is the whole signal.
        super.initEvents();
        //提示先同意协议
        viewModel.agreementRequiredEvent.observe(this, v -> onDismissLoading(v));
        //租户选择
        viewModel.closeEvent.observe(this, v -> showTenantPicker(v));
        //账号不存在
        viewModel.bindAccountEvent.observe(this, v -> showRegisterPrompt(v));
        //询问是否拥有账号
        viewModel.resetPasswordEvent.observe(this, v -> showRegisterOrLoginPrompt(v));
        //绑定手机号
        viewModel.bindPhoneEvent.observe(this, v -> showBindPrompt(v));
        //用于判断账号是否已经存在,存在则直接登陆
        viewModel.accountExistsEvent.observe(this, v -> showExistingAccountPrompt(v));
        //注册提示
        viewModel.registerSuccessEvent.observe(this, v -> showRegisterSuccess(v));
    }

    /**
     * Shown when the view model needs the agreement accepted first; the bubble sits above the
     * agreement checkbox and points at it.
     */
    private void onDismissLoading(Void v) {
        TextView textView=new TextView(this);
        textView.setText("请先阅读并同意协议");
        new BubblePopup(this)
                .setContentView(textView)
                .setPosition(BubblePopup.BubblePopupPosition.TOP)
                .setAnchor(binding.cbAgree).show();
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.registerWxApi();
        //初始化用户协议文字效果
        setupAgreementText();
        String currentYear=DateUtils.formatNow("yyyy");
        String company= getString(R.string.company).replace("2023",
                currentYear.compareTo("2023")<0?"2022":currentYear);
        binding.tvTitle.setText(company);
    }

    /**
     * Paints the navigation bar black and uses viewStatusBar as the status bar spacer, with dark
     * status icons.
     */
    @Override
    public void initData() {
        //初始化沉浸式状态栏
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarView(binding.viewStatusBar)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sign;
    }

    @Override
    public int getVariableId() {
        return BR.viewModel;
    }

    /**
     * 设置用户协议文字
     */
    private void setupAgreementText() {
        // The span offsets split this 27-character sentence: 0 to 7 is the lead-in, 7 to 13 and 13
        // to 19 are the two six-character bracketed titles, and 19 to 27 is the eight-character
        // third title.
        SpannableString spannableString = new SpannableString("我已阅读并同意《用户协议》《隐私政策》《社区文明公约》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //解决点击后文字变色的问题
                ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                // Tapping the lead-in text works like tapping the checkbox and toggles it.
                binding.cbAgree.setChecked(!binding.cbAgree.isChecked());

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The lead-in keeps plain grey text, while the three titles use the accent color.
                ds.setColor(Color.parseColor("#666666"));
                ds.setUnderlineText(false);//去掉下划线
            }
        }, 0, 7, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //解决点击后文字变色的问题
                ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                // Each title link opens AgreementActivity with its own "protocol" value:
                // agreement, privacy, and convention for the third.
                Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                intent.putExtra("protocol", "agreement");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#EF7448"));
                ds.setUnderlineText(false);//去掉下划线
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //解决点击后文字变色的问题
                ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                intent.putExtra("protocol", "privacy");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#EF7448"));
                ds.setUnderlineText(false);//去掉下划线
            }
        }, 13, 19, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //解决点击后文字变色的问题
                ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                Intent intent = new Intent(LoginActivity.this, AgreementActivity.class);
                intent.putExtra("protocol", "convention");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#EF7448"));
                ds.setUnderlineText(false);//去掉下划线
            }
        }, 19, 27, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        binding.tvAgreement.setText(spannableString);
        // LinkMovementMethod routes touches to the ClickableSpans; without it none of the four
        // ranges would respond.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 弹出租户选择界面
     */
    private void showTenantPicker(Void v) {
        // The index picked from AppConstants.CompanyNames is written to tenantType.
        new MenuPopup(LoginActivity.this, "租户选择", binding.getRoot(), AppConstants.CompanyNames, (index) -> {
            viewModel.tenantType.set(index);
        });
    }

    /**
     * 显示提示的弹框
     */
    private void showRegisterPrompt(Void v) {
        new ConfirmDialog.AlertDialogBuilder(this)
                .setMessage("账号信息不存在，是否以该手机号注册新账号?")
                .setButtons("取消", "立即注册", new ConfirmDialog.DialogListener() {
                    // Copies the entered phone and SMS code into the registration fields before
                    // switching to mode 4. A later login from showExistingAccountPrompt, or after
                    // registration, reuses these fields.
                    @Override
                    public void onConfirm() {
                        //立即注册
                        viewModel.registerPhone.set(viewModel.phoneNumber.get());
                        viewModel.registerCode.set(viewModel.smsCode.get());
                        viewModel.loginMode.set(4);
                    }

                    @Override
                    public void cancel() {
                        // Declining to register is reported as a failed login.
                        showToast("登录失败！");
                    }
                }).show();
    }

    /**
     * 显示提示的弹框
     */
    private void showRegisterOrLoginPrompt(Void v) {
        new ConfirmDialog.AlertDialogBuilder(this)
                .setMessage("您是否拥有奶牛账号？")
                .setButtons("无，立即注册", "有，立即登录", new ConfirmDialog.DialogListener() {
                    // Here the confirm button is "has account" and leads to mode 2; the cancel
                    // button, "no account, register now", leads to mode 4.
                    @Override
                    public void onConfirm() {
                        //登录
                        viewModel.loginMode.set(2);
                    }

                    @Override
                    public void cancel() {
                        //注册
                        viewModel.loginMode.set(4);
                    }
                }).show();
    }

    /**
     * 绑定手机号弹框提示
     */
    private void showBindPrompt(Void v) {
        new ConfirmDialog.AlertDialogBuilder(this)
                .setMessage("检测到您未绑定手机号，是否前往绑定？")
                .setButtons("立即登录", "前往绑定", new ConfirmDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        //前往绑定
                        viewModel.loginMode.set(3);
                    }

                    // Declining to bind still enters the app through navigateToMain.
                    @Override
                    public void cancel() {
                        //立即登录
                        viewModel.navigateToMain();
                    }
                }).show();
    }

    /**
     * 显示用于判断账号是否已经存在的弹框
     */
    private void showExistingAccountPrompt(Void v) {
        new ConfirmDialog.AlertDialogBuilder(this)
                .setMessage("该手机号已存在，是否立即登录？")
                .setButtons("取消", "立即登录", new ConfirmDialog.DialogListener() {
                    // Logs in with the registration phone and code that the register prompt copied
                    // from the login inputs.
                    @Override
                    public void onConfirm() {
                        //立即登录
                        viewModel.loginWithSms(viewModel.registerPhone.get(), viewModel.registerCode.get());
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
    }

    /**
     * 申请登录事件
     */
    private void loginWithCurrentAccount() {
        // Passed to setOnDismiss in showRegisterSuccess, so the timer's dismissal is what normally
        // triggers this login.
        viewModel.loginWithSms(viewModel.registerPhone.get(), viewModel.registerCode.get());
    }

    /**
     * 显示注册成功提示框并在2秒后关闭弹框自动登录
     */
    private void showRegisterSuccess(Void v) {
        ConfirmDialog.AlertDialogBuilder builder = new ConfirmDialog.AlertDialogBuilder(this)
                .setMessage("注册成功！")
                .setOnDismiss(this::loginWithCurrentAccount);
        dialog = builder.create();
        builder.show();
        // Any earlier timer is cancelled first, so only the newest auto-dismiss remains scheduled.
        if (null != timer) {
            timer.cancel();
        }
        timer = new Timer();
        // The task runs on the Timer's own thread, so the dismiss (which logs in through setOnDismiss) is posted to the
        // UI thread. It fires once, after 2000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> loginAfterRegister());
            }
            // Runs on the UI thread; dismissing here fires the dismiss callback that starts the
            // login.
            private void loginAfterRegister() {
                if (null != dialog) {
                    dialog.dismiss();
                }
            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        // Cancelling before the activity is destroyed keeps a pending task from dismissing a
        // dialog of a destroyed activity.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

}
