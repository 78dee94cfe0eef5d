/*
 * Serializable data holder for one page of approval entries. hasNextPage and list sit on the outer
 * object, and each ListBean carries the fields of one entry. There is no logic: every getter
 * returns its field and every setter stores its argument unchanged, with no checks or conversion.
 * Because both classes implement Serializable, a whole page can go through Java serialization, for
 * example as an Intent extra or in a Bundle. That works only while the list's runtime class and
 * every element in it are serializable.
 */
package com.velratro.tmc.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the orders and applications waiting for (or done by) the signed-in approver.
 */
public class ApproveAllBean implements Serializable {
    /**
     * Stays false when never set, so a page that was never told otherwise reads as the last one.
     */
    private boolean hasNextPage;
    /**
     * Null until setList is called, so callers must check for null before iterating; an unset list
     * and an empty page are different states here.
     */
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getList. The declared type List is not Serializable, so the object passed in must be of a
     * serializable class, or writing the page fails with NotSerializableException.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry; type tells the product (flight, train, hotel, car, trip application, expense) and
     * only that product's fields are filled.
     */
    public static class ListBean implements Serializable {
        /**
         * type is a plain String and nothing here limits it to a fixed set of values, so readers
         * must handle any text, including null.
         */
        private String type;
        private String orderno;
        private String departCityName;
        private String orgname;
        private String arriveCityName;
        private String arriname;
        private String deptdate;
        private String depttime;
        private String chencheRen;
        /**
         * isExceed is an int rather than a boolean, so it reads 0 when never set; this class fixes
         * no meaning for its values.
         */
        private int isExceed;
        private String fromStation;
        /**
         * Like the other String fields, this keeps whatever text it was given; no date or time
         * format is parsed or checked here.
         */
        private String arriveStation;
        private String travelTime;
        private String fromTime;
        private String hotelName;
        /**
         * arrivalDate and departureDate are held as long, unlike the String date and time fields
         * around them. They read 0 when never set, and this class gives them no unit or format.
         */
        private long arrivalDate;
        private long departureDate;
        private String overItem;
        private String empname;
        private String starttime;
        private String endtime;
        private String travelreason;
        private String geoName;
        private String channelName;
        private String serviceTypeName;
        private String carTypeName;
        private String depart;
        private String arrive;
        private String tripDate;
        /**
         * totalPrice is a double, so sums of prices can show binary rounding; for example, 0.1 +
         * 0.2 gives 0.30000000000000004. Format or round it before showing. It reads 0.0 when
         * never set.
         */
        private double totalPrice;
        /**
         * orderCount reads 0 when never set; nothing here ties it to the length of any list.
         */
        private int orderCount;
        /**
         * createtimesort is kept as a String, so comparing two values orders them by text and not
         * by number or date. For example, "10" sorts before "9".
         */
        private String createtimesort;
        /**
         * opstatus is a String, while approvestatus below is an int that reads 0 when unset. They
         * are separate fields, and no rule in this class links them.
         */
        private String opstatus;
        private int approvestatus;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getDepartCityName() {
            return departCityName;
        }

        public void setDepartCityName(String departCityName) {
            this.departCityName = departCityName;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getArriveCityName() {
            return arriveCityName;
        }

        public void setArriveCityName(String arriveCityName) {
            this.arriveCityName = arriveCityName;
        }

        public String getArriname() {
            return arriname;
        }

        public void setArriname(String arriname) {
            this.arriname = arriname;
        }

        public String getDeptdate() {
            return deptdate;
        }

        public void setDeptdate(String deptdate) {
            this.deptdate = deptdate;
        }

        public String getDepttime() {
            return depttime;
        }

        public void setDepttime(String depttime) {
            this.depttime = depttime;
        }

        public String getChencheRen() {
            return chencheRen;
        }

        public void setChencheRen(String chencheRen) {
            this.chencheRen = chencheRen;
        }

        public int getIsExceed() {
            return isExceed;
        }

        /**
         * Accepts any int; no range is enforced, so a value outside what readers expect is stored
         * as is.
         */
        public void setIsExceed(int isExceed) {
            this.isExceed = isExceed;
        }

        public String getFromStation() {
            return fromStation;
        }

        public void setFromStation(String fromStation) {
            this.fromStation = fromStation;
        }

        public String getArriveStation() {
            return arriveStation;
        }

        public void setArriveStation(String arriveStation) {
            this.arriveStation = arriveStation;
        }

        public String getTravelTime() {
            return travelTime;
        }

        public void setTravelTime(String travelTime) {
            this.travelTime = travelTime;
        }

        public String getFromTime() {
            return fromTime;
        }

        public void setFromTime(String fromTime) {
            this.fromTime = fromTime;
        }

        public String getHotelName() {
            return hotelName;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public long getArrivalDate() {
            return arrivalDate;
        }

        /**
         * Stores the raw long as given, with no conversion; the same holds for setDepartureDate.
         */
        public void setArrivalDate(long arrivalDate) {
            this.arrivalDate = arrivalDate;
        }

        public long getDepartureDate() {
            return departureDate;
        }

        public void setDepartureDate(long departureDate) {
            this.departureDate = departureDate;
        }

        public String getOverItem() {
            return overItem;
        }

        public void setOverItem(String overItem) {
            this.overItem = overItem;
        }

        public String getEmpname() {
            return empname;
        }

        public void setEmpname(String empname) {
            this.empname = empname;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getTravelreason() {
            return travelreason;
        }

        public void setTravelreason(String travelreason) {
            this.travelreason = travelreason;
        }

        public String getGeoName() {
            return geoName;
        }

        public void setGeoName(String geoName) {
            this.geoName = geoName;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getServiceTypeName() {
            return serviceTypeName;
        }

        public void setServiceTypeName(String serviceTypeName) {
            this.serviceTypeName = serviceTypeName;
        }

        public String getCarTypeName() {
            return carTypeName;
        }

        public void setCarTypeName(String carTypeName) {
            this.carTypeName = carTypeName;
        }

        public String getDepart() {
            return depart;
        }

        public void setDepart(String depart) {
            this.depart = depart;
        }

        public String getArrive() {
            return arrive;
        }

        public void setArrive(String arrive) {
            this.arrive = arrive;
        }

        public String getTripDate() {
            return tripDate;
        }

        public void setTripDate(String tripDate) {
            this.tripDate = tripDate;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        /**
         * Stores the amount unchanged, including negative values or NaN, since no check is made.
         */
        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public String getCreatetimesort() {
            return createtimesort;
        }

        public void setCreatetimesort(String createtimesort) {
            this.createtimesort = createtimesort;
        }

        public String getOpstatus() {
            return opstatus;
        }

        public void setOpstatus(String opstatus) {
            this.opstatus = opstatus;
        }

        public int getApprovestatus() {
            return approvestatus;
        }

        /**
         * Accepts any int; no range is enforced here.
         */
        public void setApprovestatus(int approvestatus) {
            this.approvestatus = approvestatus;
        }
    }
}
