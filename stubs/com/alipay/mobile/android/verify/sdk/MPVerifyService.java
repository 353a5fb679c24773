// Stand-in for the mPaaS identity verification SDK (not served): keeps the user's privacy-policy consent; see ServiceFactory.
package com.alipay.mobile.android.verify.sdk;

import android.content.Context;

public class MPVerifyService {
    public static void markUserAgreedPrivacyPolicy(Context context) {
        context.getSharedPreferences("mp_verify", Context.MODE_PRIVATE).edit().putBoolean("agreed", true).apply();
    }
}
