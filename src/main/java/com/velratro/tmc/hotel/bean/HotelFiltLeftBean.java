/*
 * Serializable entry for a selectable left-side filter item: a text label plus a selected flag.
 * Both are set at construction and can be changed through setters.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

public class HotelFiltLeftBean implements Serializable {

    private static final long serialVersionUID = -7208600582514799178L;
    private String leftContent;
    private boolean isSelected;

    public HotelFiltLeftBean(String leftContent, boolean isSelected) {
        this.leftContent = leftContent;
        this.isSelected = isSelected;
    }

    public String getLeftContent() {
        return leftContent;
    }

    public void setLeftContent(String leftContent) {
        this.leftContent = leftContent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Bean-style isSelected/setSelected pair, so the accessors drop the field's is-prefix.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
