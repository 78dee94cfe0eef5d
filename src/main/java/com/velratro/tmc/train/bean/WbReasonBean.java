package com.velratro.tmc.train.bean;

import java.io.Serializable;

/**
 * One reason offered for a train refund or change that breaks the travel policy.
 */
public class WbReasonBean implements Serializable {
    /**
     * A primitive long, so a reason without an id reads as 0.
     */
    private long id;
    private String name;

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
}
