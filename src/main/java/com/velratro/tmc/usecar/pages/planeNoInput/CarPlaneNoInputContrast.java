/*
 * Contract for the flight-number screen. P holds the presenter's requests (a route lookup by
 * flight number and the terminals for a stopover airport). V holds the matching success callbacks
 * and extends IView and StatusPageSetting.V.
 */
package com.velratro.tmc.usecar.pages.planeNoInput;

import com.velratro.tmc.base.mvp.IView;
import com.velratro.tmc.common.loadSirCallback.StatusPageSetting;
import com.velratro.tmc.usecar.bean.AirStopoverDTO;
import com.velratro.tmc.usecar.bean.PlaneNoData;
import com.velratro.tmc.usecar.bean.TerminalDTO;

import java.util.ArrayList;

public class CarPlaneNoInputContrast {


    public interface P {


        /***
         *根据航班号来获取航班的航线
         */
        void queryPlaneNo(PlaneNoData planeNoData);

        /***
         *获取机场的航站楼
         */
        void getTerminal(AirStopoverDTO stopoverDTO);
    }


    /**
     * The activity implements this view and receives the query result in getPlaneNoDataSuccess.
     */
    public interface V extends IView, StatusPageSetting.V {
        /***
         * 根据航班号来获取航班的航线--返回成功
         */
        void getPlaneNoDataSuccess(PlaneNoData planeNoData);
        /***
         *获取机场的航站楼---返回成功
         */
        void getTerminalSuccess(ArrayList<TerminalDTO> arrayList);

    }

}
