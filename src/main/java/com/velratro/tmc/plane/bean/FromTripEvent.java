/*
 * An immutable carrier that bundles a flag, a trip route bean, a trip form item and a passenger
 * list. All four are set once in the constructor and read through getters, with no setters.
 */
package com.velratro.tmc.plane.bean;

import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.train.bean.UserBean;

import java.util.List;

public class FromTripEvent {
    private boolean fromTripApply;

    private TripRouteMergeBean crmTripRouteBean;

    private CrmAppform.ItemsModel crmTripBean;

    private List<UserBean> tripPsgs;

    /**
     * No argument is checked, so the bean and list fields may hold null.
     */
    public FromTripEvent(boolean fromTripApply, TripRouteMergeBean crmTripRouteBean, CrmAppform.ItemsModel crmTripBean, List<UserBean> tripPsgs) {
        this.fromTripApply = fromTripApply;
        this.crmTripRouteBean = crmTripRouteBean;
        this.crmTripBean = crmTripBean;
        this.tripPsgs = tripPsgs;
    }

    public boolean isFromTripApply() {
        return fromTripApply;
    }

    public TripRouteMergeBean getCrmTripRouteBean() {
        return crmTripRouteBean;
    }

    public CrmAppform.ItemsModel getCrmTripBean() {
        return crmTripBean;
    }

    /**
     * Returns the same list object given to the constructor, so changes made to it by either side
     * are visible to both.
     */
    public List<UserBean> getTripPsgs() {
        return tripPsgs;
    }
}
