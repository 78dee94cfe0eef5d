/*
 * Defines the station lookup a presenter performs for a city and the view callback that receives
 * the resulting station list, extending the shared car-booking view.
 */
package com.velratro.tmc.usecar.fragments.trainStation;

import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.TrainStraionDTO;
import com.velratro.tmc.usecar.fragments.base.BaseCarConstast;

import java.util.ArrayList;

public class TrainStationContract {
    public interface P {
        void getTrainStation(CityDTO cityDTO);
    }

    public interface V extends BaseCarConstast.V {
        void getTrainStationSuccess(ArrayList<TrainStraionDTO> trainStraionDTDS);
    }
}
