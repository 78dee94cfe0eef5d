/*
 * Pairs a view that draws the whole screen from a single CarOrderStatus through render with a
 * presenter that loads the order detail and car waiting info by order number.
 */
package com.velratro.tmc.usecar.pages.orderdetail.contrast;

import com.velratro.tmc.base.mvp.IView;
import com.velratro.tmc.common.loadSirCallback.StatusPageSetting;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderStatus;

public class CarOrderDetailContrastMVI {
    public interface V extends IView, StatusPageSetting.V {
        void render(CarOrderStatus status);
    }

    public interface P {
        void getOrderDetail(String orderNo);
        void getCarWaitInfo(String orderNo);
    }
}
