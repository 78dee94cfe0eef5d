/*
 * Builds the one- or two-leg route list from PlaneInfoConfirmActivity's routes, applying any price
 * override to each cabin and labelling each leg; it changes those route objects in place.
 */
package com.velratro.tmc.plane.activity;

import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;

import java.util.ArrayList;

class PlaneRouteList extends ArrayList<PlaneRouteBeanWF> {
    private final PlaneInfoConfirmActivity activity;

    PlaneRouteList(PlaneInfoConfirmActivity activity) {
        super();
        this.activity = activity;
        // A non-null override must parse as a double, or parseDouble throws NumberFormatException.
        this.activity.firstRoute2.getCangweiBean().setPrice(activity.owPriceChange != null ? Double.parseDouble(activity.owPriceChange) : this.activity.firstRoute2.getCangweiBean().getPrice());
        this.activity.firstRoute2.setRouteType("单程");
        add(this.activity.firstRoute2);
        // With a second route, the first leg is relabelled from 单程 to 去程.
        if (this.activity.secondRoute2 != null) {
            this.activity.firstRoute2.setRouteType("去程");
            this.activity.secondRoute2.setRouteType("返程");
            this.activity.secondRoute2.getCangweiBean().setPrice(this.activity.rtPriceChange != null ? Double.parseDouble(this.activity.rtPriceChange) : this.activity.secondRoute2.getCangweiBean().getPrice());
            add(this.activity.secondRoute2);
        }
    }
}
