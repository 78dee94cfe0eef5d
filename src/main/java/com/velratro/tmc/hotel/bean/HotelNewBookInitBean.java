/*
 * Carries the booking page's init data as plain fields: a booking model, hotel detail, the room, a
 * city level, a coerceApprove string and a nested guarantee rule. No method computes anything, so
 * each value is as set by the caller or a deserializer, and each object field may be null.
 */
package com.velratro.tmc.hotel.bean;

import com.velratro.tmc.common.bean.newModel.BookModel;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;
import com.velratro.tmc.hotel.bean.newbean.RoomDTO;
import java.io.Serializable;

/**
 * Answer of the hotel booking page init: the booking model to fill in, the hotel and room, the
 * city level the policy uses, whether approval is forced and the guarantee rule.
 */
public class HotelNewBookInitBean implements Serializable {
    private BookModel bookModel;
    private HotelDetailDTO detail;
    private RoomDTO room;
    /**
     * cityLevel is a boxed Integer and is null when absent, so unboxing it without a check throws
     * NullPointerException.
     */
    private Integer cityLevel;
    /**
     * coerceApprove is held as a String, not a boolean, so reading it means comparing text.
     */
    private String coerceApprove;
    private GuranteeTimeBean guranteeRule;

    public BookModel getBookModel() {
        return bookModel;
    }

    public void setBookModel(BookModel bookModel) {
        this.bookModel = bookModel;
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

    public Integer getCityLevel() {
        return cityLevel;
    }

    public void setCityLevel(Integer cityLevel) {
        this.cityLevel = cityLevel;
    }

    public String getCoerceApprove() {
        return coerceApprove;
    }

    public void setCoerceApprove(String coerceApprove) {
        this.coerceApprove = coerceApprove;
    }

    public GuranteeTimeBean getGuranteeRule() {
        return guranteeRule;
    }

    public void setGuranteeRule(GuranteeTimeBean guranteeRule) {
        this.guranteeRule = guranteeRule;
    }

    public static class GuranteeTimeBean implements Serializable {
        /**
         * amount is a primitive int and reads 0 when unset, while startTime, endTime and tomorrow
         * are boxed and read null. Only for amount can an unset value not be told apart from a
         * real zero.
         */
        private int amount;
        private Integer startTime;
        private Integer endTime;
        private Boolean tomorrow;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public Integer getStartTime() {
            return startTime;
        }

        public void setStartTime(Integer startTime) {
            this.startTime = startTime;
        }

        public Integer getEndTime() {
            return endTime;
        }

        public void setEndTime(Integer endTime) {
            this.endTime = endTime;
        }

        public Boolean getTomorrow() {
            return tomorrow;
        }

        public void setTomorrow(Boolean tomorrow) {
            this.tomorrow = tomorrow;
        }
    }
}
