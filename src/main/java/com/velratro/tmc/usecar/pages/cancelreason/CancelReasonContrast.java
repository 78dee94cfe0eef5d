/*
 * Declares both sides of the cancel-reason screen: P is implemented by CancelReasonPresenter, and
 * V by CancelReasonActivity, which receives the loaded reasons and the cancel result.
 */
package com.velratro.tmc.usecar.pages.cancelreason;

import android.content.Intent;

import com.velratro.tmc.base.mvp.IView;
import com.velratro.tmc.common.loadSirCallback.StatusPageSetting;
import com.velratro.tmc.usecar.bean.StaticCancelReasonDTO;

import java.util.ArrayList;

public class CancelReasonContrast {

    public interface P {
        void setreasonId(int reasonId);

        void initData(Intent intent);

        void changeReason(String reason);

        void getCancelReason();
    }

    public interface V extends IView, StatusPageSetting.V {
        void onCancelReasonResult(ArrayList<StaticCancelReasonDTO> data);

        void onCancelOrder(String orderNo);
    }


}
