/*
 * Carries the state of the star and price panel: the star and price choice lists given at
 * construction, the chosen price bounds, and the chosen stars as one string. The list and bound
 * fields are public as well as having accessors, so either route can change them. starRate starts
 * empty rather than null, so callers can test its length without a null check.
 */
package com.velratro.tmc.hotel.viewbinder;

import com.telvobex.filterbar.FilterBarItem;
import com.velratro.tmc.hotel.bean.HotelCheckedBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Filter-bar item for the star and price panel: the star choices, the preset price ranges, the
 * chosen price range and the chosen star values (starRate, the real values of the checked stars).
 */
public class StarPrice extends FilterBarItem implements Serializable {
    /**
     * Because the field names begin with "get", the bean accessors come out doubled, as
     * getGetmStarDatas, setGetmStarDatas, getGetmPriceDatas and setGetmPriceDatas.
     */
    public ArrayList<HotelCheckedBean> getmStarDatas;
    public ArrayList<HotelCheckedBean> getmPriceDatas;
    /**
     * minPrice and maxPrice are whole numbers. The four-argument constructor sets them together
     * with the two lists.
     */
    public int minPrice;
    public int maxPrice;
    /**
     * Separate from minPrice: it starts at 0 and only its own setter changes it.
     */
    private int minPriceValue;
    /**
     * Holds an empty string, not null, until a star value is set.
     */
    private String starRate = "";

    public StarPrice() {
    }

    public StarPrice(ArrayList<HotelCheckedBean> starDatas, ArrayList<HotelCheckedBean> priceDatas, int minPrice, int maxPrice) {
        this.getmStarDatas = starDatas;
        this.getmPriceDatas = priceDatas;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
    }

    public ArrayList<HotelCheckedBean> getGetmStarDatas() {
        return getmStarDatas;
    }

    public void setGetmStarDatas(ArrayList<HotelCheckedBean> getmStarDatas) {
        this.getmStarDatas = getmStarDatas;
    }

    public ArrayList<HotelCheckedBean> getGetmPriceDatas() {
        return getmPriceDatas;
    }

    public void setGetmPriceDatas(ArrayList<HotelCheckedBean> getmPriceDatas) {
        this.getmPriceDatas = getmPriceDatas;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    public int getMinPriceValue() {
        return minPriceValue;
    }

    public void setMinPriceValue(int minPriceValue) {
        this.minPriceValue = minPriceValue;
    }

    public String getStarRate() {
        return starRate;
    }

    public void setStarRate(String starRate) {
        this.starRate = starRate;
    }
}
