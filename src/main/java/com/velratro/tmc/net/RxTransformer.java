package com.velratro.tmc.net;

import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.net.exception.ExceptionEngine;
import com.velratro.tmc.net.exception.ServerException;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The steps the request chains share.
 */
public class RxTransformer {

    /**
     * Status of a successful reply.
     */
    public static final int STATUS_SUCCESS = 200;
    /**
     * Status of a reply telling that the login is no longer valid; it goes on to the caller, which
     * hands it to AppUtils.cxdl.
     */
    public static final int STATUS_RELOGIN = 44444;

    /**
     * Runs the request on the io scheduler and delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> transformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // unsubscribeOn(io) makes a dispose, for example ApiCancleManager.cancel on the
                // main thread, reach the HTTP call on io.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Parses the JSON text of a reply's data into clazz. A failed status other than
     * STATUS_RELOGIN becomes a ServerException with the server's status and message; a
     * STATUS_RELOGIN reply goes on with its data left null.
     */
    public static <T> Function<BaseResponseBean<String>, ObservableSource<BaseResponseBean<T>>> gsonFrom(final Class<T> clazz) {
        return new Function<BaseResponseBean<String>, ObservableSource<BaseResponseBean<T>>>() {
            @Override
            @SuppressWarnings("unchecked")
            public ObservableSource<BaseResponseBean<T>> apply(BaseResponseBean<String> response) {
                // Only 200 and 44444 continue down the chain. Every other status goes to the error
                // path.
                if (response.getStatus() != STATUS_SUCCESS && response.getStatus() != STATUS_RELOGIN) {
                    return Observable.error(new ServerException(response.getStatus(), response.getMsg()));
                }
                // Status, msg and andDedicatedResult are copied into a new bean, so a
                // STATUS_RELOGIN reply still carries what cxdl needs.
                BaseResponseBean<T> parsed = new BaseResponseBean<>();
                parsed.setStatus(response.getStatus());
                parsed.setMsg(response.getMsg());
                parsed.setAndDedicatedResult(response.getAndDedicatedResult());
                // Data is parsed only on 200. A null data field, or a relogin reply, leaves data
                // null.
                if (response.getStatus() == STATUS_SUCCESS && response.getData() != null) {
                    // A String target gets the raw text, not parsed as JSON.
                    if (clazz == String.class) {
                        parsed.setData((T) response.getData());
                    } else {
                        // Malformed text makes fromJson throw. The chain then ends with that
                        // exception as its error.
                        parsed.setData(new Gson().fromJson(response.getData(), clazz));
                    }
                }
                return Observable.just(parsed);
            }
        };
    }

    /**
     * For replies whose data Retrofit already parsed: a failed status other than STATUS_RELOGIN
     * becomes a ServerException, any other reply goes on as it is.
     */
    public static <T> Function<BaseResponseBean<T>, ObservableSource<BaseResponseBean<T>>> gsonFrom() {
        return new Function<BaseResponseBean<T>, ObservableSource<BaseResponseBean<T>>>() {
            @Override
            public ObservableSource<BaseResponseBean<T>> apply(BaseResponseBean<T> response) {
                // Same status rule as the parsing variant, but the data is left untouched.
                if (response.getStatus() != STATUS_SUCCESS && response.getStatus() != STATUS_RELOGIN) {
                    return Observable.error(new ServerException(response.getStatus(), response.getMsg()));
                }
                return Observable.just(response);
            }
        };
    }

    /**
     * Turns any error of the chain (HTTP failure, no connection, ServerException, parse error)
     * into the ApiException of ExceptionEngine, which carries the message to show.
     */
    public static class HttpResultFunc<T> implements Function<Throwable, Observable<BaseResponseBean<T>>> {
        @Override
        public Observable<BaseResponseBean<T>> apply(Throwable throwable) {
            // The result is an Observable so this can serve onErrorResumeNext. The original
            // throwable goes to handleException.
            return Observable.error(ExceptionEngine.handleException(throwable));
        }
    }
}
