package com.velratro.tmc.plane.adapter;

import android.content.Context;

import com.velratro.tmc.personalcenter.adapter.PlaneOrderListAdapter;
import com.velratro.tmc.plane.bean.PlaneOrderListBean;

import java.util.List;

/**
 * Rows of the expired flight orders list: the ordinary order rows (ticket type 0) of
 * {@link PlaneOrderListAdapter}.
 */
public class PlaneExpierdOrderListAdapter extends PlaneOrderListAdapter {

    public PlaneExpierdOrderListAdapter(Context context, List<PlaneOrderListBean.ListBean> list) {
        // The third argument is the ticket type; this list always asks its parent for type 0.
        super(context, list, 0);
    }
}
