package com.velratro.tmc.usecar.bean;

import com.velratro.tmc.usecar.pages.orderdetail.ExpendOneStringViewHolder;
import java.io.Serializable;
import java.util.ArrayList;
import me.drakeet.multitype.ExpandHelper;

/**
 * A passenger of a car order with the cost centre booked for the ride. In the passenger list a
 * passenger unfolds (expand) into one row per detail (children).
 */
public class TaxiOrderCustomer implements Serializable, ExpandHelper.IExpandBase<ExpendOneStringViewHolder.OneString> {
    private String name;
    private String mobile;
    private String showCode;
    private String costName;
    private String costDeptName;
    /**
     * Starts false, so a new passenger shows folded.
     */
    private boolean expand;
    /**
     * Null until setChildren is called. getChildren hands back this same list, so a change to it
     * shows in the unfolded rows.
     */
    private ArrayList<ExpendOneStringViewHolder.OneString> children;

    /**
     * The empty constructor leaves every field to the setters. The name-only one leaves every
     * other field null.
     */
    public TaxiOrderCustomer() {
    }

    public TaxiOrderCustomer(String name) {
        this.name = name;
    }

    @Override
    public boolean isExpand() {
        return expand;
    }

    /**
     * Unlike expand and unExpand, this changes the state without reporting whether it changed.
     */
    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * Unfolds the passenger; true when it was folded before.
     */
    @Override
    public boolean expand() {
        // Reports a change only on a real flip, so a second expand in a row returns false.
        boolean changed = !expand;
        expand = true;
        return changed;
    }

    /**
     * Folds the passenger; true when it was unfolded before.
     */
    @Override
    public boolean unExpand() {
        boolean changed = expand;
        expand = false;
        return changed;
    }

    @Override
    public ArrayList<ExpendOneStringViewHolder.OneString> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<ExpendOneStringViewHolder.OneString> children) {
        this.children = children;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShowCode() {
        return showCode;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public String getCostDeptName() {
        return costDeptName;
    }

    public void setCostDeptName(String costDeptName) {
        this.costDeptName = costDeptName;
    }
}
