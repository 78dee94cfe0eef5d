/*
 * Serializable data holder for one employee profile. Each getter returns its field and each setter
 * stores its argument unchanged, except that one accessor pair is named differently from its
 * field.
 */
package com.velratro.tmc.bean;

import java.io.Serializable;

/**
 * The signed-in employee's profile as the personal info screen shows it.
 */
public class PersonalInfoBean implements Serializable {
private String accno;
private String name;
private String certno;
private String deptname;
/**
 * ifapprove and bookrange are ints, so they read 0 when never set; this class fixes no meaning for
 * their values.
 */
private int ifapprove;
private int bookrange;
private String levelName;
private String costName;
private String itemNumber;
/**
 * The field is named approvenames, but its accessors are getApproveName and setApproveName. A
 * mapper that binds by field name therefore uses the key approvenames, while one that binds by
 * getter or setter sees approveName. Renaming either side changes which key such a mapper reads.
 */
private String approvenames;
private String mobile;
private String email;

public String getAccno() {
    return accno;
}

public void setAccno(String accno) {
    this.accno = accno;
}

public String getName() {
    return name;
}

public void setName(String name) {
    this.name = name;
}

public String getCertno() {
    return certno;
}

public void setCertno(String certno) {
    this.certno = certno;
}

public String getDeptname() {
    return deptname;
}

public void setDeptname(String deptname) {
    this.deptname = deptname;
}

public int getIfapprove() {
    return ifapprove;
}

public void setIfapprove(int ifapprove) {
    this.ifapprove = ifapprove;
}

public int getBookrange() {
    return bookrange;
}

public void setBookrange(int bookrange) {
    this.bookrange = bookrange;
}

public String getLevelName() {
    return levelName;
}

public void setLevelName(String levelName) {
    this.levelName = levelName;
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

public String getApproveName() {
    return approvenames;
}

public void setApproveName(String approveName) {
    this.approvenames = approveName;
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
}
