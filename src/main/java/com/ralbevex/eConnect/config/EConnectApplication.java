/*
 * Application subclass that, after the base class's own setup, starts the logger, the file
 * downloader and the applet manager. It does this only when the local preference sp_agreement is
 * true, and false is the default when the preference is unset.
 */
package com.ralbevex.eConnect.config;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;
import com.ralbevex.eConnect.pages.applet.AppletManager;
import com.ralbevex.module.base.config.BaseApplication;
import com.ralbevex.module.base.utils.LogUtils;
import com.ralbevex.module.base.utils.SpUtils;

public class EConnectApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // The SDKs start only once the user has agreed to the privacy policy (SplashActivity).
        if (SpUtils.getInstance("SpLocal").getBoolean("sp_agreement", false)) {
            initSDK(this);
        }
    }

    /**
     * Takes the Application as a parameter so it can run outside onCreate. It sets up the logger
     * first, tagged eConnect, then the downloader, then the applet manager.
     */
    public static void initSDK(Application application) {
        LogUtils.initLogger(application, "eConnect");
        FileDownloader.setup(application);
        AppletManager.getInstance().init(application);
    }
}
