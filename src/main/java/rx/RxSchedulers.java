package rx;

import com.ralbevex.module.base.model.bean.ApiException;
import com.ralbevex.module.base.model.bean.HttpResponse;

import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Transformers for the model's requests: work on io, results on the main thread; a response whose
 * msgId is not "200" becomes an ApiException(msgId, msg).
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    /**
     * Subscribes on io and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keeps the item (an HttpResponse keeps its envelope); a failed HttpResponse goes to onError.
     * Items that are no HttpResponse (e.g. the bare LoginResult of refreshToken) pass unchanged.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream.map(RxSchedulers::check)
                .onErrorResumeNext(e -> Observable.error(fromErrorBody(e)));
    }

    /**
     * A failed HTTP status whose body is the envelope (e.g. refreshToken's 401/402) becomes an ApiException too.
     */
    private static Throwable fromErrorBody(Throwable e) {
        if (e instanceof HttpException && ((HttpException) e).response().errorBody() != null) {
            try {
                HttpResponse<?> response = new Gson().fromJson(((HttpException) e).response().errorBody().string(), HttpResponse.class);
                if (response != null && response.getMsgId() != null) {
                    return new ApiException(response.getMsgId(), response.getMsg());
                }
            } catch (Exception ignored) {
                // not an envelope: the HttpException stays
            }
        }
        return e;
    }

    /**
     * Checks the response and hands on its result. A response without a result completes without
     * an item.
     */
    public static <T> ObservableTransformer<HttpResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            T result = check(response).getResult();
            return result == null ? Observable.<T>empty() : Observable.just(result);
        });
    }

    private static <R> R check(R item) {
        if (item instanceof HttpResponse) {
            HttpResponse<?> response = (HttpResponse<?>) item;
            if (!"200".equals(response.getMsgId())) {
                throw new ApiException(response.getMsgId(), response.getMsg());
            }
        }
        return item;
    }
}
