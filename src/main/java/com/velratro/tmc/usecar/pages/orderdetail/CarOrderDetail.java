/*
 * A Serializable pairing of a taxi order detail with the ShowType section it is displayed as; the
 * constructor sets both fields, and both can be changed later.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import com.velratro.tmc.usecar.bean.TaxiOrderDetail;

import java.io.Serializable;

public class CarOrderDetail implements Serializable {
    TaxiOrderDetail detailBean;
    ShowType showType;

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public CarOrderDetail(TaxiOrderDetail detailBean, ShowType showType) {
        this.detailBean = detailBean;
        this.showType = showType;
    }

    public TaxiOrderDetail getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(TaxiOrderDetail detailBean) {
        this.detailBean = detailBean;
    }

    /**
     * These constants are plain tags; nothing in this class relies on their order or on any values
     * attached to them.
     */
    public enum ShowType {
        CARD, PSG, CB, APPROVAL, BOTTOM, DRIVER, CONTACT
    }
}
