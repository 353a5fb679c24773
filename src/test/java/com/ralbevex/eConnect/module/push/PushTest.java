/*
 * Drives the app's push handling as a signed-in user. A custom message becomes a notification
 * whose tap starts MainActivity carrying the message's target, and MainActivity then opens that
 * target. A second channel's service turns its message into a notification. Alias results, whether
 * failed or reporting another alias, end with the user id stored as the alias.
 */
package com.ralbevex.eConnect.module.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralbevex.eConnect.AppJob;
import com.ralbevex.eConnect.pages.index.MainActivity;
import com.ralbevex.module.base.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppJob {
    /**
     * The app link that the extra {jumpType content, id m9} is expected to map to.
     */
    private static final String TARGET = "app://com.ralbevex.econnect/msg?msgId=m9";

    private Notification notification(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    private Intent nextWith(String data) {
        // Drains the start requests until one carries this data, skipping any others the app
        // started in between.
        for (Intent i; (i = nextStarted()) != null; ) if (Uri.parse(data).equals(i.getData())) return i;
        throw new AssertionError("not opened: " + data);
    }

    @Test
    public void aCustomMessageBecomesANotificationWhoseTapOpensItsTarget() throws Exception {
        signIn();
        CustomMessage m = new CustomMessage();
        m.messageId = "4711";
        m.title = "挤奶提醒";
        m.message = "今天 16:00 挤奶";
        m.extra = "{\"jumpType\":\"content\",\"id\":\"m9\"}";
        JPushInterface.deliver(app, "message", m);
        idle();
        // The notification is posted under the message id, here 4711.
        Notification n = notification(4711);
        assertEquals("挤奶提醒", shadowOf(n).getContentTitle());
        assertEquals("今天 16:00 挤奶", shadowOf(n).getContentText());

        n.contentIntent.send();
        idle();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(TARGET, main.getStringExtra("targetUrl"));
        // Starting MainActivity with that intent must open the target. A second tap, with
        // MainActivity already up, must open it again.
        start(MainActivity.class, main);
        nextWith(TARGET);
        n.contentIntent.send();
        idle();
        nextWith(TARGET);
    }

    @Test
    public void huaweiMessagesAndAliasResultsReachTheReceiver() {
        signIn();
        String me = SpUtils.getDefault().getString("sp_userId");
        assertEquals(MyHWPushService.class.getName(), app.getPackageManager().resolveService(
                new Intent("com.huawei.push.action.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).serviceInfo.name);
        assertEquals(JPushService.class.getName(), app.getPackageManager().resolveService(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0).serviceInfo.name);
        Robolectric.buildService(MyHWPushService.class, new Intent().putExtra("message_id", "99").putExtra("data", "华为通道消息"))
                .create().startCommand(0, 1);
        idle();
        assertEquals("华为通道消息", shadowOf(notification(99)).getContentText());

        // A failed alias result for the user's id must still end with that id stored as the alias.
        JPushMessage failed = new JPushMessage(1330, me);
        failed.setErrorCode(6027);
        JPushInterface.deliver(app, "alias", failed);
        until(() -> me.equals(app.getSharedPreferences("jpush_client", 0).getString("alias", null)));
        // The stored alias is overwritten; a result reporting that stale alias must bring the user
        // id back.
        app.getSharedPreferences("jpush_client", 0).edit().putString("alias", "stale").commit();
        JPushInterface.deliver(app, "alias", new JPushMessage(1332, "stale"));
        until(() -> me.equals(app.getSharedPreferences("jpush_client", 0).getString("alias", null)));
    }
}
