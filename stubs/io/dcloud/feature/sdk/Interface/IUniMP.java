// Stand-in for the DCloud uniMP applet host (not served): an opened applet, see DCUniMPSDK.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    boolean isRuning();

    boolean showUniMP();

    boolean closeUniMP();
}
