/*
 * Serializable display item that pairs a label with either a string value or an integer min/max
 * range, plus a checked flag. Each of the four constructors fills a different subset of fields,
 * and the rest keep Java defaults (null, 0, false).
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

public class HotelCheckedBean implements Serializable {
    private String content;
    /**
     * Null unless it is set by one of the two String-valued constructors or by the setter.
     */
    private String realValue;
    /**最低价*/
    private int minValue;
    /**最高价*/
    private int maxValue;
    /**
     * Stays false after the one- and two-argument constructors.
     */
    private boolean isChecked;
    public HotelCheckedBean(String content) {
        this.content = content;
    }

    public HotelCheckedBean(String content,String realValue) {
        this.content = content;
        this.realValue = realValue;
    }

    /**
     * Range form: realValue stays null here, so code using this variant reads minValue and
     * maxValue instead.
     */
    public HotelCheckedBean(String content,int minValue,int maxValue,boolean isChecked) {
        this.content = content;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.isChecked = isChecked;
    }
    public HotelCheckedBean(String content,String realValue,boolean isChecked) {
        this.content = content;
         this.realValue = realValue;
        this.isChecked = isChecked;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRealValue() {
        return realValue;
    }

    public void setRealValue(String realValue) {
        this.realValue = realValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
