/*
 * Decides where the app goes at launch. On first run, with no stored agreement flag, it shows a
 * privacy dialog whose message carries two tappable links to the agreement screen. Accepting
 * records consent, initialises the SDKs and opens MainActivity, while declining just closes. After
 * consent, a stored access token triggers SplashVM.refreshToken, and its navigateEvent is observed
 * here to open MainActivity whether the refresh succeeds or fails. With no token the activity
 * jumps straight to MainActivity, and every path finishes the splash so Back does not return to
 * it.
 */
package com.ralbevex.eConnect.pages.index;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alipay.mobile.android.verify.sdk.MPVerifyService;
import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.config.EConnectApplication;
import com.ralbevex.eConnect.databinding.ActivitySplashBinding;
import com.ralbevex.eConnect.pages.base.BaseActivity;
import com.ralbevex.eConnect.pages.setting.AgreementActivity;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.gyf.immersionbar.ImmersionBar;

import dialog.ConfirmDialog;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseActivity<ActivitySplashBinding, com.ralbevex.eConnect.pages.index.SplashVM> {

    /**
     * Observer for navigateEvent; the Void payload is ignored, so every emission opens
     * MainActivity and closes the splash.
     */
    private void onDismissLoading(Void unused) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Builds the dialog body as a SpannableString so the two document titles near its end can be
     * tapped; each span opens AgreementActivity with a protocol extra.
     */
    private SpannableString buildAgreementText() {
        SpannableString spanStr = new SpannableString("""
                欢迎使用一牧云
                请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：
                1.为了保障软件的安全运行和账户安全，我们会申请手机您的设备信息、IP地址、WLAN MAC地址。
                2.上传或拍摄图片需要使用您的媒体影音、图片、相机、本地存储权限。
                您可阅读《服务协议》和《隐私政策》了解详细信息。如果您同意，请点击下面"同意"按钮开始接受我们的服务。""");

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                TextView textView = (TextView) widget;
                // Clears the highlight colour so tapping the link does not leave a coloured box
                // behind the text.
                textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
                Intent intent = new Intent(SplashActivity.this, AgreementActivity.class);
                // The protocol extra is the only difference from the second span, which passes
                // privacy instead.
                intent.putExtra("protocol", "agreement");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Link text is drawn in the accent colour without the default underline.
                ds.setColor(Color.parseColor("#EF7448"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                TextView textView = (TextView) widget;
                textView.setHighlightColor(getResources().getColor(android.R.color.transparent));
                Intent intent = new Intent(SplashActivity.this, AgreementActivity.class);
                intent.putExtra("protocol", "privacy");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#EF7448"));
                ds.setUnderlineText(false);
            }
        };
        // Spans cover "《服务协议》" and "《隐私政策》"
        spanStr.setSpan(clickableSpan1, 134, 140, 34);
        // The offsets are fixed character indices into the text above, so any wording change
        // before the links must recompute them; 34 is the value of
        // Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
        spanStr.setSpan(clickableSpan2, 141, 147, 34);
        return spanStr;
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // The token-refresh path started in initListener reaches MainActivity only through this
        // observer; without it the splash would stay open after refreshToken.
        viewModel.navigateEvent.observe(this, this::onDismissLoading);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The consent flag lives in the SpLocal store and defaults to false, so a fresh install or
        // cleared data shows the dialog.
        if (!SpUtils.getInstance("SpLocal").getBoolean("sp_agreement", false)) {
            new ConfirmDialog.AlertDialogBuilder(this)
                    .setTitle(
                            "一牧云用户隐私政策概要")
                    .setMessage(buildAgreementText())
                    .setCancelable(false)
                    .setGravity(Gravity.START)
                    .setButtons("退出", "同意", new ConfirmDialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            // Consent is saved first so later launches skip the dialog; the
                            // verification service is then told, and SDK initialisation runs only
                            // after agreement.
                            SpUtils.getInstance("SpLocal").putBoolean("sp_agreement", true);
                            MPVerifyService.markUserAgreedPrivacyPolicy(getApplicationContext());
                            EConnectApplication.initSDK(getApplication());
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        }

                        @Override
                        public void cancel() {
                            // Declining closes the splash without saving consent, so the dialog
                            // appears again on the next launch.
                            finish();
                        }
                    }).show();
            // Returning here means the first-run path never refreshes a stored token; after
            // consent it goes to MainActivity directly.
            return;
        }
        // A non-empty access token in the default store means an earlier login; it is refreshed
        // first, and the ViewModel's navigateEvent completes the navigation.
        if (StringUtils.isNotEmpty(SpUtils.getDefault().getString("sp_token"))) {
            viewModel.refreshToken();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void initData() {
        // Lays content under the system bars, with dark status-bar icons and a black navigation
        // bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public int getVariableId() {
        // Data-binding id of the viewModel variable in activity_splash.
        return BR.viewModel;
    }
}
