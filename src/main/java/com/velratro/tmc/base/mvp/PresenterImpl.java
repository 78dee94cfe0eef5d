package com.velratro.tmc.base.mvp;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * Presenter base: holds the view in v and the lifecycle owner that bindLifecycle ties streams to.
 * The lifecycle callbacks do nothing unless a subclass overrides them.
 */
public class PresenterImpl<V> implements Presenter<V> {

    /**
     * Held strongly until detachView sets it to null; subclasses must check it before use.
     */
    protected V v;
    protected LifecycleOwner lifecycleOwner;

    @Override
    public void attachView(V v) {
        this.v = v;
    }

    @Override
    public void detachView() {
        this.v = null;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        // lifecycleOwner must be set first; BaseLazyFragment sets it in onCreate, before any
        // lifecycle callback.
        return RxLifecycleUtils.bindLifecycle(lifecycleOwner);
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }
}
