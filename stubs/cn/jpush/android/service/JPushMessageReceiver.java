// Replacement for the JPush client (not served): the receiver base class. The client's broadcasts
// (cn.jpush.android.intent.RECEIVE_MESSAGE, see JPushInterface) are handed to the callback for their kind.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the alias, message, arrived and opened kinds reach a callback. onRegister and both
        // tag callbacks are never called here, while the JPush client calls them on registration
        // and on tag operations.
        String kind = intent.getStringExtra(JPushInterface.EXTRA_KIND);
        Object message = intent.getSerializableExtra(JPushInterface.EXTRA_MESSAGE);
        if ("alias".equals(kind)) {
            onAliasOperatorResult(context, (JPushMessage) message);
        } else if ("message".equals(kind)) {
            onMessage(context, (CustomMessage) message);
        } else if ("arrived".equals(kind)) {
            onNotifyMessageArrived(context, (NotificationMessage) message);
        } else if ("opened".equals(kind)) {
            onNotifyMessageOpened(context, (NotificationMessage) message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}
