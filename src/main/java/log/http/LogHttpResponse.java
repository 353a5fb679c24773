/*
 * Adds nothing to BaseHttpResponse: it passes the response, status code, status text and body
 * stream straight through, giving log uploads their own response type.
 */
package log.http;

import com.alipay.mobile.common.transport.http.v_2;

import java.io.InputStream;

import transport.BaseHttpResponse;

/**
 * 日志上传HTTP Response
 * 
 */
public class LogHttpResponse extends BaseHttpResponse {
    public LogHttpResponse(v_2 httpResp, int httpStatusCode, String httpStatusMemo,
                           InputStream dataInputStream) {
        super(httpResp, httpStatusCode, httpStatusMemo, dataInputStream);
    }
}
