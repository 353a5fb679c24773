/*
 * Wraps Retrofit.create so callers get an ApiService proxy from a given Retrofit, such as
 * NetworkHolder's.
 */
package app.network;

import retrofit2.Retrofit;

/**
 * 由 Retrofit 生成 ApiService 实例
 */
public final class ApiServiceImpl {

    private ApiServiceImpl() {
    }

    public static ApiService getInstance(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
