/*
 * Drives the web page's JavaScript bridge in one Robolectric test, first signed out and then
 * signed in, and checks the effect each call leaves. The effects checked are the JavaScript URL
 * loaded back into the web view, stored preferences and toasts, activities started for a result
 * with their request codes and extras, a sign event on the bus, and the page's result and
 * finishing. The steps run in order on one signed-in page. Later checks reuse the user id and
 * token that signIn() stored, and the share and delete steps share the target id m1.
 */
package com.ralbevex.eConnect.pages.wap;

import android.content.Intent;
import android.widget.TextView;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.eConnect.pages.applet.AppletStartActivity;
import com.ralbevex.eConnect.pages.common.FaceVerifyActivity;
import com.ralbevex.eConnect.pages.common.PayActivity;
import com.ralbevex.eConnect.pages.common.ShareActivity;
import com.ralbevex.eConnect.pages.moment.TopicActivity;
import com.ralbevex.eConnect.pages.wap.bridge.JsBridge;
import com.ralbevex.module.base.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import bus.RxBus;

import static com.ralbevex.eConnect.pages.wap.WebPageTest.H5;
import static com.ralbevex.eConnect.pages.wap.WebPageTest.page;
import static com.ralbevex.eConnect.pages.wap.WebPageTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JsBridgeTest extends AppJob {

    @Test
    public void eachMethodDoesWhatThePageAsks() {
        WapActivity wap = page(H5 + "pages/index/home");
        JsBridge bridge = (JsBridge) web(wap).getJavascriptInterface("android");
        // Before signIn() the expected answer is signInfo called with an empty string, so the page
        // gets no session data.
        bridge.signInfo();
        idle();
        assertEquals("javascript:signInfo('')", web(wap).getLastLoadedUrl());
        signIn();
        String me = SpUtils.getDefault().getString("sp_userId");
        // A second page is opened after signing in, and the rest of the test drives this page and
        // its bridge; page1 below exists because of this reassignment.
        wap = page(H5 + "pages/index/home");
        bridge = (JsBridge) web(wap).getJavascriptInterface("android");
        bridge.signInfo();
        idle();
        String info = web(wap).getLastLoadedUrl();
        // The signed-in answer is a JSON object inside single quotes. Token and userId must match
        // what signIn() stored under sp_token and sp_userId, tenantId must be dairy, and
        // pushEnable must be the string "0".
        assertTrue(info, info.startsWith("javascript:signInfo('{") && info.contains("\"token\":\"" + SpUtils.getDefault().getString("sp_token") + "\"")
                && info.contains("\"userId\":\"" + me + "\"") && info.contains("\"tenantId\":\"dairy\"") && info.contains("\"pushEnable\":\"0\""));

        // Argument "1" is expected to turn muting on: the flag sp_push_no becomes true and the
        // toast announcing message do-not-disturb is shown.
        bridge.pushEnable("1");
        assertTrue(SpUtils.getDefault().getBoolean("sp_push_no"));
        assertEquals("消息免打扰已开启", ShadowToast.getTextOfLatestToast());
        // Argument "0" is expected to register the signed-in user id as the push alias, which the
        // check reads back from the push client's jpush_client preferences after idle().
        bridge.pushEnable("0");
        idle();
        assertEquals(me, app.getSharedPreferences("jpush_client", 0).getString("alias", null));

        // The shadow records activities started for a result, and each
        // getNextStartedActivityForResult() call takes the next one, so each check reads the
        // request the step before it made.
        ShadowActivity page = shadowOf(wap);
        // Face verification is expected under request code 410 with the id card number in the
        // idCard extra; WebPageTest answers this request with result code 411.
        bridge.faceVerify("张三", "110101199001011234");
        ShadowActivity.IntentForResult face = page.getNextStartedActivityForResult();
        assertEquals(410, face.requestCode);
        assertEquals(FaceVerifyActivity.class.getName(), face.intent.getComponent().getClassName());
        assertEquals("110101199001011234", face.intent.getStringExtra("idCard"));
        // An order starts PayActivity for request 310 with the product id as orderProId and the
        // second argument as firstBuy; the third argument is not checked here.
        bridge.createOrder("vip-year", true, "INV9");
        ShadowActivity.IntentForResult pay = page.getNextStartedActivityForResult();
        assertEquals(310, pay.requestCode);
        assertEquals(PayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals("vip-year", pay.intent.getStringExtra("orderProId"));
        assertTrue(pay.intent.getBooleanExtra("firstBuy", false));

        // A page route given to nvTo is expected to open the native topic screen rather than
        // another web page, the same landing OpenPathTest checks for AppUtils.openPath.
        bridge.nvTo("pages/circle/topic?topicId=t1");
        assertEquals(TopicActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The applet JSON is unpacked into string extras; the nested param object arrives as a
        // string, checked only for containing F1.
        bridge.nvToApplet("{\"appId\":\"DSmart\",\"path\":\"pages/herd/index\",\"param\":{\"farm\":\"F1\"}}");
        Intent applet = nextStarted();
        assertEquals(AppletStartActivity.class.getName(), applet.getComponent().getClassName());
        assertEquals("DSmart", applet.getStringExtra("appId"));
        assertEquals("pages/herd/index", applet.getStringExtra("path"));
        assertTrue(applet.getStringExtra("param").contains("F1"));

        List<SignEvent> events = new ArrayList<>();
        // The subscription is made before tokenDated() and the list is read with no idle() in
        // between, so the test expects the bus to deliver on the calling thread.
        RxBus.getDefault().toObservable(SignEvent.class).subscribe(events::add);
        bridge.tokenDated();
        assertEquals("sign_tokenExpired", events.get(0).getSignFlag());

        // The publisher is set to the signed-in user's id, and the share screen started from the
        // next intent is then expected to offer a delete entry.
        bridge.share("{\"channel\":\"moment\",\"publisher\":\"" + me + "\",\"targetId\":\"m1\",\"linkUrl\":\"https://m.appsite.example/x\",\"linkTitle\":\"t\"}");
        ShareActivity share = start(ShareActivity.class, nextStarted());
        // The click goes to the parent of the label found by its text, the view the test expects
        // to carry the click handler.
        TextView delete = text(share.getWindow().getDecorView(), "删除");
        ((android.view.View) delete.getParent()).performClick();
        idle();
        // Confirming the dialog should make the page run deleteArticle with the target id; until()
        // waits for that URL to be loaded.
        click(dialog().getWindow().getDecorView(), "确定");
        // wap was reassigned above, so the lambda needs this effectively final copy.
        WapActivity page1 = wap;
        until(() -> web(page1).getLastLoadedUrl().startsWith("javascript:deleteArticle("));
        assertTrue(web(wap).getLastLoadedUrl().contains("\"targetId\":\"m1\""));

        // deleteArticle is expected to set result code 404 on the page, with the id in targetId
        // and the channel in targetType.
        bridge.deleteArticle("moment", "m1");
        assertEquals(404, page.getResultCode());
        assertEquals("m1", page.getResultIntent().getStringExtra("targetId"));
        assertEquals("moment", page.getResultIntent().getStringExtra("targetType"));
        bridge.finish();
        assertTrue(wap.isFinishing());
    }
}
