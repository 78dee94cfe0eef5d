/*
 * An RxJava Observer that is configured through its Builder with optional callbacks and an
 * optional loading dialog. When progress is enabled, the dialog is created as the observer is
 * built. If the network check in onSubscribe fails, the subscription is disposed, onEnd runs and
 * the dialog is dismissed. Otherwise the Disposable is registered with ApiCancleManager and the
 * dialog is shown. onNext and onError each run their callbacks, then onEnd, then dismiss the
 * dialog. onComplete does nothing, so onEnd and dismissal rely on onNext, onError or the offline
 * path.
 */
package com.velratro.tmc.net.rx;

import android.content.Context;
import android.text.TextUtils;

import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.net.exception.ApiException;
import com.velratro.tmc.net.rx.functions.Action;
import com.velratro.tmc.net.rx.functions.Consumer;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.NetworkUtils;
import com.velratro.tmc.views.CustomProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @Description: ObserverWithProgress
 */
public class ObserverWithProgress2<T> implements Observer<T> {
    public final Context context;

    /**
     * Created in the constructor when isShow is set, and set back to null on dismissal, so at most
     * one dialog is held.
     */
    private CustomProgressDialog progressDialog;//加载框

    /**
     * Any callback may be null, and each call site checks for null before invoking it.
     */
    private Consumer<? super T> onSuccess;
    private Consumer<? super ApiException> onFailed;
    private Consumer<? super ApiException> onErrors;
    private Action onEnd;

    private String tag;//当前请求标签
    private boolean isCancel = false;//加载框是否可取消 默认 false
    private boolean isShow = false;//是否显示加载框 默认 false
    private boolean isRefresh = false;//刷新标记 默认 false

    private ObserverWithProgress2(Context context) {
        this.context = context;
    }

    /**
     * Copies the builder's settings. When progress is requested, the dialog is created here with
     * an empty message, before any subscription.
     */
    private ObserverWithProgress2(Builder builder) {
        context = builder.context;
        tag = builder.tag;
        onSuccess = builder.onSuccess;
        onFailed = builder.onFailed;
        onErrors = builder.onErrors;
        onEnd = builder.onEnd;
        isShow = builder.isShow;
        isCancel = builder.isCancel;
        isRefresh = builder.isRefresh;
        if (isShow) {
            createProgressDialog(context, isCancel, "");
        }

    }

    @Override
    public void onSubscribe(Disposable d) {
        // With no network the subscription is disposed at once; only onEnd and dialog dismissal
        // run.
        if (!NetworkUtils.isConnected(AppUtils.getContext())) {
            if (!d.isDisposed()) {
                d.dispose();
            }
            if (onEnd != null) {
                onEnd.run();
            }
            stopProgressDialog();
            return;
        }
        // Replaces the tag given through the builder with the manager's current tag value.
        tag = ApiCancleManager.getInstance().getTagValue();
        if (!TextUtils.isEmpty(tag)) {
            // Registering the Disposable under the tag lets the manager cancel the request later.
            // A null or empty tag means the request is not registered.
            ApiCancleManager.getInstance().add(tag, d);
        }
        if (isShow) {
            showProgressDialog();
        }
        System.out.println(isShow);
    }

    /**
     * Runs once for each emitted item, so a source that emits several items calls onEnd and the
     * dismissal several times. Repeated dismissal is harmless because the dialog field is nulled.
     */
    @Override
    public void onNext(T t) {
        if (onSuccess != null) {
            onSuccess.accept(t);
        }
        if (onEnd != null) {
            onEnd.run();
        }
        stopProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        // When onErrors is null, no error callback runs at all, not even onFailed for code 1000.
        if (onErrors != null) {
            if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                // onErrors is called once for every code; code 1000 goes to onErrors then
                // onFailed.
                if (apiException.getCode() == 1000) {
                    onErrors.accept(apiException);
                    if (onFailed != null) {
                        onFailed.accept(apiException);
                    }
                } else {
                    onErrors.accept(apiException);
                }
            } else {
                // A throwable that is not already an ApiException is wrapped with code 999 before
                // it is passed on.
                onErrors.accept(new ApiException(e, 999));
            }
        }
        if (onEnd != null) {
            onEnd.run();
        }
        stopProgressDialog();
    }

    @Override
    public void onComplete() {

    }

    /**
     * 初始化加载框
     */
    public void createProgressDialog(Context context, boolean isCancel, String msg) {
        // Exceptions from dismissal or creation are printed and swallowed, and progressDialog may
        // then stay null.
        try {
            if (progressDialog != null) {
                // Dismisses any earlier dialog first so that it is not left on screen when it is
                // replaced.
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (progressDialog == null) {
                progressDialog = CustomProgressDialog.createDialog(context, isCancel, msg);
                progressDialog.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示加载框
     */
    public void showProgressDialog() {
        try {
            // Throws only so that a missing dialog is logged through the catch block. In that case
            // nothing is shown and the caller is not told.
            if (progressDialog == null) {
                throw new Exception("请初始化 progressDialog ！");
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏加载框
     */
    public void stopProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                // Nulling the field makes later calls no-ops, and a later showProgressDialog then
                // finds no dialog.
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Collects the observer's settings. Callbacks default to null and flags to false, and build()
     * passes the builder itself to the private constructor.
     */
    public static final class Builder<T> {
        private Context context;
        private Consumer<? super T> onSuccess;
        private Consumer<? super ApiException> onFailed;
        private Consumer<? super ApiException> onErrors;
        private Action onEnd;
        private String tag;//当前请求标签
        private boolean isCancel = false;//加载框是否可取消 默认 false
        private boolean isShow = false;//是否显示加载框 默认 false
        private boolean isRefresh = false;//刷新标记 默认 false

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> withTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder<T> withOnSuccess(Consumer<? super T> onSuccess) {
            this.onSuccess = onSuccess;
            return this;
        }

        public Builder<T> withOnFailed(Consumer<? super ApiException> onFailed) {
            this.onFailed = onFailed;
            return this;
        }

        public Builder<T> withOnErrors(Consumer<? super ApiException> onErrors) {
            this.onErrors = onErrors;
            return this;
        }

        public Builder<T> withOnEnd(Action onEnd) {
            this.onEnd = onEnd;
            return this;
        }

        /**
         * The Boolean is unboxed on assignment, so passing null throws a NullPointerException.
         */
        public Builder<T> isShowProgress(Boolean isShow) {
            this.isShow = isShow;
            return this;
        }

        public Builder<T> isCancel(Boolean isCancel) {
            this.isCancel = isCancel;
            return this;
        }

        public Builder<T> isRefresh(Boolean isRefresh) {
            this.isRefresh = isRefresh;
            return this;
        }

        /**
         * When isShowProgress(true) was set, building also creates the dialog, so the Context must
         * be able to host one at this point.
         */
        public ObserverWithProgress2<T> build() {
            return new ObserverWithProgress2<>(this);
        }

    }

}
