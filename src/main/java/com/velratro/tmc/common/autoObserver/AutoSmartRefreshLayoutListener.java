/*
 * Forwards refresh and load-more completion calls to a SmartRefreshLayout RefreshLayout, turning
 * hasMoreData into the layout's inverted noMoreData flag.
 */
package com.velratro.tmc.common.autoObserver;

import com.iolll.telvobex.autoobserver.listener.AutoRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AutoSmartRefreshLayoutListener implements AutoRefreshListener {

    private RefreshLayout refreshLayout;

    public AutoSmartRefreshLayoutListener(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void finishRefresh(boolean isSuccess) {
        refreshLayout.finishRefresh(isSuccess);
    }

    @Override
    public void finishRefresh(boolean isSuccess, boolean hasMoreData) {
        // The flag is set before finishing so the footer state is already right when the refresh
        // ends; hasMoreData=false gives setNoMoreData(true).
        refreshLayout.setNoMoreData(!hasMoreData);
        refreshLayout.finishRefresh(isSuccess);
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore(boolean isSuccess) {
        refreshLayout.finishLoadMore(isSuccess);
    }

    @Override
    public void finishLoadMore(boolean isSuccess, boolean hasMoreData) {
        // A zero delay finishes at once, and the third argument is noMoreData, so hasMoreData=true
        // passes false.
        refreshLayout.finishLoadMore(0, isSuccess, !hasMoreData);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

}
