/*
 * Holds the data of one person as plain fields behind getters and setters. The fields cover
 * identity, department, approval settings, certificate, cost centre and item number details, and a
 * set of UI flags. Equality and hashing rest on the int id alone, so collections treat two beans
 * with the same id as one entry whatever their other fields hold. User name and department name
 * each exist twice under different letter case, and each pair is backed by separate fields that
 * the accessors never keep in step. No accessor validates or converts its value.
 */
package com.velratro.tmc.train.bean;

import java.io.Serializable;

/**
 * A person of the company: the signed-in user (stored with SpUtil) or a passenger, approver or
 * contact picked for an order.
 */
public class UserBean implements Serializable {
    /**
     * The int id that equals and hashCode compare; a bean never given one holds 0, so all such
     * beans are equal to each other.
     */
    private int id;
    private int companyid;
    private int deptid;
    /**
     * A long field kept apart from id; equals and hashCode ignore it.
     */
    private long employeeid;
    private String name;
    /**
     * username and userName are two separate fields; setting one leaves the other unchanged, so
     * code must read the same spelling it wrote.
     */
    private String username;
    private String userName;
    private String accno;
    private String mobile;
    private String email;
    /**
     * deptname and deptName are likewise two separate fields that no accessor keeps matching.
     */
    private String deptname;
    private String deptName;
    private String level;
    private String zhiwei;
    private String emptype;
    private String addempflage;
    private int conCantEmpid;
    /**
     * approveids and approvenames are two separate strings; the bean does not keep them in step or
     * split them.
     */
    private String approveids;
    private String approvenames;
    /**
     * ifapprove, ifallowbook and ifvip are int values, separate from the boolean vip field; the
     * accessors do not keep ifvip and vip in agreement.
     */
    private int ifapprove;
    private int ifallowbook;
    private int ifvip;
    private boolean vip;
    private boolean passwordFlag;
    /**
     * Holds a reference to a ShowConfig; the setter stores the given object itself, so changes
     * made to it later show through this bean.
     */
    private ShowConfig showConfig;
    /**
     * certno, certtype, certtypeName and certName are independent strings; setting certtype does
     * not fill certtypeName or certName.
     */
    private String certno;
    private String certtype;
    private String certtypeName;
    private String certName;
    private String birthday;
    private String sex;
    private String guoji;
    private String sCert;
    private String sMobile;
    /**
     * costId, costCode and costName sit beside defaultCostId; nothing here copies the default into
     * costId.
     */
    private String costId;
    private String costCode;
    private String costName;
    private String defaultCostId;
    /**
     * The item number fields sit beside defaultItemNumberId in the same way, and none of them is
     * filled from another.
     */
    private String itemNumber;
    private String itemNumberId;
    private String itemNumberCode;
    private String itemCode;
    private String defaultItemNumberId;
    private String showCode;
    /**
     * f is a boxed Integer, so it reads null until set; unboxing that null into an int throws
     * NullPointerException.
     */
    private Integer f;
    /**
     * These booleans default to false when not set; checkBoxPhoneSelected and
     * checkBoxEmailSelected are stored apart from send and sendEmail, and no accessor links them.
     */
    private boolean checked;
    private boolean edit;
    private boolean rz;
    private boolean send;
    private boolean sendEmail;
    private boolean checkBoxPhoneSelected;
    private boolean checkBoxEmailSelected;
    private boolean tellVerification;
    private boolean verification;
    /**
     * The four iD fields are public and have no getter or setter, so callers read and write them
     * directly.
     */
    public String iDType;
    public String iDNumber;
    public String iDValidity;
    public String iDCountry;
    private String passengerType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The same traveller: the same employee id (the pickers tick, find and remove travellers by it).
     */
    @Override
    public boolean equals(Object o) {
        // Compares only the int id, not employeeid or any name field: beans with id 7 and
        // different names are equal. An object of another class, or null, gives false because
        // instanceof fails.
        return o instanceof UserBean && ((UserBean) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public int getCompanyid() {
        return companyid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public int getDeptid() {
        return deptid;
    }

    public void setDeptid(int deptid) {
        this.deptid = deptid;
    }

    public long getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(long employeeid) {
        this.employeeid = employeeid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAccno() {
        return accno;
    }

    public void setAccno(String accno) {
        this.accno = accno;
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

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    public String getEmptype() {
        return emptype;
    }

    public void setEmptype(String emptype) {
        this.emptype = emptype;
    }

    public String getAddempflage() {
        return addempflage;
    }

    public void setAddempflage(String addempflage) {
        this.addempflage = addempflage;
    }

    public int getConCantEmpid() {
        return conCantEmpid;
    }

    public void setConCantEmpid(int conCantEmpid) {
        this.conCantEmpid = conCantEmpid;
    }

    public String getApproveids() {
        return approveids;
    }

    public void setApproveids(String approveids) {
        this.approveids = approveids;
    }

    public String getApprovenames() {
        return approvenames;
    }

    public void setApprovenames(String approvenames) {
        this.approvenames = approvenames;
    }

    public int getIfapprove() {
        return ifapprove;
    }

    public void setIfapprove(int ifapprove) {
        this.ifapprove = ifapprove;
    }

    public int getIfallowbook() {
        return ifallowbook;
    }

    public void setIfallowbook(int ifallowbook) {
        this.ifallowbook = ifallowbook;
    }

    public int getIfvip() {
        return ifvip;
    }

    public void setIfvip(int ifvip) {
        this.ifvip = ifvip;
    }

    /**
     * Boolean getter named getVip rather than isVip; it returns the vip field, not ifvip.
     */
    public boolean getVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isPasswordFlag() {
        return passwordFlag;
    }

    public void setPasswordFlag(boolean passwordFlag) {
        this.passwordFlag = passwordFlag;
    }

    public ShowConfig getShowConfig() {
        return showConfig;
    }

    public void setShowConfig(ShowConfig showConfig) {
        this.showConfig = showConfig;
    }

    public String getCertno() {
        return certno;
    }

    public void setCertno(String certno) {
        this.certno = certno;
    }

    public String getCerttype() {
        return certtype;
    }

    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    public String getCerttypeName() {
        return certtypeName;
    }

    public void setCerttypeName(String certtypeName) {
        this.certtypeName = certtypeName;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * The accessors getsCert and setsCert keep the field's lower-case s prefix, so a caller
     * looking for getSCert finds nothing.
     */
    public String getsCert() {
        return sCert;
    }

    public void setsCert(String sCert) {
        this.sCert = sCert;
    }

    public String getsMobile() {
        return sMobile;
    }

    public void setsMobile(String sMobile) {
        this.sMobile = sMobile;
    }

    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getCostCode() {
        return costCode;
    }

    public void setCostCode(String costCode) {
        this.costCode = costCode;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getDefaultCostId() {
        return defaultCostId;
    }

    public void setDefaultCostId(String defaultCostId) {
        this.defaultCostId = defaultCostId;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getItemNumberId() {
        return itemNumberId;
    }

    public void setItemNumberId(String itemNumberId) {
        this.itemNumberId = itemNumberId;
    }

    public String getItemNumberCode() {
        return itemNumberCode;
    }

    public void setItemNumberCode(String itemNumberCode) {
        this.itemNumberCode = itemNumberCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getDefaultItemNumberId() {
        return defaultItemNumberId;
    }

    public void setDefaultItemNumberId(String defaultItemNumberId) {
        this.defaultItemNumberId = defaultItemNumberId;
    }

    public String getShowCode() {
        return showCode;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    /**
     * Returns the boxed value, which is null when never set.
     */
    public Integer getF() {
        return f;
    }

    public void setF(Integer f) {
        this.f = f;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * getEdit returns the edit flag; it uses a get prefix rather than is.
     */
    public boolean getEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isRz() {
        return rz;
    }

    public void setRz(boolean rz) {
        this.rz = rz;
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

    public boolean isCheckBoxPhoneSelected() {
        return checkBoxPhoneSelected;
    }

    public void setCheckBoxPhoneSelected(boolean checkBoxPhoneSelected) {
        this.checkBoxPhoneSelected = checkBoxPhoneSelected;
    }

    public boolean isCheckBoxEmailSelected() {
        return checkBoxEmailSelected;
    }

    public void setCheckBoxEmailSelected(boolean checkBoxEmailSelected) {
        this.checkBoxEmailSelected = checkBoxEmailSelected;
    }

    public boolean isTellVerification() {
        return tellVerification;
    }

    public void setTellVerification(boolean tellVerification) {
        this.tellVerification = tellVerification;
    }

    public boolean isVerification() {
        return verification;
    }

    public void setVerification(boolean verification) {
        this.verification = verification;
    }









    public String getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public String getGuoji() {
        return guoji;
    }

    public void setGuoji(String guoji) {
        this.guoji = guoji;
    }
}
