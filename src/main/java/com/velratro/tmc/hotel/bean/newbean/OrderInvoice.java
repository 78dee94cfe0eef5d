/*
 * Serializable holder of the invoice fields of one order, where values are stored without checks
 * and orderNo ties the invoice to its order by value.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/**
 * Invoice asked for a hotel order.
 */
public class OrderInvoice implements Serializable {
    private String orderNo;
    /**
     * Invoice type is free text, so which of taxNo, email or address a given type needs is not
     * enforced here.
     */
    private String invoiceType;
    private String title;
    private String taxNo;
    private String itemName;
    /**
     * Boxed Double, so the amount may be null, and as a floating-point value it can pick up
     * rounding error when summed.
     */
    private Double amount;
    private String email;
    private String address;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
