/*
 * Wraps a HotelOrderDetail together with values kept alongside it. These include string forms of
 * the create and last-operation times, a nightly rate, a tag, and approvals grouped by an Integer
 * key with a maximum level. There is also a day count, one current approval, a pay time, and int
 * flags for showing pay, cancel and refund. getPayTimeValue converts the payTime text into an int.
 * The detail is held by reference, and its like-named fields are separate from these.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import net.my.lib.util.StringUtil;

public class HotelOrderDetailRoot implements Serializable {

    private HotelOrderDetail orderDetail;
    String lastOptime;
    String createTime;
    String nightlyRate;
    String tag;
    Integer maxLevel;

    public String getCancelOrder() {
        return cancelOrder;
    }

    public void setCancelOrder(String cancelOrder) {
        this.cancelOrder = cancelOrder;
    }

    String cancelOrder;

    public String getInvoiceMode() {
        return invoiceMode;
    }

    public void setInvoiceMode(String invoiceMode) {
        this.invoiceMode = invoiceMode;
    }

    String invoiceMode;

    Map<Integer, List<OrderApproval>> approMap;
    Integer dayNum;
    OrderApproval approval;

    public HotelOrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(HotelOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getLastOptime() {
        return lastOptime;
    }

    public void setLastOptime(String lastOptime) {
        this.lastOptime = lastOptime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNightlyRate() {
        return nightlyRate;
    }

    public void setNightlyRate(String nightlyRate) {
        this.nightlyRate = nightlyRate;
    }

    public Integer getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(Integer maxLevel) {
        this.maxLevel = maxLevel;
    }

    public Map<Integer, List<OrderApproval>> getApproMap() {
        return approMap;
    }

    public void setApproMap(Map<Integer, List<OrderApproval>> approMap) {
        this.approMap = approMap;
    }

    public Integer getDayNum() {
        return dayNum;
    }

    public void setDayNum(Integer dayNum) {
        this.dayNum = dayNum;
    }

    public OrderApproval getApproval() {
        return approval;
    }

    public void setApproval(OrderApproval approval) {
        this.approval = approval;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    String payTime;

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
    /**
     * Returns 0 without parsing when StringUtil.isNullOrEmpty accepts payTime. Otherwise
     * Integer.parseInt decides: "30" gives 30 and "-5" gives -5. Text such as " 30", "30.5" or a
     * number beyond int range throws NumberFormatException.
     */
    public int getPayTimeValue(){
        if(StringUtil.isNullOrEmpty(payTime))
            return 0;
        return Integer.parseInt(payTime);
    }



    @Override
    public String toString() {
        // Prints the wrapped detail through its own toString. cancelOrder, invoiceMode, payTime,
        // isShowPay, isShowCancel and isShowRefund are not included.
        return "HotelOrderDetailRoot{" +
                "orderDetail=" + orderDetail +
                ", lastOptime='" + lastOptime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", nightlyRate='" + nightlyRate + '\'' +
                ", maxLevel=" + maxLevel +
                ", approMap=" + approMap +
                ", dayNum=" + dayNum +
                ", approval=" + approval +
                ", tag='" + tag + '\'' +
                '}';
    }

    int isShowPay;

    public int getIsShowPay() {
        return isShowPay;
    }

    public void setIsShowPay(int isShowPay) {
        this.isShowPay = isShowPay;
    }

    public int getIsShowCancel() {
        return isShowCancel;
    }

    public void setIsShowCancel(int isShowCancel) {
        this.isShowCancel = isShowCancel;
    }

    public int getIsShowRefund() {
        return isShowRefund;
    }

    public void setIsShowRefund(int isShowRefund) {
        this.isShowRefund = isShowRefund;
    }

    int isShowCancel;
    int isShowRefund;

    /**
     * Fixed explicitly so the serialized class identity stays the same across compatible edits.
     * Changing the number makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6102704475358922930L;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
