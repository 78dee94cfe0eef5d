/*
 * Holds a car-use policy's description texts and formats three of them (car type, time rule,
 * control type) into a three-line summary through getInfo, while the service-type name and cap
 * description are only carried through their accessors.
 */
package com.velratro.tmc.usecar.bean;

import com.iolll.telvobex.niceutil.NiceUtil;

public class CarPolicy {
    private String serverTypeName ;
    private String controlTypeDesc;
    private String timeRuleDesc;
    private String carTypeName;
    private String capDesc;

    /**
     * Builds three lines joined by "\n": car types, time rule, then control description. A Chinese
     * label is put in front of the first two lines only when NiceUtil.isEmpty reports that field
     * as not empty. For example, carTypeName "SUV", timeRuleDesc "" and controlTypeDesc "X" give
     * "可乘车型：SUV\n\nX", so the middle line has no label.
     */
    public String getInfo() {
        String carType = "";
        String yctime= "";

        if (!NiceUtil.isEmpty(carTypeName)) {
            carType = "可乘车型：";
        }
        if (!NiceUtil.isEmpty(timeRuleDesc)) {
            yctime = "用车时间:";
        }
        return  carType + carTypeName + "\n" +
                yctime  + timeRuleDesc + "\n" +
                controlTypeDesc;
    }

    public String getServerTypeName() {
        return serverTypeName;
    }

    public void setServerTypeName(String serverTypeName) {
        this.serverTypeName = serverTypeName;
    }

    public String getControlTypeDesc() {
        return controlTypeDesc;
    }

    public void setControlTypeDesc(String controlTypeDesc) {
        this.controlTypeDesc = controlTypeDesc;
    }

    public String getTimeRuleDesc() {
        return timeRuleDesc;
    }

    public void setTimeRuleDesc(String timeRuleDesc) {
        this.timeRuleDesc = timeRuleDesc;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getCapDesc() {
        return capDesc;
    }

    public void setCapDesc(String capDesc) {
        this.capDesc = capDesc;
    }
}
