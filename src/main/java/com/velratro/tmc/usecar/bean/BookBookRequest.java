/*
 * Carries the parameters of a car booking request: who books (user, customer, company, channel),
 * which service and estimate were chosen, the payment choices, and the route. The route starts as
 * an empty TaxiOrderRoute, so getRoute returns non-null unless setRoute(null) was called. The
 * inner BookBookRequestX exposes the route as a TaxiOrderRouteX and offers a fixed message text
 * for an empty service type.
 */
package com.velratro.tmc.usecar.bean;

import com.velratro.tmc.utils.Utils;

import java.io.Serializable;

public class BookBookRequest implements Serializable {
    String loginuserid;
    String customerNo;
    String cid;
    String channel;
    /**
     * companyid and serviceId are boxed, so they stay null until set, whereas the primitives
     * includeUPlus and create default to false and 0.
     */
    Long companyid;
    Integer serviceId;
    String estimateId;

    String payType;
    String caigouPayType;
    boolean includeUPlus;
    Integer orderFrom;

    /**
     * Leaves out customerNo and create. String fields are printed in quotes, and unset boxed
     * numbers and route print as null.
     */
    @Override
    public String toString() {
        return "BookBookRequest{" +
                "loginuserid='" + loginuserid + '\'' +
                ", cid='" + cid + '\'' +
                ", channel='" + channel + '\'' +
                ", companyid=" + companyid +
                ", serviceId=" + serviceId +
                ", estimateId='" + estimateId + '\'' +
                ", payType='" + payType + '\'' +
                ", caigouPayType='" + caigouPayType + '\'' +
                ", includeUPlus=" + includeUPlus +
                ", orderFrom=" + orderFrom +
                ", route=" + route +
                '}';
    }

    /**
     * Created together with the object, so a caller can fill the route in place through getRoute
     * without calling setRoute first.
     */
    TaxiOrderRoute route = new TaxiOrderRoute();

    /**
     * Not static, so an instance needs an enclosing BookBookRequest (outer.new
     * BookBookRequestX()). It still has its own inherited route and other fields, separate from
     * those of the enclosing object.
     */
    public class BookBookRequestX extends BookBookRequest {
        /**
         * Returns the same fixed message text on every call, independent of any field.
         */
        public String eGetServiceId() {
            return "服务类型为空！";
        }

        @Override
        public TaxiOrderRoute.TaxiOrderRouteX getRoute() {
            // Converts the parent's route into the TaxiOrderRouteX subtype through
            // Utils.copyAs, narrowing the return type of this override.
            return Utils.copyAs(super.getRoute(), TaxiOrderRoute.TaxiOrderRouteX.class);
        }
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getLoginuserid() {
        return loginuserid;
    }

    public void setLoginuserid(String loginuserid) {
        this.loginuserid = loginuserid;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(Long companyid) {
        this.companyid = companyid;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public String getEstimateId() {
        return estimateId;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCaigouPayType() {
        return caigouPayType;
    }

    public void setCaigouPayType(String caigouPayType) {
        this.caigouPayType = caigouPayType;
    }

    public boolean isIncludeUPlus() {
        return includeUPlus;
    }

    public void setIncludeUPlus(boolean includeUPlus) {
        this.includeUPlus = includeUPlus;
    }

    public Integer getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(Integer orderFrom) {
        this.orderFrom = orderFrom;
    }

    public TaxiOrderRoute getRoute() {
        return route;
    }

    public void setRoute(TaxiOrderRoute route) {
        this.route = route;
    }

    /**
     * A primitive long, so an unset value reads as 0.
     */
    long create;

    public long getCreate() {
        return create;
    }

    public void setCreate(long create) {
        this.create = create;
    }
}
