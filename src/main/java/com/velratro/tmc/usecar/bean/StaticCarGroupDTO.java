/*
 * Describes one car group by id, code, name, type and seat count, and carries its list of
 * PriceDTO. It has two separate boolean selection flags. Nothing links selected and select, so
 * setting one leaves the other unchanged.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A car group (economy, comfort ...) with its estimated prices per platform.
 */
public class StaticCarGroupDTO implements Serializable {
    private String id;
    private String code;
    private String nameCn;
    private String carType;
    private String seat;
    /**
     * Read by both isSelected and getSelected; false by default.
     */
    private boolean selected;
    /**
     * A second flag, independent of selected and read through isSelect. A change must be made on
     * whichever flag the reader actually uses.
     */
    private boolean select;
    /**
     * Null until set; the list passed in is kept as it is.
     */
    private List<PriceDTO> prices;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public boolean isSelected() {
        return selected;
    }

    /** Same as isSelected; lets Kotlin callers use the property name selected. */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<PriceDTO> getPrices() {
        return prices;
    }

    public void setPrices(List<PriceDTO> prices) {
        this.prices = prices;
    }
}
