/*
 * Expanded-flag contract that SelectOneUtil uses to mark the chosen row.
 */
package com.velratro.tmc.usecar.pages.cancelreason;

public interface ISeleceOne
{
    boolean isExpand();

    boolean expand();

    boolean unExpand();
}
