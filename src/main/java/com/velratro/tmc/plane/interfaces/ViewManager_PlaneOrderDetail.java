/*
 * View callbacks for a plane order detail screen: redraw, description text, refresh success or
 * failure, an empty state chosen by type, and access to its support FragmentManager.
 */
package com.velratro.tmc.plane.interfaces;

import android.support.v4.app.FragmentManager;

public interface ViewManager_PlaneOrderDetail {
    void updateViews();

    void updateDescribleinfo(String describle);

    void setViewState();

    void onRefreshFail();

    void onRefreshSuccess();

    void setEmptyGone();

    FragmentManager getSupportFragmentManager();

    void setEmptyVisible(int type);
}
