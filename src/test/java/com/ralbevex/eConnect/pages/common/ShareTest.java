/*
 * Exercises ShareActivity row by row: which rows each channel and publisher show, and what report,
 * copy link, the not-yet-open row, forward, delete, the two WeChat rows and closing the page do.
 * share builds the shareInfo JSON by joining strings and starts the page. rowOf finds a row
 * through its label's parent and returns null when the label is missing or its row is hidden. The
 * delete check subscribes to RxBus before starting its page, and the WeChat package is installed
 * before its rows are tapped.
 */
package com.ralbevex.eConnect.pages.common;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.module.repository.local.bean.event.ExtendEvent;
import com.ralbevex.eConnect.pages.moment.PublishActivity;
import com.ralbevex.eConnect.pages.wap.WapActivity;
import com.ralbevex.module.base.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import bus.RxBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends AppJob {
    private static final String LINK = "https://m.appsite.example/pages/index/moment?momentId=m1";

    private ShareActivity share(String channel, String publisher) {
        String info = "{\"channel\":\"" + channel + "\",\"publisher\":\"" + publisher + "\",\"targetId\":\"m1\",\"linkUrl\":\"" + LINK
                + "\",\"linkTitle\":\"挤奶规程\",\"linkBrief\":\"要点\",\"publisherName\":\"张三\"}";
        return start(ShareActivity.class, new Intent(app, ShareActivity.class).putExtra("shareInfo", info));
    }

    private static View rowOf(ShareActivity a, String label) {
        android.widget.TextView t = text(a.getWindow().getDecorView(), label);
        // A null result covers both a missing label and a hidden row, so assertNull passes in
        // either case.
        return t == null || ((View) t.getParent()).getVisibility() != View.VISIBLE ? null : (View) t.getParent();
    }

    @Test
    public void eachRowDoesItsJobAndTheChannelHidesRows() throws Exception {
        signIn();
        String me = SpUtils.getDefault().getString("sp_userId");
        // The subject channel is expected to hide report, delete and forward even for the user's
        // own item.
        ShareActivity subject = share("subject", me);
        assertNull(rowOf(subject, "举报"));
        assertNull(rowOf(subject, "删除"));
        assertNull(rowOf(subject, "转发到圈子"));
        // For another user's moment, report is shown and delete hidden; for the user's own moment
        // the reverse holds.
        ShareActivity other = share("moment", "someone-else");
        assertNull(rowOf(other, "删除"));
        rowOf(other, "举报").performClick();
        idle();
        Intent report = nextStarted();
        assertEquals(WapActivity.class.getName(), report.getComponent().getClassName());
        // The report path is built from targetId, the channel as type, publisherName and
        // linkTitle.
        assertEquals("file:///android_asset/h5/index.html#/pages/specialty/report/report?id=m1&type=moment&name=张三&content=挤奶规程",
                report.getStringExtra("econnect_path"));

        ShareActivity own = share("moment", me);
        assertNull(rowOf(own, "举报"));
        rowOf(own, "复制链接").performClick();
        assertEquals(LINK, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        rowOf(own, "敬请期待").performClick();
        idle();
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        rowOf(own, "转发到圈子").performClick();
        Intent publish = nextStarted();
        assertEquals(PublishActivity.class.getName(), publish.getComponent().getClassName());
        assertTrue(publish.getStringExtra("shareInfo").contains("\"targetId\":\"m1\""));

        List<ExtendEvent> events = new ArrayList<>();
        // The subscription is made before the delete tap so that it captures the event posted when
        // the dialog is confirmed.
        RxBus.getDefault().toObservable(ExtendEvent.class).subscribe(events::add);
        own = share("moment", me);
        rowOf(own, "删除").performClick();
        idle();
        click(dialog().getWindow().getDecorView(), "确定");
        assertEquals("DelArt", events.get(0).getEventFlag());
        assertEquals("m1", events.get(0).getParam().getString("targetId"));
        assertTrue(own.isFinishing());

        // WeChat is "installed" with its signature, so the served SDK hands the request to it
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        // The signature is read by reflection from the SDK's private WX_APP_SIGNATURE field, so
        // the installed package carries the signature the SDK checks for.
        java.lang.reflect.Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        shadowOf(app.getPackageManager()).installPackage(wx);
        String[] labels = {"微信好友", "朋友圈"};
        // The loop index is also the expected scene extra: 0 for the friend row, 1 for the moments
        // row.
        for (int scene = 0; scene < 2; scene++) {
            ShareActivity a = share("moment", me);
            rowOf(a, labels[scene]).performClick();
            idle();
            Intent toWx = nextStarted();
            assertEquals("com.tencent.mm", toWx.getComponent().getPackageName());
            assertEquals("weixin://sendreq?appid=YOUR_WX_APP_ID", toWx.getStringExtra("_mmessage_content"));
            assertEquals(scene, toWx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
            assertEquals(LINK, toWx.getStringExtra("_wxwebpageobject_webpageUrl"));
            assertEquals("挤奶规程", toWx.getStringExtra("_wxobject_title"));
            assertNotNull(toWx.getByteArrayExtra("_wxobject_thumbdata"));
            assertTrue(a.isFinishing());
        }

        // Closing the page lets go of its WeChat receiver
        int open = shadowOf(app).getRegisteredReceivers().size();
        // setup followed by destroy runs this page's whole lifecycle between the two counts.
        Robolectric.buildActivity(ShareActivity.class, new Intent(app, ShareActivity.class).putExtra("shareInfo", "{\"channel\":\"subject\"}")).setup().destroy();
        assertEquals(open, shadowOf(app).getRegisteredReceivers().size());
    }
}
