/*
 * A base RxJava Observer whose hooks onSuccess, onFailed, onErrors and onEnd do nothing unless a
 * subclass overrides them. With no network, onSubscribe disposes the subscription and calls onEnd.
 * Otherwise it registers the Disposable with ApiCancleManager under the manager's current tag.
 * onNext calls onSuccess then onEnd. onError wraps any non-ApiException with code 999, routes the
 * error to the hooks, then calls onEnd.
 */
package com.velratro.tmc.net.rx;

import android.content.Context;
import android.text.TextUtils;

import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.net.exception.ApiException;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Description: rx订阅基础观察者
 */
public class RxObserver2<T> implements Observer<T> {
    public final Context context;
    private String tag;//当前请求标签

    public RxObserver2(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // With no network the subscription is disposed at once; only onEnd runs.
        if (!NetworkUtils.isConnected(AppUtils.getContext())) {
            if (!d.isDisposed()) {
                d.dispose();
            }
            onEnd();
            return;
        }
        // The tag comes from the manager, and an empty value means the request is not registered
        // for cancelling.
        tag = ApiCancleManager.getInstance().getTagValue();
        if (!TextUtils.isEmpty(tag)) {
            ApiCancleManager.getInstance().add(tag, d);
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
        onEnd();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // onErrors is called once for every code; code 1000 then goes to onFailed too.
            onErrors(apiException);
            if (apiException.getCode() == 1000) {
                onFailed(apiException);
            }
        } else {
            onErrors(new ApiException(e, 999));
        }
        onEnd();
    }

    @Override
    public void onComplete() {

    }


    /**
     * The default hooks do nothing, so a subclass overrides only the ones it needs.
     */
    public void onSuccess(T t) {

    }

    public void onFailed(ApiException e) {

    }

    public void onErrors(ApiException e) {

    }

    public void onEnd() {

    }
}
