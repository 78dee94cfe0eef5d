/*
 * Holds one parent's expanded flag and its child list. expand and unExpand set the flag and return
 * the new value, so expand always returns true and unExpand always returns false.
 */
package me.drakeet.multitype;

import java.util.ArrayList;

public class ExpandBaseModel<T> implements ExpandHelper.IExpandBase<T> {
    private boolean isExpand = false;
    private ArrayList<T> children = new ArrayList<>();

    @Override
    public boolean isExpand() {
        return isExpand;
    }

    @Override
    public ArrayList<T> getChildren() {
        // Returns the stored list itself, so changes a caller makes to it change this model's
        // children.
        return children;
    }

    public void setChildren(ArrayList<T> children) {
        this.children = children;
    }

    @Override
    public boolean expand() {
        setExpand(true);
        return isExpand;
    }

    @Override
    public boolean unExpand() {
        setExpand(false);
        return isExpand;

    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
