/*
 * A Serializable value object that holds two strings and five amounts (farePirce, salePrice, tax,
 * fuelTax, yprice) behind plain getters and setters, with no checks or defaults.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;

public class AirPatInfo implements Serializable {
    private String ticketTime;
    /**
     * The accessors are getFarePirce and setFarePirce, so any mapping by bean property name sees
     * the name farePirce.
     */
    private Double farePirce;
    private Double salePrice;
    private String bookingTag;
    /**
     * All amounts are boxed Doubles, so an unset amount reads as null, not 0. Callers that unbox
     * one must check for null first.
     */
    private Double tax;
    private Double fuelTax;
    private Double yprice;

    public Double getTax() {
        return tax;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    public Double getFuelTax() {
        return fuelTax;
    }

    public void setFuelTax(Double fuelTax) {
        this.fuelTax = fuelTax;
    }

    public Double getFarePirce() {
        return farePirce;
    }

    public void setFarePirce(Double farePrice) {
        this.farePirce = farePrice;
    }

    public String getBookingTag() {
        return bookingTag;
    }

    public void setBookingTag(String bookingTag) {
        this.bookingTag = bookingTag;
    }

    public Double getYprice() {
        return yprice;
    }

    public void setYprice(Double yprice) {
        this.yprice = yprice;
    }

    public String getTicketTime() {
        return ticketTime;
    }

    public void setTicketTime(String ticketTime) {
        this.ticketTime = ticketTime;
    }

    public Double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Double salePrice) {
        this.salePrice = salePrice;
    }
}
