package com.velratro.tmc.plane.interfaces;


/**
 * A passenger as the order passenger list shows it, whatever order bean it comes from.
 */
public interface IPassenger {
    /**
     * The order passenger list reads passengers only through these getters, whichever order bean
     * supplies them.
     */
    String getNameI();

    int getIdI();

    String getShowCodeI();

    String getPiaoHaoI();

    String getCertTypeNameI();

    String getCernoI();

    String getPhoneI();

    String getEmailI();

    String getDeptNameI();

    String getCostNameI();

    String getProjectNameI();

    boolean getSendI();

    boolean getSendEmailI();
}
