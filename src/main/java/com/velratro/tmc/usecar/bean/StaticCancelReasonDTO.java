/*
 * Carries one cancel reason as a selectable list item: an id, chancel, pltId, the reason text and
 * an arrival flag, with selection state inherited from SelectOneBaseModel. It is Serializable, so
 * it can be passed whole between components.
 */
package com.velratro.tmc.usecar.bean;

import com.velratro.tmc.usecar.pages.cancelreason.SelectOneBaseModel;

import java.io.Serializable;

public class StaticCancelReasonDTO extends SelectOneBaseModel implements Serializable {

    private long id;

    String chancel;
    String pltId;
    String reason;

    /**
     * Boxed Boolean, so it stays null until set, unlike a primitive that would default to false.
     */
    Boolean arrival;

    @Override
    public String toString() {
        return "StaticCancelReasonDTO{" +
                "chancel='" + chancel + '\'' +
                ", pltId='" + pltId + '\'' +
                ", reason='" + reason + '\'' +
                ", arrival=" + arrival +
                '}';
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getChancel() {
        return chancel;
    }

    public void setChancel(String chancel) {
        this.chancel = chancel;
    }

    public String getPltId() {
        return pltId;
    }

    public void setPltId(String pltId) {
        this.pltId = pltId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Boolean getArrival() {
        return arrival;
    }

    public void setArrival(Boolean arrival) {
        this.arrival = arrival;
    }
}
