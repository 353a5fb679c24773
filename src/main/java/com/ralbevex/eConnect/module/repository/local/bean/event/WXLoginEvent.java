/*
 * Carries the unionId string from a WeChat authorization result, fixed at construction.
 */
package com.ralbevex.eConnect.module.repository.local.bean.event;

/**
 * 微信授权登录结果事件
 */
public class WXLoginEvent {

    private String unionId;

    public WXLoginEvent(String unionId) {
        this.unionId = unionId;
    }

    public String getUnionId() {
        return unionId;
    }
}
