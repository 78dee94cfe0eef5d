/*
 * Builds the flight requests for a price check, a passenger policy lookup and order creation, and
 * passes each one to RetrofitUtil together with the caller's OnResponse. The price check changes
 * the supplied route objects before it serializes them inside a RequestCreatePlaneOrder.
 */
package com.velratro.tmc.model;

import android.content.Context;

import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.plane.bean.RequestCreatePlaneOrder;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.util.List;

public class PlaneInfoModel implements Contract.IPlaneCheckInfoModel {
    @Override
    public void requestCheckPrice(Context context, List<RequestCreatePlaneOrder.Route> routes, List<RequestCreatePlaneOrder.PsgBean> users, RetrofitUtil.OnResponse onresponse) {
        RequestCreatePlaneOrder rcp = new RequestCreatePlaneOrder();
        UserBean user = SpUtil.getObject(context, UserBean.class);
        rcp.setRoutes(routes);
        // Each route object is changed in place: checktype is set to 0, pfrom is copied from its
        // pricefrom, and payType comes from MUtils.getFukuankemu. The caller's route objects keep
        // these values afterwards.
        NiceUtil.forEach(routes, route -> {
            route.setChecktype(0);
            route.setPfrom(route.getPricefrom());
            route.setPayType(MUtils.getFukuankemu(context));
        });
        rcp.setUsers(users);
        rcp.setChecktype(0);
        // When no user is stored, the login id is sent as an empty string and the request still
        // goes out.
        rcp.setLoginuserid(user == null ? "" : String.valueOf(user.getId()));
        // The body is the JSON of the whole RequestCreatePlaneOrder, with its routes, users,
        // checktype and login id.
        RetrofitUtil.getPlaneCheckPrice(context, AppUtils.getJson(rcp), null, onresponse);
    }

    @Override
    public void requestPolicy(Context context, List<UserBean> users, boolean same, RetrofitUtil.OnResponse onresponse) {
        String reStr = MUtils.getRequestStringByPsg(users);
        RetrofitUtil.getPlaneNewPolicy(context, reStr, null, onresponse);
    }

    @Override
    public void requestCreateOrder(Context context, String json, RetrofitUtil.OnResponse call) {
        // The order JSON is built by the caller and is sent here unchanged.
        RetrofitUtil.createPlaneOrder(context, json, null, call);
    }
}
