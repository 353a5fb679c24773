// Stand-in for the DCloud uniMP applet host (not served): the app's answer to an applet's event.
package io.dcloud.feature.unimp;

public interface DCUniMPJSCallback {
    void invoke(Object data);
}
