/*
 * Fields have no setters and are only read through getters; result carries the payload, typed by
 * T.
 */
package com.ralbevex.module.base.model.bean;

/**
 * 接口统一返回结构 {"msgId":"200","msg":"...","result":...}，msgId 为 "200" 表示成功
 */
public class HttpResponse<T> {

    private String msgId;
    private String msg;
    private T result;

    public String getMsgId() {
        return msgId;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
