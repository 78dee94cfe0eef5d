package com.velratro.tmc.usecar;

import com.velratro.tmc.usecar.bean.LocationCity;
import com.velratro.tmc.usecar.pages.cartype.contrast.CarTypeContrast;

/**
 * Contract of the car search page (UseCarActivity) with its presenter: the page shows the car
 * service tabs of the current city and the car types priced for the trip.
 */
public interface CarQueryConstast {

    /**
     * On top of the car type view, the page refreshes the city and tabs. The presenter calls
     * refreshCity before refreshFragments after a good answer.
     */
    interface V extends CarTypeContrast.V {
        /**
         * The service tabs changed: rebuild them from the presenter's fragments.
         */
        void refreshFragments();

        /**
         * The current city changed: show its name.
         */
        void refreshCity();

        /**
         * The current city changed to a located place: show it and hand its address on.
         */
        void refreshCity(LocationCity locationCity);
    }
}
