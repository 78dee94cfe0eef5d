package com.velratro.tmc.train.bean;

import java.io.Serializable;

/**
 * Travel policy for train seats (older form): the seat names allowed for G/C trains, D trains and
 * other trains, each a comma separated list of seat names.
 */
public class TrainPolicyBean implements Serializable {
    /**
     * Each list is kept as one raw String; splitting on commas is left to whoever reads it. A kind
     * with no list is null.
     */
    private String gaotie;
    private String dongche;
    private String pukuai;
    /**
     * A missing value reads as 0.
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

    public int getControlModel() {
        return controlModel;
    }

    public void setControlModel(int controlModel) {
        this.controlModel = controlModel;
    }
}
