package com.velratro.tmc.train.bean;

/**
 * EventBus event posted after the 12306 account was bound.
 */
public class BindSuccessEvent {
    private final String msg;

    /**
     * Set once here; subscribers can only read it.
     */
    public BindSuccessEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
