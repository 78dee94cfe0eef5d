/*
 * Adds a CustomProgressDialog to Observer. When isShow is set, the dialog is created in the
 * constructor and shown in onSubscribe if the network is connected. It is dismissed and its
 * reference cleared after the first onNext, on onComplete or on onError. The dialog is created
 * only in the constructor and cleared on dismissal, so a later show on the same instance finds no
 * dialog and only prints a stack trace. Every dialog call is wrapped in try/catch that prints the
 * exception rather than passing it on.
 */
package com.velratro.tmc.net.rx.observers;

import android.content.Context;

import com.velratro.tmc.net.exception.ApiException;
import com.velratro.tmc.net.rx.functions.Action;
import com.velratro.tmc.net.rx.functions.Consumer;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.NetworkUtils;
import com.velratro.tmc.views.CustomProgressDialog;

import io.reactivex.disposables.Disposable;

public class ObserverWithProgress<T> extends Observer<T> {

    boolean isCancel = false;
    boolean isShow = false;

    /**
     * The builder's context; the dialog is created against it, while network checks use
     * AppUtils.getContext().
     */
    final Context context;

    CustomProgressDialog progressDialog;

    ObserverWithProgress(Builder builder) {
        super(builder);
        this.context = builder.context;
        this.isCancel = builder.isCancel;
        this.isShow = builder.isShow;
        // Created with an empty message and the builder's cancel flag.
        if (isShow)
            createProgressDialog(context, isCancel, "");
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // Offline the parent has already disposed and run onEnd, so this check keeps the dialog
        // from being shown for a request that will not run.
        if (NetworkUtils.isConnected(AppUtils.getContext())) {
            if (isShow)
                showProgressDialog();
        }
    }


    @Override
    public void onNext(T t) {
        super.onNext(t);
        // The first value dismisses and clears the dialog, so later values and the final
        // onComplete find it null and do nothing.
        stopProgressDialog();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // The parent's onEnd runs before the dialog is dismissed.
        stopProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        stopProgressDialog();
    }


    public static class Builder<T> extends Observer.Builder<T> {
        boolean isCancel = false;
        boolean isShow = false;
        Context context;

        /**
         * A context is required because it is the only way the dialog gets one.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> setShowProgress(Boolean isShow) {
            this.isShow = isShow;//默认不显示进度条
            return this;
        }

        public Builder<T> setCancelAble(Boolean isCancel) {
            this.isCancel = isCancel;
            return this;
        }


        /**
         * These overrides narrow the return type so chaining keeps access to setShowProgress and
         * setCancelAble.
         */
        @Override
        public Builder<T> withTag(String tag) {
            this.tag = tag;
            return this;
        }

        @Override
        public Builder<T> onSuccess(Consumer<? super T> onSuccess) {
            this.onSuccess = onSuccess;
            return this;
        }

        @Override
        public Builder<T> onFailed(Consumer<? super ApiException> onFailed) {
            this.onFailed = onFailed;
            return this;
        }


        @Override
        public Builder<T> onErrors(Consumer<? super ApiException> onErrors) {
            this.onErrors = onErrors;
            return this;
        }


        @Override
        public Builder<T> onEnd(Action onEnd) {
            this.onEnd = onEnd;
            return this;
        }

        @Override
        public ObserverWithProgress<T> build() {
            return new ObserverWithProgress<T>(this);
        }

    }


    /**
     * 创建进度条
     */
    public void createProgressDialog(Context mContext, boolean isCancel, String msg) {
        try {
            // Any existing dialog is dismissed and dropped first, so the check below always
            // creates a fresh one.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (progressDialog == null) {
                progressDialog = CustomProgressDialog.createDialog(mContext, isCancel, msg);
                // Touching outside never cancels the dialog, whatever isCancel is; isCancel only
                // goes to createDialog.
                progressDialog.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示进度条
     */
    public void showProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.show();
            } else {
                // Reached when no dialog exists; the exception is caught just below and only
                // printed.
                throw new Exception("\u8bf7\u521d\u59cb\u5316 progressDialog \uff01");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进度条消失
     */
    public void stopProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                // Clearing the reference makes repeated stop calls no-ops.
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
