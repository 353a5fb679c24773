// Stand-in for the Umeng analytics SDK (not served): records nothing beyond the device log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.d(TAG, "event " + eventId + " " + map);
    }

    /**
     * The puid is dropped and only the provider is logged, whereas Umeng ties later statistics to
     * that account.
     */
    public static void onProfileSignIn(String provider, String puid) {
        Log.d(TAG, "sign in " + provider);
    }

    public static void onProfileSignOff() {
        Log.d(TAG, "sign off");
    }

    public static void userProfile(String key, Object value) {
        Log.d(TAG, "profile " + key);
    }
}
