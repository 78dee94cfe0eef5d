/*
 * Holds the payment part of a taxi order request: a pay number, three Double amounts, pay type and
 * item, and employee and department ids and names. Fields are package-private with plain getters
 * and setters and no checks, so any of them may be null.
 */
package com.velratro.tmc.usecar.bean;

public class TaxiOrderPayment {

    String payno;
    /**
     * receivprice, payprice and paycharge are boxed Double, so an unset amount is null rather than
     * 0.0, and no sum between them is computed here.
     */
    Double receivprice;
    Double payprice;
    Double paycharge;
    String paytype;
    String payitem;
    Long employeeid;
    String employeename;
    Long deptid;
    String deptname;

    @Override
    public String toString() {
        // Lists all ten fields. Strings are quoted and numbers are not, and a null shows as null:
        // payno null and payprice null give payno='null' and payprice=null.
        // TaxiOrderCreateRequest.toString embeds this text for its payment.
        return "TaxiOrderPayment{" +
                "payno='" + payno + '\'' +
                ", receivprice=" + receivprice +
                ", payprice=" + payprice +
                ", paycharge=" + paycharge +
                ", paytype='" + paytype + '\'' +
                ", payitem='" + payitem + '\'' +
                ", employeeid=" + employeeid +
                ", employeename='" + employeename + '\'' +
                ", deptid=" + deptid +
                ", deptname='" + deptname + '\'' +
                '}';
    }

    public String getPayno() {
        return payno;
    }

    public void setPayno(String payno) {
        this.payno = payno;
    }

    public Double getReceivprice() {
        return receivprice;
    }

    public void setReceivprice(Double receivprice) {
        this.receivprice = receivprice;
    }

    public Double getPayprice() {
        return payprice;
    }

    public void setPayprice(Double payprice) {
        this.payprice = payprice;
    }

    public Double getPaycharge() {
        return paycharge;
    }

    public void setPaycharge(Double paycharge) {
        this.paycharge = paycharge;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPayitem() {
        return payitem;
    }

    public void setPayitem(String payitem) {
        this.payitem = payitem;
    }

    public Long getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(Long employeeid) {
        this.employeeid = employeeid;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public Long getDeptid() {
        return deptid;
    }

    public void setDeptid(Long deptid) {
        this.deptid = deptid;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }
}
