/*
 * Holds one flight refund order as plain data: two order numbers, three status codes, contact and
 * notification choices, reason texts and two totals, plus three lists for legs, refunded
 * passengers and approval records. Every accessor in the outer class and in TuipiaoPassengersBean
 * just reads or writes its field. Nothing is computed, checked or kept in step, least of all
 * between the order totals and the per-passenger amounts. Both types implement Serializable and
 * declare no serialVersionUID. Java serialization therefore derives one from the class shape, and
 * adding, removing or retyping a field makes earlier serialized copies fail to read back with
 * InvalidClassException.
 */
package com.velratro.tmc.plane.bean;

import com.velratro.tmc.train.bean.ApprovesBean;
import java.io.Serializable;
import java.util.List;

/**
 * A flight refund (退票) order: the refunded legs, the refunded passengers with their refund
 * amounts, the original order and the approvals.
 */
public class PlaneReturnDetailBean implements Serializable {
    /**
     * tporderno and orderno are two separate order numbers. Nothing here links or checks one
     * against the other, and each stays null until its setter runs.
     */
    private String tporderno;
    private String orderno;
    /**
     * showStatus, status and approvestatus are three independent int codes that read 0 when never
     * set, so an unset value cannot be told apart from an explicit 0.
     */
    private int showStatus;
    private int status;
    private int approvestatus;
    private String paymentType;
    private String tpReason;
    private String tpDesc;
    private String linkName;
    private String linkPhone;
    private String linkEmail;
    /**
     * Order-level notification flags, false unless set. Each TuipiaoPassengersBean carries its own
     * send and sendEmail pair, and setting these does not touch those.
     */
    private boolean send;
    private boolean sendEmail;
    private String shenqingno;
    private String chailvitem;
    private String bookpolicy;
    private String wbreason;
    private boolean whetherReInsurance;
    /**
     * tpTotalPrice and bxTuikuan are stored exactly as given. This class does not derive them from
     * the passengers' tpprice, tuikuan or bxTuikuan, so changing one side leaves the other as it
     * was.
     */
    private double tpTotalPrice;
    private double bxTuikuan;
    /**
     * The three lists are null until their setters run, so code that walks them meets null as well
     * as an empty list.
     */
    private List<RoutesBean> routes;
    private List<TuipiaoPassengersBean> tuipiaoPassengers;
    /**
     * ApprovesBean is imported from the train bean package, so a change to that type also changes
     * what this flight bean holds and serializes.
     */
    private List<ApprovesBean> approves;

    public String getTporderno() {
        return tporderno;
    }

    public void setTporderno(String tporderno) {
        this.tporderno = tporderno;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getApprovestatus() {
        return approvestatus;
    }

    public void setApprovestatus(int approvestatus) {
        this.approvestatus = approvestatus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getTpReason() {
        return tpReason;
    }

    public void setTpReason(String tpReason) {
        this.tpReason = tpReason;
    }

    public String getTpDesc() {
        return tpDesc;
    }

    public void setTpDesc(String tpDesc) {
        this.tpDesc = tpDesc;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getLinkEmail() {
        return linkEmail;
    }

    public void setLinkEmail(String linkEmail) {
        this.linkEmail = linkEmail;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public boolean isSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

    public String getShenqingno() {
        return shenqingno;
    }

    public void setShenqingno(String shenqingno) {
        this.shenqingno = shenqingno;
    }

    public String getChailvitem() {
        return chailvitem;
    }

    public void setChailvitem(String chailvitem) {
        this.chailvitem = chailvitem;
    }

    public String getBookpolicy() {
        return bookpolicy;
    }

    public void setBookpolicy(String bookpolicy) {
        this.bookpolicy = bookpolicy;
    }

    public String getWbreason() {
        return wbreason;
    }

    public void setWbreason(String wbreason) {
        this.wbreason = wbreason;
    }

    public boolean isWhetherReInsurance() {
        return whetherReInsurance;
    }

    public void setWhetherReInsurance(boolean whetherReInsurance) {
        this.whetherReInsurance = whetherReInsurance;
    }

    public double getTpTotalPrice() {
        return tpTotalPrice;
    }

    public void setTpTotalPrice(double tpTotalPrice) {
        this.tpTotalPrice = tpTotalPrice;
    }

    public double getBxTuikuan() {
        return bxTuikuan;
    }

    public void setBxTuikuan(double bxTuikuan) {
        this.bxTuikuan = bxTuikuan;
    }

    /**
     * Returns the stored list object itself, not a copy, so adding or removing elements through it
     * changes this bean's contents.
     */
    public List<RoutesBean> getRoutes() {
        return routes;
    }

    /**
     * Keeps the caller's list reference as is: later changes the caller makes to that list show up
     * here, and passing null empties the field.
     */
    public void setRoutes(List<RoutesBean> routes) {
        this.routes = routes;
    }

    public List<TuipiaoPassengersBean> getTuipiaoPassengers() {
        return tuipiaoPassengers;
    }

    public void setTuipiaoPassengers(List<TuipiaoPassengersBean> tuipiaoPassengers) {
        this.tuipiaoPassengers = tuipiaoPassengers;
    }

    public List<ApprovesBean> getApproves() {
        return approves;
    }

    public void setApproves(List<ApprovesBean> approves) {
        this.approves = approves;
    }

    /**
     * Static nested, so it can be built and serialized without a PlaneReturnDetailBean instance.
     * Its fields have no tie to the outer bean's fields of the same names.
     */
    public static class TuipiaoPassengersBean implements Serializable {
        /**
         * A primitive int id, so it reads 0 rather than null when never set.
         */
        private int id;
        private String name;
        private String certype;
        private String certno;
        private String mobile;
        private String email;
        private String deptname;
        private String costName;
        private String itemNumber;
        private String showCode;
        /**
         * piaohao, certno and the other identifier strings are taken as given; no setter here
         * enforces a format or length.
         */
        private String piaohao;
        private boolean send;
        private boolean sendEmail;
        /**
         * Per-passenger amounts held as binary doubles that default to 0.0. Adding 0.1 and 0.2
         * yields 0.30000000000000004, so a sum of these can differ from tpTotalPrice in the last
         * digits unless rounded.
         */
        private double tpprice;
        private double tuikuan;
        private double bxTuikuan;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCertype() {
            return certype;
        }

        public void setCertype(String certype) {
            this.certype = certype;
        }

        public String getCertno() {
            return certno;
        }

        public void setCertno(String certno) {
            this.certno = certno;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getDeptname() {
            return deptname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public String getCostName() {
            return costName;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public String getItemNumber() {
            return itemNumber;
        }

        public void setItemNumber(String itemNumber) {
            this.itemNumber = itemNumber;
        }

        public String getShowCode() {
            return showCode;
        }

        public void setShowCode(String showCode) {
            this.showCode = showCode;
        }

        public String getPiaohao() {
            return piaohao;
        }

        public void setPiaohao(String piaohao) {
            this.piaohao = piaohao;
        }

        public boolean isSend() {
            return send;
        }

        public void setSend(boolean send) {
            this.send = send;
        }

        public boolean isSendEmail() {
            return sendEmail;
        }

        public void setSendEmail(boolean sendEmail) {
            this.sendEmail = sendEmail;
        }

        public double getTpprice() {
            return tpprice;
        }

        public void setTpprice(double tpprice) {
            this.tpprice = tpprice;
        }

        public double getTuikuan() {
            return tuikuan;
        }

        public void setTuikuan(double tuikuan) {
            this.tuikuan = tuikuan;
        }

        public double getBxTuikuan() {
            return bxTuikuan;
        }

        public void setBxTuikuan(double bxTuikuan) {
            this.bxTuikuan = bxTuikuan;
        }
    }
}
