package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/**
 * Booking request that adds employee ids, modelSign and velratroToken to the inherited order-create
 * fields. Serializable, so it can be passed whole.
 */
public class TaxiBookModel extends TaxiOrderCreateRequest implements Serializable {


    String empIds;

    String modelSign;

    String velratroToken;

    public String getEmpIds() {
        return empIds;
    }

    public void setEmpIds(String empIds) {
        this.empIds = empIds;
    }

    public String getModelSign() {
        return modelSign;
    }

    public void setModelSign(String modelSign) {
        this.modelSign = modelSign;
    }

    public String getVelratroToken() {
        return velratroToken;
    }

    public void setVelratroToken(String velratroToken) {
        this.velratroToken = velratroToken;
    }
}
