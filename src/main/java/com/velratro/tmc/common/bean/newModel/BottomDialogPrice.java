package com.velratro.tmc.common.bean.newModel;

/**
 * One row of a price breakdown sheet: the item (type), how it is made up (key, e.g. "100x2") and
 * the amount (value).
 */
public class BottomDialogPrice {

    private String type;
    private String key;
    private String value;

    /**
     * All three are display strings and value is not computed from key. For example, type "Room",
     * key "100x2", value "200".
     */
    public BottomDialogPrice(String type, String key, String value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
