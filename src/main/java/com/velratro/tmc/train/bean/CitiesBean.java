package com.velratro.tmc.train.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Cities of the city pickers (train stations' cities and international cities with their
 * airports).
 */
public class CitiesBean implements Serializable {
    /**
     * Every city of a picker; hotcity is a separate, shorter list.
     */
    private List<CityBean> allcity;
    private List<CityBean> hotcity;

    public List<CityBean> getAllcity() {
        return allcity;
    }

    public void setAllcity(List<CityBean> allcity) {
        this.allcity = allcity;
    }

    public List<CityBean> getHotcity() {
        return hotcity;
    }

    public void setHotcity(List<CityBean> hotcity) {
        this.hotcity = hotcity;
    }

    /**
     * A city: code, name, full pinyin (fullp), pinyin initials (jianp), sort key (h), the text
     * a search matches against (search), its airports, and whether it is ticked in the picker.
     */
    public static class CityBean implements Serializable {
        private String code;
        private String name;
        private String fullp;
        private String jianp;
        private String h;
        private String search;
        /**
         * Picker state, not city data. It travels with the bean when serialised, so a city ticked
         * on one screen stays ticked when the bean is passed on.
         */
        private boolean check;
        /**
         * Read with a null check, since the class also serves train-station cities.
         */
        private List<Airport> airports;

        public String getH() {
            return h;
        }

        public void setH(String h) {
            this.h = h;
        }

        public String getSearch() {
            return search;
        }

        public void setSearch(String search) {
            this.search = search;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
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

        public String getFullp() {
            return fullp;
        }

        public void setFullp(String fullp) {
            this.fullp = fullp;
        }

        public String getJianp() {
            return jianp;
        }

        public void setJianp(String jianp) {
            this.jianp = jianp;
        }

        public List<Airport> getAirports() {
            return airports;
        }

        public void setAirports(List<Airport> airports) {
            this.airports = airports;
        }
    }

    /**
     * An airport of a city: code, name and the full pinyin of its city.
     */
    public static class Airport implements Serializable {
        private String code;
        private String name;
        private String quanpin;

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

        public String getQuanpin() {
            return quanpin;
        }

        public void setQuanpin(String quanpin) {
            this.quanpin = quanpin;
        }
    }
}
