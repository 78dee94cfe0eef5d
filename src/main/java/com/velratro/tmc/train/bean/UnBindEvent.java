package com.velratro.tmc.train.bean;

/**
 * EventBus event posted after the 12306 account was unbound.
 */
public class UnBindEvent {
    /**
     * Final and set once in the constructor; it can be null if the poster passes null.
     */
    private final String msg;

    public UnBindEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
