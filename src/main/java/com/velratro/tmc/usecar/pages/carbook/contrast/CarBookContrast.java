/*
 * Groups the view and presenter interfaces of the car booking screen into one contract, so each
 * side is coded only against the other's interface.
 */
package com.velratro.tmc.usecar.pages.carbook.contrast;

import android.content.Intent;

import com.velratro.tmc.base.mvp.IView;
import com.velratro.tmc.common.loadSirCallback.StatusPageSetting;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.usecar.bean.BookMatchPolicyBean;
import com.velratro.tmc.usecar.bean.CarBookBean;
import com.velratro.tmc.usecar.bean.TaxiBookModel;

import java.util.ArrayList;
import java.util.List;

public class CarBookContrast {
    /**
     * Results delivered to the screen: the matched policy, the approval passenger list, and a
     * request to close it.
     */
    public interface V extends IView, StatusPageSetting.V {
        void onCarBookPolicyInfoSuccess(BookMatchPolicyBean bookMatchPolicyBean);
        void onCarBookApprovePsgSuccess(List<HotelNewApprovePsgsBean> hotelBookApprovePsgBeans);
        void finish();
    }

    public interface P {
        void getCarPolicy(ArrayList<UserBean> passengers);
        /**
         * Builds an order from the booking model and returns it directly, unlike the other
         * methods, which report nothing back.
         */
        CarBookBean.OrderBean getOrder(TaxiBookModel model);
        void initData(Intent intent);
        void getApprovalPsg();
    }
}
