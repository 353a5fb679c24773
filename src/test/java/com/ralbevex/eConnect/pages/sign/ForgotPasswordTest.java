/*
 * Answers the account question dialog both ways. "No" switches the login view model to mode 4,
 * which shows the set-password field. "Yes" switches it to mode 2, which shows the account field
 * and the login button.
 */
package com.ralbevex.eConnect.pages.sign;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class ForgotPasswordTest extends SignJob {

    @Test
    public void theQuestionSwitchesToRegisterOrToPasswordLogin() {
        openLogin();
        tap(TextView.class, "注册");
        assertNotNull(text(dialog().getWindow().getDecorView(), "您是否拥有奶牛账号？"));
        click(dialog().getWindow().getDecorView(), "无，立即注册");
        assertEquals(4, vm.loginMode.get());
        assertNotNull(find(EditText.class, "请设置密码"));

        // later() is called between the two taps, as it is between submits in the sign agreement
        // test.
        later();
        tap(TextView.class, "注册");
        click(dialog().getWindow().getDecorView(), "有，立即登录");
        assertEquals(2, vm.loginMode.get());
        assertNotNull(find(EditText.class, "请输入账号/手机号"));
        assertNotNull(find(Button.class, "登录"));
    }
}
