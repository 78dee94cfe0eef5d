package com.velratro.tmc.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.velratro.tmc.approve.ApproveAllOrderListActivity;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base activity: sets the layout from getLayoutId, binds ButterKnife fields, then runs initData,
 * findViews, initView, setViews, initListener and getData in that order (subclasses set up in
 * setViews the adapters that initListener hooks, and initListener's watchers see what getData
 * fills in).
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context context;
    /**
     * The fully qualified class name, read once when the activity is constructed.
     */
    public String meActivityName = getClass().getName();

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
        // Wrapping the base context here makes every resource lookup in the activity use the
        // configuration AppUtils supplies.
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is set before any hook runs, so every subclass step may use it.
        context = this;
        setContentView(getLayoutId());
        // Binding needs the content view, so it must come after setContentView and before any hook
        // touches a bound field.
        ButterKnife.bind(this);
        onPresenterCreate();
        initData();
        findViews();
        initView();
        setViews();
        initListener();
        getData();
    }

    /**
     * Runs after the layout is bound and before initData; BaseMvpActivity attaches its presenter
     * here.
     */
    void onPresenterCreate() {
    }

    public Context getContext() {
        // Returns the same object as the context field.
        return this;
    }

    /**
     * Scope that ends Rx streams with this activity's lifecycle.
     */
    public AndroidLifecycleScopeProvider getLifeOwner() {
        return AndroidLifecycleScopeProvider.from(this);
    }

    /**
     * True when the signed-in user may book for other people.
     */
    public boolean isAllowBook() {
        return AppUtils.isAllowBook(this);
    }

    /**
     * The company's cost centre switch (see MUtils.setCostCenterFlag).
     */
    public String setCostCenterFlag() {
        return MUtils.setCostCenterFlag(this);
    }

    /**
     * The company's project centre switch (see MUtils.setProjectCenterFlag).
     */
    public String setProjectCenterFlag() {
        return MUtils.setProjectCenterFlag(this);
    }

    /**
     * The company's trip reason switch: "1" required, "2" hidden, "3" optional.
     */
    public String setChuChaiReason() {
        return MUtils.getSetting(this, "travelreason");
    }

    /**
     * The company's trip application number switch: "1" required, "2" hidden, "3" optional.
     */
    public String getApplyNoSettingCode() {
        return MUtils.getSetting(this, "travelorder");
    }

    public void replaceFragment(int containerViewId, Fragment fragment, String tag) {
        // Commits even after the state has been saved, so no exception is thrown, but the change
        // can be lost if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(containerViewId, fragment, tag).commitAllowingStateLoss();
    }

    /**
     * Opens the order list on the tab of that product ("air", "hotel" or "train").
     */
    public void jumpToOrderList(String clazz) {
        Intent intent = new Intent(this, ApproveAllOrderListActivity.class);
        // The list page picks its tab from the "class" extra.
        intent.putExtra("class", clazz);
        startActivity(intent);
    }

    /**
     * Opens the detail page clazz of the order; the page reads the number from "orderNo".
     */
    public void jumpToOrderDetail(Context context, String orderNo, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("orderNo", orderNo);
        // Started from the given context rather than this activity, so callers such as adapters
        // can pass their own.
        context.startActivity(intent);
    }

    /**
     * Back action of the screen's title bar.
     */
    public void onBackClick() {
        finish();
    }
}
