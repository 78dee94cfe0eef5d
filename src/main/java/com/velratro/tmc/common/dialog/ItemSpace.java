package com.velratro.tmc.common.dialog;

/**
 * A blank row that leaves space at the end of a sheet's list.
 */
public class ItemSpace {
}
