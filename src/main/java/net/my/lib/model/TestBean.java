/*
 * Holds three display strings for a receiver row; all are null until set.
 */
package net.my.lib.model;

import java.io.Serializable;

/**
 * A receiver row of the order page.
 */
public class TestBean implements Serializable {
    private String name;
    private String time;
    /**
     * A status shown as text; no set of allowed values is enforced.
     */
    private String state;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
