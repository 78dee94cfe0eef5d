/*
 * Read-only contract for a route record that exposes its details as strings, such as dates, times,
 * names, rules, luggage and stops, plus one int distance.
 */
package com.velratro.tmc.approve.interfaces;

public interface IRouteBean {
    String getChangerule();

    String getFlytime();

    String getCodeDes();

    String getCodeI();

    String getArriname();

    String getRefundrule();

    String getArridate();

    String getArritime();

    String getLuggageDetailI();

    String getIsluggageI();

    String getDepttime();

    String getDeptdate();

    String getMealcode();

    String getPlanestyle();

    String getCarriername();

    String getOrgname();

    String getSharecarrierI();

    String getDisdes();

    /**
     * The only getter that returns a number rather than a string.
     */
    int getPlaneDistance();

    String getAirline();

    String getStopCity();

    String getStopnumber();
}
