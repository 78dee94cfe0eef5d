/*
 * Loads train orders of one kind, chosen by the inherited ticketType, for the shared order-list
 * base and passes the order count to the hosting activity. The host is kept as listener from
 * onAttach to onDetach, and reportTotal forwards each total to it. requestOrders stamps each
 * returned order with the type derived from ticketType, maps it to an OrderBean and hands the page
 * to onPageLoaded, or calls onPageFailed. openDetail chooses the refund, change or plain detail
 * screen by the same ticketType.
 */
package com.velratro.tmc.personalcenter.fragment;

import android.content.Context;
import android.content.Intent;

import com.velratro.tmc.bean.OrderListBean;
import com.velratro.tmc.personalcenter.orderlist.OrderBean;
import com.velratro.tmc.personalcenter.orderlist.OrderBeanKt;
import com.velratro.tmc.train.activity.AlterOrderDetailActivity;
import com.velratro.tmc.train.activity.TrainOrderDetailActivity;
import com.velratro.tmc.train.activity.TrainReturnDetailActivity;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.RetrofitUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One page of the train order list (normal, refund or change orders). A row opens the order,
 * refund or change detail.
 */
public class TrainOrderListFragment extends BaseOrderListFragment {

    /**
     * The host shows each page's order count in its tab titles.
     */
    public interface OnFragmentInteractionListener {
        void onRequestComplete(int total, int type);
    }

    /**
     * This is null when the host doesn't implement the interface or the fragment is detached.
     */
    private OnFragmentInteractionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface gets no totals and nothing fails.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener keeps the fragment from holding or calling a finished activity.
        listener = null;
    }

    @Override
    protected void reportTotal(int total) {
        // Nothing is sent when no listener is registered.
        if (listener != null) listener.onRequestComplete(ticketType, total);
    }

    @Override
    protected void requestOrders(LinkedHashMap<String, String> params) {
        RetrofitUtil.getTrainOrderList(getContext(), AppUtils.getJson(params), OrderListBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                // Late responses for a fragment that is no longer added are ignored.
                if (!isAdded()) return true;
                // A non-200 code or a null body is treated as a failed page, the same as a
                // transport error.
                if (code == 200 && data != null) {
                    OrderListBean listBean = (OrderListBean) data;
                    List<OrderBean> orders = new ArrayList<>();
                    if (listBean.getList() != null) {
                        for (OrderListBean.ListBean order : listBean.getList()) {
                            // The type is written onto the bean itself before it is mapped, so the
                            // row model built from it carries the kind of list it came from.
                            order.setOrderType(OrderBeanKt.getOrderType(ticketType));
                            orders.add(OrderBeanKt.orderBeanFrom(order));
                        }
                    }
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
        // The row object must be an OrderListBean.ListBean, or the cast throws ClassCastException.
        OrderListBean.ListBean bean = (OrderListBean.ListBean) order;
        Intent intent = new Intent();
        // ticketType 1 opens the refund detail and 2 the change detail; any other value opens the
        // plain order detail.
        switch (ticketType) {
            case 1:
                intent.setClass(getContext(), TrainReturnDetailActivity.class);
                break;
            case 2:
                intent.setClass(getContext(), AlterOrderDetailActivity.class);
                break;
            default:
                intent.setClass(getContext(), TrainOrderDetailActivity.class);
                break;
        }
        intent.putExtra("orderNo", bean.getOrderno());
        startActivity(intent);
    }
}
