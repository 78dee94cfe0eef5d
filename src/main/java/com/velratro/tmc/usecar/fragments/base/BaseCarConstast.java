/*
 * Groups four nested interfaces for one car-booking fragment. Out exposes city and location
 * lookups, map movement and navigation calls. In declares nothing. P takes trip inputs such as
 * times, addresses and passengers. V extends IFragment and accepts a policy list through
 * getcarPolicySuccess.
 */
package com.velratro.tmc.usecar.fragments.base;

import com.velratro.tmc.base.mvp.IFragment;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.usecar.bean.AirStopoverDTO;
import com.velratro.tmc.usecar.bean.BookBookRequest;
import com.velratro.tmc.usecar.bean.CarPolicy;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;
import com.velratro.tmc.usecar.bean.LocationDTO;
import com.velratro.tmc.usecar.bean.SearchAddressBean;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.util.ArrayList;

public class BaseCarConstast {
    public interface Out {
        CityDTO getCity();
        LocationDTO getLocation();
        void getService();
        void moveToUserLocation();
        void moveToLocation(SearchAddressBean address);
        /**
         * Overload that carries an AirStopoverDTO alongside the address.
         */
        void moveToLocation(SearchAddressBean address,AirStopoverDTO airStopoverDTO);
        /**
         * The callback is typed over both a BookBookRequest and an EstimatePriceRequest.
         */
        void startTypeList(NiceUtil.IOZip<BookBookRequest, EstimatePriceRequest> callBack);
        void showTravelPolicy(ArrayList<CarPolicy> policies);
        void startMyOrder();//我的订单
        void startProblem();//遇到问题
    }

    /**
     * Declares no methods, so implementers owe nothing beyond the type itself.
     */
    public interface In {

    }

    public interface P {
        void setDepartureTime(String departureTime);
        void setFlightDelayTime(int flightDelayTime);
        void setStartAddress(SearchAddressBean StartAddress);//起始地点
        void setEndAddress(SearchAddressBean endAddress);//终点
        /**
         * Its result type matches both V.getcarPolicySuccess and Out.showTravelPolicy, which each
         * take an ArrayList of CarPolicy.
         */
        void getCarPolicy(ArrayList<UserBean> appPassengerList);
    }

    public interface V extends IFragment {
        int getTags();

        void getcarPolicySuccess(ArrayList<CarPolicy> policies);

        int getSelectCode();
    }
}
