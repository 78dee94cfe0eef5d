/*
 * Activity that only shows the select-location layout: getData and initData do nothing, and it
 * supplies no presenter list.
 */
package com.velratro.tmc.usecar.pages;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;

import java.util.ArrayList;

public class SelectLocationActivity extends MvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_location;
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void initData() {

    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }
}
