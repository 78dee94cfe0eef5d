package com.velratro.tmc.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.velratro.tmc.utils.AppUtils;

/**
 * Base activity: sets the layout from getLayoutId, binds ButterKnife fields, then runs initData,
 * findViews, initView, setViews, getData and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context context;

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void setViews();

    protected void findViews() {
    }

    protected void getData() {
    }

    protected void initListener() {
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        onPresenterCreate();
        initData();
        findViews();
        initView();
        setViews();
        getData();
        initListener();
    }

    /**
     * Runs after the layout is bound and before initData; BaseMvpActivity attaches its presenter
     * here.
     */
    void onPresenterCreate() {
    }

    /**
     * Back action of the screen's title bar.
     */
    public void onBackClick() {
        finish();
    }
}
