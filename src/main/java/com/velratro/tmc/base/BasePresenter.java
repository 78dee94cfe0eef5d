package com.velratro.tmc.base;

import java.lang.ref.WeakReference;

/**
 * Presenter holding its view weakly; getMvpView returns null once the view is detached or gone.
 */
public class BasePresenter<V> {

    private WeakReference<V> mvpView;

    public void attachView(V view) {
        // A second attachView replaces the earlier view.
        mvpView = new WeakReference<>(view);
    }

    public void detachView() {
        if (mvpView != null) {
            // Cleared as well as dropped, so any reference fetched from this field no longer
            // yields the view.
            mvpView.clear();
            mvpView = null;
        }
    }

    /**
     * Null before attachView, after detachView, or once the view has been collected, so callers
     * must check.
     */
    public V getMvpView() {
        return mvpView == null ? null : mvpView.get();
    }
}
