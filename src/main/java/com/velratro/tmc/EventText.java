package com.velratro.tmc;

/**
 * One analytics event key with the value sent along with it.
 */
public class EventText {
    /**
     * Neither part is checked. The binder treats a null or empty value as absent.
     */
    private String key;
    private String value;

    public EventText(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
