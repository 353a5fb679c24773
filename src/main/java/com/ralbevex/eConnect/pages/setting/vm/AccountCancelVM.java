/*
 * Handles account cancellation by SMS code for the logged-in user. The constructor reads the phone
 * number and builds a masked hint. sendCodeIfReady checks the number and a 60-second countdown
 * before sendCode asks for a code. submitCancel sends a six-character code and logs out on
 * success. The countdown runs on a Timer owned here and cancelled in onCleared.
 */
package com.ralbevex.eConnect.pages.setting.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import rx.RxSchedulers;

import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.pages.base.BaseVM;
import com.ralbevex.eConnect.pages.index.MainActivity;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.model.event.SingleLiveEvent;
import com.ralbevex.module.base.utils.HttpBitmapUtils;
import com.ralbevex.module.base.utils.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

import command.BindingCommand;
import http.HttpObserver;
import app.data.repository.DataRepository;

public class AccountCancelVM extends BaseVM<DataRepository> {
    public SingleLiveEvent<Void> codeEvent = new SingleLiveEvent<>();

    public ObservableField<String> verifyCode = new ObservableField<>();
    public ObservableField<String> hintText = new ObservableField<>();
    public ObservableInt countdownSeconds = new ObservableInt();
    public BindingCommand<Void> verifyCodeCommand = new BindingCommand<>(this::checkCode);
    public BindingCommand<Void> sendCodeCommand = new BindingCommand<>(this::sendCodeIfReady);

    public AccountCancelVM(@NonNull Application application) {
        super(application, DataRepository.getInstance());
        // With no logged-in user, tel and hintText stay null, so a later send attempt reports an
        // invalid phone number.
        UserInfo loginUser = AppUtils.getUserInfo();
        if (null == loginUser) {
            return;
        }

        this.tel = loginUser.getTel();
        // Masks characters 4 to 7 of numbers at least seven characters long, so 12345678901
        // becomes 123****8901. Shorter or empty numbers show blanks instead.
        hintText.set("将" + (StringUtils.isNotEmpty(tel) && tel.length() >= 7 ? tel.substring(0, 3) + "****" + tel.substring(7) : "  ") + "账号进行注销");
    }

    private void checkCode() {
        String code = verifyCode.get();
        // Only the length is checked here: a six-character entry fires codeEvent, and anything
        // else shows the wrong-code message.
        if (!StringUtils.isEmpty(code) && code.length() == 6) {
            codeEvent.call();
        } else {
            emitNavigation("验证码错误");
        }
    }

    private void sendCodeIfReady() {
        if (!StringUtils.isEmpty(tel) && HttpBitmapUtils.isPhoneNumber(tel)) {
            // A non-zero countdown means a code was requested within the last minute, so the
            // request is refused.
            if (0 != countdownSeconds.get()) {
                emitNavigation("请求频繁 请稍后尝试");
                return;
            }
            sendCode();
        } else {
            emitNavigation("手机号不正确");
        }
    }

    /**
     * Synchronized on the same lock as the tick body, so a restart and a tick never interleave on
     * countdownSeconds or countdownTask.
     */
    private synchronized void startCountdown() {
        countdownSeconds.set(60);
        if (null != countdownTask) {
            countdownTask.cancel();
        }
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (AccountCancelVM.this) {
                    // A task replaced by a restart may still run once. Comparing it with the
                    // current task makes such stale ticks do nothing.
                    if (countdownTask != this) {
                        return;
                    }
                    countdownSeconds.set(countdownSeconds.get() - 1);
                    if (0 == countdownSeconds.get()) {
                        countdownTask.cancel();
                        countdownTask = null;
                    }
                }
            }
        };
        // There is no initial delay, so the first tick runs at once and drops 60 to 59. The count
        // reaches 0 after about 59 seconds, and the task then clears itself.
        timer.schedule(countdownTask, 0, 1000);
    }

    private String tel;
    private TimerTask countdownTask;
    private final Timer timer = new Timer();

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops the timer thread so no ticks run after the view model is gone.
        timer.cancel();
    }

    //region 接口调用

    public void sendCode() {
        // Starting the countdown before the request blocks repeated sends while the request is in
        // flight. A "200" reply restarts it at 60, while a failed reply leaves it running.
        startCountdown();
        addDisposable(model.requestSmsCode(tel, "cancel", "").compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).subscribeWith(new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse result) {
                if ("200".equals(result.getMsgId())) {
                    emitNavigation("验证码发送成功");
                    startCountdown();
                } else {
                    emitNavigation("验证码发送失败" + result.getMsg());
                }
            }
        }));
    }

    /**
     * Repeats the six-character check so a direct call cannot submit an invalid code. On a "200"
     * reply the user is logged out and sent to MainActivity.
     */
    public void submitCancel() {
        String code = verifyCode.get();
        if (StringUtils.isEmpty(code) || code.length() != 6) {
            emitNavigation("验证码错误");
            return;
        }
        addDisposable(model.cancelAccount(tel, code).compose(RxSchedulers.schedulersTransformer()).compose(RxSchedulers.exceptionTransformer()).subscribeWith(new HttpObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse result) {
                if ("200".equals(result.getMsgId())) {
                    emitNavigation("提交成功 注销申请会在七个工作日内处理");
                    AppUtils.logout();
                    navigateTo(MainActivity.class.getName());
                } else {
                    emitNavigation("提交失败");
                }
            }
        }));
    }

    //endregion
}
