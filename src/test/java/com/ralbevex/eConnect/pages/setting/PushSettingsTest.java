/*
 * Toggles do-not-disturb twice. Turning it on stores the flag and clears the shown notification.
 * Turning it off, after the stored push alias has been removed, stores the flag again and sets the
 * alias back to the user id.
 */
package com.ralbevex.eConnect.pages.setting;

import android.app.NotificationManager;
import android.content.Context;

import com.ralbevex.eConnect.R;
import com.ralbevex.module.base.utils.SpUtils;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PushSettingsTest extends SettingJob {

    @Test
    public void doNotDisturbStoredClearsNotificationsAndSetsAliasAgain() {
        signIn();
        // One local notification is posted first, so the clearing shows as the count going from 1
        // to 0.
        JPushLocalNotification n = new JPushLocalNotification();
        n.setNotificationId(7);
        n.setTitle("新消息");
        n.setContent("你有一条新消息");
        JPushInterface.addLocalNotification(app, n);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        PushSettingManagerActivity p = start(PushSettingManagerActivity.class);
        p.findViewById(R.id.setting_push_switch).performClick();
        idle();
        assertTrue(SpUtils.getDefault().getBoolean("sp_push_no", false));
        assertEquals("消息免打扰已开启", toast());
        assertEquals(0, shadowOf(nm).size());

        // With the alias removed, only the switch turning off can put it back, so the last assert
        // shows the alias is set again.
        app.getSharedPreferences("jpush_client", 0).edit().remove("alias").commit();
        p = start(PushSettingManagerActivity.class);
        p.findViewById(R.id.setting_push_switch).performClick();
        idle();
        assertFalse(SpUtils.getDefault().getBoolean("sp_push_no", true));
        assertEquals("消息免打扰已关闭", toast());
        assertEquals(sp("sp_userId"), app.getSharedPreferences("jpush_client", 0).getString("alias", null));
    }
}
