// Replacement for the JPush client's Huawei plugin (not served): a data message from HMS push is handed to the app's
// receiver as a custom message; the other HMS callbacks are only logged.
package cn.jpush.android.service;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

import com.huawei.hms.push.RemoteMessage;

public class PluginHuaweiPlatformsService {
    private static final String TAG = "JPushHuawei";

    public void onMessageReceived(RemoteMessage remoteMessage) {
        Context context = application();
        if (context == null) {
            return;
        }
        CustomMessage message = new CustomMessage();
        message.messageId = remoteMessage.getMessageId();
        message.title = "";
        message.message = remoteMessage.getData();
        message.extra = "{}";
        JPushInterface.deliver(context, "message", message);
    }

    public void onDeletedMessages() {
        Log.d(TAG, "deleted messages");
    }

    public void onMessageSent(String msgId) {
        Log.d(TAG, "sent " + msgId);
    }

    public void onSendError(String msgId, Exception exception) {
        Log.d(TAG, "send error " + msgId, exception);
    }

    public void onNewToken(String token) {
        Log.d(TAG, "new token");
    }

    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
