/*
 * Pairs one flight with one chosen cabin and the per-leg figures a price sheet needs, as plain
 * get/set data with no logic.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;

/**
 * One leg chosen for booking (outbound or return): the flight, the chosen cabin and the figures the
 * price sheet shows for it.
 */
public class PlaneRouteBeanWF implements Serializable {
    private PlaneListBean bean;
    /**
     * The cabin is stored apart from the flight in bean. Nothing here checks that it is one of
     * that flight's cabins, so the two setters need matching objects.
     */
    private PlaneListBean.CangweisBean cangweiBean;
    private String routeType;
    /**
     * psgSize reads 0, and baoxian and reBaoxian read 0.0, when never set.
     */
    private int psgSize;
    private double baoxian;
    private double reBaoxian;

    public PlaneListBean getBean() {
        return bean;
    }

    public void setBean(PlaneListBean bean) {
        this.bean = bean;
    }

    public PlaneListBean.CangweisBean getCangweiBean() {
        return cangweiBean;
    }

    public void setCangweiBean(PlaneListBean.CangweisBean cangweiBean) {
        this.cangweiBean = cangweiBean;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public int getPsgSize() {
        return psgSize;
    }

    public void setPsgSize(int psgSize) {
        this.psgSize = psgSize;
    }

    public double getBaoxian() {
        return baoxian;
    }

    public void setBaoxian(double baoxian) {
        this.baoxian = baoxian;
    }

    public double getReBaoxian() {
        return reBaoxian;
    }

    public void setReBaoxian(double reBaoxian) {
        this.reBaoxian = reBaoxian;
    }
}
