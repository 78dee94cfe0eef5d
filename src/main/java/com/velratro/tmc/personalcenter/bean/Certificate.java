/*
 * Holds one person's identity document record: ids, type code and type name, number, nationality,
 * dates, names and display flags. It extends the picker's Selection type, and getName returns the
 * document type name, so a picker shows the type name rather than the number. The default flag is
 * stored as a nullable Integer. getIsdefault, isDefult and setDefult present it as 0 or 1 and as a
 * boolean. The class is Serializable, so the whole record can be passed as one serialized object.
 */
package com.velratro.tmc.personalcenter.bean;

import com.velratro.tmc.views.MyPickerView;

import java.io.Serializable;

public class Certificate extends MyPickerView.Selection implements Serializable {

    private Long id;
    private Long companyid;
    private Long empid;
    private String certtype;
    private String certtypeName;
    private String certificate;
    private String guoji;
    /**
     * Written as 1 or 0 by the four-argument constructor and setDefult, but setIsdefault accepts
     * any value, including null.
     */
    private Integer isdefault;
    private String passportdate;

    /**
     * Reads the isChinese field declared further down, which starts as true.
     */
    public boolean isChinese() {
        return isChinese;
    }

    public void setChinese(boolean chinese) {
        isChinese = chinese;
    }

    private String username;
    private String birthday;
    private String flag;
    /**
     * 签发地
     */
    private String placeIssue;
    /**
     * 性别
     */
    private String sex;

    private String countryCode;//国籍
    private boolean bilingualism = true;//是否双语

    public boolean isBilingualism() {
        return bilingualism;
    }

    public void setBilingualism(boolean bilingualism) {
        this.bilingualism = bilingualism;
    }

    private boolean isChinese = true;


    public Certificate() {

    }
    public Certificate(Long id) {
        this.id=id;
    }

    /**
     * Sets only the id, the type code, the default flag and certname, which is stored as username;
     * the number, type name and other fields stay null. For example, idDefalt true stores
     * isdefault 1.
     */
    public Certificate(long certid, String certname, String certtype, boolean idDefalt) {
        this.id = certid;
        this.isdefault = idDefalt ? 1 : 0;
        this.username = certname;
        this.certtype = certtype;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * The picker's name for this item is the document type name, so it is null until
     * setCerttypeName or a deserializer fills it.
     */
    @Override
    public String getName() {
        return certtypeName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(Long companyid) {
        this.companyid = companyid;
    }

    public Long getEmpid() {
        return empid;
    }

    public void setEmpid(Long empid) {
        this.empid = empid;
    }

    public String getCerttype() {
        return certtype;
    }

    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getGuoji() {
        return guoji;
    }

    public void setGuoji(String guoji) {
        this.guoji = guoji;
    }

    /**
     * A null flag reads as 0, so callers can unbox the result without a null check and an unset
     * record counts as not default.
     */
    public Integer getIsdefault() {
        return isdefault == null ? 0 : isdefault;
    }

    public void setIsdefault(Integer isdefault) {
        this.isdefault = isdefault;
    }

    public String getPassportdate() {
        return passportdate;
    }

    public void setPassportdate(String passportdate) {
        this.passportdate = passportdate;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Returns the value just stored, unlike the other setters.
     */
    public String setBirthday(String birthday) {
        this.birthday = birthday;
        return birthday;
    }

    public String getCerttypeName() {
        return certtypeName;
    }

    public void setCerttypeName(String certtypeName) {
        this.certtypeName = certtypeName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Only the value 1 counts as default. A null flag reads as 0 and is not default, and so is any
     * other number, such as 2.
     */
    public boolean isDefult() {
        return getIsdefault() == 1;
    }
    public void setDefult(boolean isDefult) {
        this.isdefault = isDefult ? 1 : 0;
    }

    public String getPlaceIssue() {
        return placeIssue;
    }

    public void setPlaceIssue(String placeIssue) {
        this.placeIssue = placeIssue;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Lists the stored fields except countryCode, bilingualism and isChinese.
     */
    @Override
    public String toString() {
        return "Certificate{" +
                "id=" + id +
                ", companyid=" + companyid +
                ", empid=" + empid +
                ", certtype='" + certtype + '\'' +
                ", certtypeName='" + certtypeName + '\'' +
                ", certificate='" + certificate + '\'' +
                ", guoji='" + guoji + '\'' +
                ", isdefault=" + isdefault +
                ", passportdate='" + passportdate + '\'' +
                ", username='" + username + '\'' +
                ", birthday='" + birthday + '\'' +
                ", placeIssue='" + placeIssue + '\'' +
                ", sex='" + sex + '\'' +
                ", flag='" + flag + '\'' +
                '}';
    }
}
