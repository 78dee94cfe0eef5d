/*
 * Presenter contract: a lifecycle observer with ActLife callbacks, plus attaching and detaching
 * the view.
 */
package com.velratro.tmc.base.mvp;

import android.arch.lifecycle.LifecycleObserver;

public interface Presenter<V> extends LifecycleObserver, ActLife {

    void attachView(V t);

    void detachView();

}
