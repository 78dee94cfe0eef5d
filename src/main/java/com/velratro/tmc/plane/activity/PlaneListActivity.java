package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneLowPriceBean;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;
import com.velratro.tmc.plane.interfaces.ViewManager_PlaneList;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.PlaneDetailListCardView;
import com.velratro.tmc.views.hotelDateSelectView.HotelDateSelectView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Flights of a day between two cities ("fromCode", "toCode", "fromName", "toName", "startDate"
 * yyyy-MM-dd). The day moves with the previous/next buttons; the list sorts by departure time or by
 * price. For a round trip the return leg is searched with "isReturn" and the chosen outbound leg in
 * "firstRoute". A flight opens its cabins.
 */
public class PlaneListActivity extends BaseActivity implements ViewManager_PlaneList {

    ImageView titleBack;
    TextView planeFromCityTv;
    ImageView singIv;
    ImageView wangfanIv;
    TextView planeToCityTv;
    LinearLayout linearLayout4;
    TextView dateListTopTv;
    ImageView titleHome;
    TextView planeListBefore;
    TextView planeListCalendar;
    TextView planeListCalendarWeek;
    LinearLayout planeListCalendar11;
    TextView planeListAfter;
    TextView planeListRouteDate;
    TextView planeListRouteTime;
    TextView planeListRouteName;
    LinearLayout planeListGoRouteInfo;
    ListView planeListLv;
    EmptyView emptyView;
    RadioButton radioButton;
    RadioGroup planeListRg;
    TextView planeListFilt;
    LinearLayout planeListLl;
    View planeListCover;
    FrameLayout activityTrainList;
    HotelDateSelectView dateSelectRecyclerView;
    TextView selectDateBtn;
    ImageView priceTabImg;
    ImageView timeTabImg;
    CardView filterSelectCard;
    TextView typeTv;
    TextView nextStepTv;
    TextView typeDateTv;
    LinearLayout wfInfoLayout;

    private String fromCode;
    private String toCode;
    private String fromName;
    private String toName;
    private final Calendar date = Calendar.getInstance();
    private boolean isReturn;
    private PlaneRouteBeanWF firstRoute;
    private boolean sortByPrice;
    private final List<PlaneListBean> flights = new ArrayList<>();
    private final FlightAdapter adapter = new FlightAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_list;
    }

    @Override
    protected void initData() {
        fromCode = getIntent().getStringExtra("fromCode");
        toCode = getIntent().getStringExtra("toCode");
        fromName = getIntent().getStringExtra("fromName");
        toName = getIntent().getStringExtra("toName");
        isReturn = getIntent().getBooleanExtra("isReturn", false);
        firstRoute = (PlaneRouteBeanWF) getIntent().getSerializableExtra("firstRoute");
        try {
            String start = getIntent().getStringExtra("startDate");
            if (start != null) date.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(start));
        } catch (ParseException e) {
            // a missing or unreadable day searches today
        }
    }

    @Override
    protected void initView() {
        freshTitle();
        dateSelectRecyclerView.setVisibility(View.GONE);
        selectDateBtn.setVisibility(View.GONE);
        filterSelectCard.setVisibility(View.GONE);
        planeListCover.setVisibility(View.GONE);
        planeListGoRouteInfo.setVisibility(isReturn && firstRoute != null ? View.VISIBLE : View.GONE);
        wfInfoLayout.setVisibility(isReturn ? View.VISIBLE : View.GONE);
        if (isReturn && firstRoute != null && firstRoute.getBean() != null) {
            planeListRouteDate.setText(firstRoute.getBean().getDeptdate());
            planeListRouteTime.setText(firstRoute.getBean().getDepttime());
            planeListRouteName.setText(firstRoute.getBean().getCarriername() + firstRoute.getBean().getAirline());
        }
        typeTv.setText(isReturn ? "返程" : "去程");
        nextStepTv.setVisibility(View.GONE);
        planeListLv.setAdapter(adapter);
        planeListFilt.setVisibility(View.GONE);
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        getFlights();
    }

    @Override
    protected void initListener() {
        titleBack.setOnClickListener(v -> finish());
        titleHome.setOnClickListener(v -> finish());
        planeListBefore.setOnClickListener(v -> {
            Calendar today = Calendar.getInstance();
            if (date.get(Calendar.YEAR) == today.get(Calendar.YEAR) && date.get(Calendar.DAY_OF_YEAR) <= today.get(Calendar.DAY_OF_YEAR)) {
                return;
            }
            date.add(Calendar.DAY_OF_MONTH, -1);
            freshTitle();
            getFlights();
        });
        planeListAfter.setOnClickListener(v -> {
            date.add(Calendar.DAY_OF_MONTH, 1);
            freshTitle();
            getFlights();
        });
        planeListRg.setOnCheckedChangeListener((group, checkedId) -> {
            sortByPrice = checkedId != R.id.radioButton;
            setFreshMdatas();
        });
        planeListLv.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, PlaneDetailActivity.class);
            intent.putExtra("mBean", flights.get(position));
            intent.putExtra("isReturn", isReturn);
            if (firstRoute != null) intent.putExtra("firstRoute", firstRoute);
            intent.putExtra("fromTripApply", getIntent().getBooleanExtra("fromTripApply", false));
            intent.putExtra("crmTripBean", getIntent().getSerializableExtra("crmTripBean"));
            intent.putExtra("crmTripRouteBean", getIntent().getSerializableExtra("crmTripRouteBean"));
            intent.putExtra("tripPsgs", getIntent().getSerializableExtra("tripPsgs"));
            intent.putExtra("backDate", getIntent().getStringExtra("backDate"));
            if (getIntent().getBooleanExtra("isAlter", false)) {
                // Ticket change: the order being changed travels on to the change confirmation.
                intent.putExtras(getIntent());
                intent.putExtra("mBean", flights.get(position));
            }
            startActivity(intent);
        });
    }

    /**
     * A ticket change ("isAlter") may only move to a flight of the same airline ("carrier", the
     * carrier code), so other airlines are dropped.
     */
    private void keepAlterCarrier() {
        String carrier = getIntent().getStringExtra("carrier");
        if (!getIntent().getBooleanExtra("isAlter", false) || android.text.TextUtils.isEmpty(carrier)) {
            return;
        }
        java.util.Iterator<PlaneListBean> it = flights.iterator();
        while (it.hasNext()) {
            if (!carrier.equalsIgnoreCase(it.next().getCarriecode())) {
                it.remove();
            }
        }
    }

    private void getFlights() {
        Map<String, String> map = new HashMap<>();
        map.put("orgcode", fromCode);
        map.put("dstcode", toCode);
        map.put("deptdate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date.getTime()));
        String json = AppUtils.getJson(map);
        RxRetrofitManager.getInstance().setTag("getPlaneList").getApiService()
                .getPlaneList(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<ArrayList<PlaneListBean>>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<PlaneListBean>>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<ArrayList<PlaneListBean>> res) {
                        flights.clear();
                        if (res.getData() != null) flights.addAll(res.getData());
                        keepAlterCarrier();
                        saveLowestPrice();
                        setFreshMdatas();
                    }

                    @Override
                    public void onFailed(BaseResponseBean<ArrayList<PlaneListBean>> res) {
                        super.onFailed(res);
                        flights.clear();
                        setFreshMdatas();
                    }

                    @Override
                    public void onErrors(Throwable e) {
                        super.onErrors(e);
                        MUtils.setEmptyVisible(2, emptyView);
                    }
                });
    }

    /**
     * Keeps the lowest fare of the day for the booking pages.
     */
    private void saveLowestPrice() {
        double lowest = 0;
        for (PlaneListBean flight : flights) {
            if (flight.getLow() != null && (lowest == 0 || flight.getLow().getPrice() < lowest)) {
                lowest = flight.getLow().getPrice();
            }
        }
        PlaneLowPriceBean low = new PlaneLowPriceBean();
        low.setLowestPrice(lowest);
        SpUtil.putObject(context, low);
    }

    @Override
    public void setFreshMdatas() {
        Collections.sort(flights, (a, b) -> {
            if (sortByPrice) {
                double pa = a.getLow() == null ? Double.MAX_VALUE : a.getLow().getPrice();
                double pb = b.getLow() == null ? Double.MAX_VALUE : b.getLow().getPrice();
                return Double.compare(pa, pb);
            }
            return String.valueOf(a.getDepttime()).compareTo(String.valueOf(b.getDepttime()));
        });
        adapter.notifyDataSetChanged();
        setEmptyViews(flights.isEmpty());
    }

    @Override
    public void setEmptyViews(boolean isShow) {
        if (isShow) {
            MUtils.setEmptyVisible(1, emptyView);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNoCheckFiltedStates() {
        planeListFilt.setSelected(false);
    }

    @Override
    public void setIsCheckFiltedStates() {
        planeListFilt.setSelected(true);
    }

    @Override
    public void setFilterBottomVisible() {
        planeListLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void freshTitle() {
        planeFromCityTv.setText(fromName);
        planeToCityTv.setText(toName);
        singIv.setVisibility(isReturn ? View.GONE : View.VISIBLE);
        wangfanIv.setVisibility(isReturn ? View.VISIBLE : View.GONE);
        planeListCalendar.setText(new SimpleDateFormat("MM-dd", Locale.CHINA).format(date.getTime()));
        planeListCalendarWeek.setText(new SimpleDateFormat("EEEE", Locale.CHINA).format(date.getTime()));
        dateListTopTv.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date.getTime()));
        typeDateTv.setText(dateListTopTv.getText());
    }

    private class FlightAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return flights.size();
        }

        @Override
        public Object getItem(int position) {
            return flights.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PlaneDetailListCardView card = convertView instanceof PlaneDetailListCardView
                    ? (PlaneDetailListCardView) convertView : new PlaneDetailListCardView(parent.getContext());
            PlaneListBean bean = flights.get(position);
            card.setFlightName(bean.getCarriername() + bean.getAirline());
            card.setDate0(bean.getDeptdate());
            card.setDate1(bean.getArridate());
            card.setTime0(bean.getDepttime());
            card.setTime1(bean.getArritime());
            card.setPort0(bean.getSimpleQrgname() + (bean.getDeptterm() == null ? "" : bean.getDeptterm()));
            card.setPort1(bean.getSimpleArriname() + (bean.getArriterm() == null ? "" : bean.getArriterm()));
            card.setFood(bean.getMealcode());
            card.setShowJt(bean.getTripType() != null ? bean.getTripType() : ("0".equals(bean.getStopnumber()) ? "直飞" : "经停"));
            card.setTvDistance(bean.getFlydistance() + "KM");
            card.setCheapStatu(bean.getIscheap());
            card.setShareFlightName(bean.getLow() == null ? "" : "¥" + new java.text.DecimalFormat("#").format(bean.getLow().getPrice()) + "起");
            return card;
        }
    }
}
