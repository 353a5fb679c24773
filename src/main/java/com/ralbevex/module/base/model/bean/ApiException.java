/*
 * Unchecked, so callers need no throws clause; the code is kept apart from the message text.
 */
package com.ralbevex.module.base.model.bean;

/**
 * 接口业务异常，code 为返回的 msgId，message 为返回的 msg
 */
public class ApiException extends RuntimeException {

    private final String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
