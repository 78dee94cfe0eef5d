package com.velratro.tmc.common.bean;

import java.io.Serializable;

/**
 * A country or region of the nationality / place-of-issue picker: Chinese and English names,
 * code, pinyin, and the index letter it is listed under.
 */
public class County implements Serializable {

    private String countryCode;
    private String countryNameCn;
    private String countryNameEn;
    private String pinyin;
    private String letter;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryNameCn() {
        return countryNameCn;
    }

    public void setCountryNameCn(String countryNameCn) {
        this.countryNameCn = countryNameCn;
    }

    public String getCountryNameEn() {
        return countryNameEn;
    }

    public void setCountryNameEn(String countryNameEn) {
        this.countryNameEn = countryNameEn;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * The index letter; without one from the server, the upper-case first letter of the pinyin.
     */
    public String getLetter() {
        // An empty letter counts as missing. Pinyin "faguo" gives "F". With neither a letter nor a
        // pinyin, the stored letter, null or empty, is returned.
        if ((letter == null || letter.isEmpty()) && pinyin != null && !pinyin.isEmpty()) {
            return pinyin.substring(0, 1).toUpperCase();
        }
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
