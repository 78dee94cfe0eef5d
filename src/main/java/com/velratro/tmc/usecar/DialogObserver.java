package com.velratro.tmc.usecar;

import android.app.Activity;
import android.content.Context;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.net.exception.ApiException;
import com.velratro.tmc.net.exception.ExceptionEngine;
import com.velratro.tmc.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of the car requests that shows the progress dialog while the request runs. A failure
 * shows its message as a toast; onNext and onComplete do nothing unless overridden.
 */
public class DialogObserver<T> implements Observer<T> {

    protected final Context context;

    public DialogObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only an Activity context shows the dialog. Any other context, or no application yet,
        // skips it, and the later stop calls are then harmless.
        if (context instanceof Activity && MyApplication.getApplication() != null) {
            MyApplication.getApplication().startProgressDialog(context, true, "");
        }
    }

    @Override
    public void onNext(T t) {
        // The dialog closes on the first item, so a stream with several items does not keep it up.
        stopProgress();
    }

    @Override
    public void onError(Throwable e) {
        stopProgress();
        // Any other error is converted first so that there is always a display message for the
        // toast.
        ApiException apiException = e instanceof ApiException ? (ApiException) e : ExceptionEngine.handleException(e);
        ToastUtils.showTextToast(apiException.getDisplayMessage());
    }

    @Override
    public void onComplete() {
        stopProgress();
    }

    private void stopProgress() {
        if (MyApplication.getApplication() != null) {
            MyApplication.getApplication().stopProgressDialog();
        }
    }
}
