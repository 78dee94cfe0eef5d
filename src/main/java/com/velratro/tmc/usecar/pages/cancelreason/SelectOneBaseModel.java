/*
 * Base ISeleceOne keeping the expanded flag in one field, starting collapsed.
 */
package com.velratro.tmc.usecar.pages.cancelreason;

public class SelectOneBaseModel implements ISeleceOne
{
    private boolean isExpand = false;

    @Override
    public boolean isExpand()
    {
        return isExpand;
    }

    /**
     * Returns the state just set, so expand always yields true and unExpand false.
     */
    @Override
    public boolean expand()
    {
        setExpand(true);
        return isExpand;
    }

    @Override
    public boolean unExpand()
    {
        setExpand(false);
        return isExpand;
    }

    public void setExpand(boolean expand)
    {
        this.isExpand = expand;
    }


}
