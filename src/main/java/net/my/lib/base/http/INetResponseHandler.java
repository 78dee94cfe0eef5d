/*
 * UI side that observers use to track subscriptions, toggle progress, show messages and supply a
 * Context.
 */
package net.my.lib.base.http;

import android.content.Context;

import io.reactivex.disposables.Disposable;

public interface INetResponseHandler {

    void addDisposable(Disposable disposable);

    void showProgress(boolean isCancelProgress);

    void closeProgress();

    void showMessage(String message);

    Context getContext();
}
