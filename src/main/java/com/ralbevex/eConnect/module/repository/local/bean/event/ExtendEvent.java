/*
 * Carries a string flag that tells events apart and an optional JSON parameter object. The flag is
 * fixed at construction; the parameter stays null until setParam is called.
 */
package com.ralbevex.eConnect.module.repository.local.bean.event;

import org.json.JSONObject;

/**
 * 扩展事件：eventFlag 区分事件，param 携带参数
 */
public class ExtendEvent {

    private String eventFlag;
    private JSONObject param;

    public ExtendEvent(String eventFlag) {
        this.eventFlag = eventFlag;
    }

    public String getEventFlag() {
        return eventFlag;
    }

    public JSONObject getParam() {
        return param;
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }
}
