/*
 * View contract that a screen implements: it gives a FragmentManager, shows a train order detail
 * bean, and shows or hides an empty state.
 */
package com.velratro.tmc.approve.interfaces;

import android.support.v4.app.FragmentManager;

import com.velratro.tmc.train.bean.TrainOrderDetailBean;

public interface ViewManager_approve {

    FragmentManager getSupportFragmentManager();

    void updateViews(TrainOrderDetailBean bean);

    void setEmptyVisible(int type);

    void setEmptyGone();
}
