/*
 * Holds one leg's lower-fare suggestion as a plain data object, with getters and setters and no
 * logic; the candidate prices are the AirPatInfo entries in prices.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A lower fare the policy asks to take instead of the chosen one, per leg: the leg's cities and
 * airports, the full fare (yPrice), the taxes (jijianfei) and the lower prices found.
 */
public class MustLowCangWei implements Serializable {
    private String orgcityname;
    private String orgname;
    private String dstcityname;
    private String arriname;
    private double yPrice;
    /**
     * Stored as a whole number, while yPrice is a double.
     */
    private int jijianfei;
    /**
     * The name is kept as it stands, and its accessors are isWF and setWF.
     */
    private boolean WF;
    /**
     * Null when no price list has been set.
     */
    private List<AirPatInfo> prices;

    public double getyPrice() {
        return yPrice;
    }

    public void setyPrice(double yPrice) {
        this.yPrice = yPrice;
    }

    public String getOrgcityname() {
        return orgcityname;
    }

    public void setOrgcityname(String orgcityname) {
        this.orgcityname = orgcityname;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getDstcityname() {
        return dstcityname;
    }

    public void setDstcityname(String dstcityname) {
        this.dstcityname = dstcityname;
    }

    public String getArriname() {
        return arriname;
    }

    public void setArriname(String arriname) {
        this.arriname = arriname;
    }

    public int getJijianfei() {
        return jijianfei;
    }

    public void setJijianfei(int jijianfei) {
        this.jijianfei = jijianfei;
    }

    public boolean isWF() {
        return WF;
    }

    public void setWF(boolean WF) {
        this.WF = WF;
    }

    public List<AirPatInfo> getPrices() {
        return prices;
    }

    public void setPrices(List<AirPatInfo> prices) {
        this.prices = prices;
    }
}
