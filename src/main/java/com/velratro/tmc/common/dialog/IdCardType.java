package com.velratro.tmc.common.dialog;

/**
 * One certificate type from getIdCardTypeList (key "1" is the ID card), also used for the
 * cabin-class choices of the international query. checked marks the type in the picker;
 * chinese and bilingualism say which name forms the type takes.
 */
public class IdCardType {

    private String key;
    private String name;
    private boolean chinese;
    private boolean bilingualism;
    /**
     * checked is picker state only. All three flags default to false.
     */
    private boolean checked;

    public IdCardType() {
    }

    /**
     * For choices built in code, such as cabin classes; chinese, bilingualism and checked stay
     * false.
     */
    public IdCardType(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChinese() {
        return chinese;
    }

    public void setChinese(boolean chinese) {
        this.chinese = chinese;
    }

    public boolean isBilingualism() {
        return bilingualism;
    }

    public void setBilingualism(boolean bilingualism) {
        this.bilingualism = bilingualism;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
