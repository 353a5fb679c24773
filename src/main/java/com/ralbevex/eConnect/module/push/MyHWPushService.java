package com.ralbevex.eConnect.module.push;

import cn.jpush.android.service.PluginHuaweiPlatformsService;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

/**
 * 华为
 */
public class MyHWPushService extends HmsMessageService {
    /**
     * One plugin instance, created with the service, receives every HMS callback below unchanged.
     * This way JPush handles Huawei messages, delivery results and token updates itself.
     */
    public final PluginHuaweiPlatformsService pushService = new PluginHuaweiPlatformsService();

    /**
     * Forwards a received message to the JPush Huawei plugin.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        pushService.onMessageReceived(message);
    }

    /**
     * Forwards the deleted-messages callback to the JPush Huawei plugin.
     */
    @Override
    public void onDeletedMessages() {
        pushService.onDeletedMessages();
    }

    /**
     * Forwards the message-sent callback to the JPush Huawei plugin.
     */
    @Override
    public void onMessageSent(String msgId) {
        pushService.onMessageSent(msgId);
    }

    /**
     * Forwards the send-error callback to the JPush Huawei plugin.
     */
    @Override
    public void onSendError(String msgId, Exception exception) {
        pushService.onSendError(msgId, exception);
    }

    /**
     * Forwards a new token to the JPush Huawei plugin.
     */
    @Override
    public void onNewToken(String s) {
        pushService.onNewToken(s);
    }
}
