package com.iolll.telvobex.autoobserver;

/**
 * Switches a page between its status views, naming the page (or page and state) the status is for.
 */
public interface AutoSwitchStatusPageWithTagListener {

    /**
     * Each call carries the observer's page tag, so one listener can serve several pages.
     */
    void onSuccess(String allTag);

    void onError(String pageTag);

    void onEmpty(String pageTag);

    void onTimeout(String pageTag);

    void onLoading(String pageTag);
}
