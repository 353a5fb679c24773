package com.ralbevex.eConnect.pages.setting;

import android.view.View;

import org.junit.Test;

import java.time.Year;

import static org.junit.Assert.*;

public class AboutTest extends SettingJob {

    @Test
    public void versionYearUpdateAndAgreements() {
        signIn();
        post("admin/version", "versionNumber=99&versionName=9.9.0&versionNote=新功能&updateFlag=1");
        try {
            AboutUsActivity a = start(AboutUsActivity.class);
            View root = decor(a);
            assertNotNull(text(root, "1.0.1"));
            assertNotNull(text(root, "©2015-" + Year.now()));
            // The "NEW" marker shows only after the version check answers, so the test waits for
            // it instead of asserting it at once.
            until(() -> text(root, "NEW") != null);
            row(root, "检查更新");
            assertNotNull(text(dialog().getWindow().getDecorView(), "发现新版本 9.9.0"));
            String[][] rows = {{"第三方SDK列表", "partners"}, {"用户协议", "agreement"}, {"社区公约", "convention"}, {"隐私政策", "privacy"}};
            for (String[] r : rows) {
                row(root, r[0]);
                String next = started();
                assertTrue(r[0] + ": " + next, next.contains("AgreementActivity") && next.contains("protocol=" + r[1]));
            }
        } finally {
            post("admin/version", "versionNumber=99&updateFlag=0");
        }
    }
}
