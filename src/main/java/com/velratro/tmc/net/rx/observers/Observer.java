/*
 * Wraps an RxJava observer around optional callbacks set through a chained builder, and every
 * callback is null-checked, so any of them may be left unset. When subscription starts it checks
 * the network. If there is no connection, it disposes the subscription, shows an error dialog and
 * runs onEnd. If there is a connection, it registers the Disposable with ApiCancleManager under
 * the manager's current tag. Values go to onSuccess, errors reach onErrors as ApiException (and
 * onFailed for code 1000), and onEnd runs after completion or error.
 */
package com.velratro.tmc.net.rx.observers;

import android.text.TextUtils;
import android.util.Log;

import com.velratro.tmc.R;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.net.exception.ApiException;
import com.velratro.tmc.net.rx.functions.Action;
import com.velratro.tmc.net.rx.functions.Consumer;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.NetworkUtils;

import io.reactivex.disposables.Disposable;

public class Observer<T> implements io.reactivex.Observer<T> {

    public Consumer<? super T> onSuccess;
    public Consumer<? super ApiException> onFailed;
    public Consumer<? super ApiException> onErrors;
    public Action onEnd;
    /**
     * Replaced in onSubscribe by the manager's tag value when online, so the builder's tag only
     * survives until an online subscription.
     */
    public String tag;


    public Observer(Builder builder) {
        this.tag = builder.tag;
        this.onSuccess = builder.onSuccess;
        this.onFailed = builder.onFailed;
        this.onErrors = builder.onErrors;
        this.onEnd = builder.onEnd;
    }

    public String getTag() {
        return tag;
    }

    private static final String TAG = "Observer";

    /**
     * Fields are package-private so subclass builders can set them directly; each setter returns
     * this for chaining, and any callback not set stays null.
     */
    public static class Builder<T> {

        String tag;

        Consumer<? super T> onSuccess;
        Consumer<? super ApiException> onFailed;
        Consumer<? super ApiException> onErrors;
        Action onEnd;

        public Builder<T> withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder<T> onSuccess(Consumer<? super T> onSuccess) {
            this.onSuccess = onSuccess;
            return this;
        }

        public Builder<T> onFailed(Consumer<? super ApiException> onFailed) {
            this.onFailed = onFailed;
            return this;
        }

        public Builder<T> onErrors(Consumer<? super ApiException> onErrors) {
            this.onErrors = onErrors;
            return this;
        }


        public Builder<T> onEnd(Action onEnd) {
            this.onEnd = onEnd;
            return this;
        }

        public Observer<T> build() {
            return new Observer<T>(this);
        }

    }

    @Override
    public void onSubscribe(Disposable d) {
        Log.d(TAG, "onSubscribe: ");
        // With no network the subscription is disposed at once and an error dialog is shown; of
        // the callbacks only onEnd runs.
        if (!NetworkUtils.isConnected(AppUtils.getContext())) {
            // The dialog is shown only if this call is the one that disposes; onEnd still runs
            // either way.
            if (!d.isDisposed()) {
                d.dispose();
                DialogUtil.errorDialog(AppUtils.getContext(), AppUtils.getContext().getString(R.string.error_msg));
            }
            if (onEnd != null)
                onEnd.run();
        } else {
            // A null or empty tag skips registration, so such requests cannot be cancelled through
            // the manager.
            tag = ApiCancleManager.getInstance().getTagValue();
            if (!TextUtils.isEmpty(tag)) {
                ApiCancleManager.getInstance().add(tag, d);
            }
        }
    }

    @Override
    public void onNext(T t) {
        if (onSuccess != null)
            onSuccess.accept(t);

        Log.d(TAG, "onNext: " + onSuccess);
    }

    @Override
    public void onComplete() {
        if (onEnd != null)
            onEnd.run();
        Log.d(TAG, "onComplete: " + onEnd);
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError: " + e.getMessage());
        if (onErrors != null) {
            if (e instanceof ApiException) {
                ApiException err = (ApiException) e;
                onErrors.accept(err);
                // For code 1000 onErrors runs first and then onFailed; onFailed is never reached
                // when onErrors is null.
                if (err.getCode() == 1000 && onFailed != null) {
                    onFailed.accept(err);
                }
            } else {
                // Any other throwable is wrapped with code 999, so onErrors always receives an
                // ApiException and this path never reaches onFailed.
                onErrors.accept(new ApiException(e, 999));
            }
        }
        // Runs whether or not onErrors was set, so onEnd follows both completion and error.
        if (onEnd != null)
            onEnd.run();

    }

}
