// Stand-in for the mPaaS identity verification SDK (not served): the answer of a verification, see ServiceFactory.
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> response);
}
