/*
 * Covers the settings screen in two tests. The first fills the cache and clears it through the
 * dialog, checks the no-update toast, and walks every row to the page that row starts. The second
 * switches the signed-in user to an organization and then logs out, checking that the tokens, user
 * info, push alias and drafts are cleared.
 */
package com.ralbevex.eConnect.pages.setting;

import android.view.View;
import android.widget.TextView;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.entity.DraftEntity;
import com.ralbevex.eConnect.utils.AppUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import app.data.repository.DataRepository;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.*;

public class SettingsTest extends SettingJob {

    @Test
    public void cacheVersionAndEachRowOpensItsPage() throws Exception {
        signIn();
        // A 4096-byte file makes the shown cache size nonzero before clearing.
        Files.write(new File(app.getCacheDir(), "photo.jpg").toPath(), new byte[4096]);
        SettingActivity s = start(SettingActivity.class);
        TextView cache = s.findViewById(R.id.setting_cache_tv);
        assertNotEquals("0B", cache.getText().toString());
        row(decor(s), "清除缓存");
        click(dialog().getWindow().getDecorView(), "确定");
        assertEquals("0B", cache.getText().toString());
        assertFalse(new File(app.getCacheDir(), "photo.jpg").exists());

        row(decor(s), "版本更新");
        assertEquals("当前已是最新版本", toast());
        // The authorization row must be absent for this user.
        assertNull(text(decor(s), "授权管理"));
        // Each entry holds the row label, the screen it must start and a substring of the started
        // intent; an empty third entry matches any intent.
        String[][] rows = {{"个人资料", "WapActivity", "pages/personal/personalDetail"}, {"更换手机号", "WapActivity", "setting/changePhone"},
                {"修改密码", "WapActivity", "setting/changePwd"}, {"消息通知", "WapActivity", "pages/personal/notifyConfig"},
                {"隐私政策", "AgreementActivity", "protocol=privacy"}, {"用户协议", "AgreementActivity", "protocol=agreement"},
                {"第三方SDK列表", "AgreementActivity", "protocol=partners"}, {"注销账号", "AccountCancelActivity", ""},
                {"关于我们", "AboutUsActivity", ""}};
        for (String[] r : rows) {
            row(decor(s), r[0]);
            String next = started();
            assertTrue(r[0] + ": " + next, next.contains(r[1]) && next.contains(r[2]));
        }
    }

    @Test
    public void identitySwitchThenLogout() {
        String phone = signIn();
        // The organization link is posted before relogin, so the app sees it and offers the
        // institution choice.
        post("user/org", "token=" + sp("sp_token") + "&orgId=org001");
        relogin(phone);
        SettingActivity s = start(SettingActivity.class);
        row(decor(s), "切换主体");
        View pop = window();
        pop.findViewById(R.id.sub_institution_ly).performClick();
        pop.findViewById(R.id.sub_confirm_btn).performClick();
        idle();
        // After the switch, identity type 2 is stored, and the organization id becomes the stored
        // user id.
        assertEquals("2", sp("sp_identityType"));
        assertEquals("org001", sp("sp_userId"));
        assertEquals("切换成功", toast());
        assertTrue(s.isFinishing());

        // An alias and a draft are set up first, so the logout can be seen clearing both.
        JPushInterface.setAlias(app, 1330, "org001");
        DraftEntity draft = new DraftEntity();
        draft.setContent("未发出的动态");
        DataRepository.getInstance().insertDrafts(draft);
        s = start(SettingActivity.class);
        click(decor(s), "退出登录");
        click(dialog().getWindow().getDecorView(), "确定");
        assertTrue(s.isFinishing());
        assertEquals("", sp("sp_token"));
        assertEquals("", sp("sp_token_refresh"));
        assertNull(AppUtils.getUserInfo());
        assertNull(app.getSharedPreferences("jpush_client", 0).getString("alias", null));
        assertEquals(0, DataRepository.getInstance().queryDrafts(-1L).count());
    }
}
