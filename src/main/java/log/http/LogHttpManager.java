/*
 * Routes log-upload HTTP traffic through its own client and types. getHttpClient hands out the
 * LogHttpClient singleton, createRequest wraps each HttpUriRequest in a LogHttpRequest, and
 * createWorker pairs a request with a LogHttpWorker. Before a request is returned, setBizLog
 * copies selected headers into a short query-style string on it.
 */
package log.http;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.transport.http.e_2;
import com.alipay.mobile.common.transport.http.w_2;
import com.alipay.mobile.common.transport.http.y_2;
import com.alipay.mobile.common.transport.utils.z_2;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpUriRequest;

import transport.BaseHttpManager;
import transport.BaseHttpRequest;

/**
 * 日志HTTP通道管理类
 * 
 */
public class LogHttpManager extends BaseHttpManager{


    public LogHttpManager(Context context) {
        super(context);
    }

    @Override
    public e_2 getHttpClient() {
        return LogHttpClient.getInstance();
    }

    @Override
    public void shutdown() {
        // This shuts down the connection manager of the shared LogHttpClient, so it affects every
        // user of that client, not just this manager.
        this.getHttpClient().getConnectionManager().shutdown();
    }
    
    @Override
	public y_2 createWorker(w_2 httpRequest) {
		return new LogHttpWorker(this, httpRequest);
	}

    @Override
    public BaseHttpRequest createRequest(HttpUriRequest request) {
    	//日志HTTP请求
    	LogHttpRequest logRequest = new LogHttpRequest(request);
    	setBizLog(request, logRequest);
        return logRequest;
    }


	/**
	 * Example: headers bizGroup=a and event=b give "bizGroup=a&event=b"; bizCode is used only when
	 * bizGroup is absent; event alone gives "&event=b"; with none, no info is set. Any failure is
	 * logged and the request is still returned unchanged.
	 */
	private static void setBizLog(HttpUriRequest request, LogHttpRequest logRequest) {
		try{
			StringBuilder sb = new StringBuilder();
			Header bizGroup = request.getFirstHeader("bizGroup");
			Header bizCode = request.getFirstHeader("bizCode");
			Header event = request.getFirstHeader("event");
			if(bizGroup != null){
				sb.append("bizGroup=").append(bizGroup.getValue());
			}else if(bizCode != null){
				sb.append("bizCode=").append(bizCode.getValue());
			}
			if(event != null){
				sb.append("&event=").append(event.getValue());
			}
			if(!TextUtils.isEmpty(sb.toString())){
				logRequest.setBizInfo(sb.toString());
			}
		}catch(Throwable e){
			z_2.e("LogHttpManager", "setBizLog ex=" + e.toString());
		}
	}
}
