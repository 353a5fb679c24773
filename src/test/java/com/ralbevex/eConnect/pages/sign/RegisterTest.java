/*
 * Walks the register flow from the login screen. A mismatched second password is refused, a
 * matching one registers and signs in exactly once, and registering the same phone again offers
 * login instead. The single test keeps its state between steps, so the order of taps matters.
 */
package com.ralbevex.eConnect.pages.sign;

import android.widget.Button;
import android.widget.TextView;

import com.ralbevex.eConnect.pages.index.MainActivity;
import com.ralbevex.module.base.utils.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends SignJob {

    @Test
    public void registeringSignsInOnceWithTheSameCodeAndAnExistingPhoneIsOfferedLogin() throws Exception {
        openLogin();
        // Terms agreement is set on the view model directly rather than by tapping the checkbox.
        vm.agreedToTerms.set(true);
        tap(TextView.class, "注册");
        click(dialog().getWindow().getDecorView(), "无，立即注册");
        type("请输入手机号", "13950000001");
        tap(TextView.class, "获取验证码");
        until(() -> server.smsCode("13950000001") != null);
        type("请输入验证码", server.smsCode("13950000001"));
        type("请设置密码", "pw123456");
        type("请再次输入密码", "pw654321");
        tap(Button.class, "注册");
        assertEquals("两次密码需一致", toast());

        type("请再次输入密码", "pw123456");
        // Moves the clock past the click throttle so that this second tap on 注册 is not dropped.
        later();
        tap(Button.class, "注册");
        until(() -> dialog() != null && dialog().isShowing());
        until(() -> !SpUtils.getDefault().getString("sp_token").isEmpty());
        assertTrue(server.users().stream().anyMatch(u -> "13950000001".equals(u.get("tel").getAsString())));
        assertEquals("13950000001", SpUtils.getDefault().getString("sp_account"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Waits for any late second sign-in to show up before counting refresh events and checking
        // that no further screen was started.
        Thread.sleep(300);
        idle();
        assertEquals(1, signEvents.stream().filter("sign_tokenRefreshed"::equals).count());
        assertNull(nextStarted());

        // Uses the same phone and code again; the server now knows the phone, so a login offer is
        // expected instead.
        later();
        tap(Button.class, "注册");
        until(() -> dialog() != null && dialog().isShowing() && text(dialog().getWindow().getDecorView(), "该手机号已存在，是否立即登录？") != null);
        click(dialog().getWindow().getDecorView(), "立即登录");
        until(() -> signEvents.stream().filter("sign_tokenRefreshed"::equals).count() == 2);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
