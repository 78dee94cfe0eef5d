package com.velratro.tmc.hotel.interfaces;

/**
 * What the hotel detail presenter asks of its page: fill in the hotel once loaded, redraw the room
 * list, redraw the policy marks and show a policy that could not be read.
 */
public interface ViewManager_hoteldetail {
    void setData();

    void updateView();

    /**
     * isShowWei comes from the presenter; the page redraws the policy marks from it alone.
     */
    void refreshWeiShowControl(boolean isShowWei);

    /**
     * errorReason is the text to show in place of the policy.
     */
    void setErrorPolicy(String errorReason);
}
