// Stand-in for the DCloud uniMP applet host (not served): the applet package (wgt) to release.
package io.dcloud.feature.unimp.config;

public class UniMPReleaseConfiguration {
    public String wgtPath;
}
