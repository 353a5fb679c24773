/*
 * Backs the sign-in screen. Data-bound fields and BindingCommands collect phone, SMS code,
 * account, password and registration input, check it locally, and call DataRepository through Rx
 * chains that are added as disposables. Account, SMS and WeChat logins all end in
 * handleLoginResult, which fetches the profile with the access token, stores tokens and tenant in
 * SpUtils, posts a SignEvent, and then either asks the view to bind a phone or opens MainActivity.
 * WeChat login runs in two steps: loginWithWechat sends an auth request through wxApi, and the
 * answer arrives later as a WXLoginEvent on RxBus, subscribed in initViewModel. A single Timer
 * drives the countdown that limits both kinds of SMS code request, and loginMode and unionId carry
 * state between the flows.
 */
package com.ralbevex.eConnect.pages.sign;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import bus.RxBus;
import app.data.repository.DataRepository;
import rx.RxSchedulers;
import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.eConnect.module.repository.local.bean.event.WXLoginEvent;
import com.ralbevex.eConnect.module.repository.local.result.LoginResult;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.index.MainActivity;
import com.ralbevex.eConnect.pages.wap.WapActivity;
import com.ralbevex.module.base.model.bean.ApiException;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.binding.viewadapter.spinner.SpinnerItem;
import com.ralbevex.module.base.model.event.SingleLiveEvent;
import com.ralbevex.module.base.utils.AppUtils2;
import com.ralbevex.module.base.utils.HttpBitmapUtils;
import com.ralbevex.module.base.utils.LogUtils;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import http.HttpObserver;
import command.BindingCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录相关ViewModel
 */
public class SignVM extends BaseVM<DataRepository> {


    /**
     * WeChat union id sent with the register, account login and SMS login requests. It starts
     * empty and is set only when a WeChat login fails with code 213. The SMS submit paths and
     * bindPhone reset it to empty whenever loginMode is not 3.
     */
    private String unionId = "";
    /**
     * Two spinner entries, each giving a key and a display label, filled once in the constructor
     * in this order.
     */
    public final List<SpinnerItem> tenantOptions = new ArrayList<>();

    /**
     * Selected tenant as an int, starting at 0. Its current value is sent with account login and,
     * once the profile fetch succeeds, saved under sp_tenant.
     */
    public ObservableInt tenantType = new ObservableInt(0);

    public SignVM(@NonNull Application application) {
        // The model used by every request in this class comes from DataRepository.getInstance().
        super(application, DataRepository.getInstance());

        tenantOptions.add(new SpinnerItem() {
            @Override
            public String getKey() {
                return "dairy";
            }

            @Override
            public String getValue() {
                return "公有云";
            }
        });
        tenantOptions.add(new SpinnerItem() {
            @Override
            public String getKey() {
                return "dairy_xdmy";
            }

            @Override
            public String getValue() {
                return "示例企业";
            }
        });
    }

    /**
     * Fired by closeCommand so the view can react. backCommand instead calls the base class's
     * finishActivity directly.
     */
    public SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();

    public BindingCommand<Void> closeCommand = new BindingCommand<>(() -> {
        emitClose();
    });
    public BindingCommand<Void> backCommand = new BindingCommand<>(this::finishActivity);

    private void emitClose() {
        closeEvent.call();
    }

    /**
     * One-shot signals to the view. agreementRequiredEvent fires when a guarded command runs while
     * agreedToTerms is false. bindAccountEvent fires on SMS login error 217, resetPasswordEvent on
     * resetPasswordCommand, and bindPhoneEvent when the fetched profile has no phone.
     * accountExistsEvent fires on register error 218, and registerSuccessEvent on a register reply
     * with msgId 200.
     */
    public SingleLiveEvent<Void> agreementRequiredEvent = new SingleLiveEvent();
    public SingleLiveEvent<Void> placeholderEvent = new SingleLiveEvent();
    public SingleLiveEvent<Void> bindAccountEvent = new SingleLiveEvent();
    public SingleLiveEvent<Void> resetPasswordEvent = new SingleLiveEvent();
    public SingleLiveEvent<Void> bindPhoneEvent = new SingleLiveEvent();
    public SingleLiveEvent<Void> spareEvent = new SingleLiveEvent();
    public SingleLiveEvent<Void> accountExistsEvent = new SingleLiveEvent();
    public SingleLiveEvent<Void> registerSuccessEvent = new SingleLiveEvent();

    /**
     * Current screen mode, 2 by default. switchToSmsLogin and switchToCodeLogin set 1, while
     * switchToPasswordLogin and the WeChat 213 branch set 2. Only the value 3 makes SMS submit and
     * bindPhone keep unionId.
     */
    public ObservableInt loginMode = new ObservableInt(2);
    /**
     * Terms checkbox state. Each submit command, the WeChat command and the service-error command
     * check it first and stop with agreementRequiredEvent while it is false.
     */
    public ObservableBoolean agreedToTerms = new ObservableBoolean(false);

    public BindingCommand<Void> openPrivacyCommand = new BindingCommand<>(SignVM.this::openPrivacy);

    /**
     * Opens the privacy page from the bundled H5 assets in WapActivity. The page is passed as the
     * econnect_path extra, a file URL with a hash route.
     */
    private void openPrivacy() {
        Intent intent = new Intent();
        intent.putExtra("econnect_path", "file:///android_asset/h5/index.html#/pages/personal/setting/privacy");
        navigateToWithIntent(WapActivity.class.getName(), intent);
    }

    public ObservableField<String> hintText = new ObservableField<>();

    public BindingCommand<Void> switchToSmsLoginCommand = new BindingCommand<>(SignVM.this::switchToSmsLogin);
    public BindingCommand<Void> serviceErrorCommand = new BindingCommand<>(SignVM.this::showServiceError);
    public BindingCommand<Void> resetPasswordCommand = new BindingCommand<>(SignVM.this::resetPassword);

    public ObservableField<String> phoneNumber = new ObservableField<>();
    public ObservableField<String> smsCode = new ObservableField<>();
    /**
     * Seconds left before another SMS code may be requested; 0 means a request is allowed. The
     * login and register code requests share it, so one countdown blocks both.
     */
    public ObservableInt countdownSeconds = new ObservableInt();
    public BindingCommand<Void> clearLoginPhoneCommand = new BindingCommand<>(SignVM.this::clearLoginPhone);
    public BindingCommand<Void> sendLoginCodeCommand = new BindingCommand<>(SignVM.this::requestLoginCode);
    public BindingCommand<Void> switchToPasswordLoginCommand = new BindingCommand<>(SignVM.this::switchToPasswordLogin);
    public BindingCommand<Void> submitSmsLoginCommand = new BindingCommand<>(SignVM.this::submitSmsLogin);
    public BindingCommand<Void> submitSmsBindCommand = new BindingCommand<>(SignVM.this::submitSmsBind);

    private void clearLoginPhone() {
        phoneNumber.set("");
    }

    /**
     * Checks that the phone is non-empty and a valid number. It then refuses while
     * countdownSeconds is nonzero, so only one code can be requested per countdown, and only after
     * both checks does it call sendLoginCode.
     */
    private void requestLoginCode() {
        String phone = phoneNumber.get();
        if (StringUtils.isEmpty(phone) || !HttpBitmapUtils.isPhoneNumber(phone)) {
            emitNavigation("请输入正确手机号");
            return;
        }
        if (countdownSeconds.get() != 0) {
            emitNavigation("请求频繁 请稍后尝试");
            return;
        }
        sendLoginCode(phone);
    }

    private void switchToPasswordLogin() {
        loginMode.set(2);
    }

    /**
     * Checks terms, phone and code in that order and reports only the first failure. Unless
     * loginMode is 3, unionId is cleared, so a union id stored by an earlier WeChat attempt is not
     * sent with this SMS login.
     */
    private void submitSmsLogin() {

        if (!agreedToTerms.get()) {
            agreementRequiredEvent.call();
            return;
        }
        String phone = phoneNumber.get();
        String code = smsCode.get();
        if (StringUtils.isEmpty(phone)) {
            emitNavigation("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            emitNavigation("请输入验证码");
            return;
        }
        if (3 != loginMode.get()) {
            unionId = "";
        }
        loginWithSms(phone, code);
    }

    /**
     * Runs the same checks as submitSmsLogin but ends in bindPhone, which repeats the phone, code
     * and unionId steps before calling the bind endpoint.
     */
    private void submitSmsBind() {
        if (!agreedToTerms.get()) {
            agreementRequiredEvent.call();
            return;
        }
        String phone = phoneNumber.get();
        String code = smsCode.get();
        if (StringUtils.isEmpty(phone)) {
            emitNavigation("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            emitNavigation("请输入验证码");
            return;
        }
        if (3 != loginMode.get()) {
            unionId = "";
        }
        bindPhone();
    }

    public ObservableField<String> accountName = new ObservableField<>();
    public ObservableField<String> password = new ObservableField<>();
    public ObservableBoolean passwordVisible = new ObservableBoolean(false);
    public BindingCommand<Void> clearAccountCommand = new BindingCommand<>(SignVM.this::clearAccount);
    public BindingCommand<Void> togglePasswordVisibilityCommand = new BindingCommand<>(SignVM.this::togglePasswordVisible);
    public BindingCommand<Void> switchToCodeLoginCommand = new BindingCommand<>(SignVM.this::switchToCodeLogin);
    public BindingCommand<Void> submitAccountLoginCommand = new BindingCommand<>(SignVM.this::submitAccountLogin);
    public BindingCommand<Void> submitPasswordLoginCommand = new BindingCommand<>(SignVM.this::submitPasswordLogin);



    private void clearAccount() {
        accountName.set("");
    }

    /**
     * Flips passwordVisible between masked and shown.
     */
    private void togglePasswordVisible() {
        passwordVisible.set(!passwordVisible.get());
    }

    private void switchToCodeLogin() {
        loginMode.set(1);
    }

    /**
     * Both account submit commands run the same checks and pass the plain password to
     * loginByAccount, which encodes it before sending.
     */
    private void submitAccountLogin() {
        if (!agreedToTerms.get()) {
            agreementRequiredEvent.call();
            return;
        }
        String account = accountName.get();
        String pwd = password.get();
        if (StringUtils.isEmpty(account)) {
            emitNavigation("请输入账号");
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            emitNavigation("请输入密码");
            return;
        }
        loginByAccount(account, pwd);
    }

    private void submitPasswordLogin() {
        if (!agreedToTerms.get()) {
            agreementRequiredEvent.call();
            return;
        }
        String account = accountName.get();
        String pwd = password.get();
        if (StringUtils.isEmpty(account)) {
            emitNavigation("请输入账号");
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            emitNavigation("请输入密码");
            return;
        }
        loginByAccount(account, pwd);
    }

    public ObservableField<String> registerPhone = new ObservableField<>();
    public ObservableField<String> registerPassword = new ObservableField<>();
    public ObservableField<String> registerConfirm = new ObservableField<>();
    public ObservableField<String> registerCode = new ObservableField<>();


    public BindingCommand<Void> clearRegisterPhoneCommand = new BindingCommand<>(SignVM.this::clearRegisterPhone);
    public BindingCommand<Void> submitRegisterCommand = new BindingCommand<>(SignVM.this::submitRegister);
    public BindingCommand<Void> sendRegisterCodeCommand = new BindingCommand<>(SignVM.this::requestRegisterCode);

    private void clearRegisterPhone() {
        registerPhone.set("");
    }

    /**
     * Checks the registration fields in order: terms, phone, code, non-empty password, then a
     * confirmation equal to the password. A null or different confirmation fails equals and stops
     * with the mismatch message.
     */
    private void submitRegister() {

        if (!agreedToTerms.get()) {
            agreementRequiredEvent.call();
            return;
        }
        String phone = registerPhone.get();
        String code = registerCode.get();
        String pwd = registerPassword.get();
        String confirm = registerConfirm.get();
        if (StringUtils.isEmpty(phone)) {
            emitNavigation("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            emitNavigation("请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            emitNavigation("请输入密码");
            return;
        }
        if (!pwd.equals(confirm)) {
            emitNavigation("两次密码需一致");
            return;
        }

        register(phone, pwd, code);
    }

    /**
     * 发送注册验证码
     */
    private void requestRegisterCode() {
        // Uses the same countdownSeconds check as requestLoginCode, so a code requested on the
        // login form also blocks one on the register form until the countdown ends.
        String phone = registerPhone.get();
        if (StringUtils.isEmpty(phone) || !HttpBitmapUtils.isPhoneNumber(phone)) {
            emitNavigation("请输入正确手机号");
            return;
        }
        if (countdownSeconds.get() != 0) {
            emitNavigation("请求频繁 请稍后尝试");
            return;
        }
        sendRegisterCode(phone);
    }

    public BindingCommand<Void> wechatLoginCommand = new BindingCommand<>(SignVM.this::loginWithWechat);

    /**
     * Only sends the WeChat auth request. The answer comes back later as a WXLoginEvent, handled
     * in initViewModel. wxApi is assigned only in registerWxApi, which has to run first.
     */
    private void loginWithWechat() {
        if (!agreedToTerms.get()) {
            agreementRequiredEvent.call();
            return;
        }
        // 微信登录
        SendAuth.Req req = new SendAuth.Req();
        // Requests the snsapi_userinfo scope; state is a fixed string passed through the SDK.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    private void switchToSmsLogin() {
        loginMode.set(1);
    }

    /**
     * After the terms check, this command only shows a service error message and makes no request.
     */
    private void showServiceError() {
        if (!agreedToTerms.get()) {
            agreementRequiredEvent.call();
            return;
        }
        emitNavigation("服务异常");
    }

    private void resetPassword() {
        resetPasswordEvent.call();
    }


    /**
     * 注册
     */
    private void register(String phone, String pwd, String code) {
        // showMessage starts the progress text; the error path below dismisses it explicitly.
        showMessage("注册中");

        // The password is passed in two argument positions. The current unionId is included, which
        // is empty unless a WeChat login stored one.
        addDisposable(model
                .register(
                        phone,
                        code,
                        pwd,
                        pwd,
                        unionId
                )
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse>(this) {
                    @Override
                    public void onNext(HttpResponse response) {
                        // Success is judged by msgId equal to "200"; any other value shows the
                        // server's message.
                        if ("200".equals(response.getMsgId())) {
                            registerSuccessEvent.call();
                        } else {
                            emitNavigation(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        if (e instanceof ApiException) {
                            ApiException ex = (ApiException) e;
                            // Error code 218 goes to the view as accountExistsEvent. Other API
                            // errors show their own message, and non-API failures show a generic
                            // network message.
                            if ("218".equals(ex.getCode())) {
                                accountExistsEvent.call();
                            } else {
                                emitNavigation(ex.getMessage());
                            }
                        } else {
                            emitNavigation("网络异常");
                        }
                    }
                })
        );
    }

    /**
     * 微信登录
     */
    private void loginByUnionId(String unionId) {
        showMessage("登录中");

        // Unlike the account path, this chain uses handleResult, so onNext receives the
        // LoginResult itself rather than an HttpResponse.
        addDisposable(model
                .loginByToken(
                        unionId
                )
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<LoginResult>(this) {
                    @Override
                    public void onNext(LoginResult response) {
                        // handleLoginResult only starts the profile request, so the analytics
                        // sign-in below is recorded before the profile arrives. It is skipped when
                        // the result or its user_info is null.
                        handleLoginResult(response);

                        if (response != null && response.getUser_info() != null) {
                            MobclickAgent.onProfileSignIn(
                                    "WeChat",
                                    StringUtils.nullToEmpty(response.getUser_info().getUserId())
                            );
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 关闭Loading
                        dismissLoading();
                        if (e instanceof ApiException) {
                            ApiException ex = (ApiException) e;
                            // On code 213, a prompt is shown, the union id from the event is
                            // stored in the field for later requests, and loginMode is set to 2.
                            if ("213".equals(ex.getCode())) {
                                emitNavigation("检测到微信号首次登陆 请先绑定示例云账号");
                                // 关闭Loading
                                dismissLoading();
                                // SignVM.this is needed because the parameter named unionId hides
                                // the field.
                                SignVM.this.unionId = unionId;
                                loginMode.set(2);
                            } else {
                                emitNavigation(ex.getMessage());
                            }
                        } else {
                            emitNavigation("网络异常");
                        }
                    }
                })
        );
    }

    /**
     * 登录
     */
    private void loginByAccount(String account, String pwd) {
        showMessage("登录中");

        // Sends the encoded password, the selected tenantType and the current unionId. Encoding
        // happens here, so callers pass plain text.
        addDisposable(model
                .loginWithCode(account, StringUtils.encodePassword(pwd), tenantType.get(), unionId)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<LoginResult>>(this) {
                    @Override
                    public void onNext(HttpResponse<LoginResult> response) {

                        // getResult may be null. handleLoginResult reports that case itself, and
                        // the analytics call below checks for it too.
                        LoginResult loginResult = response.getResult();
                        handleLoginResult(loginResult);

                        if (loginResult != null && loginResult.getUser_info() != null) {
                            MobclickAgent.onProfileSignIn(
                                    "DemoSecret",
                                    StringUtils.nullToEmpty(loginResult.getUser_info().getUserId())
                            );
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 关闭Loading
                        dismissLoading();
                        if (e instanceof ApiException) {
                            ApiException ex = (ApiException) e;
                            emitNavigation(ex.getMessage());
                        } else {
                            emitNavigation("网络异常");
                        }
                    }
                })
        );
    }

    /**
     * 处理登录结果
     *
     * @param loginResult 登录响应参数
     */
    private void handleLoginResult(LoginResult loginResult) {
        // A null result or a missing user_info stops here with a message. No request is made and
        // stored tokens are not touched.
        if (loginResult == null || loginResult.getUser_info() == null) {
            emitNavigation("登录信息异常");
            return;
        }
        // Second request of each login: the access token from the login reply is used to fetch the
        // profile, and nothing is stored until that fetch returns a profile.
        addDisposable(model
                .getUserInfo(loginResult.getAccess_token())
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<UserInfo>>(this) {
                    @Override
                    public void onNext(HttpResponse<UserInfo> response) {

                        UserInfo userInfo = response.getResult();
                        if (userInfo == null) {
                            emitNavigation("用户信息异常");
                            return;
                        }
                        // Token, refresh token, tenant and login time are written only after a
                        // non-null profile, so a null profile leaves nothing from this attempt in
                        // SpUtils.
                        SpUtils.getDefault().putString("sp_token", loginResult.getAccess_token());
                        SpUtils.getDefault().putString("sp_token_refresh", loginResult.getRefresh_token());
                        SpUtils.getDefault().putInt("sp_tenant", tenantType.get());
                        SpUtils.getDefault().putLong("sp_time_login", System.currentTimeMillis());

                        model.saveUserInfo(userInfo);
                        // The sign_tokenRefreshed event is posted before the phone check, so
                        // listeners hear of the login whether the flow goes on to phone binding or
                        // to MainActivity.
                        emitNavigation("登录成功");
                        // 登录成功发送广播
                        RxBus.getDefault().post(
                                new SignEvent(
                                        "sign_tokenRefreshed"
                                )
                        );
                        // 手机号为空的情况下，主动跳转手机号绑定页
                        if (StringUtils.isEmpty(userInfo.getTel())) {
                            // With no phone on the profile, the view is asked to bind one and
                            // navigateToMain is skipped.
                            bindPhoneEvent.call();
                            return;
                        }

                        navigateToMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the profile fetch clears the whole default SpUtils store,
                        // not only the keys written above.
                        SpUtils.getDefault().clear();
                        emitNavigation("用户信息异常 登录失败");
                    }
                })
        );
    }


    /**
     * The single live tick task. Replacing it and each tick's update of countdownSeconds both
     * happen under the SignVM monitor.
     */
    private TimerTask countdownTask;
    /**
     * One Timer thread for the life of the view model. onCleared cancels it, after which schedule
     * throws IllegalStateException, so startCountdown must not run after clearing.
     */
    private final Timer countdownTimer = new Timer();

    /**
     * Resets the count to 60 and replaces any running task. The task runs with no delay and a 1000
     * ms period, so the first tick fires at once and 60 becomes 59. After 59 more ticks, about 59
     * seconds, the count reaches 0 and the task cancels and clears itself. Calling this again
     * mid-countdown restarts from 60.
     */
    private synchronized void startCountdown() {

        countdownSeconds.set(60);

        if (countdownTask != null) {
            countdownTask.cancel();
        }
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (SignVM.this) {
                    // A task replaced by a newer startCountdown can still be mid-run. This
                    // identity check under the lock makes such an old task do nothing, so only one
                    // task lowers the counter.
                    if (countdownTask != this) {
                        return;
                    }
                    // Runs on the Timer thread, not the main thread, so the ObservableInt is set
                    // from there.
                    countdownSeconds.set(countdownSeconds.get() - 1);
                    if (countdownSeconds.get() == 0) {
                        countdownTask.cancel();
                        countdownTask = null;
                    }
                }
            }
        };
        countdownTimer.schedule(countdownTask, 0, 1000);
    }

    /**
     * 换绑
     */
    public void bindPhone() {
        // Unlike the submit commands, this does not check agreedToTerms. It checks phone and code
        // again itself and applies the same loginMode 3 rule to unionId.
        String phone = phoneNumber.get();
        String code = smsCode.get();
        if (StringUtils.isEmpty(phone)) {
            emitNavigation("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            emitNavigation("请输入验证码");
            return;
        }
        if (3 != loginMode.get()) {
            unionId = "";
        }

        clearMessage();

        // Only onNext is overridden, so errors go to HttpObserver's own handling. Any reply that
        // reaches onNext is treated as success, whatever its Boolean result.
        addDisposable(model
                .bindPhone(phone, code)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse<Boolean>>(this) {
                    @Override
                    public void onNext(HttpResponse<Boolean> response) {
                        // After binding, sign_tokenExpired is posted rather than the
                        // sign_tokenRefreshed sent after login. MainActivity then opens with
                        // mainIndex 1, just as in navigateToMain.
                        emitNavigation("绑定成功");
                        // 手机号绑定成功发送广播
                        RxBus.getDefault().post(
                                new SignEvent(
                                        "sign_tokenExpired"
                                )
                        );

                        Intent intent = new Intent();
                        intent.putExtra("mainIndex", 1);

                        navigateToWithIntent(MainActivity.class.getName(), intent);
                    }
                })
        );
    }

    /**
     * The countdown starts before the request, so requestRegisterCode is blocked while the request
     * is in flight. On a 200 reply startCountdown runs again and restarts at 60; on failure the
     * first countdown keeps running.
     */
    public void sendRegisterCode(String phone) {
        clearMessage();

        startCountdown();

        // The purpose string "register" picks the code type; the third argument is passed empty.
        addDisposable(model
                .requestSmsCode(
                        phone, "register", ""
                )
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse>(this) {
                    @Override
                    public void onNext(HttpResponse response) {
                        if ("200".equals(response.getMsgId())) {
                            LogUtils.logDebug("验证码获取成功~~~");
                            emitNavigation("验证码发送成功");
                            startCountdown();
                        } else {
                            emitNavigation("验证码发送失败" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        emitNavigation("网络异常");
                    }
                })
        );
    }

    /**
     * Works like sendRegisterCode but with purpose "login". Its error handler also shows
     * ApiException messages, where the register one shows only the generic network text.
     */
    public void sendLoginCode(String phone) {
        clearMessage();

        startCountdown();

        addDisposable(model
                .requestSmsCode(
                        phone, "login", ""
                )
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .subscribeWith(new HttpObserver<HttpResponse>(this) {
                    @Override
                    public void onNext(HttpResponse response) {
                        if ("200".equals(response.getMsgId())) {
                            LogUtils.logDebug("验证码获取成功~~~");
                            emitNavigation("验证码发送成功");
                            startCountdown();
                        } else {
                            emitNavigation("验证码发送失败" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        if (e instanceof ApiException) {
                            ApiException ex = (ApiException) e;
                            emitNavigation(ex.getMessage());
                        } else {
                            emitNavigation("网络异常");
                        }
                    }
                })
        );
    }

    private HttpObserver<WXLoginEvent> wxLoginSubscription;
    private IWXAPI wxApi;

    @Override
    public void initViewModel() {
        super.initViewModel();

        // 接收微信回调
        wxLoginSubscription = RxBus
                .getDefault()
                .toObservable(WXLoginEvent.class)
                .compose(RxSchedulers.schedulersTransformer())
                .subscribeWith(new HttpObserver<WXLoginEvent>() {
                    @Override
                    public void onNext(WXLoginEvent event) {
                        LogUtils.logDebug("接收到微信回返");
                        if (StringUtils.isEmpty(event.getUnionId())) {
                            return;
                        }
                        loginByUnionId(event.getUnionId());

                    }
                });
        addDisposable(wxLoginSubscription);
    }

    @Override
    public void release() {
        // Apart from the base release, only the WeChat subscription is removed. The null check
        // covers release being called before initViewModel.
        super.release();
        if (wxLoginSubscription != null) {
            removeDisposable(wxLoginSubscription);
        }
    }

    @Override
    public void onCleared() {
        // Cancels the countdown Timer so its thread stops along with the view model.
        super.onCleared();
        countdownTimer.cancel();
    }

    /**
     * 登录
     */
    public void loginWithSms(String phone, String code) {
        // SMS login sends phone, code and unionId. Like loginByUnionId, it uses handleResult, so
        // onNext gets the LoginResult directly.
        showMessage("登录中");

        addDisposable(model
                .login(
                        phone,
                        code,
                        unionId
                )
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new HttpObserver<LoginResult>(this) {
                    @Override
                    public void onNext(LoginResult response) {

                        handleLoginResult(response);

                        if (response != null && response.getUser_info() != null) {
                            MobclickAgent.onProfileSignIn(
                                    "SMS",
                                    StringUtils.nullToEmpty(response.getUser_info().getUserId())
                            );
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // 关闭Loading
                        dismissLoading();
                        if (e instanceof ApiException) {
                            ApiException ex = (ApiException) e;
                            // Error 212 gets a fixed credentials message and 217 raises
                            // bindAccountEvent for the view. Other API errors show their own
                            // message.
                            if ("212".equals(ex.getCode())) {
                                // 账号密码错误
                                emitNavigation("账密错误");
                            } else if ("217".equals(ex.getCode())) {
                                bindAccountEvent.call();
                            } else {
                                emitNavigation(ex.getMessage());
                            }
                        } else {
                            emitNavigation("网络异常");
                        }
                    }
                })
        );
    }

    /**
     * Opens MainActivity with the mainIndex extra set to 1. handleLoginResult calls this after a
     * login whose profile has a phone.
     */
    public void navigateToMain() {
        Intent intent = new Intent();
        intent.putExtra("mainIndex", 1);

        navigateToWithIntent(MainActivity.class.getName(), intent);
    }

    /**
     * Creates the WeChat API with the app context and registers the app id; the true argument asks
     * the SDK to check the app signature. This must run before wechatLoginCommand, because wxApi
     * stays null until then.
     */
    public void registerWxApi() {
        wxApi = WXAPIFactory.createWXAPI(AppUtils2.getContext(), "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");
    }


}
