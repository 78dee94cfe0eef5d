/*
 * Pairs a view contract and a presenter contract for loading car types: the presenter's getCarType
 * takes a price-estimate request, and the view receives the resulting estimate through
 * getCarTypeSueccess.
 */
package com.velratro.tmc.usecar.pages.cartype.contrast;

import com.velratro.tmc.base.mvp.IView;
import com.velratro.tmc.common.loadSirCallback.StatusPageSetting;
import com.velratro.tmc.usecar.bean.EstimatePriceDTO;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;

public class CarTypeContrast {
    public  interface V extends IView, StatusPageSetting.V {
        void getCarTypeSueccess(EstimatePriceDTO estimatePriceDTO);

    }

    public interface P {
        void getCarType(EstimatePriceRequest estimatePriceRequest);

    }
}
