package com.iolll.telvobex.autoobserver.listener;

/**
 * Ends the refresh or load-more indicator of a list when its request is done.
 */
public interface AutoRefreshListener {

    void finishRefresh(boolean isSuccess);

    /**
     * hasMoreData tells the list whether another page can still be loaded.
     */
    void finishRefresh(boolean isSuccess, boolean hasMoreData);

    void finishRefresh();

    void finishLoadMore(boolean isSuccess);

    void finishLoadMore(boolean isSuccess, boolean hasMoreData);

    void finishLoadMore();
}
