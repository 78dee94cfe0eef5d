/*
 * Holds one page of a paged hotel search: a total count, the page number, a next-page flag and the
 * hotels on that page. Each hotel entry reuses HotelDetailDTO.ServiceScore for its score, so a
 * change to that nested type affects both the detail and the list models. hasNextPage is not
 * computed from total and pageNo; all three are stored as received.
 */
package com.velratro.tmc.hotel.bean;

import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;
import java.io.Serializable;
import java.util.List;

/**
 * One page of the hotel list search.
 */
public class HotelNewListBean implements Serializable {
    /**
     * total, pageNo and hasNextPage are primitives, so missing values read 0 and false rather than
     * null. With total 45, pageNo 3 and 20 rows a page, hasNextPage keeps whatever was set, since
     * nothing checks whether 3 × 20 reaches 45.
     */
    private int total;
    private int pageNo;
    private boolean hasNextPage;
    /**
     * data can be null as well as empty, and a reader has to handle both.
     */
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String hotelNo;
        private String nameCn;
        private String addressCn;
        /**
         * geohash is kept as a string; nothing here decodes it or checks it against latitude and
         * longitude.
         */
        private String geohash;
        /**
         * category is a boxed Integer and is null when absent.
         */
        private Integer category;
        /**
         * tags is one string and is not split here.
         */
        private String tags;
        private String coverImage;
        /**
         * lowRate, latitude and longitude are boxed Doubles and may be null, so sorting or
         * distance math on them needs a null check before unboxing.
         */
        private Double lowRate;
        private Double latitude;
        private Double longitude;
        private String supply;
        private String showStrategy;
        private HotelDetailDTO.ServiceScore serviceScore;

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

        public String getAddressCn() {
            return addressCn;
        }

        public void setAddressCn(String addressCn) {
            this.addressCn = addressCn;
        }

        public String getGeohash() {
            return geohash;
        }

        public void setGeohash(String geohash) {
            this.geohash = geohash;
        }

        public Integer getCategory() {
            return category;
        }

        public void setCategory(Integer category) {
            this.category = category;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public Double getLowRate() {
            return lowRate;
        }

        public void setLowRate(Double lowRate) {
            this.lowRate = lowRate;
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

        public String getSupply() {
            return supply;
        }

        public void setSupply(String supply) {
            this.supply = supply;
        }

        public String getShowStrategy() {
            return showStrategy;
        }

        public void setShowStrategy(String showStrategy) {
            this.showStrategy = showStrategy;
        }

        public HotelDetailDTO.ServiceScore getServiceScore() {
            return serviceScore;
        }

        public void setServiceScore(HotelDetailDTO.ServiceScore serviceScore) {
            this.serviceScore = serviceScore;
        }
    }
}
