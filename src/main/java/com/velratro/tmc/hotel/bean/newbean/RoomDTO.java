/*
 * Serializable description of one room type and its list of RatePlanDTO, plus an info flag for
 * display. Most members are plain accessors, and setInfo alone returns this so it can be chained,
 * while every other setter returns void. The boolean flags default to false, the boxed fields and
 * the rate-plan list to null, and getRateplans returns the stored list itself.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;
import java.util.List;

/**
 * One room type of a hotel with its rate plans; info marks a room whose details are unfolded.
 */
public class RoomDTO implements Serializable {
    private String roomId;
    private String rname;
    private String descCn;
    private String imageUrl;
    private String area;
    private String floor;
    private String bedDesc;
    private Integer capacity;
    private String windows;
    private String broadNet;
    /**
     * Boxed lowest average price that is null when unset, so unboxing it needs a check first.
     */
    private Double lowAverage;
    /**
     * These primitive flags read false when never set, so false also stands for an absent value.
     */
    private boolean agreement;
    private boolean d;
    private boolean enterprise;
    private boolean outOfStock;
    /**
     * Display state rather than hotel data, and since it is not transient it is written along with
     * the room's data whenever the object is serialized.
     */
    private boolean info;
    /**
     * Null until set, and the setter stores the caller's list without copying it.
     */
    private List<RatePlanDTO> rateplans;

    public boolean isInfo() {
        return info;
    }

    /**
     * Marks the room unfolded or not and returns it, so a copy can be marked where it is made.
     */
    public RoomDTO setInfo(boolean info) {
        this.info = info;
        return this;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getDescCn() {
        return descCn;
    }

    public void setDescCn(String descCn) {
        this.descCn = descCn;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getBedDesc() {
        return bedDesc;
    }

    public void setBedDesc(String bedDesc) {
        this.bedDesc = bedDesc;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public String getWindows() {
        return windows;
    }

    public void setWindows(String windows) {
        this.windows = windows;
    }

    public String getBroadNet() {
        return broadNet;
    }

    public void setBroadNet(String broadNet) {
        this.broadNet = broadNet;
    }

    public Double getLowAverage() {
        return lowAverage;
    }

    public void setLowAverage(Double lowAverage) {
        this.lowAverage = lowAverage;
    }

    public boolean isAgreement() {
        return agreement;
    }

    public void setAgreement(boolean agreement) {
        this.agreement = agreement;
    }

    public boolean isD() {
        return d;
    }

    public void setD(boolean d) {
        this.d = d;
    }

    public boolean isEnterprise() {
        return enterprise;
    }

    public void setEnterprise(boolean enterprise) {
        this.enterprise = enterprise;
    }

    public boolean isOutOfStock() {
        return outOfStock;
    }

    public void setOutOfStock(boolean outOfStock) {
        this.outOfStock = outOfStock;
    }

    public List<RatePlanDTO> getRateplans() {
        return rateplans;
    }

    public void setRateplans(List<RatePlanDTO> rateplans) {
        this.rateplans = rateplans;
    }
}
