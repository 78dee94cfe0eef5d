/*
 * Base Fragment that ties a presenter to the fragment and calls subclass hooks in a fixed
 * lifecycle order. onCreate builds the presenter, attaches this fragment as its view, then runs
 * iniData. onCreateView inflates getLayoutId, and onViewCreated passes the root to findViewByIds.
 * onActivityCreated then runs setViews and requestDatas, so views are found before they are set
 * up. onDestroy clears the load flags and detaches the presenter. The private lazy-load helper
 * uses isInit, isFirst and isLoad to pick between marking the first load, reLoadDatas and
 * stopLoadDatas.
 */
package com.velratro.tmc.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.components.ImmersionFragment;

/**
 * Fragment基类,添加mvp逻辑和部分默认方法
 */
public abstract class BaseMvpFragment<V, P extends BasePresenter<V>> extends ImmersionFragment {
    // 是否加载过数据
    protected boolean isLoad = false;
    // 是否是第一次加载
    protected boolean isFirst = true;
    // 是否初始化
    protected boolean isInit = false;
    // View
    private View view;
    // P
    private P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // The cast to V is unchecked, so a subclass that does not implement V is only caught when
        // the presenter uses the view as V.
        if (presenter != null) presenter.attachView((V) this);
        // Runs after the presenter is attached, so getPresenter is usable here, but before any
        // view has been inflated.
        iniData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        findViewByIds(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated has called findViewByIds, so the found views are ready;
        // requestDatas follows once they are set up.
        setViews();
        requestDatas();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isInit = false;
        isLoad = false;
        // Null when createPresenter returned null, in which case there is nothing to detach.
        if (presenter != null) presenter.detachView();
    }

    /**
     * 懒加载
     */
    private void isCanLoadDatas(boolean isVisibleToUser) {
        // Does nothing unless isInit is true.
        if (!isInit) return;
        if (isVisibleToUser) {
            // Trace: the first visible call sets isFirst false and isLoad true; a later visible
            // call runs reLoadDatas; a hidden call runs stopLoadDatas only once isLoad is true.
            if (isFirst) {//显示可见并且是第一次加载
                isFirst = false;
                isLoad = true;
            } else reLoadDatas();
        } else {
            if (isLoad) stopLoadDatas();
        }
    }

    /**
     * 设置控件属性的方法
     */
    protected abstract void setViews();

    /**
     * findViewById()
     */
    protected abstract void findViewByIds(View view);


    protected P getPresenter() {
        return presenter;
    }

    /**
     * 初始化Presenter层
     */
    protected abstract P createPresenter();

    /**
     * 初始化数据
     */
    protected abstract void iniData();

    /**
     * 设置布局id
     */
    protected abstract int getLayoutId();

    /**
     * 请求数据
     */
    protected void requestDatas() {

    }

    /**
     * 加载数据
     */
    protected void loadDatas() {

    }

    /**
     * 以后可见执行方法
     */
    protected void reLoadDatas() {

    }

    /**
     * 切出不可见时执行方法
     */
    protected void stopLoadDatas() {

    }
}
