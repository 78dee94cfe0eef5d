/*
 * Serializable holder of the display fields of one earlier order, where every value, dates
 * included, is kept as an unparsed String and nothing is derived or validated.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/**
 * An order already booked for the same guests and dates, shown before a new hotel booking.
 */
public class SimilarityOrderModel implements Serializable {
    private String orderNo;
    private String hotelName;
    private String roomName;
    /**
     * Guests come as one String, not a list, so any splitting or joining of names happens outside
     * this class.
     */
    private String guests;
    /**
     * Dates are stored as text with no format enforced, so comparing check-in with check-out needs
     * parsing by the caller.
     */
    private String checkIn;
    private String checkOut;
    private String creatName;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getGuests() {
        return guests;
    }

    public void setGuests(String guests) {
        this.guests = guests;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public String getCreatName() {
        return creatName;
    }

    public void setCreatName(String creatName) {
        this.creatName = creatName;
    }
}
