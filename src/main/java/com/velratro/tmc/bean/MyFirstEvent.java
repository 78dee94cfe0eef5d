/*
 * Event object carrying one info string, set only in the constructor.
 */
package com.velratro.tmc.bean;

public class MyFirstEvent {
    private String info;

    public MyFirstEvent(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
