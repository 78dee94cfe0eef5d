/*
 * Minimal ISelect that keeps the flag in one field, starting unselected.
 */
package com.velratro.tmc.usecar.pages.cancelreason;

public class SelectModel implements ISelect
{
    private boolean isSelect = false;

    @Override
    public boolean isSelect()
    {
        return isSelect;
    }

    @Override
    public void setSelect(boolean select)
    {
        this.isSelect = select;
    }
}
