/*
 * Loads flight orders of one kind, chosen by the inherited ticketType, for the shared order-list
 * base and passes the order count to the hosting activity. onAttach keeps the host as listener
 * when it implements OnFragmentInteractionListener, reportTotal forwards each total to it, and
 * onDetach drops it. requestOrders stamps each returned order with the type derived from
 * ticketType, maps it to an OrderBean and hands the page to onPageLoaded. openDetail picks the
 * detail screen by the same ticketType.
 */
package com.velratro.tmc.personalcenter.fragment;

import android.content.Context;
import android.content.Intent;

import com.velratro.tmc.personalcenter.orderlist.OrderBean;
import com.velratro.tmc.personalcenter.orderlist.OrderBeanKt;
import com.velratro.tmc.plane.activity.PlaneAlterDetailActivity;
import com.velratro.tmc.plane.activity.PlaneOrderDetailActivity;
import com.velratro.tmc.plane.activity.PlaneReturnDetailActivity;
import com.velratro.tmc.plane.bean.PlaneOrderListBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One page of the flight order list (normal, refund, change, not used or expired orders). A row
 * opens the order, refund or change detail.
 */
public class PlaneOrderListFragment extends BaseOrderListFragment {

    /**
     * The host shows each page's order count in its tab titles: the page (its ticketType) first,
     * then the count, as ApproveAllOrderListActivity reads them.
     */
    public interface OnFragmentInteractionListener {
        void onRequestComplete(int ticketType, int total);
    }

    /**
     * This is null when the host doesn't implement the interface or the fragment is detached, so
     * reportTotal checks it on every call.
     */
    private OnFragmentInteractionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface simply gets no totals; nothing is thrown.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps a finished activity from being held by the fragment or
        // receiving late totals.
        listener = null;
    }

    @Override
    protected void reportTotal(int total) {
        if (listener != null) listener.onRequestComplete(ticketType, total);
    }

    @Override
    protected void requestOrders(LinkedHashMap<String, String> params) {
        RetrofitUtil.getPlaneOrderList(getContext(), AppUtils.getJson(params), PlaneOrderListBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                // Responses that arrive after the fragment is detached are dropped.
                if (!isAdded()) return true;
                // Only status 200 with a non-null body counts as a page. Any other code, or null
                // data, is handled as a failed load.
                if (code == 200 && data != null) {
                    PlaneOrderListBean listBean = (PlaneOrderListBean) data;
                    List<OrderBean> orders = new ArrayList<>();
                    if (listBean.getList() != null) {
                        for (PlaneOrderListBean.ListBean order : listBean.getList()) {
                            // Each bean gets its list's order type before mapping. orderBeanFrom
                            // then receives a flag that is true only on the ticketType 3 page; for
                            // example, ticketType 4 passes false.
                            order.setOrderType(OrderBeanKt.getOrderType(ticketType));
                            orders.add(OrderBeanKt.orderBeanFrom(order, ticketType == 3));
                        }
                    }
                    // The list size and listBean.getTotal() are separate values, so the total can
                    // exceed the rows in this page.
                    onPageLoaded(orders, listBean.isHasNextPage(), listBean.getTotal());
                } else {
                    onPageFailed();
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                if (isAdded()) onPageFailed();
                return true;
            }
        });
    }

    @Override
    protected void openDetail(Object order) {
        // The row object must be a PlaneOrderListBean.ListBean, or this cast throws
        // ClassCastException.
        PlaneOrderListBean.ListBean bean = (PlaneOrderListBean.ListBean) order;
        Intent intent = new Intent();
        // ticketType 1 opens the refund detail and 2 the change detail. Every other value,
        // including 0, 3 and 4, opens the plain order detail.
        switch (ticketType) {
            case 1:
                intent.setClass(getContext(), PlaneReturnDetailActivity.class);
                break;
            case 2:
                intent.setClass(getContext(), PlaneAlterDetailActivity.class);
                break;
            default:
                intent.setClass(getContext(), PlaneOrderDetailActivity.class);
                // Only the ticketType 4 page marks the detail as opened from the expired list.
                if (ticketType == 4) intent.putExtra("listFrom", "expiredList");
                break;
        }
        intent.putExtra("orderNo", bean.getOrderno());
        startActivity(intent);
    }
}
