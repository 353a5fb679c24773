// Stand-in for the DCloud uniMP applet host (not served): how an applet is opened (start page, data handed to it).
package io.dcloud.feature.unimp.config;

import org.json.JSONObject;

public class UniMPOpenConfiguration {
    public String redirectPath;
    public JSONObject extraData = new JSONObject();
}
