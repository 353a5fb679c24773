/*
 * Builds one Retrofit on first use, bound to an OkHttp client whose interceptor reads the saved
 * token on each request. A token saved or cleared later therefore applies to the next call without
 * rebuilding the client. Gson converts bodies, and RxJava 3 Observables are the call type that
 * ApiService returns.
 */
package client;

import com.ralbevex.eConnect.R;
import com.ralbevex.module.base.utils.AppUtils2;
import com.ralbevex.module.base.utils.SpUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络客户端：服务端地址取自字符串资源 base_url，已登录时每个请求带 "Authorization: Bearer token"（sp_token）
 */
public final class NetworkHolder {

    private static volatile NetworkHolder instance;

    private final Retrofit retrofit;

    private NetworkHolder() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String token = SpUtils.getDefault().getString("sp_token");
                    // A null or empty token sends the request unchanged. header() replaces any
                    // Authorization header the request already has.
                    if (token != null && !token.isEmpty()) {
                        request = request.newBuilder().header("Authorization", "Bearer " + token).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        // The base URL is read once here from the resource. Retrofit rejects a base URL that does
        // not end in "/".
        retrofit = new Retrofit.Builder()
                .baseUrl(AppUtils2.getContext().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /**
     * The volatile field lets callers skip the lock once it is set. The second check stops two
     * threads that both saw null from building two clients.
     */
    public static NetworkHolder getInstance() {
        if (instance == null) {
            synchronized (NetworkHolder.class) {
                if (instance == null) {
                    instance = new NetworkHolder();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
