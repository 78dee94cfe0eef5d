/*
 * Pairs the view and presenter interfaces for the car-type screen: getCarType takes an
 * EstimatePriceRequest, and the view receives the resulting EstimatePriceDTO through
 * getCarTypeSueccess.
 */
package com.velratro.tmc.usecar.cartype.contrast;

import com.velratro.tmc.base.mvp.IView;
import com.velratro.tmc.common.loadSirCallback.StatusPageSetting;
import com.velratro.tmc.usecar.bean.EstimatePriceDTO;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;

public class CarTypeContrast {

    public interface V extends IView, StatusPageSetting.V {
        void getCarTypeSueccess(EstimatePriceDTO estimatePriceDTO);
    }

    public interface P {
        void getCarType(EstimatePriceRequest request);
    }

}
