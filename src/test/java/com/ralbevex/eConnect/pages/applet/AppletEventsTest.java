/*
 * Drives the uniMP host through the app's event handling. Two applets are opened, events sent as
 * if from them are answered with the signed-in user's account and platform binding, two events
 * start other screens, and AppletManager closes the running applets by platform, by key and all at
 * once. The setup order matters: agree, then signIn plus the posted DAIRY binding that the answers
 * carry, then device before any open.
 */
package com.ralbevex.eConnect.pages.applet;

import android.content.Intent;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.pages.moment.PublishActivity;
import com.ralbevex.eConnect.pages.wap.WapActivity;
import com.ralbevex.module.base.utils.SpUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import io.dcloud.feature.sdk.DCUniMPSDK;

import static com.ralbevex.eConnect.pages.applet.AppletStartTest.open;
import static com.ralbevex.eConnect.pages.applet.AppletStartTest.running;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AppletEventsTest extends AppJob {

    /** The applet sends an event (its data as the host hands it over: a fastjson object) and gets the app's answer. */
    private JSONObject send(String appKey, String event, String data) {
        AtomicReference<Object> answer = new AtomicReference<>();
        // The answer arrives through answer::set; if nothing is set, send returns null, which the
        // muoPublish and nvTo calls below allow by ignoring the result.
        DCUniMPSDK.getInstance().receiveUniMPEvent(appKey, event, com.alibaba.fastjson.JSON.parseObject(data), answer::set);
        // Only appletSign's answer is polled for; every other event's answer is read at once, so
        // it must already be set when receiveUniMPEvent returns.
        if (event.equals("appletSign")) until(() -> answer.get() != null);
        return (JSONObject) answer.get();
    }

    @Test
    public void answersEventsAndCloses() throws Exception {
        AppletStartTest.agree();
        String phone = signIn();
        String token = SpUtils.getDefault().getString("sp_token");
        // Binds the DAIRY platform for this user on the server; the appletSign answer is expected
        // to carry this secret and tenant, with the phone as account.
        post("user/platforms", "token=" + token + "&platForm=DAIRY&account=farm01&secret=s3cret&tenant=dairy");
        AppletStartTest.device();
        open("DSmart", "__UNI__DSMART");
        open("BULL_SEARCH", "__UNI__BULL");

        JSONObject sign = send("__UNI__DSMART", "appletSign", "{\"orgCode\":\"DG10001\",\"platForm\":\"DAIRY\"}");
        assertEquals(phone + " s3cret dairy", sign.getString("account") + " " + sign.getString("secret") + " " + sign.getString("tenantId"));
        JSONObject yimu = send("__UNI__BULL", "yimuSign", "{}");
        assertEquals(phone + " " + token, yimu.getString("account") + " " + yimu.getString("token"));
        assertEquals(SpUtils.getDefault().getString("sp_userId"), yimu.getString("userId"));
        JSONObject login = send("__UNI__DSMART", "login", "{}");
        assertEquals("DG10001 " + phone + " dairy", login.getString("orgCode") + " " + login.getString("account") + " " + login.getString("tenantId"));

        // Drains the activity starts left over from the opens above, so nextStarted then returns
        // only what the next event starts.
        nextStartedClear();
        send("__UNI__DSMART", "muoPublish", "{}");
        Intent publish = nextStarted();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        assertTrue((publish.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        send("__UNI__DSMART", "nvTo", "{\"path\":\"pages/specialty/articleDetail?articleId=ar1\"}");
        // The applet's path is prefixed with the local h5 entry page and a # before it is put in
        // the web screen's econnect_path extra.
        assertEquals("file:///android_asset/h5/index.html#/pages/specialty/articleDetail?articleId=ar1", nextStarted().getStringExtra("econnect_path"));

        // Closing by platform DAIRY stops __UNI__DSMART but leaves __UNI__BULL running, so the two
        // applets are told apart by platform.
        AppletManager.getInstance().closeAppletsByPlatform("DAIRY");
        assertFalse(running("__UNI__DSMART"));
        assertTrue(running("__UNI__BULL"));
        AppletManager.getInstance().closeApplet("__UNI__BULL");
        assertFalse(running("__UNI__BULL"));
        // Both are reopened so that closeAllApplets is checked against more than one running
        // applet.
        open("DSmart", "__UNI__DSMART");
        open("BULL_SEARCH", "__UNI__BULL");
        AppletManager.getInstance().closeAllApplets();
        assertFalse(running("__UNI__DSMART") || running("__UNI__BULL"));
    }

    @After
    public void unbind() {
        new AppletStartTest().unbind();
    }

    /**
     * Calls nextStarted until it yields null, discarding every queued start.
     */
    private void nextStartedClear() {
        while (nextStarted() != null) ;
    }
}
