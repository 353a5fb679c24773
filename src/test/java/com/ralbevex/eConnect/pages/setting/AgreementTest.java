/*
 * Opens the agreement screen once per protocol key and checks the loaded web address and the
 * title. On the privacy page it then checks that long presses are consumed and that link loading
 * is overridden. A link on the protocol site starts a plain view intent, while the other site goes
 * through a chooser.
 */
package com.ralbevex.eConnect.pages.setting;

import android.content.Intent;
import android.webkit.WebView;

import com.ralbevex.eConnect.R;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AgreementTest extends SettingJob {

    @Test
    public void protocolPagesAndTheirLinks() {
        signIn();
        String[][] pages = {{"agreement", "用户协议"}, {"privacy", "隐私政策"}, {"partners", "第三方SDK列表"}, {"convention", "社区公约"}};
        for (String[] p : pages) {
            AgreementActivity a = start(AgreementActivity.class, new Intent(app, AgreementActivity.class).putExtra("protocol", p[0]));
            WebView web = a.findViewById(R.id.agreement_web);
            assertEquals("https://m.app.example/#/pages/protocol/" + p[0], shadowOf(web).getLastLoadedUrl());
            assertNotNull(p[1], text(decor(a), p[1]));
        }
        AgreementActivity a = start(AgreementActivity.class, new Intent(app, AgreementActivity.class).putExtra("protocol", "privacy"));
        WebView web = a.findViewById(R.id.agreement_web);
        // A true return means the listener consumes the long press.
        assertTrue(shadowOf(web).getOnLongClickListener().onLongClick(web));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.app.example/#/pages/protocol/partners"));
        // Each override starts an activity, so each started intent is read in order right after
        // its call.
        Intent same = nextStarted();
        assertEquals(Intent.ACTION_VIEW, same.getAction());
        assertEquals("https://m.app.example/#/pages/protocol/partners", same.getDataString());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.gov.example/law"));
        Intent other = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, other.getAction());
        assertEquals("https://www.gov.example/law", ((Intent) other.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }
}
