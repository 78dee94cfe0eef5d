/*
 * Implements the response handler with an Android Context: progress calls go to the loading dialog
 * for that context, messages go to a toast, and subscriptions are collected so onDestroy can end
 * them together.
 */
package net.my.lib.base.http;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import net.my.lib.util.ToastUtil;
import net.my.lib.util.loading.LoadingDialogUtil;

public class DefaultResponseHandler implements INetResponseHandler {

    private Context context;

    public DefaultResponseHandler(Context context) {
        this.context = context;
    }

    private CompositeDisposable disposableCollection = new CompositeDisposable();

    @Override
    public void addDisposable(Disposable disposable) {
        disposableCollection.add(disposable);
    }

    @Override
    public void showProgress(boolean bo) {
        LoadingDialogUtil.getInstance(context).showLoading(bo);
    }

    @Override
    public void closeProgress() {
        LoadingDialogUtil.getInstance(context).disMissLoading();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.show(message);
    }

    @Override
    public Context getContext() {
        return context;
    }

    public void onDestroy(){
        // clear disposes every collected subscription but keeps the container open, so later
        // addDisposable calls still work.
        disposableCollection.clear();
    }
}
