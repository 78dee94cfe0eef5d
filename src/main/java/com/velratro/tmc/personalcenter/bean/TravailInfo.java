package com.velratro.tmc.personalcenter.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of travel standard lines (one product: flights, hotels, trains ...), shown as one card.
 */
public class TravailInfo {

    /**
     * Starts empty, so the no-arg constructor never yields null cells. The other constructor and
     * setCells can still store null.
     */
    private List<TravailInfoCell> cells = new ArrayList<>();

    public TravailInfo() {
    }

    public TravailInfo(List<TravailInfoCell> cells) {
        this.cells = cells;
    }

    public List<TravailInfoCell> getCells() {
        return cells;
    }

    public void setCells(List<TravailInfoCell> cells) {
        this.cells = cells;
    }
}
