/*
 * Serializable holder for a single company short-name string, with one getter and one setter.
 */
package com.velratro.tmc.train.bean;

import java.io.Serializable;

public class AdmCompany implements Serializable {
    private String simpname;

    public String getSimpname(){
        return simpname;
    }

    public void setSimpname(String simpname){
        this.simpname = simpname;
    }
}
