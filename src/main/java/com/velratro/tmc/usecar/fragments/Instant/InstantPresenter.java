/*
 * Presets the booking request, its route and the price-estimate request with the service id passed
 * in, and takes all other behaviour from BaseCarPresenter.
 */
package com.velratro.tmc.usecar.fragments.Instant;

import com.velratro.tmc.usecar.fragments.base.BaseCarPresenter;

public class InstantPresenter<V extends InstantContract.V> extends BaseCarPresenter<V> implements InstantContract.P {
    public InstantPresenter(int selectCode) {
        bookBookRequest.setServiceId(selectCode);
        bookBookRequest.getRoute().setServiceId(selectCode);
        estimatePriceRequest.setServiceId(selectCode);
    }
}
