package com.velratro.tmc.train.bean;

import com.velratro.tmc.views.MyPickerView;

import java.io.Serializable;

/**
 * A name shown in a picker row, with an extra value sent to the server for that row and a
 * selected flag for lists where one row is marked.
 */
public class SelectionBean extends MyPickerView.Selection implements Serializable {
    /**
     * Read back unchanged by the getName override, null included.
     */
    private String name;
    private String extra;
    private boolean selected;

    public SelectionBean() {
    }

    /**
     * Sets name and extra only; selected stays false.
     */
    public SelectionBean(String name, String extra) {
        this.name = name;
        this.extra = extra;
    }

    /**
     * Sets name and selected only; extra stays null.
     */
    public SelectionBean(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    /**
     * Overrides MyPickerView.Selection's getName and returns the stored name as is.
     */
    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
