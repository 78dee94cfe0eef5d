/*
 * Screen that reads an ActivityBean from the intent's "bundle" extra and places a
 * PostedShowMsgFragment into its card layout. It creates no presenters and loads no data.
 */
package com.velratro.tmc.common;

import android.os.Bundle;

import com.velratro.tmc.R;
import com.velratro.tmc.base.bean.ActivityBean;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.livinglaw.PostedShowMsgFragment;

import java.util.ArrayList;

public class OrderStatusActivity extends MvpActivity{
    ActivityBean activityBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_status;
    }

    @Override
    protected void initData() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        if(bundleExtra != null){
            // The bean is stored under its class name as the key and stays null when no bundle is
            // passed.
            activityBean = (ActivityBean) bundleExtra.get(ActivityBean.class.getName());
        }
    }

    @Override
    protected void initView() {
        super.initView();
        replaceFragment(R.id.card_posted_show_layout, PostedShowMsgFragment.newInstance(),PostedShowMsgFragment.class.getName());
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }

    @Override
    protected void getData() {

    }
}
