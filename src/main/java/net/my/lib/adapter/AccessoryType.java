/*
 * Three accessory kinds a table cell can show, read by TableCell.setAccessory.
 */
package net.my.lib.adapter;

public enum AccessoryType {
    NONE, DISCLOSURE, CUSTOM;
}
