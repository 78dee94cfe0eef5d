/*
 * Presenter for the appointment car screen that only tags the inherited booking and price requests
 * with the chosen service type.
 */
package com.velratro.tmc.usecar.fragments.appointment;

import com.velratro.tmc.usecar.fragments.base.BaseCarPresenter;

public class AppointmentCarPresenter<V extends AppointmentCarContract.V> extends BaseCarPresenter<V> implements AppointmentCarContract.P {

    /**
     * Writes the same id to the booking, its route and the estimate, as
     * CarAirPresenter.setSelectCode does, but keeps no direction flag.
     */
    public AppointmentCarPresenter(int selectCode) {
        bookBookRequest.setServiceId(selectCode);
        bookBookRequest.getRoute().setServiceId(selectCode);
        estimatePriceRequest.setServiceId(selectCode);
    }
}
