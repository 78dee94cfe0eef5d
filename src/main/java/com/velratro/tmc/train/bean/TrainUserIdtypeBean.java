/*
 * Carries one passenger's name, certificate type, certificate number, employee type and numeric id
 * as plain fields, each read and written through its own getter and setter with no checks or
 * conversion.
 */
package com.velratro.tmc.train.bean;

import java.io.Serializable;

/**
 * One passenger sent to the train certificate-type check.
 */
public class TrainUserIdtypeBean implements Serializable {
    private String name;
    private String certtype;
    private String certno;
    private String emptype;
    /**
     * A primitive long, so a bean whose id was never set reads 0 rather than null.
     */
    private long id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCerttype() {
        return certtype;
    }

    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    public String getCertno() {
        return certno;
    }

    public void setCertno(String certno) {
        this.certno = certno;
    }

    public String getEmptype() {
        return emptype;
    }

    public void setEmptype(String emptype) {
        this.emptype = emptype;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
