/*
 * Declares the two interfaces that link the flight-based car screen and its presenter: V receives
 * lookup results and P exposes the actions.
 */
package com.velratro.tmc.usecar.fragments.air;

import com.velratro.tmc.usecar.bean.AirStopoverDTO;
import com.velratro.tmc.usecar.bean.PlaneNoData;
import com.velratro.tmc.usecar.bean.TaxiFlightModel;
import com.velratro.tmc.usecar.bean.TerminalDTO;
import com.velratro.tmc.usecar.fragments.base.BaseCarConstast;

import java.util.ArrayList;

public class CarAirContract {
    /**
     * The presenter calls back after each successful lookup and passes the payload it has just
     * parsed.
     */
    public interface V extends BaseCarConstast.V {
        void getPlaneNoDataSuccess(PlaneNoData data);

        void getTerminalSuccess(ArrayList<TerminalDTO> data);

        void queryFlightSuccess(ArrayList<TaxiFlightModel> data);

    }

    /**
     * The flight model set here marks the matching entry in the next queryFlight result.
     */
    public interface P {
        void setTaxiFlightModel(TaxiFlightModel taxiFlightModel);

        TaxiFlightModel getTaxiFlightModel();

        void queryFlight();

        void getTerminal(AirStopoverDTO airStopoverDTO);
    }
}
