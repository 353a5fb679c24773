/*
 * Checks the login page's footer text and the clickable spans in the agreement line. Spans 1 to 3
 * open the three documents, and span 0 toggles the tick. Each submit path (password, WeChat, code
 * and register) must show a new hint instead of acting until the terms are ticked.
 */
package com.ralbevex.eConnect.pages.sign;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.setting.AgreementActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AgreementTest extends SignJob {

    /**
     * The hint popup seen last, so each check can require a fresh one.
     */
    private PopupWindow last;

    /**
     * Requires the latest popup to differ from the one seen before and to hold the hint text, then
     * records it and calls later() before the next submit.
     */
    private void assertHinted() {
        PopupWindow hint = shadowOf(app).getLatestPopupWindow();
        assertNotSame(last, hint);
        assertNotNull(find(hint.getContentView(), TextView.class, "请先阅读并同意协议"));
        last = hint;
        later();
    }

    @Test
    public void linksOpenTheDocumentsAndEverySubmitWaitsForTheTick() {
        openLogin();
        String company = "Copyright © " + java.time.Year.now() + " eConnect 版权所有";
        assertEquals(company, ((TextView) login.findViewById(R.id.page_title_tv)).getText().toString());
        // The footer text may sit only in the page title, not in the nav bar, and no copy with a
        // fixed year may appear.
        assertNull(find(login.findViewById(R.id.nav_bar), TextView.class, company));
        assertNull(find(login.getWindow().getDecorView(), TextView.class, "Copyright © 2023 eConnect 版权所有"));
        TextView lead = find(TextView.class, "我已阅读并同意《用户协议》《隐私政策》《社区文明公约》");
        ClickableSpan[] spans = ((Spanned) lead.getText()).getSpans(0, lead.length(), ClickableSpan.class);
        String[] docs = {"agreement", "privacy", "convention"};
        // Span 0 is the tick, so the document spans start at index 1.
        for (int i = 0; i < 3; i++) {
            spans[i + 1].onClick(lead);
            Intent doc = nextStarted();
            assertEquals(AgreementActivity.class.getName(), doc.getComponent().getClassName());
            assertEquals(docs[i], doc.getStringExtra("protocol"));
        }
        AgreementActivity privacy = open(AgreementActivity.class, new Intent(app, AgreementActivity.class).putExtra("protocol", "privacy"));
        assertNotNull(find(privacy.getWindow().getDecorView(), TextView.class, "隐私政策"));
        assertTrue(shadowOf((WebView) privacy.findViewById(R.id.agreement_web)).getLastLoadedUrl().endsWith("/pages/protocol/privacy"));

        type("请输入账号/手机号", "13960000001");
        type("请输入密码", "pw123456");
        tap(Button.class, "登录");
        assertHinted();
        tap(ImageView.class, "微信登录");
        assertHinted();
        tap(ImageView.class, "验证码登录");
        type("请输入手机号", "13960000001");
        type("请输入验证码", "123456");
        tap(Button.class, "登录");
        assertHinted();
        // Mode 4 is set directly to reach the register form.
        vm.loginMode.set(4);
        idle();
        tap(Button.class, "注册");
        assertHinted();
        // No user may exist for this number, which shows the register attempt never reached the
        // server.
        assertTrue(server.users().stream().noneMatch(u -> "13960000001".equals(u.get("tel").getAsString())));

        spans[0].onClick(lead);
        assertTrue(find(CheckBox.class, "").isChecked());
        assertTrue(vm.agreedToTerms.get());
        spans[0].onClick(lead);
        assertFalse(vm.agreedToTerms.get());
    }
}
