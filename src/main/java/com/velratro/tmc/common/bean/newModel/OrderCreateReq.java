/*
 * Carries the data for creating one hotel order as a mutable, serializable bean built on BaseRes.
 * It covers who stays (customers, contact), what is booked (hotel, plan, dates, room count,
 * nightly rates, value-adds), how the order is paid and invoiced, and its approval and
 * over-standard state. Every accessor reads or replaces a single field with no checks, conversion
 * or defaults, so an unset field reads back as null. Nested objects and lists are held by
 * reference and shared with whoever passed them in.
 */
package com.velratro.tmc.common.bean.newModel;

import java.io.Serializable;
import java.util.List;

public class OrderCreateReq extends BaseRes implements Serializable {
    /**
     * Java serialization writes every non-transient field, including nested requests and list
     * elements. Writing an instance therefore succeeds only when each non-null one of them is
     * itself serializable. Changing this value breaks reading of earlier serialized instances.
     */
    private static final long serialVersionUID = -2076389861629612643L;

    /**
     * Ordered list of stayers. Null and empty are different states, and this class does not
     * normalize one into the other.
     */
    private List<CustomerReq> customers;
    /**
     * contact, invoice and creditCard are single nested objects held by reference. Changing one
     * after setContact, setInvoice or setCreditCard also changes what this request carries.
     */
    private ContactReq contact;
    private InvoiceReq invoice;
    private CreditCardReq creditCard;
    /**
     * Per-night rates are kept separately from totalRate, and nothing here checks that they add up
     * to it.
     */
    private List<NightlyRateReq> rates;
    private List<ApprovedReq> approvedReqs;
    private List<OrderValueAddReq> valueAdds;
    private String remark;
    private String note;
    private String customerNo;//客户编号
    private String supply;//供应商
    private String hotelNo;//酒店编号
    private String planCode;//计划代码
    private String planName;//计划名称
    /**
     * Dates are plain strings, so no format or ordering check happens here; a checkOut before
     * checkIn is stored as given.
     */
    private String checkIn;//入住日期
    private String checkOut;//离店日期

    private String travelNo;//旅客信息
    private String custOrderNo;//客户订单号
    private String feeType;//费用类型
    /**
     * Boolean wrappers such as this one, isApproved, isPltform and instantConfirmation can be
     * null. Unboxing one in a condition like if (req.getIsApproved()) throws NullPointerException
     * when it is unset.
     */
    private Boolean isDomc;//国内或国外
    private String customerType;
    /**
     * roomCount and capcity are boxed Integers, so they are null when unset, not 0.
     */
    private Integer roomCount;//订房数量
    private Integer capcity;
    /**
     * The arrival window bounds are strings. This class neither parses them nor checks that the
     * earliest comes before the latest.
     */
    private String earliestCheckTime;//最早到店时间
    private String latestCheckTime;//最晚到店时间
    private String currency;//币种
    /**
     * Monetary fields are Doubles; their currency comes only from the separate currency field.
     * Binary floating point cannot hold most decimal amounts exactly, so a sum of rates may differ
     * slightly from a stated total.
     */
    private Double totalRate;//订单总价格
    private Double guaranteeRate;//单间每晚担保价格
    /**
     * coverCharge and chargeMode sit side by side but are not linked; setting one leaves the other
     * unchanged.
     */
    private Double coverCharge;
    private String chargeMode;


    /**
     * apprule is a String rather than a Boolean, while isApproved and apprStatus record state in
     * separate fields. Nothing here keeps the three consistent.
     */
    private String apprule;//是否需要审批
    private String appRuleName;
    private String createDepId;//部门
    private Boolean isApproved;
    private Integer apprStatus;
    private String toApproveder;


    /**
     * overRate and overMsg are independent, so setting an amount here does not require a reason.
     */
    private Double overRate;//超标金额
    private String overMsg;//超标原因
    private String orderSource;
    private Boolean isPltform;
    private String creater;
    private String companyName;
    /**
     * Free-form string, passed through untouched.
     */
    private String extend;
    private String travelReason;
    private String overItem;
    private String platform;//渠道（mt:美团：h5：H5）
    /**
     * Stored exactly as supplied; no format check is done.
     */
    private String customerIPAddress;//客户端IP地址
    private String createBy;

    /**
     * language, invoiceMode and invoiceTypeDesc are free strings, and no set of allowed values is
     * enforced here.
     */
    private String language;
    private String invoiceMode;
    private String invoiceTypeDesc;
    private Boolean instantConfirmation;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getSupply() {
        return supply;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }

    public String getHotelNo() {
        return hotelNo;
    }

    public void setHotelNo(String hotelNo) {
        this.hotelNo = hotelNo;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public String getTravelNo() {
        return travelNo;
    }

    public void setTravelNo(String travelNo) {
        this.travelNo = travelNo;
    }

    public String getCustOrderNo() {
        return custOrderNo;
    }

    public void setCustOrderNo(String custOrderNo) {
        this.custOrderNo = custOrderNo;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public Boolean getIsDomc() {
        return isDomc;
    }

    public void setIsDomc(Boolean isDomc) {
        this.isDomc = isDomc;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public Integer getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(Integer roomCount) {
        this.roomCount = roomCount;
    }

    public Integer getCapcity() {
        return capcity;
    }

    public void setCapcity(Integer capcity) {
        this.capcity = capcity;
    }

    public String getEarliestCheckTime() {
        return earliestCheckTime;
    }

    public void setEarliestCheckTime(String earliestCheckTime) {
        this.earliestCheckTime = earliestCheckTime;
    }

    public String getLatestCheckTime() {
        return latestCheckTime;
    }

    public void setLatestCheckTime(String latestCheckTime) {
        this.latestCheckTime = latestCheckTime;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getTotalRate() {
        return totalRate;
    }

    public void setTotalRate(Double totalRate) {
        this.totalRate = totalRate;
    }

    public Double getGuaranteeRate() {
        return guaranteeRate;
    }

    public void setGuaranteeRate(Double guaranteeRate) {
        this.guaranteeRate = guaranteeRate;
    }

    public Double getCoverCharge() {
        return coverCharge;
    }

    public void setCoverCharge(Double coverCharge) {
        this.coverCharge = coverCharge;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public String getApprule() {
        return apprule;
    }

    public void setApprule(String apprule) {
        this.apprule = apprule;
    }

    public String getAppRuleName() {
        return appRuleName;
    }

    public void setAppRuleName(String appRuleName) {
        this.appRuleName = appRuleName;
    }

    public String getCreateDepId() {
        return createDepId;
    }

    public void setCreateDepId(String createDepId) {
        this.createDepId = createDepId;
    }

    public Boolean getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(Boolean isApproved) {
        this.isApproved = isApproved;
    }

    public Integer getApprStatus() {
        return apprStatus;
    }

    public void setApprStatus(Integer apprStatus) {
        this.apprStatus = apprStatus;
    }

    public String getToApproveder() {
        return toApproveder;
    }

    public void setToApproveder(String toApproveder) {
        this.toApproveder = toApproveder;
    }

    public Double getOverRate() {
        return overRate;
    }

    public void setOverRate(Double overRate) {
        this.overRate = overRate;
    }

    public String getOverMsg() {
        return overMsg;
    }

    public void setOverMsg(String overMsg) {
        this.overMsg = overMsg;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this request's
     * customers. The same holds for every list getter and nested request getter here.
     */
    public List<CustomerReq> getCustomers() {
        return customers;
    }

    /**
     * Keeps the caller's list reference, so later edits by the caller show up here; passing null
     * clears the field.
     */
    public void setCustomers(List<CustomerReq> customers) {
        this.customers = customers;
    }

    public ContactReq getContact() {
        return contact;
    }

    public void setContact(ContactReq contact) {
        this.contact = contact;
    }

    public InvoiceReq getInvoice() {
        return invoice;
    }

    public void setInvoice(InvoiceReq invoice) {
        this.invoice = invoice;
    }

    public CreditCardReq getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CreditCardReq creditCard) {
        this.creditCard = creditCard;
    }

    public List<NightlyRateReq> getRates() {
        return rates;
    }

    /**
     * Replacing the rates list does not touch totalRate, so the two can drift apart unless the
     * caller sets both.
     */
    public void setRates(List<NightlyRateReq> rates) {
        this.rates = rates;
    }

    public List<ApprovedReq> getApprovedReqs() {
        return approvedReqs;
    }

    public void setApprovedReqs(List<ApprovedReq> approvedReqs) {
        this.approvedReqs = approvedReqs;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCustomerIPAddress() {
        return customerIPAddress;
    }

    public void setCustomerIPAddress(String customerIPAddress) {
        this.customerIPAddress = customerIPAddress;
    }

    public Boolean getIsPltform() {
        return isPltform;
    }

    public void setIsPltform(Boolean isPltform) {
        this.isPltform = isPltform;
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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Boolean getInstantConfirmation() {
        return instantConfirmation;
    }

    public void setInstantConfirmation(Boolean instantConfirmation) {
        this.instantConfirmation = instantConfirmation;
    }

    public String getInvoiceMode() {
        return invoiceMode;
    }

    public void setInvoiceMode(String invoiceMode) {
        this.invoiceMode = invoiceMode;
    }

    public String getInvoiceTypeDesc() {
        return invoiceTypeDesc;
    }

    public void setInvoiceTypeDesc(String invoiceTypeDesc) {
        this.invoiceTypeDesc = invoiceTypeDesc;
    }

    public List<OrderValueAddReq> getValueAdds() {
        return valueAdds;
    }

    public void setValueAdds(List<OrderValueAddReq> valueAdds) {
        this.valueAdds = valueAdds;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getTravelReason() {
        return travelReason;
    }

    public void setTravelReason(String travelReason) {
        this.travelReason = travelReason;
    }

    public String getOverItem() {
        return overItem;
    }

    public void setOverItem(String overItem) {
        this.overItem = overItem;
    }
}
