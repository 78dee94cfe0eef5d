package com.velratro.tmc.common.bean.newModel;

/**
 * A cost center an order can be charged to: id, code and name; isDefault marks the traveller's
 * default cost center.
 */
public class CrmCostCenter {

    /**
     * A primitive long, so an unset id reads as 0.
     */
    private long id;
    private String code;
    private String name;
    private boolean isDefault;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * isDefault and setDefault name the property "default", not "isDefault". It is false until
     * set.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
