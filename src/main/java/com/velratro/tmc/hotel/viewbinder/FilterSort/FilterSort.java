package com.velratro.tmc.hotel.viewbinder.FilterSort;

import com.telvobex.filterbar.FilterBarItem;
import java.io.Serializable;
import java.util.List;

/**
 * Filter-bar item for the sort panel: the choices and the position of the chosen one (-1: none).
 */
public class FilterSort extends FilterBarItem implements Serializable {
    /**
     * -1 means no choice; otherwise num is an index into selectBeans.
     */
    private int num = -1;
    private List<FilterSortCellData> selectBeans;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<FilterSortCellData> getSelectBeans() {
        return selectBeans;
    }

    public void setSelectBeans(List<FilterSortCellData> selectBeans) {
        this.selectBeans = selectBeans;
    }
}
