/*
 * Wraps one TaxiOrderListBean under the property page, with a plain getter and setter.
 */
package com.velratro.tmc.usecar.bean;

public class TaxiOrderListRoot {

    TaxiOrderListBean page;

    public TaxiOrderListBean getPage() {
        return page;
    }

    public void setPage(TaxiOrderListBean page) {
        this.page = page;
    }

}
