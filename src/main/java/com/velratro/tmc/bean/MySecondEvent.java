/*
 * Holds one info string, set once in the constructor and read through getInfo.
 */
package com.velratro.tmc.bean;

public class MySecondEvent {
    private String info;

    public MySecondEvent(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }
}
