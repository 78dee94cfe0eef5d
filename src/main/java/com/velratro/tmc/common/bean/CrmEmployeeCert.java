/*
 * A mutable holder that carries the fields of one certificate into the save request for a new
 * employee. It has no checks and no derived values: every getter returns exactly what its setter
 * stored.
 */
package com.velratro.tmc.common.bean;

/**
 * The certificate of a new employee as it is saved with the employee: type and number, the name
 * on it (chinese says which name form), sex, birthday, nationality, place of issue and expiry date.
 * isdefault 1 marks the default certificate.
 */
public class CrmEmployeeCert {

    /**
     * companyid and empid are boxed Longs, so they can stay null when unknown. The primitives
     * chinese and isdefault always have a value instead, false and 0 until they are set.
     */
    private Long companyid;
    private Long empid;
    private String certtype;
    private String certificate;
    private String username;
    /**
     * As a plain boolean, this field has no "not set" state and reads false until setChinese is
     * called.
     */
    private boolean chinese;
    private String sex;
    /**
     * Dates are plain strings, and nothing here fixes or checks their format.
     */
    private String birthday;
    /**
     * guoji and countryCode are stored separately, and nothing here keeps them consistent with
     * each other.
     */
    private String guoji;
    private String countryCode;
    private String placeIssue;
    private String passportdate;
    /**
     * This is 0 by default, so a certificate counts as non-default until setIsdefault(1) is
     * called.
     */
    private int isdefault;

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isChinese() {
        return chinese;
    }

    public void setChinese(boolean chinese) {
        this.chinese = chinese;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGuoji() {
        return guoji;
    }

    public void setGuoji(String guoji) {
        this.guoji = guoji;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPlaceIssue() {
        return placeIssue;
    }

    public void setPlaceIssue(String placeIssue) {
        this.placeIssue = placeIssue;
    }

    public String getPassportdate() {
        return passportdate;
    }

    public void setPassportdate(String passportdate) {
        this.passportdate = passportdate;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }
}
