/*
 * Shows the logged-in user's travel standards for each product whose service flag arrived as "1",
 * and fills each area from its own request. initData reads the three flags, and initView shows or
 * hides the flight, hotel and train areas by them and binds the RecyclerView adapter. getData then
 * starts the requests: the flight and train standards with the user as the only passenger, the
 * hotel city list followed by one request per city, and a personal-info request for the approval
 * rule. The responses write straight into the views; only the flight standard goes through the
 * shared items list, as one TravailInfo card.
 */
package com.velratro.tmc.personalcenter.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.bean.PersonalInfoBean;
import com.velratro.tmc.hotel.bean.HotelNewCityBean;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.personalcenter.bean.TravailInfo;
import com.velratro.tmc.personalcenter.bean.TravailInfoCell;
import com.velratro.tmc.personalcenter.bean.TravailInfoViewBinder;
import com.velratro.tmc.plane.bean.PlaneNewPolicyBean;
import com.velratro.tmc.train.bean.NewTrainPolicyBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainPolicyBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.views.MyGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The user's travel standards (差旅标准), for the products the company has opened (extras
 * airService, hotelService, trainService set to "1"): the flight standard by distance, the hotel
 * nightly caps by city, the train seat classes, and the approval rule the user's orders follow.
 */
public class MyTravalInfoActivity extends MvpActivity {

    RecyclerView rv;
    TextView myTravalInfoPlane;
    MyGridView myTravalInfoPlaneGv;
    LinearLayout llTotalPlane;
    TextView myTravalInfoHotel;
    LinearLayout llTotalHotel;
    TextView noTrainPolicyTv;
    TextView myTravalInfoTrainGaotie;
    TextView myTravalInfoTrainDongche;
    TextView myTravalInfoTrainPutong;
    LinearLayout llTrainChailvInfo;
    LinearLayout llTotalTrain;
    TextView myTravalInfoTrainApproveRule;
    TextView myTravalInfoTrainApproveLeaders;
    LinearLayout activityMyTravalInfo;

    /**
     * A flag counts as opened only when it equals "1"; the "1".equals checks make a missing extra
     * (null) count as not opened.
     */
    private String airService, hotelService, trainService;
    /**
     * The flight standard card is appended to items and shown through this adapter; items is
     * handed to the adapter once in initView, and each later append needs notifyDataSetChanged.
     */
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    private Items items = new Items();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_traval_info;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        airService = getIntent().getStringExtra("airService");
        hotelService = getIntent().getStringExtra("hotelService");
        trainService = getIntent().getStringExtra("trainService");
    }

    @Override
    protected void initView() {
        super.initView();
        // Relies on the flags read in initData; getData makes the same checks to choose which
        // requests run, so a hidden area's request is never sent.
        llTotalPlane.setVisibility("1".equals(airService) ? View.VISIBLE : View.GONE);
        llTotalHotel.setVisibility("1".equals(hotelService) ? View.VISIBLE : View.GONE);
        llTotalTrain.setVisibility("1".equals(trainService) ? View.VISIBLE : View.GONE);
        // The grid and the approval-leaders line start hidden, and nothing in this class shows
        // them again.
        myTravalInfoPlaneGv.setVisibility(View.GONE);
        myTravalInfoTrainApproveLeaders.setVisibility(View.GONE);
        // Only TravailInfo is registered, so every object put into items must be a TravailInfo.
        adapter.register(TravailInfo.class, new TravailInfoViewBinder());
        adapter.setItems(items);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
    }

    @Override
    protected void getData() {
        // With no saved user nothing is requested and every area keeps its layout text; the
        // approval rule is requested whatever the service flags are.
        UserBean user = SpUtil.getObject(context, UserBean.class);
        if (user == null) return;
        // The flight and train requests build their body from a passenger list, so the user is
        // wrapped as its only entry.
        List<UserBean> me = new ArrayList<>();
        me.add(user);
        if ("1".equals(airService)) getPlanePolicy(me);
        if ("1".equals(hotelService)) getHotelPolicy();
        if ("1".equals(trainService)) getTrainPolicy(me);
        getApproveRule(user);
    }

    /**
     * The flight standard: one line per distance band, e.g. "0-800公里" with its cabin rule.
     */
    private void getPlanePolicy(List<UserBean> me) {
        RetrofitUtil.getPlaneNewPolicy(context, MUtils.getRequestStringByPsg(me), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean body, int code, String msg, Object obj) {
                // A missing body, a non-200 code, empty data, the literal string "null", or the
                // values "201" or "202" all end in the no-standard text; the handler still returns
                // true, as every branch here does.
                String data = body == null ? null : body.getData();
                if (code != 200 || TextUtils.isEmpty(data) || "null".equals(data) || "201".equals(data) || "202".equals(data)) {
                    myTravalInfoPlane.setText("暂无机票差旅标准");
                    return true;
                }
                Gson gson = new Gson();
                PlaneNewPolicyBean policy = gson.fromJson(data, PlaneNewPolicyBean.class);
                // chailvcontent is a JSON string nested inside the response, so it is parsed a
                // second time into the list of distance bands; a null or "null" value leaves
                // contents null.
                List<PlaneNewPolicyBean.PolicyContent> contents = null;
                if (policy != null && policy.getChailvcontent() != null && !"null".equals(policy.getChailvcontent())) {
                    contents = gson.fromJson(policy.getChailvcontent(), new TypeToken<List<PlaneNewPolicyBean.PolicyContent>>() {
                    }.getType());
                }
                if (contents == null || contents.isEmpty()) {
                    myTravalInfoPlane.setText("暂无机票差旅标准");
                    return true;
                }
                myTravalInfoPlane.setText("机票差旅标准");
                List<TravailInfoCell> cells = new ArrayList<>();
                // Only the first row carries the "机票" label, so the product name shows once. For
                // example, bands 0–800 and 800–2000 give the rows ("机票", "0-800公里", …) and ("",
                // "800-2000公里", …).
                for (int i = 0; i < contents.size(); i++) {
                    PlaneNewPolicyBean.PolicyContent content = contents.get(i);
                    cells.add(new TravailInfoCell(i == 0 ? "机票" : "",
                            content.getStartMile() + "-" + content.getEndMile() + "公里",
                            content.getContent()));
                }
                // Each successful answer appends one card; nothing clears items first.
                items.add(new TravailInfo(cells));
                adapter.notifyDataSetChanged();
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                myTravalInfoPlane.setText("暂无机票差旅标准");
                return true;
            }
        });
    }

    /**
     * The nightly hotel caps, asked as the hotel screens ask them: the hotel cities, then the
     * travel standard (hotel/policy) of each city; one line per cap, e.g. "北京、上海：600元/晚".
     */
    private void getHotelPolicy() {
        // The city list is requested with an empty parameter map, signed the same way as the
        // per-city requests.
        String json = AppUtils.dataToJson(new LinkedHashMap<String, String>());
        RxRetrofitManager.getInstance().setTag("getNewHotelCityList").getApiService()
                .getNewHotelCityList(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<HotelNewCityBean>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelNewCityBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelNewCityBean> response) {
                        // A null data object or an empty allcity list means there is no hotel
                        // standard; otherwise no text is set until every city has answered.
                        List<HotelNewCityBean.CityListBean> cities = response.getData() == null ? null : response.getData().getAllcity();
                        if (cities == null || cities.isEmpty()) {
                            myTravalInfoHotel.setText("暂无酒店差旅标准");
                            return;
                        }
                        // caps[i] holds the cap text for cities.get(i). Each entry stays null
                        // until its city answers, and showHotelPolicy waits on that. The requests
                        // run side by side and may answer in any order.
                        String[] caps = new String[cities.size()];
                        for (int i = 0; i < cities.size(); i++) {
                            getCityHotelPolicy(cities, caps, i);
                        }
                    }
                });
    }

    private void getCityHotelPolicy(final List<HotelNewCityBean.CityListBean> cities, final String[] caps, final int i) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("cityCode", cities.get(i).getCityCode());
        String json = AppUtils.dataToJson(map);
        RxRetrofitManager.getInstance().setTag("getNewHotelPolicy").getApiService()
                .getNewHotelPolicy(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<List<String>>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<List<String>>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<String>> response) {
                        // When AppUtils.getMinPriceWithMappring gives Double.MAX_VALUE the city
                        // shows "不限". Any other value is printed without trailing zeros: 600.0
                        // gives "600元/晚" and 450.5 gives "450.5元/晚".
                        double cap = AppUtils.getMinPriceWithMappring(response.getData());
                        caps[i] = cap == Double.MAX_VALUE ? "不限" : new BigDecimal(cap).stripTrailingZeros().toPlainString() + "元/晚";
                        // This runs after every city's answer; only the call that finds no null
                        // entry left writes the text.
                        showHotelPolicy(cities, caps);
                    }
                });
    }

    /**
     * Once every city has answered, the cities of each cap on one line, in the cities' order.
     */
    private void showHotelPolicy(List<HotelNewCityBean.CityListBean> cities, String[] caps) {
        Map<String, List<String>> byCap = new LinkedHashMap<>();
        for (int i = 0; i < caps.length; i++) {
            // A null entry means some city has not answered yet, so nothing is drawn on this call.
            if (caps[i] == null) return;
            // The LinkedHashMap keeps the caps in the order their first city appears. Caps
            // ["600元/晚", "500元/晚", "600元/晚"] for 北京, 广州 and 上海 give the lines "北京、上海：600元/晚" and
            // then "广州：500元/晚".
            if (!byCap.containsKey(caps[i])) byCap.put(caps[i], new ArrayList<String>());
            byCap.get(caps[i]).add(cities.get(i).getNameCn());
        }
        StringBuilder text = new StringBuilder("酒店差旅标准");
        for (Map.Entry<String, List<String>> entry : byCap.entrySet()) {
            text.append('\n').append(TextUtils.join("、", entry.getValue())).append("：").append(entry.getKey());
        }
        myTravalInfoHotel.setText(text);
    }

    /**
     * The seat classes allowed on high-speed, bullet and ordinary trains.
     */
    private void getTrainPolicy(List<UserBean> me) {
        RetrofitUtil.getPolicy(context, MUtils.getRequestStringByPsg(me), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean body, int code, String msg, Object obj) {
                // These are the same guards as for the flight standard, with "2021" also counting
                // as no standard; each of them shows the no-train-policy text through
                // showTrainPolicy with three nulls.
                String data = body == null ? null : body.getData();
                if (code != 200 || TextUtils.isEmpty(data) || "null".equals(data)
                        || "201".equals(data) || "202".equals(data) || "2021".equals(data)) {
                    showTrainPolicy(null, null, null);
                    return true;
                }
                // When the body carries newData, it is parsed as a NewTrainPolicyBean and data is
                // not read; otherwise data itself is parsed as a TrainPolicyBean. Both give the
                // three seat-class strings.
                if (!TextUtils.isEmpty(body.getNewData())) {
                    NewTrainPolicyBean policy = new Gson().fromJson(body.getNewData(), NewTrainPolicyBean.class);
                    showTrainPolicy(policy.getGaotie(), policy.getDongche(), policy.getPukuai());
                } else {
                    TrainPolicyBean policy = new Gson().fromJson(data, TrainPolicyBean.class);
                    showTrainPolicy(policy.getGaotie(), policy.getDongche(), policy.getPukuai());
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                showTrainPolicy(null, null, null);
                return true;
            }
        });
    }

    private void showTrainPolicy(String gaotie, String dongche, String pukuai) {
        // The train area counts as empty only when all three strings are null or empty. A single
        // non-empty class shows the detail block, and the other lines then hold empty text.
        boolean none = TextUtils.isEmpty(gaotie) && TextUtils.isEmpty(dongche) && TextUtils.isEmpty(pukuai);
        noTrainPolicyTv.setVisibility(none ? View.VISIBLE : View.GONE);
        llTrainChailvInfo.setVisibility(none ? View.GONE : View.VISIBLE);
        myTravalInfoTrainGaotie.setText(gaotie);
        myTravalInfoTrainDongche.setText(dongche);
        myTravalInfoTrainPutong.setText(pukuai);
    }

    /**
     * The approval rule comes with the user's personal info.
     */
    private void getApproveRule(UserBean user) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The request is keyed by the user's company id and own id, both sent as strings.
        map.put("cid", String.valueOf(user.getCompanyid()));
        map.put("empid", String.valueOf(user.getId()));
        RetrofitUtil.getPersonalInfo(context, AppUtils.getJson(map), PersonalInfoBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean body, int code, String msg, Object obj) {
                // On a non-200 code, a null result or a failure, the rule keeps its layout text;
                // an empty approval name shows "无".
                if (code == 200 && obj != null) {
                    PersonalInfoBean bean = (PersonalInfoBean) obj;
                    myTravalInfoTrainApproveRule.setText(TextUtils.isEmpty(bean.getApproveName()) ? "无" : bean.getApproveName());
                }
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return true;
            }
        });
    }
}
