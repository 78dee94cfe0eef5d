/*
 * Holds two city lists, hot cities and all cities, of the same nested type. Each entry carries a
 * code, Chinese and English names, pinyin, an index letter, a province name and a check flag. The
 * class does no sorting or grouping, and either list is null until set.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Hotel cities: the hot cities and all cities (each with code, names and index letter).
 */
public class HotelNewCityBean implements Serializable {
    private List<CityListBean> hotcity;
    private List<CityListBean> allcity;

    /**
     * Sole constructor, taking no arguments; a new instance starts with both lists null.
     */
    public HotelNewCityBean() {
    }

    public List<CityListBean> getHotcity() {
        return hotcity;
    }

    public void setHotcity(List<CityListBean> hotcity) {
        this.hotcity = hotcity;
    }

    public List<CityListBean> getAllcity() {
        return allcity;
    }

    public void setAllcity(List<CityListBean> allcity) {
        this.allcity = allcity;
    }

    public static class CityListBean implements Serializable {
        private String cityCode;
        private String nameCn;
        private String nameEn;
        private String pinyin;
        /**
         * letter and pinyin are independent strings; nothing here derives either one from the
         * other or from nameCn.
         */
        private String letter;
        private String provinceName;
        /**
         * check is the only field that is not a String; it starts false, and nothing in this class
         * sets it apart from its setter.
         */
        private boolean check;

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getNameCn() {
            return nameCn;
        }

        public void setNameCn(String nameCn) {
            this.nameCn = nameCn;
        }

        public String getNameEn() {
            return nameEn;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
