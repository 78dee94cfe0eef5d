/*
 * Loads hotel orders page by page for the shared order-list base class. requestOrders sends the
 * query parameters as signed JSON with the login key. It maps each returned HotelOrderDetail to an
 * OrderBean for the current ticketType and hands the page to onPageLoaded, or calls onPageFailed
 * on any failure. openDetail receives a row's HotelOrderDetail and opens its detail screen by
 * order number.
 */
package com.velratro.tmc.personalcenter.fragment;

import android.content.Intent;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.PageResult;
import com.velratro.tmc.hotel.activity.HotelOrderDetailActivity;
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetail;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.personalcenter.orderlist.OrderBean;
import com.velratro.tmc.personalcenter.orderlist.OrderBeanKt;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One page of the hotel order list (tag "per" own orders, "all"); ticketType 0 lists the stays,
 * any other value the check-outs. A row opens the order's detail.
 */
public class HotelOrderListFragment extends BaseOrderListFragment {

    @Override
    protected void requestOrders(LinkedHashMap<String, String> params) {
        // The JSON is built once, and the same string is both sent and passed to getSign, so the
        // signature is computed over exactly the body that goes out.
        String json = AppUtils.getJson(params);
        RxRetrofitManager.getInstance().setTag("getHotelOrderList").getApiService()
                .getHotelOrderList(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<PageResult<HotelOrderDetail>>>(getContext(), false) {
                    @Override
                    public void onSuccess(BaseResponseBean<PageResult<HotelOrderDetail>> response) {
                        // The response can arrive after the fragment has left its activity.
                        // Returning here keeps the callback from touching a detached fragment.
                        if (!isAdded()) return;
                        PageResult<HotelOrderDetail> page = response.getData();
                        List<OrderBean> orders = new ArrayList<>();
                        // A null page or a null item list gives an empty list instead of an error,
                        // so the page still completes.
                        if (page != null && page.getItems() != null) {
                            for (HotelOrderDetail order : page.getItems()) {
                                orders.add(OrderBeanKt.orderBeanFrom(order, ticketType));
                            }
                        }
                        // getHasNext is a Boolean that may be null, and Boolean.TRUE.equals treats
                        // null as "no next page".
                        boolean hasNext = page != null && Boolean.TRUE.equals(page.getHasNext());
                        // With no page at all, the total passed on is 0.
                        onPageLoaded(orders, hasNext, page == null ? 0 : page.getTotal());
                    }

                    @Override
                    public void onFailed(BaseResponseBean<PageResult<HotelOrderDetail>> response) {
                        // A server-side failure and a transport error end the same way, and only
                        // while the fragment is still added.
                        if (isAdded()) onPageFailed();
                    }

                    @Override
                    public void onErrors(Throwable e) {
                        if (isAdded()) onPageFailed();
                    }
                });
    }

    @Override
    protected void openDetail(Object order) {
        // The row object must be a HotelOrderDetail; any other type throws ClassCastException
        // here.
        HotelOrderDetail bean = (HotelOrderDetail) order;
        Intent intent = new Intent(getContext(), HotelOrderDetailActivity.class);
        intent.putExtra("orderNo", bean.getOrderNo());
        intent.putExtra("tag", "per");
        startActivity(intent);
    }
}
