/*
 * Wraps one string flag, fixed at construction, that tells which sign-in state change the event
 * reports.
 */
package com.ralbevex.eConnect.module.repository.local.bean.event;

/**
 * 登录状态事件：sign_tokenExpired / sign_tokenRefreshed / sign_networkState / sign_notifySign
 */
public class SignEvent {

    private String signFlag;

    public SignEvent(String signFlag) {
        this.signFlag = signFlag;
    }

    public String getSignFlag() {
        return signFlag;
    }
}
