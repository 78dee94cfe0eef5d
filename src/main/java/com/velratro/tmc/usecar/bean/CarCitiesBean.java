/*
 * Holds two lists of CityBean, hot and all, in one Serializable object with plain getters and
 * setters, so a deserializer or a caller can fill it and it can be passed between Android
 * components. The setters keep the caller's list object as given, and a list that was never set
 * reads back as null.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Cities where cars can be booked: the hot ones and all of them.
 */
public class CarCitiesBean implements Serializable {
    /**
     * Null until setHot runs. The list passed in is stored directly, so later changes to that list
     * show through getHot.
     */
    private List<CityBean> hot;
    private List<CityBean> all;

    public List<CityBean> getHot() {
        return hot;
    }

    public void setHot(List<CityBean> hot) {
        this.hot = hot;
    }

    public List<CityBean> getAll() {
        return all;
    }

    public void setAll(List<CityBean> all) {
        this.all = all;
    }

    /**
     * One city entry, made only of plain data. The one field that is not text is check, which is
     * false by default.
     */
    public static class CityBean implements Serializable {
        private String code;
        private String name;
        private String h;
        private String pinyin;
        private String lat;
        private String lng;
        /**
         * Has no logic beyond its getter and setter, and stays false until setCheck(true) is
         * called.
         */
        private boolean check;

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

        public String getH() {
            return h;
        }

        public void setH(String h) {
            this.h = h;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
