/*
 * Plain Serializable holder for one over-policy reason choice, whose fields are read and written
 * through getters and setters with no checks.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/**
 * One reason the user can give for booking over the travel policy.
 */
public class HotelNewWeiReasonBean implements Serializable {
    private long id;
    private String name;
    private boolean checked;
    /**
     * Free text stored beside the chosen reason; nothing here ties it to checked or to a
     * particular id.
     */
    private String otherReasonDesc;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getOtherReasonDesc() {
        return otherReasonDesc;
    }

    public void setOtherReasonDesc(String otherReasonDesc) {
        this.otherReasonDesc = otherReasonDesc;
    }
}
