// Stand-in for the DCloud uniMP applet host (not served): told when an applet is closed.
package io.dcloud.feature.sdk.Interface;

public interface IUniMPOnCloseCallBack {
    void onClose(String appid);
}
