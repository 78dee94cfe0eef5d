package com.velratro.tmc.hotel.viewbinder.FilterCity;

import com.telvobex.filterbar.FilterBarItem;
import com.velratro.tmc.hotel.bean.HotelListLocationBean;
import java.io.Serializable;
import java.util.List;

/**
 * Filter-bar item for the location panel: the locations, the position of the chosen one (-1:
 * none) and the chosen location (data).
 */
public class FilterCity extends FilterBarItem implements Serializable {
    /**
     * -1 until a location is chosen. Nothing here ties num to selectBeans or data, so change them
     * together.
     */
    private int num = -1;
    private List<HotelListLocationBean> selectBeans;
    private HotelListLocationBean data;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<HotelListLocationBean> getSelectBeans() {
        return selectBeans;
    }

    public void setSelectBeans(List<HotelListLocationBean> selectBeans) {
        this.selectBeans = selectBeans;
    }

    public HotelListLocationBean getData() {
        return data;
    }

    public void setData(HotelListLocationBean data) {
        this.data = data;
    }
}
