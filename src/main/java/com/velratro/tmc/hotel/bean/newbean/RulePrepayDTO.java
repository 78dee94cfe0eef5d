/*
 * Serializable holder of one prepayment rule that keeps its id, type, text and change rule as
 * Strings without checks.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;

/**
 * Prepayment rule of a rate plan.
 */
public class RulePrepayDTO implements Serializable {
    private String id;
    private String prepayType;
    private String description;
    /**
     * The change rule is stored as text, not structured data, so this class cannot tell whether a
     * change is allowed.
     */
    private String changeRule;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrepayType() {
        return prepayType;
    }

    public void setPrepayType(String prepayType) {
        this.prepayType = prepayType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getChangeRule() {
        return changeRule;
    }

    public void setChangeRule(String changeRule) {
        this.changeRule = changeRule;
    }
}
