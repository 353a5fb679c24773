// Stand-in for the DCloud uniMP applet host (not served): the splash an app may show while an applet starts.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String appid, String appName, String from);

    void onCloseSplash(ViewGroup parentView);
}
