/*
 * Prepares the train booking steps: a repeat-order check, a passenger ID-type check, a policy
 * lookup and order creation. The repeat check copies the stations, train code and departure time
 * from the chosen TrainsBean into a RequestCreateTrainOrderBean, along with each passenger's
 * certificate number and name. The ID check maps the passengers into TrainUserIdtypeBean objects
 * under a passengers key. All four steps send JSON through RetrofitUtil and report through the
 * caller's OnResponse. Only order creation names a result class, OrderNoBean.
 */
package com.velratro.tmc.model;

import android.content.Context;

import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.train.bean.OrderNoBean;
import com.velratro.tmc.train.bean.TrainListBean;
import com.velratro.tmc.train.bean.TrainUserIdtypeBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.train.bean.requestbean.RequestCreateTrainOrderBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainInfoModel implements Contract.ITrainInfoConfirmModel {
    @Override
    public void requestCheckRepeatOrder(Context context, TrainListBean.TrainsBean bean, String riqi, List<UserBean> psg, RetrofitUtil.OnResponse onresponse) {
        // psg must be non-null. An empty list still sends a request, just with no users.
        int size = psg.size();
        RequestCreateTrainOrderBean requestCreateTrainOrderBean = new RequestCreateTrainOrderBean();
        requestCreateTrainOrderBean.setFromStation(bean.getFromStation());
        requestCreateTrainOrderBean.setFromStationCode(bean.getFromStationCode());
        requestCreateTrainOrderBean.setArriveStation(bean.getToStation());
        requestCreateTrainOrderBean.setArriveStationCode(bean.getToStationCode());
        requestCreateTrainOrderBean.setTravelTime(TimeUtils.getDateByCostDays(riqi, 0, "yyyy-MM-dd"));
        requestCreateTrainOrderBean.setTrainCode(bean.getTrainNo());
        requestCreateTrainOrderBean.setFromTime(bean.getFromTime());
        List<RequestCreateTrainOrderBean.Order_psgBean> order_psgBeanList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            RequestCreateTrainOrderBean.Order_psgBean tempOrderPsg = new RequestCreateTrainOrderBean.Order_psgBean();
            UserBean user = psg.get(i);
            // userIds carries the passenger's certificate number, not an account id.
            tempOrderPsg.setUserIds(String.valueOf(user.getCertno()));
            tempOrderPsg.setUserName(user.getName());
            order_psgBeanList.add(tempOrderPsg);
        }
        requestCreateTrainOrderBean.setUsers(order_psgBeanList);
        // The login id comes from the UserBean stored through SpUtil, not from the passenger list.
        requestCreateTrainOrderBean.setLoginuserid(String.valueOf(SpUtil.getObject(context, UserBean.class).getId()));

        final String json = AppUtils.getJson(requestCreateTrainOrderBean);
        RetrofitUtil.getTrainRepeatOrder(context, json, null, onresponse);
    }

    @Override
    public void requestcheckTypeId(Context context, List<UserBean> psg, RetrofitUtil.OnResponse onresponse) {
        // Each passenger becomes one TrainUserIdtypeBean with name, cert type, cert number, emp
        // type and id, in psg order.
        List<TrainUserIdtypeBean> userIdtypeBeans = new ArrayList<>();
        for (UserBean user : psg) {
            TrainUserIdtypeBean temp = new TrainUserIdtypeBean();
            temp.setName(user.getName());
            temp.setCerttype(user.getCerttype());
            temp.setCertno(user.getCertno());
            temp.setEmptype(user.getEmptype());
            temp.setId(user.getId());
            userIdtypeBeans.add(temp);
        }
        Map<String, List<TrainUserIdtypeBean>> map = new HashMap<>();
        // Putting the list in a map yields a JSON object with a single passengers array.
        map.put("passengers", userIdtypeBeans);
        String json = AppUtils.getJson((Object) map);
        RetrofitUtil.getCheckIdType(context, json, null, onresponse);
    }

    @Override
    public void requestTrainPolicy(Context context, List<UserBean> psg, RetrofitUtil.OnResponse onresponse) {
        // The policy request string is built from the passengers by MUtils.getRequestStringByPsg,
        // the same helper PlaneInfoModel.requestPolicy uses.
        final String reStr = MUtils.getRequestStringByPsg(psg);
        RetrofitUtil.getPolicy(context, reStr, null, onresponse);
    }

    @Override
    public void requestTrainSubmitOrder(Context context, String json, RetrofitUtil.OnResponse onresponse) {
        // This is the only call here that passes a response class, OrderNoBean; the other calls
        // pass null.
        RetrofitUtil.createOrder(context, json, OrderNoBean.class, onresponse);
    }
}
