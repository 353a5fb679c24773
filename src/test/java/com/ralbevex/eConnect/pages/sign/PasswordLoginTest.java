/*
 * Drives the password login screen end to end against the test server and checks what a sign-in
 * leaves behind. signInWithTenant is the shared path: it opens the login page, picks a tenant from
 * the cloud menu, fills in account and password, ticks the checkbox, taps login and waits for a
 * stored token. The first test follows a phone account into MainActivity. The second follows an
 * account created without a phone through the bind-phone dialog and an SMS code before
 * MainActivity opens.
 */
package com.ralbevex.eConnect.pages.sign;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.index.MainActivity;
import com.ralbevex.module.base.utils.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PasswordLoginTest extends SignJob {

    private JsonObject user(String account) {
        // Throws NoSuchElementException when the server holds no user with that account.
        return server.users().stream().filter(u -> account.equals(u.get("account").getAsString())).findFirst().get();
    }

    private void signInWithTenant(String account, String tenant) {
        openLogin();
        tap(TextView.class, "公有云");
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        // The tenant label is searched inside the popup's own view tree, because the one-argument
        // find only looks in the login window; the label's parent view is the one clicked.
        assertTrue(menu.isShowing());
        ((View) find(menu.getContentView(), TextView.class, tenant).getParent()).performClick();
        idle();
        assertTrue(!menu.isShowing());
        type("请输入账号/手机号", account);
        type("请输入密码", "pw123456");
        find(CheckBox.class, "").performClick();
        tap(Button.class, "登录");
        // A non-empty sp_token marks the login round trip as finished.
        until(() -> !SpUtils.getDefault().getString("sp_token").isEmpty());
    }

    @Test
    public void tenantChosenInTheMenuIsSentAndStoredThenMainOpens() {
        String phone = account();
        signInWithTenant(phone, "示例企业");

        assertNotNull(find(TextView.class, "示例企业"));
        // The chosen tenant is stored as id 1; the default of 0 would mean nothing was saved.
        assertEquals(1, SpUtils.getDefault().getInt("sp_tenant", 0));
        assertTrue(!SpUtils.getDefault().getString("sp_token_refresh").isEmpty());
        assertEquals(phone, SpUtils.getDefault().getString("sp_account"));
        assertEquals(user(phone).get("userId").getAsString(), SpUtils.getDefault().getString("sp_userId"));
        assertEquals("1", user(phone).get("tenant").getAsString());
        assertTrue(signEvents.contains("sign_tokenRefreshed"));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is asked for index 1, and the next line checks that the main_rb_table tab
        // is the selected one.
        assertEquals(1, main.getIntExtra("mainIndex", 0));
        assertTrue(((RadioButton) open(MainActivity.class, main).findViewById(R.id.main_rb_table)).isChecked());
    }

    @Test
    public void anAccountWithoutPhoneBindsOneByCodeThenMainOpens() {
        // The admin call creates an account with no phone number, which is what leads to the bind
        // dialog.
        post("admin/users", "account=farm0001&password=pw123456");
        signInWithTenant("farm0001", "公有云");
        assertTrue(signEvents.contains("sign_tokenRefreshed"));
        // Although the token was refreshed, no screen starts yet; the bind dialog comes first.
        assertNull(nextStarted());
        click(dialog().getWindow().getDecorView(), "前往绑定");

        type("请输入手机号", "13920000001");
        tap(TextView.class, "获取验证码");
        until(() -> server.smsCode("13920000001") != null);
        type("请输入验证码", server.smsCode("13920000001"));
        tap(Button.class, "绑定手机号");
        // Binding ends with a sign_tokenExpired event, after which the phone is on the server
        // record and MainActivity starts.
        until(() -> signEvents.contains("sign_tokenExpired"));

        assertEquals("13920000001", user("farm0001").get("tel").getAsString());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
