/*
 * Takes the platform authorization screen through unbind, bind and unbind. A FEED binding posted
 * for the user is listed and removed through the confirm dialog. The listed DAIRY system is then
 * bound through the account popup. That bound account is unbound while a DAIRY applet is open, and
 * the test checks that the server binding, the applet and any unbind label are all gone.
 */
package com.ralbevex.eConnect.pages.setting;

import android.view.View;
import android.widget.EditText;

import com.ralbevex.eConnect.pages.setting.vm.AccreditManageVM;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.config.EConnectApplication;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.pages.applet.AppletManager;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import static org.junit.Assert.*;

public class AccreditManageTest extends SettingJob {

    @Test
    public void bindInPopupListThenUnbindClosesItsApplets() throws Exception {
        String phone = signIn();
        String account = "farm-" + phone;
        post("user/platforms", "token=" + sp("sp_token") + "&platForm=FEED&account=feed-" + phone);
        AccreditManageActivity a = start(AccreditManageActivity.class);
        View root = decor(a);
        until(() -> text(root, "已绑定账号：feed-" + phone) != null);
        row(root, "已绑定账号：feed-" + phone);
        click(dialog().getWindow().getDecorView(), "确认解绑");
        // Both the server table and the screen must drop the row, so one wait covers the request
        // and the list refresh.
        until(() -> server.table("bindings").isEmpty() && text(root, "已绑定账号：feed-" + phone) == null);
        row(root, "示例智慧管理系统");
        View pop = window();
        ((EditText) pop.findViewById(R.id.auth_account_ed)).setText(account);
        ((EditText) pop.findViewById(R.id.auth_pwd_ed)).setText("farm-pw");
        pop.findViewById(R.id.confirm_btn).performClick();
        until(() -> text(root, "已绑定账号：" + account) != null);
        // Once bound, the DAIRY system leaves the bindable list, so the adapter holds zero
        // entries.
        assertEquals("bound dairy account is not listed again", 0,
                ((AccreditManageVM) vm(a)).accreditAdapter.getData().size());

        EConnectApplication.initSDK(app);
        // A wgt package holding only a manifest that names a version is released to the SDK's run
        // path under the applet key, so openApplet has something to open.
        File wgt = new File(app.getCacheDir(), "dsmart.wgt");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(wgt))) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write("{\"version\":{\"name\":\"1.0.3\",\"code\":\"103\"}}".getBytes());
        }
        UniMPReleaseConfiguration release = new UniMPReleaseConfiguration();
        release.wgtPath = wgt.getPath();
        DCUniMPSDK.getInstance().releaseWgtToRunPath("__UNI__DSMART", release, (code, o) -> { });
        AppletEntity applet = new AppletEntity();
        applet.setAppKey("__UNI__DSMART");
        applet.setPlatForm("DAIRY");
        // The applet is tagged with the DAIRY platform, so unbinding that platform's account is
        // expected to close it.
        AppletManager.getInstance().openApplet(a, applet, new UniMPOpenConfiguration());
        row(root, "已绑定账号：" + account);
        click(dialog().getWindow().getDecorView(), "确认解绑");
        until(() -> text(root, "已绑定账号：" + account) == null);
        assertEquals("解绑成功", toast());
        assertFalse(server.table("bindings").stream().anyMatch(b -> account.equals(b.get("account").getAsString())));
        assertNull(AppletManager.getInstance().getApplet("__UNI__DSMART"));
        assertNull(text(root, "解绑"));
    }
}
