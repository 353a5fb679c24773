// Replacement for the JPush client (not served): the alias is kept on the device (preferences "jpush_client", key
// "alias") and each alias call is confirmed to the app's JPushMessageReceiver through the
// cn.jpush.android.intent.RECEIVE_MESSAGE broadcast, as the client does; local notifications are posted through
// NotificationManager and a tap on one reaches the receiver as an opened notification.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import cn.jpush.android.data.JPushLocalNotification;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** Extras of the broadcast: what happened ("alias", "message", "arrived", "opened") and its message. */
    public static final String EXTRA_KIND = "cn.jpush.android.KIND";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    private static final String CHANNEL = "jpush_local";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("jpush_client", Context.MODE_PRIVATE);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushMessage result = new JPushMessage(sequence, alias);
        if (alias == null || alias.trim().isEmpty()) {
            result.setErrorCode(6003); // the alias is not valid
        } else {
            prefs(context).edit().putString("alias", alias).apply();
        }
        deliver(context, "alias", result);
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove("alias").apply();
        deliver(context, "alias", new JPushMessage(sequence, null));
    }

    public static void addLocalNotification(Context context, JPushLocalNotification local) {
        NotificationMessage message = new NotificationMessage();
        message.notificationId = (int) local.getNotificationId();
        message.msgId = String.valueOf(local.getNotificationId());
        message.notificationTitle = local.getTitle();
        message.notificationContent = local.getContent();
        message.notificationExtras = local.getExtras();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "推送通知", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        PendingIntent open = PendingIntent.getBroadcast(context, message.notificationId, intent(context, "opened", message),
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(local.getTitle())
                .setContentText(local.getContent())
                .setContentIntent(open)
                .setAutoCancel(true);
        manager.notify(message.notificationId, builder.build());
        Set<String> ids = new HashSet<>(prefs(context).getStringSet("notifications", new HashSet<>()));
        ids.add(String.valueOf(message.notificationId));
        prefs(context).edit().putStringSet("notifications", ids).apply();
        deliver(context, "arrived", message);
    }

    /** Removes the notifications this client has shown. */
    public static void clearAllNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (String id : prefs(context).getStringSet("notifications", new HashSet<>())) {
            manager.cancel(Integer.parseInt(id));
        }
        prefs(context).edit().remove("notifications").apply();
    }

    static Intent intent(Context context, String kind, Serializable message) {
        return new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(EXTRA_KIND, kind).putExtra(EXTRA_MESSAGE, message);
    }

    /** Hands a result or message to the app's receiver (the one declared for ACTION_RECEIVE_MESSAGE). */
    public static void deliver(Context context, String kind, Serializable message) {
        context.sendBroadcast(intent(context, kind, message));
    }
}
