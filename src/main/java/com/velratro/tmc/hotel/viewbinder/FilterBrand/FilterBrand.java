/*
 * Filter-bar item carrying the menu entries that FilterBrandFilterBarViewBinder shows in its left
 * list and expands into brand groups.
 */
package com.velratro.tmc.hotel.viewbinder.FilterBrand;

import com.telvobex.filterbar.FilterBarItem;

import java.util.ArrayList;

public class FilterBrand extends FilterBarItem {
    ArrayList<HotelNewFilterBean> datas;

    public ArrayList<HotelNewFilterBean> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<HotelNewFilterBean> datas) {
        this.datas = datas;
    }
}
