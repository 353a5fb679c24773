/*
 * Marks a request as a log upload. No extra headers are added, the flag byte is set to -1, and
 * initRequest tags the request with the log operation type, makes it non-cancellable and sets its
 * timeout and channel type.
 */
package log.http;

import org.apache.http.client.methods.HttpUriRequest;

import transport.BaseHttpRequest;

public class LogHttpRequest extends BaseHttpRequest {

    /**
	 * 日志操作类型
	 */
	public static final String LOG_OPERATION_TYPE = "log_http_request";

	public LogHttpRequest(HttpUriRequest request) {
        super(request);
    }
		
	@Override
	public void addRequestHeaders(HttpUriRequest httpUriRequest) {
		
	}

	@Override
	public void applyFlags(HttpUriRequest httpUriRequest) {
		this.requestFlag = (byte)-1;
	}

	
	@Override
	public void initRequest() {
		// Runs first so the values set below replace whatever the base initialisation set.
		super.initRequest();
		//表示是日志HTTP请求类型
		this.addTag("operationType", LOG_OPERATION_TYPE);
		this.setCancelable(false);
		this.setTimeout(-1L);
		this.channelType = 2; 
	}
}
