/*
 * Serializable row linking one local room number to a room id and hotel number on a named
 * platform, together with that link's status flag and a free-breakfast count. It has only
 * accessors plus a toString that renders the fields as JSON-style text.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/**
 * PlatformDTO
 * 本地映射hotel map <=> hotel list admin mapping platform id |
 * 1                                                          1 hotelNo  |
 * n                                                          1 hotelPltNo  |
 */
public class RoomAdapterDTO implements Serializable {
    /**
     * Boxed Long, so the id can be null, and it then prints as a bare null in toString.
     */
    private Long id;
    /* 1 hotelNO2hotelPltID maps to n roomNo2roomPltID */
    private String roomNo;
    private String platform;
    /*  QUNATAR/CTRIP/.. 平台 */
    private String roomPltId;
    private String hotelPltNo;
    /* 平台 hotelId*/
    private Boolean pltStatus;
    private Integer breakfastFree;
    /*  统计最大平台-酒店/房间下的免费早餐数量*/
    private static final long serialVersionUID = 6167343323354196215L;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getRoomPltId() {
        return roomPltId;
    }

    public void setRoomPltId(String roomPltId) {
        this.roomPltId = roomPltId;
    }

    public String getHotelPltNo() {
        return hotelPltNo;
    }

    public void setHotelPltNo(String hotelPltNo) {
        this.hotelPltNo = hotelPltNo;
    }

    public Boolean getPltStatus() {
        return pltStatus;
    }

    public void setPltStatus(Boolean pltStatus) {
        this.pltStatus = pltStatus;
    }

    public Integer getBreakfastFree() {
        return breakfastFree;
    }

    public void setBreakfastFree(Integer breakfastFree) {
        this.breakfastFree = breakfastFree;
    }

    /**
     * String fields are wrapped in double quotes and the others are not, so a null roomNo prints
     * as "roomNo":"null" while a null id prints as "id":null; for id 5 and roomNo R1 the text
     * starts {"id":5,"roomNo":"R1",
     */
    @Override
    public String toString() {
        return "{" +
                "\"id\":" + id +
                ",\"roomNo\":\"" + roomNo + "\"" +
                ",\"platform\":\"" + platform + "\"" +
                ",\"roomPltId\":\"" + roomPltId + "\"" +
                ",\"hotelPltNo\":\"" + hotelPltNo + "\"" +
                ",\"pltStatus\":" + pltStatus +
                ",\"breakfastFree\":" + breakfastFree +
                '}';
    }
}
