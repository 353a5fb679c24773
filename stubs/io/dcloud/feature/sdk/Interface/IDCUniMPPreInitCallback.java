// Stand-in for the DCloud uniMP applet host (not served): told when the host is ready.
package io.dcloud.feature.sdk.Interface;

public interface IDCUniMPPreInitCallback {
    void onInitFinished(boolean isSuccess);
}
