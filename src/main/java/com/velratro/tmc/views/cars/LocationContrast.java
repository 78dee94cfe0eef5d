/*
 * Declares the location contract: a presenter side that starts or restarts locating, and a view
 * side that asks for permission and receives a resolved city.
 */
package com.velratro.tmc.views.cars;

import com.velratro.tmc.base.mvp.IView;
import com.velratro.tmc.usecar.bean.CityDTO;

public class LocationContrast {
    public interface P {
        void startLocation();

        void reStartLocation();
    }

    public interface V extends IView {
        void getPermission();

        void setLocationData(CityDTO results);

    }

}
