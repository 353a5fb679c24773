/*
 * Binds a dairy platform account twice, once from the authorization popup on
 * AccreditManageActivity and once from the sheep popup on AccountManagementActivity, and checks
 * each binding in the server's bindings table. binding waits for a row whose account starts with
 * farm and returns the last such row, so the second check sees the newer account. list searches a
 * view tree depth first for the first ListView, which is how the tenant choice is reached.
 */
package com.ralbevex.eConnect.pages.applet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.setting.AccountManagementActivity;
import com.ralbevex.eConnect.pages.setting.AccreditManageActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PlatformBindTest extends AppJob {

    private JsonObject binding() {
        until(() -> server.table("bindings").stream().anyMatch(b -> b.get("account").getAsString().startsWith("farm")));
        // reduce keeping its second argument yields the last match; get relies on the wait above
        // having found one.
        return server.table("bindings").stream().filter(b -> b.get("account").getAsString().startsWith("farm")).reduce((a, b) -> b).get();
    }

    private View popup() {
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        return pop.getContentView();
    }

    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }

    @Test
    public void authAndSheepPopupsBindTheDairyAccount() {
        signIn();
        AccreditManageActivity accredit = start(AccreditManageActivity.class);
        ((View) text(accredit.getWindow().getDecorView(), "示例智慧管理系统").getParent().getParent()).performClick();
        View auth = popup();
        auth.findViewById(R.id.auth_tenant_tv).performClick();
        // Picking item 1 of the tenant list, with a null view, is expected to fill the tenant
        // label of the authorization popup.
        list(popup()).performItemClick(null, 1, 1);
        assertEquals("示例企业", ((TextView) auth.findViewById(R.id.auth_tenant_tv)).getText().toString());
        ((EditText) auth.findViewById(R.id.auth_account_ed)).setText("farm01");
        ((EditText) auth.findViewById(R.id.auth_pwd_ed)).setText("pw-farm");
        click(auth, "授权登录");
        JsonObject b = binding();
        assertEquals("farm01 DAIRY dairy_xdmy", b.get("account").getAsString() + " " + b.get("platForm").getAsString() + " " + b.get("tenantId").getAsString());
        until(() -> text(accredit.getWindow().getDecorView(), "已绑定账号：farm01") != null);

        AccountManagementActivity account = start(AccountManagementActivity.class);
        account.findViewById(R.id.account_sheep).performClick();
        View sheep = popup();
        ((EditText) sheep.findViewById(R.id.auth_account_ed)).setText("farm02");
        ((EditText) sheep.findViewById(R.id.auth_pwd_ed)).setText("pw-sheep");
        click(sheep, "授权");
        // The sheep popup binds a second account under the same DAIRY platform, so the newest farm
        // row changes account but keeps the platform.
        until(() -> binding().get("account").getAsString().equals("farm02"));
        assertEquals("DAIRY", binding().get("platForm").getAsString());
    }
}
