package com.ralbevex.eConnect.wxapi;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.event.WXLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import bus.RxBus;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信回调页：微信按 包名.wxapi.WXEntryActivity 交回授权结果，授权码在微信开放平台换得 unionid 后以 WXLoginEvent 发出
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 取消或拒绝授权时不发事件
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) return;
        HttpUrl url = HttpUrl.get(getString(R.string.wx_oauth_url)).newBuilder()
                .addPathSegments("sns/oauth2/access_token")
                .addQueryParameter("appid", "YOUR_WX_APP_ID")
                .addQueryParameter("secret", getString(R.string.wx_app_secret))
                .addQueryParameter("code", ((SendAuth.Resp) resp).code)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        Observable.fromCallable(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                return new JSONObject(response.body().string()).optString("unionid");
            }
        }).subscribeOn(Schedulers.io()).subscribe(unionId -> {
            if (!unionId.isEmpty()) RxBus.getDefault().post(new WXLoginEvent(unionId));
        }, Throwable::printStackTrace);
    }
}
