/*
 * Holds one hotel order as a serializable data bean. It carries identifiers, hotel and room, stay
 * dates, several price figures, approval and payment state, and nested auxiliary, contact,
 * approval, nightly-rate, customer, daily, credit-card, value-add and invoice objects. Nearly
 * every member is a plain getter and setter over a package-private field, so code in the same
 * package can also read and write the fields directly, bypassing the accessors. Prices are split
 * between primitive doubles that default to 0 and boxed Doubles that start null. getTotalPriceTure
 * picks between totalPrice and salePrice using a flag on the auxiliary object.
 */
package com.velratro.tmc.hotel.bean.newbean;

import com.velratro.tmc.common.bean.newModel.CustomerReqModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelOrderDetail implements Serializable {

    String orderNo;
    String orderNoPlt;
    String customerNo;
    String serverNo;
    String supplierNo;
    String platform;
    /**
     * Boxed price fields may be null. The getters that return a primitive double unbox them and
     * return 0 for a field left unset.
     */
    Double companyPrice;
    /**
     * Like companyPrice, this stays null until set and is handed back boxed by getPersonagePrice.
     * Unboxing the result in arithmetic throws NullPointerException when it was never set.
     */
    Double personagePrice;
    String orderStatus;
    String refundOrderStatus;
    String pltStatus;
    String payment;
    String hotelNo;
    String hotelNoPlt;
    String hotelName;
    String geoCode;
    String geoName;
    String roomId;
    String roomName;
    String checkIn;
    String checkOut;
    /**
     * Both counts are boxed and start null, so assigning either getter's result to an int throws
     * NullPointerException until a value has been stored.
     */
    Integer roomCount;
    Integer totalCount;
    String guests;
    String currency;
    /**
     * Primitive, so it reads 0 rather than null when never set. getTotalPriceTure returns it only
     * when the auxiliary's isShowServiceCharge() is true.
     */
    double totalPrice;

    /**
     * Kept as text, not a number, so any caller doing arithmetic on the refund room fee must parse
     * it and handle null or non-numeric content itself.
     */
    String refundRoomFee;

    double basePrice;

    /**
     * Flag written by setGuarantee(Boolean) and read by getGuarantee(). The similarly named
     * setGuarantee(double) writes the separate guarantee amount instead, so the two must not be
     * confused when copying values.
     */
    Boolean isGuarantee;
    /**
     * Read through getGuaranteeValue, which returns a primitive double and reads as 0 until
     * setGuarantee(double) is called.
     */
    Double guarantee;
    String customerType;

    /**
     * Written only through setOverPrice(double), which boxes its argument, so once set it is never
     * null again through the accessors. Same-package code assigning the field directly can still
     * leave it null.
     */
    Double overPrice;
    String overReason;

    Integer approStatus;
    String apprule;
    String appRuleName;
    String noteAppro;

    Integer payStatus;
    String remark;

    String orderSource;
    Boolean isinternation;
    Boolean isConfirm;
    String create;

    /**
     * Epoch-style Long values here, while HotelOrderDetailRoot keeps String fields with the same
     * two names. Values must be converted when moving between the two classes.
     */
    Long createTime;
    Long lastOptime;

    String confirmPoint;
    String travelNo;
    Boolean isMalice;

    String showStatus;
    String parentNo;
    public String getOrderDataType() {
        return orderDataType;
    }

    public void setOrderDataType(String orderDataType) {
        this.orderDataType = orderDataType;
    }

    String orderDataType;

    public ArrayList<String> getRefundNos() {
        return refundNos;
    }

    /**
     * Takes an ArrayList rather than any List, so a caller holding another List type must copy it
     * into an ArrayList first. The reference is stored as passed, so later changes by the caller
     * show through getRefundNos.
     */
    public void setRefundNos(ArrayList<String> refundNos) {
        this.refundNos = refundNos;
    }

    ArrayList<String> refundNos;
    public String getCustomerRefundPrice() {
        return customerRefundPrice;
    }

    public void setCustomerRefundPrice(String customerRefundPrice) {
        this.customerRefundPrice = customerRefundPrice;
    }

    String customerRefundPrice;

    public boolean isCancelOrder() {
        return cancelOrder;
    }

    public void setCancelOrder(boolean cancelOrder) {
        this.cancelOrder = cancelOrder;
    }

    /**
     * Primitive boolean, false by default. HotelOrderDetailRoot has its own String field named
     * cancelOrder, and setting one does not touch the other.
     */
    boolean cancelOrder;

    public String getInvoiceMode() {
        return invoiceMode;
    }

    public void setInvoiceMode(String invoiceMode) {
        this.invoiceMode = invoiceMode;
    }

    String invoiceMode;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNoPlt() {
        return orderNoPlt;
    }

    public void setOrderNoPlt(String orderNoPlt) {
        this.orderNoPlt = orderNoPlt;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getServerNo() {
        return serverNo;
    }

    public void setServerNo(String serverNo) {
        this.serverNo = serverNo;
    }

    public String getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(String supplierNo) {
        this.supplierNo = supplierNo;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Returns the boxed field as stored, so it yields null rather than 0 when companyPrice was
     * never set. This differs from getSettlePrice, getPltPrice, getOverPrice and
     * getGuaranteeValue, which fold null into 0.
     */
    public Double getCompanyPrice() {
        return companyPrice;
    }

    /**
     * Accepts a Double, so null can be stored here, unlike the primitive-argument setters such as
     * setOverPrice and setSettlePrice.
     */
    public void setCompanyPrice(Double companyPrice) {
        this.companyPrice = companyPrice;
    }

    public Double getPersonagePrice() {
        return personagePrice;
    }

    public void setPersonagePrice(Double personagePrice) {
        this.personagePrice = personagePrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRefundOrderStatus() {
        return refundOrderStatus;
    }

    public void setRefundOrderStatus(String refundOrderStatus) {
        this.refundOrderStatus = refundOrderStatus;
    }

    public String getPltStatus() {
        return pltStatus;
    }

    public void setPltStatus(String pltStatus) {
        this.pltStatus = pltStatus;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getHotelNo() {
        return hotelNo;
    }

    public void setHotelNo(String hotelNo) {
        this.hotelNo = hotelNo;
    }

    public String getHotelNoPlt() {
        return hotelNoPlt;
    }

    public void setHotelNoPlt(String hotelNoPlt) {
        this.hotelNoPlt = hotelNoPlt;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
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

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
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

    public Integer getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(Integer roomCount) {
        this.roomCount = roomCount;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public String getGuests() {
        return guests;
    }

    public void setGuests(String guests) {
        this.guests = guests;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    /**
     * Returns the Boolean isGuarantee flag, not the guarantee amount, and may be null when no flag
     * was set. Testing it directly in an if then throws NullPointerException.
     */
    public Boolean getGuarantee() {
        return isGuarantee;
    }

    /**
     * Unboxes the Double guarantee field, returning 0 if setGuarantee(double) has not been
     * called.
     */
    public double getGuaranteeValue() {
        return guarantee == null ? 0d : guarantee;
    }

    /**
     * Boxes the amount into guarantee. Passing a null Double is unboxed first and throws
     * NullPointerException. A boolean argument cannot widen to double, so it resolves to
     * setGuarantee(Boolean) instead.
     */
    public void setGuarantee(double guarantee) {
        this.guarantee = guarantee;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    /**
     * Unboxes overPrice, returning 0 when no setOverPrice call was made or a JSON-bound null was
     * stored.
     */
    public double getOverPrice() {
        return overPrice == null ? 0d : overPrice;
    }

    /**
     * Takes a primitive, so a null Double passed here throws NullPointerException during unboxing
     * before anything is stored. An int argument such as 50 widens to 50.0.
     */
    public void setOverPrice(double overPrice) {
        this.overPrice = overPrice;
    }

    public String getOverReason() {
        return overReason;
    }

    public void setOverReason(String overReason) {
        this.overReason = overReason;
    }

    public Integer getApproStatus() {
        return approStatus;
    }

    public void setApproStatus(Integer approStatus) {
        this.approStatus = approStatus;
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

    public String getNoteAppro() {
        return noteAppro;
    }

    public void setNoteAppro(String noteAppro) {
        this.noteAppro = noteAppro;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public Boolean getIsinternation() {
        return isinternation;
    }

    public void setIsinternation(Boolean isinternation) {
        this.isinternation = isinternation;
    }

    /**
     * Reads isConfirm under a name without the is prefix. The result is boxed and can be null, so
     * unboxing it directly throws NullPointerException when no value was set.
     */
    public Boolean getConfirm() {
        return isConfirm;
    }

    public void setConfirm(Boolean confirm) {
        isConfirm = confirm;
    }

    public String getCreate() {
        return create;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getLastOptime() {
        return lastOptime;
    }

    public void setLastOptime(Long lastOptime) {
        this.lastOptime = lastOptime;
    }

    public String getConfirmPoint() {
        return confirmPoint;
    }

    public void setConfirmPoint(String confirmPoint) {
        this.confirmPoint = confirmPoint;
    }

    public String getTravelNo() {
        return travelNo;
    }

    public void setTravelNo(String travelNo) {
        this.travelNo = travelNo;
    }

    /**
     * Returns the boxed isMalice flag, which is null until setMalice is called.
     */
    public Boolean getMalice() {
        return isMalice;
    }

    public void setMalice(Boolean malice) {
        isMalice = malice;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public String getParentNo() {
        return parentNo;
    }

    public void setParentNo(String parentNo) {
        this.parentNo = parentNo;
    }

    public String getParentPltNo() {
        return parentPltNo;
    }

    public void setParentPltNo(String parentPltNo) {
        this.parentPltNo = parentPltNo;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public void setBalanceType(String balanceType) {
        this.balanceType = balanceType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getExtendNo() {
        return extendNo;
    }

    public void setExtendNo(String extendNo) {
        this.extendNo = extendNo;
    }

    public String getTravelReason() {
        return travelReason;
    }

    public void setTravelReason(String travelReason) {
        this.travelReason = travelReason;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getCreateDepId() {
        return createDepId;
    }

    public void setCreateDepId(String createDepId) {
        this.createDepId = createDepId;
    }

    public String getOverItem() {
        return overItem;
    }

    public void setOverItem(String overItem) {
        this.overItem = overItem;
    }

    String parentPltNo;
    String balanceType;
    String note;
    String extendNo;
    String travelReason;
    String vipName;
    String createDepId;
    String overItem;

    /**
     * Optional. getTotalPriceTure checks it for null before calling isShowServiceCharge(), and
     * falls back to salePrice when it is absent.
     */
    OrderAuxiliary auxiliary;
    OrderContact contact;
    /**
     * The list setters store the caller's list reference as given, and the getters hand out that
     * same list. Changes made through either side are visible to both, and an unset list reads as
     * null, not empty.
     */
    List<OrderApproval> approvals;
    List<OrderNightlyRate> nightlyRates;
    List<CustomerReqModel> customers;
    List<OrderDaily> dailys;
    OrderCreditcard creditcard;
    List<OrderValueAdd> valueAdds;
    OrderInvoice invoice;

    public OrderAuxiliary getAuxiliary() {
        return auxiliary;
    }

    public void setAuxiliary(OrderAuxiliary auxiliary) {
        this.auxiliary = auxiliary;
    }

    public OrderContact getContact() {
        return contact;
    }

    public void setContact(OrderContact contact) {
        this.contact = contact;
    }

    public List<OrderApproval> getApprovals() {
        return approvals;
    }

    public void setApprovals(List<OrderApproval> approvals) {
        this.approvals = approvals;
    }

    public List<OrderNightlyRate> getNightlyRates() {
        return nightlyRates;
    }

    public void setNightlyRates(List<OrderNightlyRate> nightlyRates) {
        this.nightlyRates = nightlyRates;
    }

    public List<CustomerReqModel> getCustomers() {
        return customers;
    }

    public void setCustomers(List<CustomerReqModel> customers) {
        this.customers = customers;
    }

    public List<OrderDaily> getDailys() {
        return dailys;
    }

    public void setDailys(List<OrderDaily> dailys) {
        this.dailys = dailys;
    }

    public OrderCreditcard getCreditcard() {
        return creditcard;
    }

    public void setCreditcard(OrderCreditcard creditcard) {
        this.creditcard = creditcard;
    }

    public List<OrderValueAdd> getValueAdds() {
        return valueAdds;
    }

    public void setValueAdds(List<OrderValueAdd> valueAdds) {
        this.valueAdds = valueAdds;
    }

    public OrderInvoice getInvoice() {
        return invoice;
    }

    public void setInvoice(OrderInvoice invoice) {
        this.invoice = invoice;
    }

    /**
     * Writes the isGuarantee flag despite sharing a name with setGuarantee(double). A Boolean or
     * boolean argument resolves here, while a numeric argument goes to the double overload.
     */
    public void setGuarantee(Boolean guarantee) {
        isGuarantee = guarantee;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    /**
     * Primitive, defaults to 0. getTotalPriceTure returns this unless the auxiliary asks to show
     * the service charge.
     */
    double salePrice;

    public String getRefundRoomFee() {
        return refundRoomFee;
    }

    public void setRefundRoomFee(String refundRoomFee) {
        this.refundRoomFee = refundRoomFee;
    }

    /**
     * Unboxes the Double settlePrice, returning 0 if setSettlePrice has not been called.
     */
    public double getSettlePrice() {
        return settlePrice == null ? 0d : settlePrice;
    }

    public void setSettlePrice(double settlePrice) {
        this.settlePrice = settlePrice;
    }

    /**
     * Unboxes the Double pltPrice, returning 0 if setPltPrice has not been called.
     */
    public double getPltPrice() {
        return pltPrice == null ? 0d : pltPrice;
    }

    public void setPltPrice(double pltPrice) {
        this.pltPrice = pltPrice;
    }

    /**
     * Boxed, so they start null. getSettlePrice and getPltPrice turn that into 0, while toString
     * prints the raw field: an unset settlePrice appears as settlePrice=null even though
     * getSettlePrice() returns 0.0.
     */
    Double settlePrice;
    Double pltPrice;

    @Override
    public String toString() {
        // Labels the output OrderDetail. It leaves out companyPrice, personagePrice,
        // refundOrderStatus, refundRoomFee, orderDataType, refundNos, customerRefundPrice,
        // cancelOrder, invoiceMode and isShowCancel. Nested objects and lists appear through their
        // own toString, or as null when unset.
        return "OrderDetail{" +
                "orderNo='" + orderNo + '\'' +
                ", orderNoPlt='" + orderNoPlt + '\'' +
                ", customerNo='" + customerNo + '\'' +
                ", serverNo='" + serverNo + '\'' +
                ", supplierNo='" + supplierNo + '\'' +
                ", platform='" + platform + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", pltStatus='" + pltStatus + '\'' +
                ", payment='" + payment + '\'' +
                ", hotelNo='" + hotelNo + '\'' +
                ", hotelNoPlt='" + hotelNoPlt + '\'' +
                ", hotelName='" + hotelName + '\'' +
                ", geoCode='" + geoCode + '\'' +
                ", geoName='" + geoName + '\'' +
                ", roomId='" + roomId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", checkIn='" + checkIn + '\'' +
                ", checkOut='" + checkOut + '\'' +
                ", roomCount=" + roomCount +
                ", totalCount=" + totalCount +
                ", guests='" + guests + '\'' +
                ", currency='" + currency + '\'' +
                ", totalPrice=" + totalPrice +
                ", basePrice=" + basePrice +
                ", isGuarantee=" + isGuarantee +
                ", salePrice=" + salePrice +
                ", settlePrice=" + settlePrice +
                ", pltPrice=" + pltPrice +
                ", guarantee=" + guarantee +
                ", customerType='" + customerType + '\'' +
                ", overPrice=" + overPrice +
                ", overReason='" + overReason + '\'' +
                ", approStatus=" + approStatus +
                ", apprule='" + apprule + '\'' +
                ", appRuleName='" + appRuleName + '\'' +
                ", noteAppro='" + noteAppro + '\'' +
                ", payStatus=" + payStatus +
                ", remark='" + remark + '\'' +
                ", orderSource='" + orderSource + '\'' +
                ", isinternation=" + isinternation +
                ", isConfirm=" + isConfirm +
                ", create='" + create + '\'' +
                ", createTime=" + createTime +
                ", lastOptime=" + lastOptime +
                ", confirmPoint='" + confirmPoint + '\'' +
                ", travelNo='" + travelNo + '\'' +
                ", isMalice=" + isMalice +
                ", showStatus='" + showStatus + '\'' +
                ", parentNo='" + parentNo + '\'' +
                ", parentPltNo='" + parentPltNo + '\'' +
                ", balanceType='" + balanceType + '\'' +
                ", note='" + note + '\'' +
                ", extendNo='" + extendNo + '\'' +
                ", travelReason='" + travelReason + '\'' +
                ", vipName='" + vipName + '\'' +
                ", createDepId='" + createDepId + '\'' +
                ", overItem='" + overItem + '\'' +
                ", auxiliary=" + auxiliary +
                ", contact=" + contact +
                ", approvals=" + approvals +
                ", nightlyRates=" + nightlyRates +
                ", customers=" + customers +
                ", dailys=" + dailys +
                ", creditcard=" + creditcard +
                ", valueAdds=" + valueAdds +
                ", invoice=" + invoice +
                '}';
    }

    public int getIsShowCancel() {
        return isShowCancel;
    }

    public void setIsShowCancel(int isShowCancel) {
        this.isShowCancel = isShowCancel;
    }
    /**
     * Primitive int, 0 until set. HotelOrderDetailRoot keeps its own isShowCancel, and setting one
     * does not change the other.
     */
    int isShowCancel;

    /**
     * 获取显示真正的价格
     */
    public double getTotalPriceTure(){
        // With auxiliary present and isShowServiceCharge() true, totalPrice is returned:
        // totalPrice 520 and salePrice 500 yield 520. If the flag is false, or auxiliary is null,
        // 500 comes back. Neither figure is computed here, so both must be set beforehand or they
        // read 0.
        if(auxiliary!=null){
            if(auxiliary.isShowServiceCharge()){
                return totalPrice;
            }else{
                return salePrice;
            }
        } else {
            return salePrice ;
        }
    }
}
