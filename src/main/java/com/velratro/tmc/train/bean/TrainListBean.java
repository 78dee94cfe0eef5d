/*
 * Holds a train search reply as a query key plus a list of trains, and each train owns its list of
 * seats. The only computed member is getLowestPrice, which walks that seat list once and returns
 * the smallest strictly positive price. Everything else is a stored value filled from the reply.
 */
package com.velratro.tmc.train.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of a train search: the trains found for the day and the query key the order submit
 * sends back.
 */
public class TrainListBean implements Serializable {
    /**
     * Kept as received; this class neither builds nor checks it.
     */
    private String queryKey;
    private List<TrainsBean> trains;

    public String getQueryKey() {
        return queryKey;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public List<TrainsBean> getTrains() {
        return trains;
    }

    public void setTrains(List<TrainsBean> trains) {
        this.trains = trains;
    }

    public static class TrainsBean implements Serializable {
        /**
         * trainNo and trainType are plain strings, and nothing here validates their form.
         */
        private String trainNo;
        private String trainType;
        private String fromStation;
        private String fromStationCode;
        private String fromTime;
        private String toStation;
        private String toStationCode;
        private String toTime;
        /**
         * runTime and runTimeSpan are both strings with no parsing here, and arrivalDays is an int
         * that reads 0 when omitted.
         */
        private String runTime;
        private String runTimeSpan;
        private int arrivalDays;
        /**
         * This is a primitive boolean, so a train whose reply omits it reads as not bookable.
         */
        private boolean canBook;
        private List<SeatlistBean> seatlist;

        /**
         * Lowest price among the seats on sale, 0 when no seat has a price.
         */
        public double getLowestPrice() {
            // 0 also serves as the "nothing found yet" mark, which is why the result is 0 when no
            // seat qualifies.
            double low = 0;
            // A null seat list skips the loop and an empty one runs it zero times, so both give 0.
            if (seatlist != null) {
                for (SeatlistBean seat : seatlist) {
                    // A seat counts only if its price is above 0. It replaces low when low is
                    // still the 0 mark or when the seat is cheaper. For prices 0, 120.5 and 80: 0
                    // is skipped, 120.5 is taken because low is 0, then 80 replaces it, giving 80.
                    // Only price is checked; seatNum and canBook play no part.
                    if (seat.getPrice() > 0 && (low == 0 || seat.getPrice() < low)) low = seat.getPrice();
                }
            }
            return low;
        }

        public String getTrainNo() {
            return trainNo;
        }

        public void setTrainNo(String trainNo) {
            this.trainNo = trainNo;
        }

        public String getTrainType() {
            return trainType;
        }

        public void setTrainType(String trainType) {
            this.trainType = trainType;
        }

        public String getFromStation() {
            return fromStation;
        }

        public void setFromStation(String fromStation) {
            this.fromStation = fromStation;
        }

        public String getFromStationCode() {
            return fromStationCode;
        }

        public void setFromStationCode(String fromStationCode) {
            this.fromStationCode = fromStationCode;
        }

        public String getFromTime() {
            return fromTime;
        }

        public void setFromTime(String fromTime) {
            this.fromTime = fromTime;
        }

        public String getToStation() {
            return toStation;
        }

        public void setToStation(String toStation) {
            this.toStation = toStation;
        }

        public String getToStationCode() {
            return toStationCode;
        }

        public void setToStationCode(String toStationCode) {
            this.toStationCode = toStationCode;
        }

        public String getToTime() {
            return toTime;
        }

        public void setToTime(String toTime) {
            this.toTime = toTime;
        }

        public String getRunTime() {
            return runTime;
        }

        public void setRunTime(String runTime) {
            this.runTime = runTime;
        }

        public String getRunTimeSpan() {
            return runTimeSpan;
        }

        public void setRunTimeSpan(String runTimeSpan) {
            this.runTimeSpan = runTimeSpan;
        }

        public int getArrivalDays() {
            return arrivalDays;
        }

        public void setArrivalDays(int arrivalDays) {
            this.arrivalDays = arrivalDays;
        }

        public boolean isCanBook() {
            return canBook;
        }

        public void setCanBook(boolean canBook) {
            this.canBook = canBook;
        }

        public List<SeatlistBean> getSeatlist() {
            return seatlist;
        }

        public void setSeatlist(List<SeatlistBean> seatlist) {
            this.seatlist = seatlist;
        }
    }
    /**
     * getLowestPrice reads price. seatNum is a primitive int, so an omitted count reads as 0.
     */
    public static class SeatlistBean implements Serializable {
        private String seatType;
        private String seatName;
        private String seatClass;
        private double price;
        private int seatNum;

        public String getSeatType() {
            return seatType;
        }

        public void setSeatType(String seatType) {
            this.seatType = seatType;
        }

        public String getSeatName() {
            return seatName;
        }

        public void setSeatName(String seatName) {
            this.seatName = seatName;
        }

        public String getSeatClass() {
            return seatClass;
        }

        public void setSeatClass(String seatClass) {
            this.seatClass = seatClass;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getSeatNum() {
            return seatNum;
        }

        public void setSeatNum(int seatNum) {
            this.seatNum = seatNum;
        }
    }
}
