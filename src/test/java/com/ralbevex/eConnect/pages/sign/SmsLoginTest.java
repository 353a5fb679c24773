/*
 * Follows SMS code login through three outcomes: a wrong code, a correct code for a phone the
 * server does not know, and a correct code for a registered phone, which signs in and starts
 * MainActivity.
 */
package com.ralbevex.eConnect.pages.sign;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbevex.eConnect.pages.index.MainActivity;
import com.ralbevex.module.base.utils.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SmsLoginTest extends SignJob {

    @Test
    public void wrongCodeIsRefusedUnknownPhoneIsOfferedRegisterAndAKnownOneSignsIn() {
        openLogin();
        vm.agreedToTerms.set(true);
        tap(ImageView.class, "验证码登录");
        type("请输入手机号", "13940000001");
        tap(TextView.class, "获取验证码");
        until(() -> server.smsCode("13940000001") != null);
        String code = server.smsCode("13940000001");
        // The wrong code is chosen to differ from the real one: "111111" if the server sent
        // "000000", otherwise "000000".
        type("请输入验证码", code.equals("000000") ? "111111" : "000000");
        tap(Button.class, "登录");
        until(() -> "账密错误".equals(toast()));

        type("请输入验证码", code);
        later();
        tap(Button.class, "登录");
        // An unknown phone with a valid code brings up a dialog offering 立即注册.
        until(() -> dialog() != null && dialog().isShowing() && text(dialog().getWindow().getDecorView(), "立即注册") != null);
        click(dialog().getWindow().getDecorView(), "立即注册");
        // The register form opens with the phone and code already filled in from the login
        // attempt.
        assertEquals(4, vm.loginMode.get());
        assertEquals("13940000001", vm.registerPhone.get());
        assertEquals(code, vm.registerCode.get());

        String phone = account();
        tap(TextView.class, "注册");
        // Leaves the register form and returns to login through the dialog that 注册 brings up.
        click(dialog().getWindow().getDecorView(), "有，立即登录");
        tap(ImageView.class, "验证码登录");
        type("请输入手机号", phone);
        type("请输入验证码", server.smsCode(phone));
        later();
        tap(Button.class, "登录");
        until(() -> !SpUtils.getDefault().getString("sp_token").isEmpty());
        assertEquals(phone, SpUtils.getDefault().getString("sp_account"));
        assertTrue(signEvents.contains("sign_tokenRefreshed"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
