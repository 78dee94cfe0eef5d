/*
 * One left-column entry of the brand filter together with its right-hand groups. The select flag
 * marks the chosen entry and starts false.
 */
package com.velratro.tmc.hotel.viewbinder.FilterBrand;

import com.velratro.tmc.hotel.bean.HotelNewFileBean;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * One menu entry of the brand filter (left column) with the groups it shows on the right.
 */
public class HotelNewFilterBean implements Serializable {
    private String name;
    private boolean select;

    /**
     * Package-private, so classes in this package can read the groups directly as well as through
     * getDatas. It is null when the bean is built with the no-argument constructor.
     */
    ArrayList<HotelNewFileBean> datas;

    public HotelNewFilterBean() {
    }

    public HotelNewFilterBean(String name, ArrayList<HotelNewFileBean> datas) {
        this.name = name;
        this.datas = datas;
    }

    public ArrayList<HotelNewFileBean> getDatas() {
        return datas;
    }

    public void setDatas(ArrayList<HotelNewFileBean> datas) {
        this.datas = datas;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
