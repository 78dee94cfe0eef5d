/*
 * Marker interfaces for the appointment car screen that add nothing to the base view contract.
 */
package com.velratro.tmc.usecar.fragments.appointment;

import com.velratro.tmc.usecar.fragments.base.BaseCarConstast;

public class AppointmentCarContract {
    public interface V extends BaseCarConstast.V{
    }

    public interface P{
    }
}
