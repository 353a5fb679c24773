/*
 * Keeps one process-wide registry of opened uni-app mini programs, keyed by app key, sets up the
 * DCloud mini program SDK and answers the JavaScript events those mini programs send. init runs
 * with the Application to configure the SDK and then register the close and event callbacks.
 * openApplet opens a mini program, stores its IUniMP handle in the entity and registers the
 * entity. onAppletEvent handles events only for registered keys, mostly by building a JSON reply
 * from stored preferences and passing it to the event's callback. The close methods stop running
 * instances and drop entries from the shared map.
 */
package com.ralbevex.eConnect.pages.applet;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import rx.RxSchedulers;

import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.module.repository.local.entity.AppletEntity;
import com.ralbevex.eConnect.pages.moment.PublishActivity;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.config.application.ActivityStackManager;
import com.ralbevex.module.base.model.bean.HttpResponse;
import com.ralbevex.module.base.utils.AppLogger;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.StringUtils;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import app.config.AppConstants;
import app.data.repository.DataRepository;

import http.HttpObserver;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.MenuActionSheetItem;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppletManager {

    /**
     * Declared volatile so that a thread seeing a non-null reference in getInstance's
     * double-checked locking also sees a fully constructed instance.
     */
    private static volatile AppletManager instance;

    private final Map<String, AppletEntity> applets = new HashMap<>();

    private AppletManager() {
    }

    public static AppletManager getInstance() {
        if (instance == null) {
            synchronized (AppletManager.class) {
                if (instance == null) {
                    instance = new AppletManager();
                }
            }
        }
        return instance;
    }

    /**
     * The close callback only logs. A mini program closed from its own UI therefore stays in
     * applets until one of the close methods here removes it.
     */
    private void initCallbacks() {
        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(AppletManager::onAppletClosed);
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack(this::onAppletEvent);
    }

    private void initSdk(Application application) {
        // Adds a single extra item to the action sheet of the mini program's menu.
        MenuActionSheetItem item = new MenuActionSheetItem("关于", "gy");
        List<MenuActionSheetItem> sheetItems = new ArrayList<>();
        sheetItems.add(item);
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setMenuDefFontSize("16px")
                .setMenuDefFontColor("#333333")
                .setMenuDefFontWeight("normal")
                .setMenuActionSheetItems(sheetItems)
                .setEnableBackground(true)
                .setCapsule(true)
                .build();
        DCUniMPSDK.getInstance().initialize(application, config, AppletManager::onInitResult);
    }

    private static void onInitResult(boolean result) {

    }

    private static void onAppletClosed(String appKey) {
        AppLogger.logDebug("小程序" + appKey + "关闭");
    }

    /**
     * Sends a reply through callback for appletSign, yimuSign and login. muoPublish and nvTo
     * trigger native navigation and send no reply, and any other type is ignored.
     */
    private void onAppletEvent(String appKey, String type, Object data, DCUniMPJSCallback callback) {
        AppLogger.logDebug("小程序事件：" + type + " app:" + appKey + " data:" + new Gson().toJson(data));
        // Events from app keys never registered through addApplet or openApplet are dropped
        // without a reply.
        if (!StringUtils.isNotEmpty(appKey) || applets.get(appKey) == null) {
            return;
        }
        AppletEntity app = applets.get(appKey);
        if (app == null) {
            return;
        }

        switch (type) {
            case "appletSign": {
                try {
                    // The SDK payload goes through Gson into a JSONObject. If it does not
                    // serialize to a JSON object, the JSONException below is logged and no reply
                    // is sent.
                    JSONObject json = new JSONObject(new Gson().toJson(data));
                    String orgCode = json.optString("orgCode");
                    String platForm = json.optString("platForm");
                    // Requests a token for the platform and org code using the stored account. The
                    // reply is sent later from onNext, after this method has already returned.
                    DataRepository.getInstance().uploadFile(platForm, orgCode, SpUtils.getDefault().getString("sp_account"))
                            .compose(RxSchedulers.schedulersTransformer())
                            .compose(RxSchedulers.exceptionTransformer())
                            .subscribeWith(new HttpObserver<HttpResponse<String>>() {
                                @Override
                                public void onNext(HttpResponse<String> _data) {
                                    String token = _data.getResult();
                                    // If the token is empty, the callback is never invoked for
                                    // this event.
                                    if (StringUtils.isEmpty(token)) {
                                        return;
                                    }
                                    JSONObject param = new JSONObject();
                                    try {
                                        param.put("account", SpUtils.getDefault().getString("sp_account"));
                                        param.put("secret", token);
                                        // The stored tenant index (default 0) picks an entry from
                                        // AppConstants.DairyScopes. An index outside that array
                                        // throws, the exception is caught below, and the reply
                                        // goes out without tenantId.
                                        param.put("tenantId", AppConstants.DairyScopes[SpUtils.getDefault().getInt("sp_tenant", 0)]);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    callback.invoke(param);
                                    AppLogger.logDebug("appletSign - account:" + param.optString("account"));
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case "yimuSign": {
                UserInfo userInfo = AppUtils.getUserInfo();
                // Without cached user info, the mini program gets no reply.
                if (userInfo == null) {
                    return;
                }
                JSONObject param = new JSONObject();
                try {
                    param.put("account", userInfo.getAccount());
                    param.put("userId", userInfo.getUserId());
                    param.put("token", SpUtils.getDefault().getString("sp_token"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.invoke(param);
                AppLogger.logDebug("yimuSign - account:" + param.optString("account"));
                break;
            }
            case "login": {
                JSONObject param = new JSONObject();
                try {
                    // Sends fixed org code and key values together with the stored account and
                    // tenant; the tenant lookup follows the same rule as appletSign.
                    param.put("orgCode", "DG10001");
                    param.put("key", "YOUR_APPLET_KEY");
                    param.put("account", SpUtils.getDefault().getString("sp_account"));
                    param.put("tenantId", AppConstants.DairyScopes[SpUtils.getDefault().getInt("sp_tenant", 0)]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callback.invoke(param);
                AppLogger.logDebug("AppletLogin - account:" + param.optString("account"));
                break;
            }
            case "muoPublish": {
                // Opens the native publish screen inside the mini program's task. If no activity
                // is on the stack, nothing happens.
                Activity a = ActivityStackManager.getInstance().currentActivity();
                if (a != null) {
                    Intent i = new Intent(a, PublishActivity.class);
                    DCUniMPSDK.getInstance().startActivityForUniMPTask(appKey, i);
                }
                break;
            }
            case "nvTo": {
                try {
                    JSONObject json = new JSONObject(new Gson().toJson(data));
                    String path = json.optString("path");
                    // An empty path ends the event without any navigation.
                    if (StringUtils.isEmpty(path)) {
                        return;
                    }
                    AppUtils.openPath(path);
                    break;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Null is ignored. A later entity with the same app key replaces the earlier one.
     */
    public void addApplet(AppletEntity target) {
        if (target == null) {
            return;
        }
        applets.put(target.getAppKey(), target);
    }

    public void closeAllApplets() {
        // Iterator.remove is what allows entries to be dropped during the loop. Only entries with
        // a running instance are closed and removed; the others stay registered.
        for (Iterator<AppletEntity> it = applets.values().iterator(); it.hasNext(); ) {
            AppletEntity applet = it.next();
            IUniMP unimp = applet.getUniMP();
            if (unimp != null && unimp.isRuning()) {
                unimp.closeUniMP();
                it.remove();
            }
        }
    }

    /**
     * Unlike closeAllApplets, this removes the entry whether or not its instance was running. An
     * unknown key does nothing.
     */
    public void closeApplet(String appKey) {
        AppletEntity target = applets.get(appKey);
        if (target == null) {
            return;
        }
        IUniMP unimp = target.getUniMP();
        if (unimp != null && unimp.isRuning()) {
            unimp.closeUniMP();
        }
        applets.remove(target.getAppKey());
    }

    public void closeAppletsByPlatform(String platform) {
        // platform must be non-null, since equals is called on it. Matching entries are closed and
        // removed only when running, the same rule as closeAllApplets.
        for (Iterator<AppletEntity> it = applets.values().iterator(); it.hasNext(); ) {
            AppletEntity applet = it.next();
            if (!platform.equals(applet.getPlatForm())) {
                continue;
            }
            IUniMP unimp = applet.getUniMP();
            if (unimp != null && unimp.isRuning()) {
                unimp.closeUniMP();
                it.remove();
            }
        }
    }

    public AppletEntity getApplet(String appKey) {
        return applets.get(appKey);
    }

    /**
     * Configures the SDK first and registers the close and event callbacks second. onAppletEvent
     * receives nothing until this has run.
     */
    public void init(Application application) {
        initSdk(application);
        initCallbacks();
    }

    public void startApplet(Activity activity, AppletEntity app) {
        // Launches with the entity's app id, an empty path and no parameters.
        startAppletActivity(activity, app.getAppId(), "", null);
    }

    public void startAppletActivity(Activity activity, String appId, String path, JSONObject param) {
        Intent intent = new Intent(activity, AppletStartActivity.class);
        // NEW_TASK is set on the launch. param travels as its JSON string, or null when absent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("appId", appId);
        intent.putExtra("path", path);
        intent.putExtra("param", param == null ? null : param.toString());
        activity.startActivity(intent);
    }

    /**
     * If openUniMP throws, the exception is logged and both setUniMP and registration are skipped,
     * so later events and close calls do not see this entity. The analytics event name is
     * "start_applet_" plus the app id, so an id of 42 gives start_applet_42.
     */
    public void openApplet(Context context, AppletEntity appletEntity, UniMPOpenConfiguration config) {
        try {
            appletEntity.setUniMP(DCUniMPSDK.getInstance().openUniMP(context, appletEntity.getAppKey(), config));
            MobclickAgent.onEvent(context, "start_applet_" + appletEntity.getAppId());
            AppletManager.getInstance().addApplet(appletEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
