/*
 * View callbacks that a plane list screen implements to refresh its data, empty state, filter
 * states and title.
 */
package com.velratro.tmc.plane.interfaces;

public interface ViewManager_PlaneList
{
    void setFreshMdatas();

    void setEmptyViews(boolean isShow);

    void setNoCheckFiltedStates();

    void setIsCheckFiltedStates();

    void setFilterBottomVisible();

    void freshTitle();
}
