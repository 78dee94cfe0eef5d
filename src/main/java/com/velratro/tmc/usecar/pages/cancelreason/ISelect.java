/*
 * Contract for an item carrying one readable and writable selected flag.
 */
package com.velratro.tmc.usecar.pages.cancelreason;

public interface ISelect
{
    boolean isSelect();

    void setSelect(boolean select);
}
