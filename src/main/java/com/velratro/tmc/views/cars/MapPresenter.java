/*
 * Presenter for the map screen that only passes onCreate on to the base presenter.
 */
package com.velratro.tmc.views.cars;

import android.arch.lifecycle.LifecycleOwner;

import com.velratro.tmc.base.mvp.PresenterImpl;

public class MapPresenter extends PresenterImpl implements MapContract.P {
    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
    }
}
