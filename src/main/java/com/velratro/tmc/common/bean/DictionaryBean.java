package com.velratro.tmc.common.bean;

import com.velratro.tmc.views.MyPickerView;

/**
 * An entry of a company dictionary, e.g. a travel reason offered in the reason picker.
 */
public class DictionaryBean extends MyPickerView.Selection {

    private String name;
    private String value;

    /**
     * The picker shows getName. The value travels with the entry it belongs to.
     */
    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
