/*
 * Bundles one taxi order detail with a message and the view flags for the order detail screen. It
 * also derives three values once, in the constructor: a countdown-start flag, a status drawable
 * from Helper.getOrderStatus using the detail's show status, and view data from
 * CarOrderDetailActivityMVI.getDatas.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.graphics.drawable.Drawable;

import com.velratro.tmc.usecar.bean.TaxiOrderDetail;

public class CarOrderStatus {

    private TaxiOrderDetail detail;
    private String msg;
    private CarOrderDetailViewStatus viewStatus;
    boolean isStartCountDown = false;
    private Drawable orderStatusDrawable;
    private CarOrderDetailActViewDatas viewDatas;



    /**
     * detail must not be null, because the constructor reads it at once. viewStatus is stored as
     * the same reference that was passed in, so later changes made through that reference show up
     * here too.
     */
    public CarOrderStatus(TaxiOrderDetail detail, String msg,CarOrderDetailViewStatus viewStatus) {
        this.detail = detail;
        this.msg = msg;
        this.viewStatus =viewStatus;
        // A countdown of 0 gives false; any other value gives true.
        this.isStartCountDown = detail.getCountDown() != 0;
        this.orderStatusDrawable = Helper.getOrderStatus(detail.getShowStatus());
        this.viewDatas = CarOrderDetailActivityMVI.getDatas(detail, msg);
    }



    public CarOrderDetailViewStatus getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(CarOrderDetailViewStatus viewStatus) {
        this.viewStatus = viewStatus;
    }


    public TaxiOrderDetail getDetail() {
        return detail;
    }

    /**
     * Replacing detail, or msg below, does not recompute isStartCountDown, orderStatusDrawable or
     * viewDatas. They keep the values set at construction.
     */
    public void setDetail(TaxiOrderDetail detail) {
        this.detail = detail;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isStartCountDown() {
        return isStartCountDown;
    }

    public void setStartCountDown(boolean startCountDown) {
        isStartCountDown = startCountDown;
    }

    public Drawable getOrderStatusDrawable() {
        return orderStatusDrawable;
    }

    public void setOrderStatusDrawable(Drawable orderStatusDrawable) {
        this.orderStatusDrawable = orderStatusDrawable;
    }

    public CarOrderDetailActViewDatas getViewDatas() {
        return viewDatas;
    }

    public void setViewDatas(CarOrderDetailActViewDatas viewDatas) {
        this.viewDatas = viewDatas;
    }
}
