package com.velratro.tmc.net;

import android.content.Context;
import android.text.TextUtils;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.net.exception.ApiException;
import com.velratro.tmc.net.exception.ExceptionEngine;
import com.velratro.tmc.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base observer of the backend calls. A reply with status 200, and one with status 44444 (login no
 * longer valid, which the callers hand to AppUtils.cxdl), goes to onSuccess; a reply with any
 * other status goes to onFailed; an error (HTTP failure, no connection, ServerException) goes to
 * onErrors. By default onFailed and onErrors show the message as a toast.
 */
public class RxObserver<T> implements Observer<T> {
    public final Context context;
    private final boolean showProgress;
    private final boolean showError;
    private String tag;
    private Disposable disposable;

    public RxObserver(Context context, boolean showProgress) {
        this(context, showProgress, true);
    }

    /**
     * @param showProgress shows the progress dialog while the request runs
     * @param showError    shows the failure message of onFailed and onErrors as a toast
     */
    public RxObserver(Context context, boolean showProgress, boolean showError) {
        this.context = context;
        this.showProgress = showProgress;
        this.showError = showError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        tag = ApiCancleManager.getInstance().getTagValue();
        disposable = d;
        if (!TextUtils.isEmpty(tag)) {
            ApiCancleManager.getInstance().add(tag, d);
        }
        if (showProgress && context != null && MyApplication.getApplication() != null) {
            MyApplication.getApplication().startProgressDialog(context, true, "");
        }
    }

    @Override
    public void onNext(T t) {
        stopProgress();
        if (t instanceof BaseResponseBean) {
            int status = ((BaseResponseBean) t).getStatus();
            if (status != RxTransformer.STATUS_SUCCESS && status != RxTransformer.STATUS_RELOGIN) {
                onFailed(t);
                return;
            }
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        stopProgress();
        onErrors(e);
    }

    @Override
    public void onComplete() {
        if (!TextUtils.isEmpty(tag)) {
            ApiCancleManager.getInstance().remove(tag, disposable);
        }
    }

    public void onSuccess(T t) {

    }

    /**
     * A reply whose status is a failure.
     */
    public void onFailed(T t) {
        if (showError && t instanceof BaseResponseBean) {
            String msg = ((BaseResponseBean) t).getMsg();
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showTextToast(msg);
            }
        }
    }

    /**
     * A request that ended without a usable reply.
     */
    public void onErrors(Throwable e) {
        if (showError) {
            ApiException apiException = e instanceof ApiException ? (ApiException) e : ExceptionEngine.handleException(e);
            if (!TextUtils.isEmpty(apiException.getDisplayMessage())) {
                ToastUtils.showTextToast(apiException.getDisplayMessage());
            }
        }
    }

    private void stopProgress() {
        if (showProgress && MyApplication.getApplication() != null) {
            MyApplication.getApplication().stopProgressDialog();
        }
    }
}
