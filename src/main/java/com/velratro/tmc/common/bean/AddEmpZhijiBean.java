package com.velratro.tmc.common.bean;

import com.velratro.tmc.views.MyPickerView;

/**
 * A rank (职级) an employee can be given: its name and the value sent for it.
 */
public class AddEmpZhijiBean extends MyPickerView.Selection {

    private String name;
    private String value;

    /**
     * The picker shows getName. The value travels with it as the rank's code.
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
