/*
 * Cancels the signed-in account: it requests a code, checks that a resend is refused while the
 * countdown runs, rejects a wrong code, then confirms with the server's code and waits until the
 * user record is gone, the token is cleared and the login screen opens.
 */
package com.ralbevex.eConnect.pages.setting;

import android.view.View;
import android.widget.EditText;

import com.ralbevex.eConnect.pages.setting.vm.AccountCancelVM;

import org.junit.Test;

import static org.junit.Assert.*;

public class AccountCancelTest extends SettingJob {

    @Test
    public void codeCountdownLengthCheckThenCancelOnServer() {
        String phone = signIn();
        AccountCancelActivity a = start(AccountCancelActivity.class);
        View root = decor(a);
        // The masked phone keeps the first three and the last four digits, e.g. 13960000001
        // becomes 139****0001.
        assertNotNull(text(root, "将" + phone.substring(0, 3) + "****" + phone.substring(7) + "账号进行注销"));
        click(root, "获取验证码");
        until(() -> "验证码发送成功".equals(toast()));
        AccountCancelVM vm = vm(a);
        assertTrue(vm.countdownSeconds.get() > 50);
        // The command runs again at once, with the countdown still above 50, so it must give the
        // rate-limit toast.
        vm.sendCodeCommand.execute();
        assertEquals("请求频繁 请稍后尝试", toast());

        EditText code = first(root, EditText.class);
        code.setText("12345");
        click(root, "确认注销");
        assertEquals("验证码错误", toast());
        code.setText(server.smsCode(phone));
        click(root, "确认注销");
        click(dialog().getWindow().getDecorView(), "注销");
        until(() -> server.users().stream().noneMatch(u -> phone.equals(u.get("tel").getAsString())));
        until(() -> sp("sp_token").isEmpty());
        // navigateTo(MainActivity) arrives after the logout, and BaseActivity opens the login screen for a signed-out user
        String next = started();
        assertTrue(next, next.contains("LoginActivity"));
    }
}
