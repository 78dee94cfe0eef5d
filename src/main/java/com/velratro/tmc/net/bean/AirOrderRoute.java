/*
 * Keeps only the departure and arrival date strings of a flight route, copied once from the bean
 * inside a PlaneRouteBeanWF, in serializable form.
 */
package com.velratro.tmc.net.bean;

import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;

import java.io.Serializable;

public class AirOrderRoute implements Serializable {
    /**
     * Both the argument and its getBean() result must be non-null, or construction throws
     * NullPointerException.
     */
    public AirOrderRoute(PlaneRouteBeanWF planeRouteBean) {
        deptdate = planeRouteBean.getBean().getDeptdate();
        arridate = planeRouteBean.getBean().getArridate();
    }

    private String deptdate;
    private String arridate;

    public String getDeptdate() {
        return deptdate;
    }

    public void setDeptdate(String deptdate) {
        this.deptdate = deptdate;
    }

    public String getArridate() {
        return arridate;
    }

    public void setArridate(String arridate) {
        this.arridate = arridate;
    }
}
