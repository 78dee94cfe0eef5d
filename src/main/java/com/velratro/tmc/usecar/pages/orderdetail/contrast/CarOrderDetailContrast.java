/*
 * Defines the view and presenter contract for the car order detail screen. The presenter loads the
 * order detail and waiting info by order number and runs the approve and reject actions. The view
 * receives the results through its callbacks and also handles status pages.
 */
package com.velratro.tmc.usecar.pages.orderdetail.contrast;

import com.velratro.tmc.base.mvp.IView;
import com.velratro.tmc.common.loadSirCallback.StatusPageSetting;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;

public class CarOrderDetailContrast {

    public interface V extends IView, StatusPageSetting.V {
        void getMsgSuccess(String json);

        void getOrderDetailSueccess(TaxiOrderDetail orderDetailBean);

        void getOrderDetailFail();

        void approvalSuccess(); // 同意驳回
    }

    public interface P{
        void getOrderDetail(String orderNo);
        void getCarWaitInfo(String orderNo);
        void approvalVeto(); // 驳回
        void approvalAdopt(); // 同意
    }
}
