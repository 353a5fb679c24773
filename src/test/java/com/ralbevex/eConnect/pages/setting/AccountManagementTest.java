/*
 * Drives the account management screen against the server. The verification row opens a web page,
 * a WeChat answer binds a union id, and the sheep popup binds a DAIRY account to this user. After
 * a fresh sign-in, the WeChat row unbinds again.
 */
package com.ralbevex.eConnect.pages.setting;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralbevex.eConnect.R;

import org.junit.Test;


import static org.junit.Assert.*;

public class AccountManagementTest extends SettingJob {

    /**
     * The server's user list is read again on each call, so the waits see changes; returns null
     * when no user has that phone.
     */
    static JsonObject user(String phone) {
        return server.users().stream().filter(u -> phone.equals(u.get("tel").getAsString())).findFirst().orElse(null);
    }

    @Test
    public void wechatBindUnbindSheepAccountAndVerification() {
        String phone = signIn();
        AccountManagementActivity a = start(AccountManagementActivity.class);
        assertNotNull(text(decor(a), "待认证"));
        a.findViewById(R.id.account_auth).performClick();
        idle();
        assertTrue(started().contains("WapActivity") );
        a.findViewById(R.id.account_wx).performClick();
        wechatAnswers("union-" + phone);
        until(() -> ("union-" + phone).equals(user(phone).get("unionId").getAsString()));
        until(() -> "绑定成功".equals(toast()));
        assertNull(text(decor(a), "未绑定 >"));

        a.findViewById(R.id.account_sheep).performClick();
        idle();
        View pop = window();
        ((EditText) pop.findViewById(R.id.auth_account_ed)).setText("farm01");
        ((EditText) pop.findViewById(R.id.auth_pwd_ed)).setText("farm-pw");
        pop.findViewById(R.id.confirm_btn).performClick();
        until(() -> server.table("bindings").stream().anyMatch(b -> "farm01".equals(b.get("account").getAsString())
                && "DAIRY".equals(b.get("platForm").getAsString()) && b.get("userId").equals(user(phone).get("userId"))));

        // Signing in again loads the server's current record, which now has the union id, before
        // the WeChat row is used for unbinding.
        relogin(phone);
        a = start(AccountManagementActivity.class);
        a.findViewById(R.id.account_wx).performClick();
        idle();
        click(dialog().getWindow().getDecorView(), "确定");
        until(() -> user(phone).get("unionId").getAsString().isEmpty());
        until(() -> "解绑成功".equals(toast()));
    }
}
