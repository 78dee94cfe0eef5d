/*
 * Flights come in through getFlights into `found`. For a ticket change, keepAlterCarrier then
 * trims airlines and cabins, and saveLowestPrice stores the day's lowest fare. After that,
 * setFreshMdatas copies into `flights` what the airline filter keeps and sorts it for
 * FlightAdapter to draw. The shown day lives only in the Calendar `date`, and every control that
 * moves it calls freshTitle and then getFlights, so the title, the day strip and the list stay on
 * the same day. getPolicy runs beside the flight request and stores its result through SpUtil. A
 * tapped row hands the flight and the trip extras to PlaneDetailActivity.
 */
package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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
import com.velratro.tmc.common.CldActivity;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneLowPriceBean;
import com.velratro.tmc.plane.bean.PlaneNewPolicyBean;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;
import com.velratro.tmc.plane.interfaces.ViewManager_PlaneList;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.PlaneDetailListCardView;
import com.velratro.tmc.views.hotelDateSelectView.HotelDateSelectView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

/**
 * Flights of a day between two cities ("fromCode", "toCode", "fromName", "toName", "startDate"
 * yyyy-MM-dd). The day moves with the previous/next buttons, the strip of days around it or the
 * calendar (the day shown or 选择日期); the list sorts by
 * departure time or by price and filters by airline. For a round trip the return leg is searched
 * with "isReturn" and the chosen outbound leg in "firstRoute". A ticket change ("isAlter") lists
 * only the flights of the order's airline ("carrier") and the cabins of the class asked
 * ("cabinType"). A flight opens its cabins. The flight policy of the user is kept for the cabin
 * pages.
 */
public class PlaneListActivity extends BaseActivity implements ViewManager_PlaneList {

    /**
     * The calendar is started with REQUEST_DATE, and onActivityResult acts only when that request
     * comes back with RESULT_DATE and an intent; any other result leaves the day as it is.
     */
    private static final int REQUEST_DATE = 25;
    private static final int RESULT_DATE = 9;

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

    private ListView filterLv;
    private String fromCode;
    private String toCode;
    private String fromName;
    private String toName;
    /**
     * Starts as the current moment and is overwritten by a readable "startDate". Only the day part
     * ever reaches a request, because every use goes through dayText or the title formats.
     */
    private final Calendar date = Calendar.getInstance();
    private boolean isReturn;
    private PlaneRouteBeanWF firstRoute;
    /**
     * False orders the list by departure time and true by lowest fare; set by the radio group.
     */
    private boolean sortByPrice;
    /**
     * The flights of the day as found, and those the airline filter keeps (shown).
     */
    private final List<PlaneListBean> found = new ArrayList<>();
    private final List<PlaneListBean> flights = new ArrayList<>();
    /**
     * Distinct airline names of the day in first-seen order, backing filterLv; a tick at index i
     * in filterLv means airlines.get(i). chosenAirlines holds the confirmed names, and empty means
     * no filter.
     */
    private final List<String> airlines = new ArrayList<>();
    private final List<String> chosenAirlines = new ArrayList<>();
    /**
     * The adapter reads `flights` directly, so each change to that list must be followed by
     * notifyDataSetChanged.
     */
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
        filterLv = findViewById(R.id.plane_list_filter_lv);
        freshTitle();
        // Each pick from the day strip reloads; a null day is ignored. The callback is a Kotlin
        // function type, hence the Unit.INSTANCE return.
        dateSelectRecyclerView.setSelectCallBack(day -> {
            if (day != null) {
                date.setTimeInMillis(day.getTime());
                freshTitle();
                getFlights();
            }
            return Unit.INSTANCE;
        });
        showFilter(false);
        planeListGoRouteInfo.setVisibility(isReturn && firstRoute != null ? View.VISIBLE : View.GONE);
        // The round-trip info bar shows for a return leg, or when the stored "isWF" flag is true
        // for an outbound leg.
        wfInfoLayout.setVisibility(isReturn || (boolean) SPUtils.get(context, "isWF", false) ? View.VISIBLE : View.GONE);
        if (isReturn && firstRoute != null && firstRoute.getBean() != null) {
            planeListRouteDate.setText(firstRoute.getBean().getDeptdate());
            planeListRouteTime.setText(firstRoute.getBean().getDepttime());
            planeListRouteName.setText(firstRoute.getBean().getCarriername() + firstRoute.getBean().getAirline());
        }
        typeTv.setText(isReturn ? "返程" : "去程");
        nextStepTv.setVisibility(View.GONE);
        planeListLv.setAdapter(adapter);
        // The ArrayAdapter keeps the airlines list object itself, so setFreshMdatas refills that
        // list in place and notifies instead of replacing it.
        filterLv.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, airlines));
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        // The two requests are independent; the policy answer only refreshes the already shown
        // list and does not wait for the flights.
        getPolicy();
        getFlights();
    }

    @Override
    protected void initListener() {
        titleBack.setOnClickListener(v -> finish());
        titleHome.setOnClickListener(v -> finish());
        planeListBefore.setOnClickListener(v -> {
            // The step back is refused whenever TimeUtils.compareDay of today and the shown day is
            // not positive, leaving the day and the list untouched; the next-day button has no
            // such limit.
            if (TimeUtils.compareDay(TimeUtils.getToday(), dayText()) <= 0) {
                return;
            }
            // Calendar.add carries across months and years, so the first of a month steps back to
            // the last day of the month before.
            date.add(Calendar.DAY_OF_MONTH, -1);
            freshTitle();
            getFlights();
        });
        planeListAfter.setOnClickListener(v -> {
            date.add(Calendar.DAY_OF_MONTH, 1);
            freshTitle();
            getFlights();
        });
        planeListCalendar11.setOnClickListener(v -> chooseDay());
        selectDateBtn.setOnClickListener(v -> chooseDay());
        planeListRg.setOnCheckedChangeListener((group, checkedId) -> {
            // R.id.radioButton is the departure-time choice; any other checked button sorts by
            // price.
            sortByPrice = checkedId != R.id.radioButton;
            setFreshMdatas();
        });
        planeListFilt.setOnClickListener(v -> {
            // Ticks are reset from chosenAirlines each time the panel opens, so ticks left by a
            // panel closed through the cover are not shown as chosen.
            for (int i = 0; i < airlines.size(); i++) {
                filterLv.setItemChecked(i, chosenAirlines.contains(airlines.get(i)));
            }
            showFilter(true);
        });
        planeListCover.setOnClickListener(v -> showFilter(false));
        // Clearing only unticks the list; the shown flights change only when the confirm button
        // rebuilds chosenAirlines.
        findViewById(R.id.plane_list_filter_clear).setOnClickListener(v -> filterLv.clearChoices());
        findViewById(R.id.plane_list_filter_sure).setOnClickListener(v -> {
            // Confirming with nothing ticked leaves chosenAirlines empty, which shows every
            // airline again.
            chosenAirlines.clear();
            for (int i = 0; i < airlines.size(); i++) {
                if (filterLv.isItemChecked(i)) chosenAirlines.add(airlines.get(i));
            }
            showFilter(false);
            setFreshMdatas();
        });
        planeListLv.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(context, PlaneDetailActivity.class);
            // Position indexes `flights`, the filtered and sorted list the adapter draws, not
            // `found`.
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
                // Set again because the copied extras may hold an "mBean" of their own, which
                // would otherwise replace the flight just tapped.
                intent.putExtra("mBean", flights.get(position));
            }
            startActivity(intent);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DATE && resultCode == RESULT_DATE && data != null) {
            try {
                // On a ParseException the method returns before freshTitle, so the title, the
                // strip and the list stay on the old day.
                date.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(data.getStringExtra("KEY_RESULT_FIRST")));
            } catch (ParseException e) {
                return;
            }
            freshTitle();
            getFlights();
        }
    }

    /**
     * The calendar opens in single-day mode with today as its first day and the shown day
     * preselected; its answer arrives in onActivityResult.
     */
    private void chooseDay() {
        Intent intent = new Intent(context, CldActivity.class);
        intent.putExtra("KEY_ISSINGLE", true);
        intent.putExtra("KEY_INTERVAL_DAY_FIRST", TimeUtils.getToday());
        intent.putExtra("KEY_SELECTED_DATE_1", dayText());
        startActivityForResult(intent, REQUEST_DATE);
    }

    /**
     * The one yyyy-MM-dd form used for the request, the calendar extras, the past-day check and
     * the top title.
     */
    private String dayText() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date.getTime());
    }

    private void showFilter(boolean show) {
        filterSelectCard.setVisibility(show ? View.VISIBLE : View.GONE);
        planeListCover.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The travel standard of the signed-in user, kept for the cabin marks of the flight pages;
     * none is kept when the user has no standard.
     */
    private void getPolicy() {
        // The policy is asked for a list holding only the stored user, or an empty list when none
        // is stored.
        List<UserBean> self = new ArrayList<>();
        UserBean user = SpUtil.getObject(context, UserBean.class);
        if (user != null) self.add(user);
        RetrofitUtil.getPlaneNewPolicy(context, MUtils.getRequestStringByPsg(self), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object ext) {
                String data = bean.getData();
                // Only data that looks like a JSON object is stored. A non-200 status, empty data
                // or any other text removes the stored policy, so no earlier standard stays
                // behind.
                if (status == 200 && !TextUtils.isEmpty(data) && data.startsWith("{")) {
                    SpUtil.putObject(context, Utils.gson.fromJson(data, PlaneNewPolicyBean.class));
                } else {
                    SpUtil.removeObject(context, PlaneNewPolicyBean.class);
                }
                adapter.notifyDataSetChanged();
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return true;
            }
        });
    }

    /**
     * A ticket change ("isAlter") may only move to a flight of the same airline ("carrier", the
     * carrier code) and to a cabin of the class asked ("cabinType", the cabin signs it allows), so
     * other airlines and cabins are dropped, and a flight's lowest fare is that of its cabins left.
     */
    private void keepAlterCarrier() {
        String carrier = getIntent().getStringExtra("carrier");
        if (!getIntent().getBooleanExtra("isAlter", false)) {
            return;
        }
        String cabinType = getIntent().getStringExtra("cabinType");
        Iterator<PlaneListBean> it = found.iterator();
        while (it.hasNext()) {
            PlaneListBean flight = it.next();
            // The carrier codes are compared ignoring case, and an empty "carrier" keeps every
            // airline.
            if (!TextUtils.isEmpty(carrier) && !carrier.equalsIgnoreCase(flight.getCarriecode())) {
                it.remove();
                continue;
            }
            // cabinType is matched as a substring: with "FC", the signs F and C are kept and Y is
            // dropped. A null sign is always dropped. A flight whose cabin list is null keeps its
            // own lowest fare.
            if (!TextUtils.isEmpty(cabinType) && flight.getCangweis() != null) {
                Iterator<PlaneListBean.CangweisBean> cabins = flight.getCangweis().iterator();
                while (cabins.hasNext()) {
                    String sign = cabins.next().getCabinSign();
                    if (sign == null || !cabinType.contains(sign)) cabins.remove();
                }
                // A flight with no cabin left is dropped. Otherwise the cheapest cabin left
                // becomes its lowest fare: with cabins at 1200 and 800 left, `low` becomes the 800
                // one.
                if (flight.getCangweis().isEmpty()) it.remove();
                else flight.setLow(Collections.min(flight.getCangweis(), (a, b) -> Double.compare(a.getPrice(), b.getPrice())));
            }
        }
    }

    /**
     * The body is the JSON of origin, destination and day, and the sign is computed over that same
     * JSON string. The "getPlaneList" tag lets the request's subscription be cancelled by that
     * tag.
     */
    private void getFlights() {
        Map<String, String> map = new HashMap<>();
        map.put("orgcode", fromCode);
        map.put("dstcode", toCode);
        map.put("deptdate", dayText());
        String json = AppUtils.getJson(map);
        RxRetrofitManager.getInstance().setTag("getPlaneList").getApiService()
                .getPlaneList(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<ArrayList<PlaneListBean>>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<PlaneListBean>>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<ArrayList<PlaneListBean>> res) {
                        // Each answer replaces the whole day, and null data counts as no flights.
                        found.clear();
                        if (res.getData() != null) found.addAll(res.getData());
                        // Trimming must come first, so that the stored lowest fare counts only the
                        // cabins still allowed and the filter offers only the airlines kept.
                        keepAlterCarrier();
                        saveLowestPrice();
                        setFreshMdatas();
                    }

                    @Override
                    public void onFailed(BaseResponseBean<ArrayList<PlaneListBean>> res) {
                        super.onFailed(res);
                        // A failure status goes through setFreshMdatas, which empties the list and
                        // the airline choices and shows the kind 1 empty view.
                        found.clear();
                        setFreshMdatas();
                    }

                    @Override
                    public void onErrors(Throwable e) {
                        super.onErrors(e);
                        // An error clears the lists directly and shows kind 2 of the empty view;
                        // the airline choices and chosenAirlines are not rebuilt.
                        found.clear();
                        flights.clear();
                        adapter.notifyDataSetChanged();
                        MUtils.setEmptyVisible(2, emptyView);
                    }
                });
    }

    /**
     * Keeps the lowest fare of the day for the booking pages.
     */
    private void saveLowestPrice() {
        // Zero stands for "none yet", and flights without a lowest fare are skipped. With lows of
        // 900, 650 and 1100, 650 is stored; with no lows, 0 is stored. A fare of exactly 0 also
        // counts as unset.
        double lowest = 0;
        for (PlaneListBean flight : found) {
            if (flight.getLow() != null && (lowest == 0 || flight.getLow().getPrice() < lowest)) {
                lowest = flight.getLow().getPrice();
            }
        }
        PlaneLowPriceBean low = new PlaneLowPriceBean();
        low.setLowestPrice(lowest);
        SpUtil.putObject(context, low);
    }

    /**
     * Shows the flights the airline filter keeps, in the chosen order, and offers the day's
     * airlines to the filter.
     */
    @Override
    public void setFreshMdatas() {
        // Names are gathered from every found flight, not just the kept ones, so the filter always
        // offers all of the day's airlines. The LinkedHashSet drops repeated names and keeps
        // first-seen order.
        LinkedHashSet<String> names = new LinkedHashSet<>();
        flights.clear();
        for (PlaneListBean flight : found) {
            names.add(flight.getCarriername());
            // A chosen airline that does not fly this day stays chosen; if no chosen name matches,
            // the list comes out empty and the empty view shows.
            if (chosenAirlines.isEmpty() || chosenAirlines.contains(flight.getCarriername())) flights.add(flight);
        }
        airlines.clear();
        airlines.addAll(names);
        ((ArrayAdapter<?>) filterLv.getAdapter()).notifyDataSetChanged();
        Collections.sort(flights, (a, b) -> {
            if (sortByPrice) {
                // Flights without a lowest fare get Double.MAX_VALUE and so sort after all priced
                // ones.
                double pa = a.getLow() == null ? Double.MAX_VALUE : a.getLow().getPrice();
                double pb = b.getLow() == null ? Double.MAX_VALUE : b.getLow().getPrice();
                return Double.compare(pa, pb);
            }
            // Departure times compare as text, which orders zero-padded times such as 08:05 before
            // 13:40. A null time becomes "null", which sorts after the digits. Collections.sort is
            // stable, so equal keys keep the server's order.
            return String.valueOf(a.getDepttime()).compareTo(String.valueOf(b.getDepttime()));
        });
        adapter.notifyDataSetChanged();
        // The filter button is marked selected only while a confirmed filter is in force.
        if (chosenAirlines.isEmpty()) {
            setNoCheckFiltedStates();
        } else {
            setIsCheckFiltedStates();
        }
        setFilterBottomVisible();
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
        // With Locale.CHINA, EEEE gives the Chinese weekday name of the shown day.
        planeListCalendarWeek.setText(new SimpleDateFormat("EEEE", Locale.CHINA).format(date.getTime()));
        dateListTopTv.setText(dayText());
        // Copies the top title, so the round-trip bar shows the same yyyy-MM-dd day.
        typeDateTv.setText(dateListTopTv.getText());
        // Keeps the day strip marked on the same day that the buttons or the calendar chose.
        dateSelectRecyclerView.setSelectTime(date.getTimeInMillis());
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
            // A recycled row is reused only when it is a PlaneDetailListCardView; anything else
            // gets a new card.
            PlaneDetailListCardView card = convertView instanceof PlaneDetailListCardView
                    ? (PlaneDetailListCardView) convertView : new PlaneDetailListCardView(parent.getContext());
            PlaneListBean bean = flights.get(position);
            card.setFlightName(bean.getCarriername() + bean.getAirline());
            card.setDate0(bean.getDeptdate());
            card.setDate1(bean.getArridate());
            card.setTime0(bean.getDepttime());
            card.setTime1(bean.getArritime());
            // The terminal is appended when present; a null terminal adds nothing.
            card.setPort0(bean.getSimpleQrgname() + (bean.getDeptterm() == null ? "" : bean.getDeptterm()));
            card.setPort1(bean.getSimpleArriname() + (bean.getArriterm() == null ? "" : bean.getArriterm()));
            card.setFood(bean.getMealcode());
            // A trip type from the server wins. Otherwise a stop number of "0" shows 直飞, and any
            // other value, null included, shows 经停.
            card.setShowJt(bean.getTripType() != null ? bean.getTripType() : ("0".equals(bean.getStopnumber()) ? "直飞" : "经停"));
            card.setTvDistance(bean.getFlydistance() + "KM");
            card.setCheapStatu(bean.getIscheap());
            // DecimalFormat "#" rounds to whole yuan with half-even rounding, so 864.5 shows ¥864起
            // and 865.5 shows ¥866起; a flight without a lowest fare shows nothing.
            card.setShareFlightName(bean.getLow() == null ? "" : "¥" + new java.text.DecimalFormat("#").format(bean.getLow().getPrice()) + "起");
            return card;
        }
    }
}
