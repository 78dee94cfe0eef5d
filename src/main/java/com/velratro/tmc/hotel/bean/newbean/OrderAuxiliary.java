/*
 * Serializable holder for the extra details of one hotel order: payment and cancellation
 * deadlines, charge mode and amount, platform room and plan identifiers, hotel contact data, and
 * refund, invoice and tax values. It does no computation, since values go in through setters and
 * come out through getters or toString. The one piece of logic is the service-charge flag, whose
 * boolean reader treats an unset value as true while its Boolean reader returns null.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/**
 * Instances are plain mutable beans with no constructor logic, so every reference field starts
 * null, charge starts at 0.0 and nothing is validated.
 */
public class OrderAuxiliary implements Serializable {
    /**
     * A fixed id keeps Java serialization accepting previously written instances after compatible
     * field additions; changing it makes those stored forms fail to deserialize.
     */
    private static final long serialVersionUID = -7223175595643199080L;
    /**
     * Fields carry no access modifier, so any class in this package can read or write them
     * directly without going through the setters.
     */
    String orderNo;
    String lastPayTime; // 最晚支付期限
    String latestCancel;
    String comPay;
    String chargeMode;
    /**
     * Primitive double, so an unset charge reads as 0.0 and cannot be told apart from an explicit
     * zero charge.
     */
    double charge;
    String earliestCheckTime;
    String lastCheckTime;
    String roomSpltId;
    String roomPltId;
    String planPltId;
    String planId;
    String planName;

    /**
     * Returns the raw flag, which stays null until one of the setters runs; use
     * isShowServiceCharge where a default is wanted.
     */
    public Boolean getShowServiceCharge() {
        return showServiceCharge;
    }

    /**
     * Accepts null, which puts the flag back into its unset state, where isShowServiceCharge
     * reports true.
     */
    public void setShowServiceCharge(Boolean showServiceCharge) {
        this.showServiceCharge = showServiceCharge;
    }

    String breakFast;
    String hotelAddress;
    String hotelTel;
    String refundRule;
    String refundDesc;
    String roomDesc;
    String failedReason;
    String companyName;
    String guaranteePltId;
    String broadnet;
    String customerIp;
    /**
     * Boxed like showServiceCharge, so null is a third state distinct from false, and getAddedTax
     * returns it unchanged.
     */
    Boolean addedTax;
    String creater;
    String invoiceMode;
    /**
     * Declared after the accessors that use it; Java resolves fields across the whole class, so
     * this placement has no effect.
     */
    Boolean showServiceCharge;

    public String getBreakFast() {
        return breakFast;
    }

    public void setBreakFast(String breakFast) {
        this.breakFast = breakFast;
    }

    /**
     * Null counts as true: unset gives true, setShowServiceCharge(false) gives false and
     * setShowServiceCharge(true) gives true.
     */
    public boolean isShowServiceCharge() {
        return showServiceCharge == null ? true : showServiceCharge;
    }

    /**
     * Primitive overload of the setter above; the value is autoboxed, so this call never leaves
     * the flag null.
     */
    public void setShowServiceCharge(boolean showServiceCharge) {
        this.showServiceCharge = showServiceCharge;
    }

    public String getLastPayTime() {
        return lastPayTime;
    }

    public void setLastPayTime(String lastPayTime) {
        this.lastPayTime = lastPayTime;
    }

    public String getLatestCancel() {
        return latestCancel;
    }

    public void setLatestCancel(String latestCancel) {
        this.latestCancel = latestCancel;
    }

    public String getRoomSpltId() {
        return roomSpltId;
    }

    public void setRoomSpltId(String roomSpltId) {
        this.roomSpltId = roomSpltId;
    }

    public String getRoomPltId() {
        return roomPltId;
    }

    public void setRoomPltId(String roomPltId) {
        this.roomPltId = roomPltId;
    }

    public String getPlanPltId() {
        return planPltId;
    }

    public void setPlanPltId(String planPltId) {
        this.planPltId = planPltId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getHotelAddress() {
        return hotelAddress;
    }

    public void setHotelAddress(String hotelAddress) {
        this.hotelAddress = hotelAddress;
    }

    public String getHotelTel() {
        return hotelTel;
    }

    public void setHotelTel(String hotelTel) {
        this.hotelTel = hotelTel;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public String getGuaranteePltId() {
        return guaranteePltId;
    }

    public void setGuaranteePltId(String guaranteePltId) {
        this.guaranteePltId = guaranteePltId;
    }

    public String getBroadnet() {
        return broadnet;
    }

    public void setBroadnet(String broadnet) {
        this.broadnet = broadnet;
    }

    public String getCustomerIp() {
        return customerIp;
    }

    public void setCustomerIp(String customerIp) {
        this.customerIp = customerIp;
    }

    public Boolean getAddedTax() {
        return addedTax;
    }

    public void setAddedTax(Boolean addedTax) {
        this.addedTax = addedTax;
    }

    public String getFailedReason() {
        return failedReason;
    }

    public void setFailedReason(String failedReason) {
        this.failedReason = failedReason;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public String getInvoiceMode() {
        return invoiceMode;
    }

    public void setInvoiceMode(String invoiceMode) {
        this.invoiceMode = invoiceMode;
    }

    public String getComPay() {
        return comPay;
    }

    public void setComPay(String comPay) {
        this.comPay = comPay;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    /**
     * Returns 0.0 when setCharge was never called.
     */
    public double getCharge() {
        return charge;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }

    public String getEarliestCheckTime() {
        return earliestCheckTime;
    }

    public void setEarliestCheckTime(String earliestCheckTime) {
        this.earliestCheckTime = earliestCheckTime;
    }

    public String getLastCheckTime() {
        return lastCheckTime;
    }

    public void setLastCheckTime(String lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Prints fields in a fixed order but leaves out breakFast and showServiceCharge; null strings
     * print quoted, so an unset orderNo with lastPayTime 12:00 gives
     * OrderAuxiliary{orderNo='null', lastPayTime='12:00', ...}.
     */
    @Override
    public String toString() {
        return "OrderAuxiliary{" +
                "orderNo='" + orderNo + '\'' +
                ", lastPayTime='" + lastPayTime + '\'' +
                ", latestCancel='" + latestCancel + '\'' +
                ", roomSpltId='" + roomSpltId + '\'' +
                ", roomPltId='" + roomPltId + '\'' +
                ", planPltId='" + planPltId + '\'' +
                ", planId='" + planId + '\'' +
                ", planName='" + planName + '\'' +
                ", hotelAddress='" + hotelAddress + '\'' +
                ", hotelTel='" + hotelTel + '\'' +
                ", roomDesc='" + roomDesc + '\'' +
                ", guaranteePltId='" + guaranteePltId + '\'' +
                ", broadnet='" + broadnet + '\'' +
                ", customerIp='" + customerIp + '\'' +
                ", addedTax=" + addedTax +
                ", failedReason='" + failedReason + '\'' +
                ", companyName='" + companyName + '\'' +
                ", creater='" + creater + '\'' +
                ", refundRule='" + refundRule + '\'' +
                ", refundDesc='" + refundDesc + '\'' +
                ", invoiceMode='" + invoiceMode + '\'' +
                ", comPay='" + comPay + '\'' +
                ", chargeMode='" + chargeMode + '\'' +
                ", charge=" + charge +
                ", earliestCheckTime='" + earliestCheckTime + '\'' +
                ", lastCheckTime='" + lastCheckTime + '\'' +
                '}';
    }

    /**
     * Static accessor for the serialization constant; it reads no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
