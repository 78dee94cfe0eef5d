package com.velratro.tmc.train.bean;

/**
 * EventBus event of a train push message; fromType tells the kind of order it is about
 * (e.g. "traintp" for a refund).
 */
public class TrainJpushEvent {
    /**
     * Final and set once, so an event keeps the same kind for as long as it exists.
     */
    private final String fromType;

    public TrainJpushEvent(String fromType) {
        this.fromType = fromType;
    }

    public String getFromType() {
        return fromType;
    }
}
