// Stand-in for the DCloud uniMP applet host (not served): it runs no applet. It keeps which applets were released (the
// version in the wgt's manifest.json, kept in the preferences "dcloud_unimp") and which are open, answers isExistsApp and
// getAppVersionInfo from that, tells the close callback when an open applet is closed, and hands the events an applet
// sends (receiveUniMPEvent, the applet's side) to the event callback.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private Context context;
    private IUniMPOnCloseCallBack closeCallBack;
    private IOnUniMPEventCallBack eventCallBack;
    private final Map<String, IUniMP> opened = new HashMap<>();

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    private SharedPreferences released() {
        return context.getSharedPreferences("dcloud_unimp", Context.MODE_PRIVATE);
    }

    public void initialize(Context context, DCSDKInitConfig config, IDCUniMPPreInitCallback callback) {
        this.context = context.getApplicationContext();
        callback.onInitFinished(true);
    }

    public void setUniMPOnCloseCallBack(IUniMPOnCloseCallBack callBack) {
        closeCallBack = callBack;
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    public boolean isExistsApp(String appid) {
        return context != null && released().contains(appid);
    }

    /** The released applet's version ({"name", "code"}), or null. */
    public JSONObject getAppVersionInfo(String appid) {
        try {
            return isExistsApp(appid) ? new JSONObject(released().getString(appid, "")) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Releases the applet package (a zip holding manifest.json with its "version"); code 1 means done. */
    public void releaseWgtToRunPath(String appid, UniMPReleaseConfiguration configuration, IUniMPReleaseCallBack callBack) {
        try (ZipFile wgt = new ZipFile(configuration.wgtPath)) {
            ZipEntry entry = wgt.getEntry("manifest.json");
            if (context == null || entry == null) {
                callBack.onCallBack(-1, "invalid wgt");
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = wgt.getInputStream(entry)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            JSONObject version = new JSONObject(bytes.toString("UTF-8")).optJSONObject("version");
            released().edit().putString(appid, (version == null ? new JSONObject() : version).toString()).apply();
            callBack.onCallBack(1, null);
        } catch (Exception e) {
            callBack.onCallBack(-1, e.getMessage());
        }
    }

    public IUniMP openUniMP(Context context, String appid, UniMPOpenConfiguration configuration) throws Exception {
        if (!isExistsApp(appid)) {
            throw new Exception("applet " + appid + " is not released");
        }
        IUniMP uniMP = new IUniMP() {
            @Override
            public boolean isRuning() {
                return opened.get(appid) == this;
            }

            @Override
            public boolean showUniMP() {
                return isRuning();
            }

            @Override
            public boolean closeUniMP() {
                if (!isRuning()) {
                    return false;
                }
                opened.remove(appid);
                if (closeCallBack != null) {
                    closeCallBack.onClose(appid);
                }
                return true;
            }
        };
        opened.put(appid, uniMP);
        return uniMP;
    }

    public void startActivityForUniMPTask(String appid, Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The applet's side (uni.sendNativeEvent), which no applet runs here to call: an open applet sends an event. */
    public void receiveUniMPEvent(String appid, String event, Object data, DCUniMPJSCallback callback) {
        if (opened.containsKey(appid) && eventCallBack != null) {
            eventCallBack.onUniMPEventReceive(appid, event, data, callback);
        }
    }
}
