/*
 * Checks the SMS code button on the login screen. An empty or seven-digit phone is refused without
 * a code, and a valid phone gets one and starts a countdown. The register form then refuses its
 * own code request while that countdown runs.
 */
package com.ralbevex.eConnect.pages.sign;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SmsCodeTest extends SignJob {

    @Test
    public void aValidPhoneGetsACodeAndStartsTheCountdownSharedWithRegister() {
        openLogin();
        tap(ImageView.class, "验证码登录");
        tap(TextView.class, "获取验证码");
        assertEquals("请输入正确手机号", toast());
        type("请输入手机号", "1234567");
        later();
        tap(TextView.class, "获取验证码");
        assertEquals("请输入正确手机号", toast());
        assertNull(server.smsCode("1234567"));

        type("请输入手机号", "13930000001");
        later();
        tap(TextView.class, "获取验证码");
        until(() -> "验证码发送成功".equals(toast()));
        assertNotNull(server.smsCode("13930000001"));
        int left = vm.countdownSeconds.get();
        // The countdown starts at 60 seconds or less and has not yet dropped below 51.
        assertTrue(left > 50 && left <= 60);
        later();
        // The button label is built from the seconds still left.
        assertNotNull(find(TextView.class, vm.countdownSeconds.get() + "秒后重新获取"));

        vm.loginMode.set(4);
        idle();
        type("请输入手机号", "13930000002");
        // The command is run directly; the shared countdown makes it answer 请求频繁 and no code is
        // issued for the second phone.
        vm.sendRegisterCodeCommand.execute();
        idle();
        assertEquals("请求频繁 请稍后尝试", toast());
        assertNull(server.smsCode("13930000002"));
    }
}
