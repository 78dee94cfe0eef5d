/*
 * Wraps one message string, fixed at construction because there is no setter.
 */
package com.velratro.tmc.usecar.bean;

public class CarMessageEvent {
    private String message;

    public CarMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
