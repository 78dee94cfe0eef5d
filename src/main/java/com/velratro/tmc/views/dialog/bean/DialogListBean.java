/*
 * Holds one dialog list entry, pairing a name (the key) with a value, plus an optional styled text
 * for entries that need their own colors. It is Serializable so it can be put into a Bundle or
 * Intent.
 */
package com.velratro.tmc.views.dialog.bean;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

public class DialogListBean implements Serializable {


    private String name;   // 对应key
    private String value;  //  对应value
    private SpannableStringBuilder spannableStringBuilder; // 可以换字体颜色


    public DialogListBean() {
    }

    public DialogListBean(String name) {
        this.name = name;
    }

    /**
     * Arguments come in value-then-name order, the reverse of the field order, so swapping them
     * stores the key and the value the wrong way round.
     */
    public DialogListBean(String value, String name) {
        this.name = name;
        this.value = value;
    }

    public DialogListBean(String value, SpannableStringBuilder spannableStringBuilder) {
        this.spannableStringBuilder = spannableStringBuilder;
        this.value = value;
    }

    public SpannableStringBuilder getSpannableStringBuilder() {
        return spannableStringBuilder;
    }

    public void setSpannableStringBuilder(SpannableStringBuilder spannableStringBuilder) {
        this.spannableStringBuilder = spannableStringBuilder;
    }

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
