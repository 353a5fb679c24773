/*
 * Handles callbacks from the JPush SDK: alias operation results, custom messages, notification
 * arrival and notification taps. Alias results are routed by the sequence number passed with each
 * setAlias or deleteAlias call, so the switch in onAliasOperatorResult forms a small retry chain.
 * Some results start a delayed or conditional new setAlias, and later steps reuse sequence 1334,
 * whose case only logs. Custom messages become local notifications, arrivals are announced on
 * RxBus, and taps either open a path in the running app or launch MainActivity. Every alias set
 * here uses the user id stored in SpUtils under "sp_userId".
 */
package com.ralbevex.eConnect.module.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import rx.RxSchedulers;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.data.JPushLocalNotification;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ralbevex.eConnect.module.repository.local.bean.event.ExtendEvent;
import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.eConnect.pages.index.MainActivity;
import com.ralbevex.module.base.config.application.ActivityStackManager;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.utils.LogUtils;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.google.gson.Gson;

import app.data.repository.DataRepository;

import bus.RxBus;

import http.HttpObserver;

import java.util.Stack;

import org.json.JSONObject;

/**
 * 推送接收器
 */
public class JPushReceiver extends JPushMessageReceiver {
    /**
     * Called on a new thread so the 20-second sleep does not hold up the callback that started it.
     * An interrupt only shortens the wait and the alias is still set. Because the retry uses
     * sequence 1334, its result reaches the 1334 case, which logs a failure and retries no
     * further.
     */
    private static void delayedSetAlias(Context context) {
        try {
            Thread.sleep(1000 * 20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        JPushInterface.setAlias(context, 1334, SpUtils.getDefault().getString("sp_userId"));
    }

    /**
     * Same 20-second wait and re-set as delayedSetAlias, used by the 1332 case when its result
     * carries an empty alias; the result also lands in case 1334.
     */
    private static void retryDelayedSetAlias(Context context) {
        try {
            Thread.sleep(1000 * 20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        JPushInterface.setAlias(context, 1334, SpUtils.getDefault().getString("sp_userId"));
    }

    /**
     * 设置别名 回调
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // The whole callback is serialized with Gson for the debug log on every alias result,
        // whatever the outcome.
        LogUtils.logDebug("PushUtils 别名设置 回调：" + new Gson().toJson(jPushMessage));
        // Each case matches the sequence given to the call that produced this result; any other
        // sequence falls to default and is ignored.
        switch (jPushMessage.getSequence()) {
            // Result of a setAlias tagged 1330: the error code chooses between a timed retry, a
            // retry after the sign-in check, and a success log; other codes do nothing.
            case 1330: {
                // Error 6002 schedules one setAlias after 20 seconds; since that retry is tagged
                // 1334, a second failure is only logged.
                if (6002 == jPushMessage.getErrorCode()) {
                    // 等待20秒后再次设置别名
                    new Thread(() -> delayedSetAlias(context)).start();
                } else if (6027 == jPushMessage.getErrorCode()) {
                    // 接口请求成功后再次设置别名
                    DataRepository.getInstance().checkSignIn()
                            .compose(RxSchedulers.schedulersTransformer())
                            .compose(RxSchedulers.exceptionTransformer())
                            .subscribeWith(new HttpObserver<HttpResponse<Boolean>>() {
                                // Only a successful checkSignIn response re-sets the alias, and
                                // the Boolean inside the response is not read. The retry reuses
                                // sequence 1330, so another 6027 result repeats the check-then-set
                                // cycle.
                                @Override
                                public void onNext(HttpResponse<Boolean> o) {
                                    JPushInterface.setAlias(context, 1330, SpUtils.getDefault().getString("sp_userId"));
                                }

                                // A failed check ends this branch with no further alias attempt.
                                @Override
                                public void onError(Throwable t) {
                                }
                            });
                } else if (jPushMessage.getErrorCode() == 0) {
                    LogUtils.logDebug("别名注册成功");
                }
                break;
            }
            // End point of the retry paths: a non-zero error is logged and nothing more is
            // attempted.
            case 1334: {
                if (jPushMessage.getErrorCode() != 0) {
                    LogUtils.logDebug("极光注册失败");
                }
                break;
            }
            // Result of an alias removal tagged 1335; only success is logged, and a failure is
            // ignored.
            case 1335: {
                if (jPushMessage.getErrorCode() == 0) {
                    LogUtils.logDebug("取消别名成功");
                }
                break;
            }
            // Starts a replace sequence: a non-empty alias is deleted first under sequence 1333
            // and set again only after that delete succeeds, while an empty alias skips the delete
            // and is set after the 20-second wait.
            case 1332: {
                if (StringUtils.isNotEmpty(jPushMessage.getAlias())) {
                    JPushInterface.deleteAlias(context, 1333);
                } else {
                    // 等待20秒后再次设置别名
                    new Thread(() -> retryDelayedSetAlias(context)).start();
                }
                break;
            }
            // Second step after 1332: a successful delete is followed at once by setAlias with the
            // stored user id; a failed delete ends the chain with no alias set.
            case 1333: {
                if (jPushMessage.getErrorCode() == 0) {
                    JPushInterface.setAlias(context, 1334, SpUtils.getDefault().getString("sp_userId"));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * 标签绑定状态 回调
     */
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        LogUtils.logDebug("PushUtils tag绑定状态 回调：" + new Gson().toJson(jPushMessage));
    }

    /**
     * 自定义消息监听 回调
     *
     * @param context       上下文
     * @param customMessage 自定义消息实体
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Builds a local notification from the custom message, copying its title, text and extras.
        LogUtils.logDebug("PushUtils 自定义消息回调：" + new Gson().toJson(customMessage));
        JPushLocalNotification ln = new JPushLocalNotification();
        // The message id is reused as the notification id, so it must parse as a long; a
        // non-numeric id makes parseLong throw before any notification is added.
        ln.setNotificationId(Long.parseLong(customMessage.messageId));
        //设置通知标题
        ln.setTitle(customMessage.title);
        //设置通知内容
        ln.setContent(customMessage.message);
        //设置扩展字段
        ln.setExtras(customMessage.extra);
        JPushInterface.addLocalNotification(context, ln);
    }

    /**
     * tag 设置 回调
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        LogUtils.logDebug("PushUtils tag设置 回调：" + new Gson().toJson(jPushMessage));
    }

    /**
     * 消息到达 回调
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        LogUtils.logDebug("PushUtils 收到通知：" + new Gson().toJson(notificationMessage));
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Every arrival posts the UnReadMsg_Reload event, whether or not the system allows
        // notifications to be shown.
        RxBus.getDefault().post(new ExtendEvent("UnReadMsg_Reload"));
        // 通知权限未开启时发送提示事件
        if (!notificationManager.areNotificationsEnabled()) {
            RxBus.getDefault().post(new SignEvent("sign_notifySign"));
        }
    }

    /**
     * 消息  打开 回调
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        LogUtils.logDebug("PushUtils 通知被点击：" + new Gson().toJson(notificationMessage));
        try {
            // Finding MainActivity anywhere in the activity stack decides between opening the
            // target in place and launching MainActivity.
            Stack<Activity> activityStack = ActivityStackManager.getActivityStack();
            boolean infoFlag = false;
            for (int i = 0; i < activityStack.size(); i++) {
                if (activityStack.get(i) instanceof MainActivity) {
                    infoFlag = true;
                    break;
                }
            }
            // Malformed extras make the JSONObject constructor throw; the catch below then leaves
            // the tap without navigation. optString returns an empty string for missing keys.
            final JSONObject jsonObject = new JSONObject(notificationMessage.notificationExtras);
            final String jumpType = jsonObject.optString("jumpType");
            String targetUrl = jsonObject.optString("url");
            String msgId = jsonObject.optString("id");
            // jumpType "url" keeps the given url; "content" or "contentUrl" with a non-empty id
            // builds the in-app message path, e.g. id 42 gives a path ending in msgId=42. Anything
            // else, including "url" with an empty url, clears the target.
            if ("url".equals(jumpType) && StringUtils.isNotEmpty(targetUrl)) {
                //网页
            } else if (("content".equals(jumpType) || "contentUrl".equals(jumpType)) && StringUtils.isNotEmpty(msgId)) {
                targetUrl = "app://com.ralbevex.econnect/msg?msgId=" + msgId;
            } else {
                targetUrl = "";
            }
            LogUtils.logDebug("targetUrl - " + targetUrl);
            // The path is opened directly only when MainActivity is already in the stack and a
            // target exists; in every other case MainActivity is started, carrying any target as
            // the targetUrl extra.
            if (infoFlag && StringUtils.isNotEmpty(targetUrl)) {
                com.ralbevex.eConnect.utils.AppUtils.openPath(targetUrl);
            } else {
                Intent intent = new Intent(context, MainActivity.class);
                // The callback's context is not an Activity in general, and starting an activity
                // from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // mainIndex 0 is sent on every launch from a tap, including taps with no target.
                intent.putExtra("mainIndex", 0);
                if (StringUtils.isNotEmpty(targetUrl)) {
                    intent.putExtra("targetUrl", targetUrl);
                }
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure during parsing or navigation is only printed, so the tap then has no
            // effect.
            e.printStackTrace();
        }
    }

    /**
     * 注册成功 回调
     */
    @Override
    public void onRegister(Context context, String s) {
        // Only logs the registration id; nothing here stores it or sets an alias.
        super.onRegister(context, s);
        LogUtils.logDebug("PushUtils 注册成功回调：" + s);
    }
}
