/*
 * Lets the page's JavaScript drive the hosting activity and exchange data with it. Each public
 * method here is marked @JavascriptInterface: it starts screens, stores the push preference, posts
 * bus events or sets the activity result. Data goes back to the page by loading "javascript:" URLs
 * on the WebView, which call the page's signInfo and deleteArticle functions. The only mutable
 * state is deleteArticleDisposable, which share() arms and which a "DelArt" event disarms.
 */
package com.ralbevex.eConnect.pages.wap.bridge;

import bus.RxBus;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.config.AppConstants;

import cn.jpush.android.api.JPushInterface;

import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.module.repository.local.bean.event.ExtendEvent;
import com.ralbevex.eConnect.module.repository.local.bean.event.SignEvent;
import com.ralbevex.eConnect.pages.applet.AppletManager;
import com.ralbevex.eConnect.pages.common.FaceVerifyActivity;
import com.ralbevex.eConnect.pages.common.PayActivity;
import com.ralbevex.eConnect.pages.common.ShareActivity;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.utils.AppLogger;
import com.ralbevex.module.base.utils.AppUtils2;
import com.ralbevex.module.base.utils.SpUtils;
import com.ralbevex.module.base.utils.ToastUtils;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import http.HttpObserver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {

    public final Activity activity;

    private final WebView webView;

    /**
     * Holds at most one live ExtendEvent subscription: share() disposes the old one before
     * creating a new one, and the subscriber disposes itself after forwarding the first "DelArt"
     * event.
     */
    private HttpObserver<ExtendEvent> deleteArticleDisposable;

    public JsBridge(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Splices info into a single-quoted JavaScript string argument, so this must run on the UI
     * thread like any WebView call.
     */
    private void callSignInfo(String info) {
        webView.loadUrl("javascript:signInfo('" + info + "')");
    }

    /**
     * 申请实名认证
     *
     * @param realName 姓名
     * @param IDNumber 身份证号
     */
    @JavascriptInterface
    public void faceVerify(String realName, String IDNumber) {
        // The outcome comes back through the activity's onActivityResult with request code 410.
        Intent intent = new Intent(activity, FaceVerifyActivity.class);
        intent.putExtra("realName", realName);
        intent.putExtra("idCard", IDNumber);
        activity.startActivityForResult(intent, 410);
    }

    /**
     * 关闭WebView页面
     */
    @JavascriptInterface
    public void finish() {
        // Closes the whole hosting activity, not only the WebView.
        activity.finish();
    }

    /**
     * js主动获取用户信息
     */
    @JavascriptInterface
    public void signInfo() {
        AppLogger.logDebug("signInfo被调用");
        // With no user info, the page still gets a signInfo call, but with an empty string instead
        // of JSON.
        UserInfo userInfo = AppUtils.getUserInfo();

        String info;
        if (userInfo != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("token", SpUtils.getDefault().getString("sp_token"));
            map.put("refreshToken", SpUtils.getDefault().getString("sp_token_refresh"));
            map.put("userId", SpUtils.getDefault().getString("sp_userId"));
            // Identity defaults to "1" when nothing is stored.
            map.put("identity", SpUtils.getDefault().getString("sp_identityType", "1"));
            map.put("userInfo", userInfo);
            // The stored sp_tenant value, 0 when unset, must be a valid index into DairyScopes.
            map.put("tenantId", AppConstants.DairyScopes[SpUtils.getDefault().getInt("sp_tenant", 0)]);
            // Mirrors the same flag that pushEnable() writes, so a page that sends "1" later reads
            // "1" back.
            map.put("pushEnable", SpUtils.getDefault().getBoolean("sp_push_no") ? "1" : "0");
            info = new Gson().toJson(map);
        } else {
            info = "";
        }
        // JavaScript interface methods are invoked off the UI thread, so the callback is posted to
        // it before loadUrl.
        activity.runOnUiThread(() -> callSignInfo(info));
    }


    @JavascriptInterface
    public void pushEnable(String pushEnable) {
        // Only the exact string "1" turns do-not-disturb on; null or any other value turns it off.
        boolean b = "1".equals(pushEnable);
        SpUtils.getDefault().putBoolean("sp_push_no", b);
        // Turning it on clears shown notifications and removes the JPush alias; turning it off
        // re-registers the alias as the stored user id.
        if (b) {
            ToastUtils.show("消息免打扰已开启");
            JPushInterface.clearAllNotifications(AppUtils2.getContext());
            JPushInterface.deleteAlias(AppUtils2.getContext(), 1335);
        } else {
            ToastUtils.show("消息免打扰已关闭");
            JPushInterface.setAlias(AppUtils2.getContext(),
                    1330,
                    SpUtils.getDefault().getString("sp_userId"));
        }
    }

    /**
     * 分享文章
     */
    @JavascriptInterface
    public void share(String shareInfo) {
        AppLogger.logDebug("分享：" + shareInfo);
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("shareInfo", shareInfo);
        activity.startActivity(intent);

        // Drops any listener left from an earlier share so repeated shares do not stack
        // subscriptions.
        if (deleteArticleDisposable != null && !deleteArticleDisposable.isDisposed()) {
            deleteArticleDisposable.dispose();
        }
        deleteArticleDisposable = RxBus.getDefault()
                .toObservable(ExtendEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpObserver<ExtendEvent>() {
                    @Override
                    public void onNext(ExtendEvent event) {
                        // Other event flags are ignored and the subscription stays open until a
                        // "DelArt" event arrives.
                        if (!"DelArt".equals(event.getEventFlag())) return;
                        JSONObject param = event.getParam();
                        // Passes the event's JSON param to the page's deleteArticle function, then
                        // unsubscribes, so each share forwards at most one deletion.
                        webView.loadUrl("javascript:deleteArticle('" + param.toString() + "')");
                        if (!deleteArticleDisposable.isDisposed()) {
                            deleteArticleDisposable.dispose();
                        }
                    }
                });
    }

    /**
     * 删除文章
     */
    @JavascriptInterface
    public void deleteArticle(String targetType, String targetId) {
        // Only records result code 404 with the target; the caller receives it once the activity
        // finishes, for example through finish().
        Intent intent = new Intent();
        intent.putExtra("targetId", targetId);
        intent.putExtra("targetType", targetType);
        activity.setResult(404, intent);
    }

    /**
     * 页面跳转
     */
    @JavascriptInterface
    public void nvTo(String nvTo) {
        AppLogger.logDebug("nvTo - " + nvTo);
        // Routing of the path string is left entirely to AppUtils.openPath.
        AppUtils.openPath(nvTo);
    }

    /**
     * 跳转到应用小程序
     */
    @JavascriptInterface
    public void nvToApplet(String obj) {
        AppLogger.logDebug("nvToApplet:" + obj);
        try {
            // Malformed JSON is only printed and ignored; missing appId or path become empty
            // strings through optString, and a missing param becomes null.
            JSONObject jsonObject = new JSONObject(obj);
            String appId = jsonObject.optString("appId");
            String path = jsonObject.optString("path");
            JSONObject param = jsonObject.optJSONObject("param");
            AppletManager.getInstance().startAppletActivity(activity, appId, path, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void tokenDated() {
        AppLogger.logDebug("Token过期");
        // Expiry handling is left to whatever subscribes to SignEvent on the bus.
        RxBus.getDefault().post(new SignEvent("sign_tokenExpired"));
    }

    /**
     * 创建订单
     */
    @JavascriptInterface
    public void createOrder(String orderProId, boolean firstBuy, String inviteCode) {
        // 跳转到支付页面
        Intent intent = new Intent(activity, PayActivity.class);
        // The pay screen's result returns to the activity under request code 310.
        intent.putExtra("orderProId", orderProId);
        intent.putExtra("firstBuy", firstBuy);
        intent.putExtra("inviteCode", inviteCode);
        activity.startActivityForResult(intent, 310);
    }
}
