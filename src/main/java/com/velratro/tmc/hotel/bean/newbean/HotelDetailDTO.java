/*
 * Serializable tree that carries the detail of one hotel. The top-level object holds scalar text
 * fields, a nullable coordinate pair, one ServiceScore and a list of ImageDTO, and each ImageDTO
 * in turn holds a list of ImageLocation. Nothing is computed, and every getter returns the stored
 * reference, so a list handed out is the same object that was set and changes to it show through.
 * Any object-typed field may be null until it is set.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a hotel: names, address, position, opening dates, facilities, images and review score.
 */
public class HotelDetailDTO implements Serializable {
    private String hotelNo;
    private String nameCn;
    private String nameEn;
    private String addressCn;
    private String phone;
    /**
     * Star rate and category are kept as text, so any numeric comparison or sort needs parsing
     * first.
     */
    private String starRate;
    private String category;
    /**
     * Boxed Double, so an unknown position stays null instead of 0.0, and unboxing either
     * coordinate without a null check throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Opening and renovation dates and the arrival and departure times are plain strings with no
     * format enforced here.
     */
    private String openDate;
    private String renovationDate;
    private String arrivalTime;
    private String departureTime;
    private String introEditorCn;
    private String traffic;
    /**
     * Credit cards and facilities are each one String, not a list, so splitting them into items is
     * left to whoever reads the value.
     */
    private String creditCards;
    private String facilities;
    private String operateScope;
    /**
     * The location code and display name are separate fields, and nothing here keeps them in step.
     */
    private String geoCode;
    private String geoName;
    /**
     * Null until set, so callers must check it before reading any score.
     */
    private ServiceScore serviceScore;
    /**
     * Held by reference because the setter does not copy the list and the getter returns the same
     * one, and it may be null or empty.
     */
    private List<ImageDTO> images;

    public String getHotelNo() {
        return hotelNo;
    }

    public void setHotelNo(String hotelNo) {
        this.hotelNo = hotelNo;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getAddressCn() {
        return addressCn;
    }

    public void setAddressCn(String addressCn) {
        this.addressCn = addressCn;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStarRate() {
        return starRate;
    }

    public void setStarRate(String starRate) {
        this.starRate = starRate;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getRenovationDate() {
        return renovationDate;
    }

    public void setRenovationDate(String renovationDate) {
        this.renovationDate = renovationDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getIntroEditorCn() {
        return introEditorCn;
    }

    public void setIntroEditorCn(String introEditorCn) {
        this.introEditorCn = introEditorCn;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public String getCreditCards() {
        return creditCards;
    }

    public void setCreditCards(String creditCards) {
        this.creditCards = creditCards;
    }

    public String getFacilities() {
        return facilities;
    }

    public void setFacilities(String facilities) {
        this.facilities = facilities;
    }

    public String getOperateScope() {
        return operateScope;
    }

    public void setOperateScope(String operateScope) {
        this.operateScope = operateScope;
    }

    public String getGeoCode() {
        return geoCode;
    }

    public void setGeoCode(String geoCode) {
        this.geoCode = geoCode;
    }

    public String getGeoName() {
        return geoName;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    public ServiceScore getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(ServiceScore serviceScore) {
        this.serviceScore = serviceScore;
    }

    public List<ImageDTO> getImages() {
        return images;
    }

    public void setImages(List<ImageDTO> images) {
        this.images = images;
    }

    /**
     * Review summary where the score is text and the count is a nullable Integer, while the good
     * and poor counts are primitives that read 0 when never set, so 0 there cannot be told apart
     * from unknown.
     */
    public static class ServiceScore implements Serializable {
        private String reviewScore;
        /**
         * Boxed, so unboxing a missing count into an int throws NullPointerException.
         */
        private Integer reviewCount;
        private int reviewGood;
        private int reviewPoor;

        public String getReviewScore() {
            return reviewScore;
        }

        public void setReviewScore(String reviewScore) {
            this.reviewScore = reviewScore;
        }

        public Integer getReviewCount() {
            return reviewCount;
        }

        public void setReviewCount(Integer reviewCount) {
            this.reviewCount = reviewCount;
        }

        public int getReviewGood() {
            return reviewGood;
        }

        public void setReviewGood(int reviewGood) {
            this.reviewGood = reviewGood;
        }

        public int getReviewPoor() {
            return reviewPoor;
        }

        public void setReviewPoor(int reviewPoor) {
            this.reviewPoor = reviewPoor;
        }
    }
    /**
     * One group of images of a given type, whose roomId is text of the same type as RoomDTO's
     * roomId and whose imageLocations list holds the individual files, possibly null.
     */
    public static class ImageDTO implements Serializable {
        private String type;
        private String roomId;
        private List<ImageLocation> imageLocations;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public List<ImageLocation> getImageLocations() {
            return imageLocations;
        }

        public void setImageLocations(List<ImageLocation> imageLocations) {
            this.imageLocations = imageLocations;
        }
    }
    /**
     * One stored image file, where url and size are text and waterMark is a Boolean that may be
     * null, so reading it as a boolean needs a null check first.
     */
    public static class ImageLocation implements Serializable {
        private String url;
        private String size;
        private Boolean waterMark;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public Boolean getWaterMark() {
            return waterMark;
        }

        public void setWaterMark(Boolean waterMark) {
            this.waterMark = waterMark;
        }
    }
}
