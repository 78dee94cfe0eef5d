package com.iolll.telvobex.autoobserver.listener;

/**
 * Switches a page between its status views as a request goes along.
 */
public interface AutoSwitchStatusPageListener {

    void onSuccess();

    void onError();

    void onEmpty();

    /**
     * Shown instead of onError when the failure was a socket time-out.
     */
    void onTimeout();

    void onLoading();
}
