package com.velratro.tmc.hotel.viewbinder.FilterSort;

import java.io.Serializable;

/**
 * One choice of a single-choice filter list (sort order, city area ...): the text shown, the value
 * sent and whether it is the chosen one.
 */
public class FilterSortCellData implements Serializable {
    private String showName;
    private String value;
    private boolean select;

    public FilterSortCellData() {
    }

    /**
     * Marking one cell selected does not clear the others. The list's owner keeps the single
     * choice.
     */
    public FilterSortCellData(String showName, String value, boolean select) {
        this.showName = showName;
        this.value = value;
        this.select = select;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
