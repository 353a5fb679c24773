/*
 * Checks three web screens that host pages in a WebView: the AI chat, the help manual and a
 * reprinted article. Each must ask before a foreign link leaves for a browser, which
 * leavesAfterAsking drives through the WebViewClient. The chat and help pages expose the JsBridge
 * as "android" with file-URL access turned off. The help page first asks for a dairy account
 * binding in a popup.
 */
package com.ralbevex.eConnect.pages.wap;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.pages.specialty.ReprintActivity;
import com.ralbevex.eConnect.pages.wap.bridge.JsBridge;
import com.ralbevex.module.base.utils.SpUtils;

import org.junit.Test;

import java.util.List;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatHelpReprintTest extends AppJob {

    /** A link tapped on the page asks before leaving for a browser, which opens on confirm. */
    private void leavesAfterAsking(ShadowWebView web, String link) {
        // A return of true means the WebView itself does not load the link.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(null, link));
        idle();
        // Confirming the dialog starts a chooser whose wrapped intent carries the link as its
        // data.
        assertEquals("即将跳转外部浏览器", text(dialog().getWindow().getDecorView(), "即将跳转外部浏览器").getText().toString());
        click(dialog().getWindow().getDecorView(), "确定");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void aiChatOpensWithTheTokenAndAsksBeforeForeignLinks() {
        signIn();
        WebView view = start(AIActivity.class).findViewById(R.id.webview);
        ShadowWebView web = shadowOf(view);
        // Neither file-URL access setting may be on for the chat page.
        assertFalse(view.getSettings().getAllowFileAccessFromFileURLs() || view.getSettings().getAllowUniversalAccessFromFileURLs());
        // The stored token is appended to the chat address after #/app/.
        assertEquals("https://dairy.example/pages/dchatali/#/app/" + SpUtils.getDefault().getString("sp_token"), web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("android") instanceof JsBridge);
        leavesAfterAsking(web, "https://other.example/a");
        // With a url extra, the page loads the dchatali #/app address as asserted, without the
        // token.
        AIActivity linked = start(AIActivity.class, new Intent(app, AIActivity.class).putExtra("url", "https://dairy.example/pages/dchat/#/chat"));
        assertEquals("https://dairy.example/pages/dchatali/#/app", shadowOf((WebView) linked.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * Waits for the popup to show, since it can appear after the activity starts.
     */
    private PopupWindow authPopup() {
        until(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void theHelpPageAsksToBindTheDairyAccountThenShowsHelp() {
        String phone = signIn();
        ManualActivity cancelled = start(ManualActivity.class);
        PopupWindow popup = authPopup();
        // Cancelling the binding popup finishes the help screen.
        popup.getContentView().findViewById(R.id.cancel_btn).performClick();
        assertTrue(cancelled.isFinishing());

        // helperPath 1 is passed, and an account and password are typed into the popup before
        // confirm.
        ManualActivity manual = start(ManualActivity.class, new Intent(app, ManualActivity.class).putExtra("helperPath", 1));
        popup = authPopup();
        ((EditText) popup.getContentView().findViewById(R.id.auth_account_ed)).setText("farm01");
        ((EditText) popup.getContentView().findViewById(R.id.auth_pwd_ed)).setText("secret1");
        popup.getContentView().findViewById(R.id.confirm_btn).performClick();
        WebView view = manual.findViewById(R.id.manual_web);
        ShadowWebView web = shadowOf(view);
        assertFalse(view.getSettings().getAllowFileAccessFromFileURLs() || view.getSettings().getAllowUniversalAccessFromFileURLs());
        until(() -> "http://helper.example".equals(web.getLastLoadedUrl()));
        // The newest binding row records platform DAIRY and the account typed into the popup.
        List<JsonObject> bindings = server.table("bindings");
        JsonObject binding = bindings.get(bindings.size() - 1);
        assertEquals("DAIRY", binding.get("platForm").getAsString());
        assertEquals("farm01", binding.get("account").getAsString());
        assertTrue(web.getJavascriptInterface("android") instanceof JsBridge);
        // A link on the helper host stays in the WebView and becomes the last loaded URL.
        web.getWebViewClient().shouldOverrideUrlLoading(null, "http://helper.example/#/articles/3");
        assertEquals("http://helper.example/#/articles/3", web.getLastLoadedUrl());

        // With a binding now on the server, no popup is handled here and the page loads the
        // articles address.
        ManualActivity bound = start(ManualActivity.class);
        ShadowWebView help = shadowOf((WebView) bound.findViewById(R.id.manual_web));
        until(() -> "http://helper.example/#/articles".equals(help.getLastLoadedUrl()));
        leavesAfterAsking(help, "https://other.example/b");
    }

    @Test
    public void aReprintedArticleFollowsRedirectsThenAsksBeforeLeaving() {
        ReprintActivity reprint = start(ReprintActivity.class, new Intent(app, ReprintActivity.class)
                .putExtra("linkUrl", "https://news.example/a").putExtra("linkTitle", "牧场新闻"));
        assertTrue(text(reprint.getWindow().getDecorView(), "牧场新闻") != null);
        WebView view = reprint.findViewById(R.id.reprint_web);
        ShadowWebView web = shadowOf(view);
        assertEquals("https://news.example/a", web.getLastLoadedUrl());
        // The reprint page exposes no bridge.
        assertNull(web.getJavascriptInterface("android"));
        // A change of address within the news site is loaded in place, and the method still
        // returns true.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://news.example/a?redirected=1"));
        assertEquals("https://news.example/a?redirected=1", web.getLastLoadedUrl());
        long now = SystemClock.uptimeMillis();
        // A touch comes before the foreign link, and the WebView stays visible afterwards.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        leavesAfterAsking(web, "https://elsewhere.example/b");
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
