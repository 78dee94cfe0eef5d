/*
 * An event that carries one string, fixed at construction and read through getInfo.
 */
package com.velratro.tmc.personalcenter.bean;

public class EditContastsEvent {
    private String info;

    public EditContastsEvent(String editInfo) {
        super();
        this.info = editInfo;
    }

    public String getInfo() {
        return info;
    }
}
