package com.velratro.tmc.train.adapter;

import android.content.Context;

import com.velratro.tmc.hotel.viewbinder.plane.PlaneConfirmPsgAdapter;
import com.velratro.tmc.train.bean.UserBean;

import java.util.List;

/**
 * Passenger list of the train order check page: each passenger a group, unfolding to the
 * passenger's certificate, phone, e-mail, department, cost centre and project, as on the flight
 * order check page.
 */
public class TrainConfirmPsgAdapter extends PlaneConfirmPsgAdapter {

    /**
     * Only passes the context and the passenger list on; the rows and their unfolding come from
     * PlaneConfirmPsgAdapter.
     */
    public TrainConfirmPsgAdapter(Context context, List<UserBean> list) {
        super(context, list);
    }
}
