// Stand-in for the mPaaS identity verification SDK (not served): the verification service, see ServiceFactory.
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface IService {
    void startService(Map<String, Object> request, boolean showLoading, ICallback callback);
}
