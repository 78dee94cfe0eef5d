/*
 * Holds one page of TaxiOrderDetail items together with hasNext and total, each stored as set.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of car orders.
 */
public class TaxiOrderListBean implements Serializable {
    /**
     * Not derived from total or from items.size(); each of these values is set on its own.
     */
    private boolean hasNext;
    private int total;
    /**
     * Null until set; the list passed in is kept.
     */
    private List<TaxiOrderDetail> items;

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<TaxiOrderDetail> getItems() {
        return items;
    }

    public void setItems(List<TaxiOrderDetail> items) {
        this.items = items;
    }
}
