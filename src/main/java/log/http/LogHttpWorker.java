/*
 * Executes one log-upload request using only the headers it already carries. prepareHeaders copies
 * them from the target request, no extra headers or cookies are added, and an exception is only
 * logged; no log flush runs after it.
 */
package log.http;

import com.alipay.mobile.common.transport.http.s_2;
import com.alipay.mobile.common.transport.http.w_2;
import com.alipay.mobile.common.transport.utils.z_2;

import org.apache.http.Header;

import transport.BaseHttpWorker;

public class LogHttpWorker extends BaseHttpWorker {

	public static final String TAG = "LogHttpWorker";

	public LogHttpWorker(s_2 httpContext, w_2 httpRequest) {
		super(httpContext, httpRequest);
		httpRequest.Y0(true);
		transportContext.linkType = 5;
	}
	
	@Override
	public void prepareHeaders() {
		// The request's own headers are used as they are, with nothing added or removed.
		Header[] headers = this.getTargetRequest().getAllHeaders();
		setRequestHeaders(headers);
	}
	@Override
	public void addExtHeaders() {
		
	}
	@Override
	public void addCookies() {
		
	}
	
	@Override
	public void whenExceptionFlushUploadLog() {
		z_2.j(TAG, "whenExceptionFlushUploadLog, upload log request no execute it.");
	}
	
	@Override
	public void onExecuteFail(Throwable e) {
		z_2.e(TAG, "LogHttpWorker. Execute fail.ex=" + e.toString());
	}
}
