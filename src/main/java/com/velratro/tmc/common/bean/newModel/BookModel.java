/*
 * Holds one hotel booking's data as a mutable, serializable bean. It adds room, rate, guarantee,
 * refund, arrival-time and over-standard pricing fields to every field inherited from
 * OrderCreateReq. Callers fill it through setters and read it back through getters. No method here
 * validates, computes or cross-checks values, and each setter simply replaces its field. The one
 * exception is getStart, which substitutes a default when the arrival value is unset. Every other
 * reference field starts as null and reads back as null until set, so readers of boxed numbers
 * must check before unboxing.
 */
package com.velratro.tmc.common.bean.newModel;

import java.io.Serializable;
import java.util.List;

public class BookModel extends OrderCreateReq implements Serializable {
    /**
     * Fixed stream identifier for Java serialization. Changing it makes previously serialized
     * BookModel instances fail to deserialize. Adding fields without changing it keeps old
     * instances readable, with the new fields left null.
     */
    private static final long serialVersionUID = 8777706651150174414L;
    private String roomNo;
    private String breakfast;
    private String bruleType;
    private String bookRule;
    private String refundRule;
    private String invoiceType;
    private String prepayRuleIds;
    private String guaranteeRuleIds;
    /**
     * This and total are boxed Doubles, so an unset amount is null, and unboxing it (for example
     * in arithmetic) throws NullPointerException. No rounding or currency handling happens in this
     * class.
     */
    private Double averageDaily;
    private String refundType;
    private String paymentType;
    private String plandId;
    private Double total;
    private String roomTypeId;
    private String rateUnit;
    private String currentalloment;
    private String guaranteeType;
    private String signature;
    /**
     * Read through getStart, which never returns null, but the raw field itself can still be null
     * after setStart(null).
     */
    private Integer start;//到店时间
    private Integer startTime;//24小时可订开始时间
    private Integer endTime;
    private String settlement;
    /**
     * Kept apart from the inherited customers list of CustomerReq. Setting one does not update the
     * other, so code reading getCustomers sees nothing placed here.
     */
    private List<CustomerReqModel> customersModel;
    private String violateApruleRule;
    private String overMsgId;
    private String bookSources;//订房方式
    private String bookFlag;//订房类型：（OC,整包、OM单规、OY协议）
    private String modifyCustomer;//是否允许变更客人
    private String modifyApproval;//是否允许增加审批人
    private String overType;//超标类型：（NO默认;HOLD暂留;CANCEL取消）
    private Double companyPrice;//超标金额：（公司底价）协议价
    private Double personagePrice;//超标金额：（现付价）允许预定的最高价
    /**
     * Three-state flag: null means unset, which is distinct from false. The accessors
     * getIsGuarantee and setIsGuarantee are read by JavaBeans-style introspection as a property
     * named isGuarantee.
     */
    private Boolean isGuarantee;




    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getRefundType() {
        return refundType;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public String getBruleType() {
        return bruleType;
    }

    public String getBookRule() {
        return bookRule;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getPrepayRuleIds() {
        return prepayRuleIds;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getGuaranteeRuleIds() {
        return guaranteeRuleIds;
    }

    public Double getAverageDaily() {
        return averageDaily;
    }

    public void setIsGuarantee(Boolean isGuarantee) {
        this.isGuarantee = isGuarantee;
    }

    public void setGuaranteeCost(String guaranteeCost) {
        this.guaranteeCost = guaranteeCost;
    }

    public void setValueAddIds(String valueAddIds) {
        this.valueAddIds = valueAddIds;
    }

    /**
     * Held as a String, unlike the Double amount fields, so any numeric use needs parsing by the
     * reader.
     */
    private String guaranteeCost;

    private String valueAddIds;

    public String getValueAddIds() {
        return valueAddIds;
    }

    public Boolean getIsGuarantee() {
        return isGuarantee;
    }

    public String getGuaranteeCost() {
        return guaranteeCost;
    }


    public String getPlandId() {
        return plandId;
    }

    public Double getTotal() {
        return total;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public void setBruleType(String bruleType) {
        this.bruleType = bruleType;
    }

    public void setBookRule(String bookRule) {
        this.bookRule = bookRule;
    }


    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setPrepayRuleIds(String prepayRuleIds) {
        this.prepayRuleIds = prepayRuleIds;
    }

    public void setGuaranteeRuleIds(String guaranteeRuleIds) {
        this.guaranteeRuleIds = guaranteeRuleIds;
    }

    public void setAverageDaily(Double averageDaily) {
        this.averageDaily = averageDaily;
    }

    public void setPlandId(String plandId) {
        this.plandId = plandId;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public String getCurrentalloment() {
        return currentalloment;
    }

    public void setCurrentalloment(String currentalloment) {
        this.currentalloment = currentalloment;
    }

    public String getGuaranteeType() {
        return guaranteeType;
    }

    public void setGuaranteeType(String guaranteeType) {
        this.guaranteeType = guaranteeType;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Falls back to 1100 only when the field is null. Any set value, including 0 or a negative, is
     * returned unchanged: setStart(0) yields 0 and setStart(null) yields 1100.
     */
    public Integer getStart() {
        return start == null ? 1100 : start;
    }

    public void setStart(Integer start) {
        this.start = start;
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

    public String getRateUnit() {
        return rateUnit;
    }

    public void setRateUnit(String rateUnit) {
        this.rateUnit = rateUnit;
    }

    public List<CustomerReqModel> getCustomersModel() {
        return customersModel;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up through getCustomersModel.
     */
    public void setCustomersModel(List<CustomerReqModel> customersModel) {
        this.customersModel = customersModel;
    }

    public String getViolateApruleRule() {
        return violateApruleRule;
    }

    public void setViolateApruleRule(String violateApruleRule) {
        this.violateApruleRule = violateApruleRule;
    }

    public String getOverMsgId() {
        return overMsgId;
    }

    public void setOverMsgId(String overMsgId) {
        this.overMsgId = overMsgId;
    }

    /**
     * These limits are stored as given. The setters accept null, zero or negatives and do not
     * compare minDays with maxDays, so a pair such as 3 and 2 is kept as is.
     */
    private Integer minAmount;//最少订房数量
    private Integer minDays;//最少连住天数
    private Integer maxDays;//最多连住天数

    public Integer getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(Integer minAmount) {
        this.minAmount = minAmount;
    }

    public Integer getMinDays() {
        return minDays;
    }

    public void setMinDays(Integer minDays) {
        this.minDays = minDays;
    }

    public Integer getMaxDays() {
        return maxDays;
    }

    public void setMaxDays(Integer maxDays) {
        this.maxDays = maxDays;
    }

    public String getBookSources() {
        return bookSources;
    }

    public void setBookSources(String bookSources) {
        this.bookSources = bookSources;
    }

    public String getBookFlag() {
        return bookFlag;
    }

    public void setBookFlag(String bookFlag) {
        this.bookFlag = bookFlag;
    }

    public String getModifyCustomer() {
        return modifyCustomer;
    }

    public void setModifyCustomer(String modifyCustomer) {
        this.modifyCustomer = modifyCustomer;
    }

    public String getModifyApproval() {
        return modifyApproval;
    }

    public void setModifyApproval(String modifyApproval) {
        this.modifyApproval = modifyApproval;
    }

    public String getOverType() {
        return overType;
    }

    public void setOverType(String overType) {
        this.overType = overType;
    }

    /**
     * companyPrice and personagePrice are independent fields. Nothing here keeps one below the
     * other or relates either to total or averageDaily.
     */
    public Double getCompanyPrice() {
        return companyPrice;
    }

    public void setCompanyPrice(Double companyPrice) {
        this.companyPrice = companyPrice;
    }

    public Double getPersonagePrice() {
        return personagePrice;
    }

    public void setPersonagePrice(Double personagePrice) {
        this.personagePrice = personagePrice;
    }
}
