package com.telvobex.filterbar;

import java.io.Serializable;

/**
 * One title of a filter bar and the data of its content area. show is set while its content is
 * open; select marks a title whose filter holds a choice; canShow tells the title whether it has
 * content to offer (true unless cleared). The drawables and colors pick the title's
 * look for the selected and unselected states (0 when not given).
 */
public class FilterBarItem implements Serializable {

    /**
     * Every field is a String or a primitive, so the whole item can be serialized as it stands.
     * name stays null until it is set.
     */
    private String name;
    /**
     * show and select are separate flags, and both start false.
     */
    private boolean show;
    private boolean select;
    private int selectDrawable;
    private int unSelectDrawable;
    private int selectColor;
    private int uNSelectColor;
    /**
     * Starts true, so a new item offers its content until setCanShow(false) is called.
     */
    private boolean canShow = true;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSelectDrawable() {
        return selectDrawable;
    }

    public void setSelectDrawable(int selectDrawable) {
        this.selectDrawable = selectDrawable;
    }

    public int getUnSelectDrawable() {
        return unSelectDrawable;
    }

    public void setUnSelectDrawable(int unSelectDrawable) {
        this.unSelectDrawable = unSelectDrawable;
    }

    public int getSelectColor() {
        return selectColor;
    }

    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    public int getuNSelectColor() {
        return uNSelectColor;
    }

    public void setuNSelectColor(int uNSelectColor) {
        this.uNSelectColor = uNSelectColor;
    }

    public boolean isCanShow() {
        return canShow;
    }

    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
    }
}
