/*
 * Serializable holder for one map from Integer keys to lists of OrderApproval records. The map is
 * set and read as a whole through its accessor pair.
 */
package com.velratro.tmc.hotel.bean;

import com.velratro.tmc.hotel.bean.newbean.OrderApproval;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HotelApproMapBean implements Serializable {

    private static final long serialVersionUID = -2508364933277548515L;
    /**
     * Stored by reference, because the setter does not copy, so the caller and this bean share the
     * same map.
     */
    private Map<Integer, List<OrderApproval>> mapLists;

    public Map<Integer, List<OrderApproval>> getMapLists() {
        return mapLists;
    }

    public void setMapLists(Map<Integer, List<OrderApproval>> mapLists) {
        this.mapLists = mapLists;
    }
}
