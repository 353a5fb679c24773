/*
 * Checks the system message detail screen. A message with HTML content and a link shows the HTML
 * in a web view, plus a button that opens the link path. A long press on the page offers copying
 * its text without tags, saving a generated picture, or sending it through the WeChat SDK. A
 * message posted as raw text hides the button, and destroying the screen must unregister its
 * receiver for the WeChat refresh action. LaidOutPage takes over the web view's measuring, framing
 * and long press so these steps run with no browser engine.
 */
package com.ralbevex.eConnect.pages.msg;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonParser;
import com.ralbevex.eConnect.databinding.ActivityMsgSystemBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Installs LaidOutPage for every WebView in these tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SystemMsgDetailTest.LaidOutPage.class)
public class SystemMsgDetailTest extends MsgCase {

    /** No web engine runs here: the page it would lay out gets a height, and a long press reaches the view as the engine hands it on. */
    @Implements(WebView.class)
    public static class LaidOutPage extends ShadowWebView {
        /**
         * The real WebView behind this shadow; its PrivateAccess calls reach the View
         * implementations.
         */
        @RealObject
        WebView page;

        /**
         * Runs View's own long click so the listener the screen set fires.
         */
        @Implementation(methodName = "performLongClick")
        protected boolean longClick() { return page.new PrivateAccess().super_performLongClick(); }

        /**
         * Measures to exactly the sizes offered, so the page is not left zero-sized.
         */
        @Implementation(methodName = "onMeasure")
        protected void measure(int w, int h) { page.new PrivateAccess().setMeasuredDimension(View.MeasureSpec.getSize(w), View.MeasureSpec.getSize(h)); }

        @Implementation(methodName = "setFrame")
        protected boolean frame(int l, int t, int r, int b) { return page.new PrivateAccess().super_setFrame(l, t, r, b); }

        /**
         * A fixed content height of 600 at scale 1 is what the screen reads as the page's size.
         */
        @Implementation
        protected int getContentHeight() { return 600; }

        @Implementation
        protected float getScale() { return 1f; }
    }

    @Test
    public void showsTheHtmlTheApprovalButtonAndMakesAPictureOrCopiesTheText() {
        phone = signIn();
        String html = "<p>审批申请</p><p>请尽快处理</p>";
        // The first element of the result array is the new message id; the url is encoded so its ?
        // and = survive the form body.
        String id = JsonParser.parseString(post("admin/messages", "tel=" + phone + "&title=t&jumpType=contentUrl&content=" + html
                + "&url=" + android.net.Uri.encode("pages/institution/authApproveDetail?status=1"))).getAsJsonObject().getAsJsonArray("result").get(0).getAsString();
        SystemMsgDetailActivity a = start(SystemMsgDetailActivity.class, new Intent(app, SystemMsgDetailActivity.class).putExtra("msgId", id));
        ActivityMsgSystemBinding b = DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
        // The HTML is loaded after the message arrives, so the test waits for the first
        // loadDataWithBaseURL call.
        until(() -> shadowOf(b.detailWebView).getLastLoadDataWithBaseURL() != null);
        assertEquals(html, shadowOf(b.detailWebView).getLastLoadDataWithBaseURL().data);
        assertEquals("消息详情", b.detailTitle.getText().toString());
        assertEquals(View.VISIBLE, b.detailButton.getVisibility());
        assertEquals("已审批通过", b.detailButton.getText().toString());
        b.detailButton.performClick();
        // The button opens another screen with the path in its econnect_path extra.
        assertTrue(nextStarted().getStringExtra("econnect_path").endsWith("pages/institution/authApproveDetail?status=1"));

        b.detailWebView.performLongClick();
        idle();
        tap(topWindow(), "复制文本");
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.contains("审批申请") && copied.contains("请尽快处理"));
        // No '<' means the tags were stripped before copying.
        assertFalse(copied.contains("<"));
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());

        b.detailWebView.performLongClick();
        idle();
        tap(topWindow(), "生成图片");
        // The picture dialog appears only after the picture is made, hence the wait.
        until(() -> text(topWindow(), "保存图片") != null);
        tap(topWindow(), "保存图片");
        assertEquals("图片保存到相册成功", ShadowToast.getTextOfLatestToast());

        b.detailWebView.performLongClick();
        idle();
        tap(topWindow(), "生成图片");
        until(() -> text(topWindow(), "微信好友") != null);
        tap(topWindow(), "微信好友");
        // The share is checked through the SDK's sendReq log entry.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "MicroMsg.SDK.WXApiImplV10".equals(l.tag) && l.msg.startsWith("sendReq")));
    }

    @Test
    public void aMessageThatIsNotJsonOpensWithoutALinkAndClosingReleasesTheWeChatReceiver() {
        phone = signIn();
        // Posting raw text makes a message that is not JSON.
        String id = JsonParser.parseString(post("admin/messages", "tel=" + phone + "&raw=" + android.net.Uri.encode("设备维护通知"))).getAsJsonObject().getAsJsonArray("result").get(0).getAsString();
        ActivityController<SystemMsgDetailActivity> page = Robolectric.buildActivity(SystemMsgDetailActivity.class, new Intent(app, SystemMsgDetailActivity.class).putExtra("msgId", id)).setup();
        ActivityMsgSystemBinding b = DataBindingUtil.getBinding(((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0));
        until(() -> shadowOf(b.detailWebView).getLastLoadDataWithBaseURL() != null);
        assertEquals(View.GONE, b.detailButton.getVisibility());
        // Running the full teardown checks that destroy unregisters the receiver.
        page.pause().stop().destroy();
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(r -> r.getIntentFilter().hasAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")));
    }
}
