/*
 * Finds the shared views, hands control to the subclass hooks, and turns every user action into a
 * fresh call of getList. Typing and pull-down go through reload, and scrolling to the end goes
 * through onLoadMore. keyword, pageNum and the two flags are the state the subclass reads inside
 * getList to build its request and to decide whether to replace or append.
 */
package com.velratro.tmc.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.views.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * Base of the project / cost center pickers: a search field over a paged list. Typing a keyword
 * or pulling down reloads page 1; scrolling to the end loads the next page. Subclasses prepare
 * their list (initDatas, initViews) and load a page (getList) from keyword and pageNum.
 */
public abstract class BaseProjectCostCenterActivity extends MvpActivity implements OnRefreshListener, OnLoadMoreListener {

    protected ListView lv;
    protected EmptyView emptyView;
    protected SmartRefreshLayout refreshLayout;
    protected EditText searchEt;

    /**
     * Starts empty, so the first load from getData sends no keyword filter.
     */
    protected String keyword = "";
    protected int pageNum = 1;
    protected boolean mIsLoadMore = false;
    protected boolean mIsFirst = true;

    protected abstract void initDatas();

    protected abstract void initViews();

    protected abstract void getList();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_costcenter;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        initDatas();
    }

    @Override
    protected void initView() {
        super.initView();
        lv = findViewById(R.id.project_costcenter_lv);
        emptyView = findViewById(R.id.empty_view);
        refreshLayout = findViewById(R.id.project_costcenter_list_refresh);
        searchEt = findViewById(R.id.project_costcenter_et);
        // Runs after the four shared views are found, so the subclass can set up its list and
        // adapter with them.
        initViews();
    }

    @Override
    protected void initListener() {
        super.initListener();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // afterTextChanged fires on every edit, so each typed or deleted character starts a new
        // page-1 request. The keyword is trimmed, so adding only a space still reloads with the
        // same keyword.
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString().trim();
                reload();
            }
        });
    }

    @Override
    protected void getData() {
        getList();
    }

    /**
     * Shared by the search field and pull-down: back to page 1 in replace mode.
     */
    private void reload() {
        pageNum = 1;
        mIsLoadMore = false;
        mIsFirst = true;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        reload();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mIsFirst goes false only here; the page number is raised before getList reads it, so
        // page 1 is followed by page 2.
        pageNum++;
        mIsLoadMore = true;
        mIsFirst = false;
        getList();
    }
}
