/*
 * Serializable bundle for the booking confirmation step: the BookModel, the hotel detail and room
 * DTOs, a geo code, a city level, a day count, a token, an approval map and an over-standard
 * price. Every field is stored by reference through a plain setter and returned unchanged by its
 * getter. cityLevel and day are boxed Integers that stay null until set, while overPrice is a
 * primitive that starts at 0.0.
 */
package com.velratro.tmc.hotel.bean;

import com.velratro.tmc.common.bean.newModel.BookModel;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;
import com.velratro.tmc.hotel.bean.newbean.RoomDTO;

import java.io.Serializable;

public class HotelNewBookConfirmBean implements Serializable {


    private static final long serialVersionUID = 662567968255826812L;
    private BookModel bookModel;
    private String geoCode;
    /**
     * Boxed, so any code that unboxes cityLevel or day has to handle null.
     */
    private Integer cityLevel;
    private HotelDetailDTO detail;
    private RoomDTO room;
    private String velratro_token;
    private Integer day;
    /**
     * Wraps the Integer-keyed OrderApproval lists held by HotelApproMapBean.
     */
    private HotelApproMapBean approMap;

    /**
     * Declared above its field, which does not change how or when the field is initialized.
     */
    public double getOverPrice() {
        return overPrice;
    }

    public void setOverPrice(double overPrice) {
        this.overPrice = overPrice;
    }

    /** 超标价 */
    private double overPrice;

    public HotelApproMapBean getApproMap() {
        return approMap;
    }

    public void setApproMap(HotelApproMapBean approMap) {
        this.approMap = approMap;
    }

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }


    public BookModel getBookModel() {
        return bookModel;
    }

    public void setBookModel(BookModel bookModel) {
        this.bookModel = bookModel;
    }

    public String getGeoCode() {
        return geoCode;
    }

    public void setGeoCode(String geoCode) {
        this.geoCode = geoCode;
    }


    public Integer getCityLevel() {
        return cityLevel;
    }

    public void setCityLevel(Integer cityLevel) {
        this.cityLevel = cityLevel;
    }

    public HotelDetailDTO getDetail() {
        return detail;
    }

    public void setDetail(HotelDetailDTO detail) {
        this.detail = detail;
    }

    public RoomDTO getRoom() {
        return room;
    }

    public void setRoom(RoomDTO room) {
        this.room = room;
    }

    public String getVelratro_token() {
        return velratro_token;
    }

    public void setVelratro_token(String velratro_token) {
        this.velratro_token = velratro_token;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }


}
