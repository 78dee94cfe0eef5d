/*
 * Carries everything both bottom-bar binders render. type selects the hotel or taxi path, the name
 * strings label and key the buttons, the boolean flags show or hide rows, and the doubles are
 * prices that the binders format. The object is a mutable bean: the setters store values without
 * checks, and every field not given a default starts as zero, false or null. The binders also call
 * isCanShow, isShow and the drawable getters, which are not declared here and so come from
 * FilterBarItem.
 */
package com.velratro.tmc.hotel.viewbinder.hotel;

import com.telvobex.filterbar.FilterBarItem;

import java.util.ArrayList;

public class HotelBottomBarData extends FilterBarItem {


    /**
     * Both binders compare against "HOTEL" and "TAXI". A null value throws NullPointerException in
     * both of them.
     */
    private String type = "HOTEL";
    private String statusDsc = "详情";
    private boolean isShowCancel;
    private boolean isBook;
    /**
     * Package-private, so same-package code can set it directly. In the hotel branch it chooses
     * the second button's background.
     */
    boolean isApprove;


    /**
     * Starts as an empty string, unlike nextName, which starts null.
     */
    private String next2Name = "";



    /**
     * Used both as the first button's text and as the value passed to the click callback.
     */
    private String nextName;

    /**
     * Shown as the main figure in the detail sheet, while price is what the bar itself shows.
     */
    private double barePrice;      // 基础价格
    private String barPriceDesc;

    /**
     * The detail sheet shows its split section only when this is "0".
     */
    private String overType;
    /**
     * Display strings shown as-is when isCofirm is false. grf must parse as a number once "¥" is
     * removed, or the detail binder throws.
     */
    private String qyf;
    private String grf;
    /**
     * When isCofirm is true, the detail sheet shows qyfPrice plus fuwufee, and grfPrice on its
     * own.
     */
    private double qyfPrice;
    private double qyfPriceT;
    private double grfPrice;
    private double grfPriceT;
    private boolean isCofirm;
    //酒店
    private ArrayList<? extends HotelNightData> nights;           //  每天的价格
    /**
     * Package-private. Printed after each night's price as the multiplier and in the room-fee
     * heading.
     */
    int roomNub;                  //  房间数
    boolean isShowFuwuFee;        //  是否显示服务费
    private boolean isShowGuarantee = false; // 是否显示担保政策
    private double guaranteePrice;       // 担保价格
    private double fuwufee;       // 服务费用
    /**
     * Main price in the bar, formatted to two decimals.
     */
    private double price;
    private String priceDesc;


    /**
     * Controls only the visibility of the bar's third button.
     */
    private boolean isShowRefund;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public String getStatusDsc() {
        return statusDsc;
    }

    public void setStatusDsc(String statusDsc) {
        this.statusDsc = statusDsc;
    }

    public boolean isShowCancel() {
        return isShowCancel;
    }

    public void setShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
    }

    public boolean isBook() {
        return isBook;
    }

    public void setBook(boolean book) {
        isBook = book;
    }

    public boolean isApprove() {
        return isApprove;
    }

    public void setApprove(boolean approve) {
        isApprove = approve;
    }

    public String getNext2Name() {
        return next2Name;
    }

    public void setNext2Name(String next2Name) {
        this.next2Name = next2Name;
    }

    public String getNextName() {
        return nextName;
    }

    public void setNextName(String nextName) {
        this.nextName = nextName;
    }

    public double getBarePrice() {
        return barePrice;
    }

    public void setBarePrice(double barePrice) {
        this.barePrice = barePrice;
    }

    public String getBarPriceDesc() {
        return barPriceDesc;
    }


    public void setBarPriceDesc(String barPriceDesc) {
        this.barPriceDesc = barPriceDesc;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object. The wildcard
     * type lets callers read HotelNightData elements but not add to the list.
     */
    public ArrayList<? extends HotelNightData> getNights() {
        return nights;
    }

    public void setNights(ArrayList<? extends HotelNightData> nights) {
        this.nights = nights;
    }


    public boolean isShowFuwuFee() {
        return isShowFuwuFee;
    }

    public void setShowFuwuFee(boolean showFuwuFee) {
        isShowFuwuFee = showFuwuFee;
    }

    public int getRoomNub() {
        return roomNub;
    }

    public void setRoomNub(int roomNub) {
        this.roomNub = roomNub;
    }

    public boolean isShowGuarantee() {
        return isShowGuarantee;
    }

    public void setShowGuarantee(boolean showGuarantee) {
        isShowGuarantee = showGuarantee;
    }

    public double getGuaranteePrice() {
        return guaranteePrice;
    }

    public void setGuaranteePrice(double guaranteePrice) {
        this.guaranteePrice = guaranteePrice;
    }

    public double getFuwufee() {
        return fuwufee;
    }

    public void setFuwufee(double fuwufee) {
        this.fuwufee = fuwufee;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getOverType() {
        return overType;
    }

    public void setOverType(String overType) {
        this.overType = overType;
    }

    public String getQyf() {
        return qyf;
    }

    public void setQyf(String qyf) {
        this.qyf = qyf;
    }

    public String getGrf() {
        return grf;
    }

    public void setGrf(String grf) {
        this.grf = grf;
    }

    public double getQyfPrice() {
        return qyfPrice;
    }

    public void setQyfPrice(double qyfPrice) {
        this.qyfPrice = qyfPrice;
    }

    public double getGrfPrice() {
        return grfPrice;
    }

    public void setGrfPrice(double grfPrice) {
        this.grfPrice = grfPrice;
    }

    public boolean isCofirm() {
        return isCofirm;
    }

    public void setCofirm(boolean cofirm) {
        isCofirm = cofirm;
    }

    public double getQyfPriceT() {
        return qyfPriceT;
    }

    public void setQyfPriceT(double qyfPriceT) {
        this.qyfPriceT = qyfPriceT;
    }

    public double getGrfPriceT() {
        return grfPriceT;
    }

    public void setGrfPriceT(double grfPriceT) {
        this.grfPriceT = grfPriceT;
    }

    public boolean isShowRefund() {
        return isShowRefund;
    }

    public void setShowRefund(boolean showRefund) {
        isShowRefund = showRefund;
    }

    /**
     * A price of 0 from getPrice adds no price text for that night in the detail sheet, while its
     * date is still listed.
     */
    public interface HotelNightData {
        // 获取每天的价格与日期
        String getDate();

        double getPrice();

    }


    /** Same as isCanShow; lets Kotlin callers use the property name canShow. */
    public boolean getCanShow() {
        return isCanShow();
    }
}
