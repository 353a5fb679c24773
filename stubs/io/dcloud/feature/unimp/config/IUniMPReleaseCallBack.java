// Stand-in for the DCloud uniMP applet host (not served): the answer to a release (code 1: done).
package io.dcloud.feature.unimp.config;

public interface IUniMPReleaseCallBack {
    void onCallBack(int code, Object pArgs);
}
