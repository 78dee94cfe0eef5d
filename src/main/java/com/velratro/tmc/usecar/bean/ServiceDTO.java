package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/**
 * A car service kind (1 now, 2 reservation, 3 airport pick-up, 4 airport drop-off, 5 station
 * pick-up, 6 station drop-off).
 */
public class ServiceDTO implements Serializable {
    /**
     * Holds the kind number from the list above, 1 to 6.
     */
    private int id;
    private String name;
    private String code;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
