/*
 * Stores a train seat policy as three string settings, a matching set of three strings with a Long
 * suffix, and two int values. It neither compares run times nor picks between the two sets.
 */
package com.velratro.tmc.train.bean;

import java.io.Serializable;

/**
 * Travel policy for train seats (newer form): allowed seats per train kind, and a longer
 * allowance for trips whose run time is at least runTimeLimit minutes.
 */
public class NewTrainPolicyBean implements Serializable {
    private String gaotie;
    private String dongche;
    private String pukuai;
    /**
     * An omitted limit leaves 0, which this class cannot tell apart from a limit of zero minutes.
     */
    private int runTimeLimit;
    /**
     * Each Long field pairs with the field of the same prefix above only by name. No getter falls
     * back from one to the other, so an unset one stays null.
     */
    private String gaotieLong;
    private String dongcheLong;
    private String pukuaiLong;
    /**
     * No named values for this int appear in this class, and it is 0 when omitted.
     */
    private int controlModel;

    public String getGaotie() {
        return gaotie;
    }

    public void setGaotie(String gaotie) {
        this.gaotie = gaotie;
    }

    public String getDongche() {
        return dongche;
    }

    public void setDongche(String dongche) {
        this.dongche = dongche;
    }

    public String getPukuai() {
        return pukuai;
    }

    public void setPukuai(String pukuai) {
        this.pukuai = pukuai;
    }

    public int getRunTimeLimit() {
        return runTimeLimit;
    }

    public void setRunTimeLimit(int runTimeLimit) {
        this.runTimeLimit = runTimeLimit;
    }

    public String getGaotieLong() {
        return gaotieLong;
    }

    public void setGaotieLong(String gaotieLong) {
        this.gaotieLong = gaotieLong;
    }

    public String getDongcheLong() {
        return dongcheLong;
    }

    public void setDongcheLong(String dongcheLong) {
        this.dongcheLong = dongcheLong;
    }

    public String getPukuaiLong() {
        return pukuaiLong;
    }

    public void setPukuaiLong(String pukuaiLong) {
        this.pukuaiLong = pukuaiLong;
    }

    public int getControlModel() {
        return controlModel;
    }

    public void setControlModel(int controlModel) {
        this.controlModel = controlModel;
    }
}
