/*
 * A Serializable response wrapper with a msg, an int status and a RealData payload. RealData holds
 * airline and flight code strings, an isChange flag, text descriptions, and two lists of RuleItem
 * entries for refund and change. Each RuleItem has a date, title, percent and amount. Two getters
 * replace missing boxed values with defaults: getChange returns false and getAmount returns 0, so
 * callers reading through them never get null.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.List;

public class PlaneNewRuleBean implements Serializable {


    /**
     * msg : null
     * status : 200
     * data : {"isChange":false,"changeRule":"固定费用退票"}
     */

    private String msg;
    /**
     * status is a primitive int, so an absent value reads as 0.
     */
    private int status;
    private RealData data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public RealData getData() {
        return data;
    }

    public void setData(RealData data) {
        this.data = data;
    }

    public static class RealData implements Serializable {
        /**
         * isChange : false
         * changeRule : 固定费用退票
         */
        private String airline;
        private String fltcode;
        /**
         * isChange is boxed and can be null. getChange maps null to false, so null and FALSE read
         * the same.
         */
        private Boolean isChange;
        private String refundCn;
        private String changeCn;
        private String changeRule;
        private List<RuleItem> refund;
        private List<RuleItem> change;

        public String getAirline() {
            return airline;
        }

        public void setAirline(String airline) {
            this.airline = airline;
        }

        public String getFltcode() {
            return fltcode;
        }

        public void setFltcode(String fltcode) {
            this.fltcode = fltcode;
        }

        public Boolean getChange() {
            // The getChange and setChange accessors work on the Boolean isChange field, not on the
            // List field named change.
            return isChange == null ? false : isChange;
        }

        public void setChange(Boolean change) {
            isChange = change;
        }

        public String getRefundCn() {
            return refundCn;
        }

        public void setRefundCn(String refundCn) {
            this.refundCn = refundCn;
        }

        public String getChangeCn() {
            return changeCn;
        }

        public void setChangeCn(String changeCn) {
            this.changeCn = changeCn;
        }

        public String getChangeRule() {
            return changeRule;
        }

        public void setChangeRule(String changeRule) {
            this.changeRule = changeRule;
        }

        public List<RuleItem> getRefund() {
            return refund;
        }

        public void setRefund(List<RuleItem> refund) {
            this.refund = refund;
        }

        /**
         * The List field change is reached through getListChange and setListChange, because the
         * name getChange is already used by the Boolean flag.
         */
        public List<RuleItem> getListChange() {
            return change;
        }

        public void setListChange(List<RuleItem> listChange) {
            this.change = listChange;
        }

    }

    public static class RuleItem implements Serializable {

        private String date;
        private String title;
        /**
         * percent is kept as text, with no numeric parsing here.
         */
        private String percent;
        private Double amount;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public Double getAmount() {

            // The conditional unboxes amount to a double, so null comes back as 0.0 and any other
            // value as its own number in a new box.
            return amount == null ? 0 : amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }
    }
}
