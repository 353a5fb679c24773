// Stand-in for the mPaaS identity verification SDK (not served): the face verification cannot be performed here, so the
// service answers as when the user left it unfinished (resultStatus 6001), on the main thread.
package com.alipay.mobile.android.verify.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {
    private ServiceFactory() {
    }

    public static ServiceFactory create(Context context) {
        return new ServiceFactory();
    }

    public IService build() {
        return (Map<String, Object> request, boolean showLoading, ICallback callback) -> {
            Map<String, String> response = new HashMap<>();
            response.put("resultStatus", "6001");
            new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(response));
        };
    }
}
