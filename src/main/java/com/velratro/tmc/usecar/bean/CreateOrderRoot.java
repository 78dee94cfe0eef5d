/*
 * Serializable envelope that pairs a Long timestamp with an OrderRes payload, exposed through
 * plain accessors and printed field by field in toString.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

public class CreateOrderRoot implements Serializable {

    /**
     * Both fields are object types, so either one stays null when the source data leaves it out.
     */
    Long timestamp;
    OrderRes data;

    @Override
    public String
    toString() {
        return "CreateOrderRoot{" +
                "timestamp=" + timestamp +

                ", data=" + data +
                '}';
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public OrderRes getData() {
        return data;
    }

    public void setData(OrderRes data) {
        this.data = data;
    }
}
