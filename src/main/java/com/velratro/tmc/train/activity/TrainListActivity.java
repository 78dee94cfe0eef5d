/*
 * Lists the trains of one day between two stations and turns a chosen seat into either a ticket
 * change or a new booking. Each train reply replaces allTrains. showTrains derives the visible
 * list from allTrains using the current filter and sort, so changing either one needs no new
 * request, while changing the day reloads. For a booking, a seat click goes through the standard
 * check and the reason picker, then getApprovers, then openConfirm. openConfirm packs the seat,
 * passengers, insurance ticks, approval levels, fee and totals into the order check page's extras.
 */
package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.CldActivity;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.hotel.bean.HotelNewWeiReasonBean;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.plane.bean.InsuranceBean;
import com.velratro.tmc.plane.bean.InsuranceRoot;
import com.velratro.tmc.train.adapter.TrainInsuranceAdapter;
import com.velratro.tmc.train.adapter.TrainListAdapter;
import com.velratro.tmc.train.bean.ApproveLevelBean;
import com.velratro.tmc.train.bean.TrainListBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AdminViewRuleUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.TitleView;

import java.io.Serializable;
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
 * Trains of a day between two stations (the "bundle" extra: "from", "to", "fromname", "toname",
 * "seatType" the train kinds by first letter, "startdate" yyyyMMdd, "tripPsgs" the passengers). The
 * day moves with the previous/next buttons or the calendar; the list sorts by departure or by run
 * time and filters by the kind of train. A seat of a train is booked: a seat over the passengers'
 * travel standard is refused or asks for the reason, then the order check page opens with the
 * insurances offered (ticked below the list) and the approvers of the passengers. With "isAlter" in the bundle the seat is
 * the new seat of a ticket change, confirmed on TrainAlterConfirmActivity.
 */
public class TrainListActivity extends BaseActivity {

    /**
     * Request code for CldActivity. The date is accepted only when the result code is RESULT_DATE.
     */
    private static final int REQUEST_DATE = 3;
    private static final int RESULT_DATE = 9;
    /**
     * The index into this array is the value of filter: 0 all, 1 fast trains, 2 other trains, 3
     * only trains that can be booked.
     */
    private static final String[] FILTERS = {"全部车次", "高铁/动车", "普通列车", "只看有票"};

    TextView before;
    TextView after;
    TextView calendar;
    TextView weekTv;
    RadioGroup rg;
    ListView lv;
    TitleView title;
    TextView filt;
    View empty_view;

    private Bundle bundle;
    /**
     * The searched day. It starts as today and is replaced by the bundle's start date when that
     * parses.
     */
    private final Calendar date = Calendar.getInstance();
    /**
     * Taken from the latest list reply and passed to the check page as "queryKey".
     */
    private String queryKey;
    private final List<TrainListBean.TrainsBean> allTrains = new ArrayList<>();
    /**
     * The adapter holds this same list, so it is refilled in place rather than replaced.
     */
    private final List<TrainListBean.TrainsBean> trains = new ArrayList<>();
    private TrainListAdapter adapter;
    private boolean sortByRunTime;
    private int filter;
    /**
     * The insurances offered (none until the company's reply), their ticks the traveller's choice:
     * the order check page reads both.
     */
    private InsuranceRoot insuranceRoot = new InsuranceRoot(false, false, new ArrayList<>(), new ArrayList<>());
    private TrainInsuranceAdapter insuranceAdapter;
    private ItemView insuranceItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_list;
    }

    @Override
    protected void initData() {
        bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) bundle = new Bundle();
        try {
            String start = bundle.getString("startdate");
            // The start date must be yyyyMMdd. Any parse failure keeps today.
            if (start != null) date.setTime(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(start));
        } catch (ParseException e) {
            // an unreadable day searches today
        }
    }

    @Override
    protected void initView() {
        title.setTitle(bundle.getString("fromname", "") + " - " + bundle.getString("toname", ""));
        adapter = new TrainListAdapter(context, trains, this::onSeatClick);
        lv.setAdapter(adapter);
        insuranceItem = findViewById(R.id.plane_book_insurance);
        // A tick change only rewrites the summary line. The ticks themselves are read from
        // insuranceRoot when a seat is booked.
        insuranceAdapter = new TrainInsuranceAdapter(context,
                () -> insuranceItem.setContent(TrainInsuranceAdapter.names(TrainInsuranceAdapter.chosen(insuranceRoot))));
        RecyclerView insurances = findViewById(R.id.basicInsuranceRv);
        insurances.setLayoutManager(new LinearLayoutManager(context));
        insurances.setAdapter(insuranceAdapter);
        showDate();
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        getTrains();
        // Ticket changes skip insurance here, because TrainAlterConfirmActivity loads and offers
        // its own.
        if (!bundle.getBoolean("isAlter", false)) {
            DataManager.getInsuranceRoot("train").subscribe(new RxObserver<BaseResponseBean<InsuranceRoot>>(context, false, false) {
                @Override
                public void onSuccess(BaseResponseBean<InsuranceRoot> res) {
                    if (res.getData() == null || !res.getData().isBuy()) return;
                    insuranceRoot = res.getData();
                    // Basic and recommended insurances are merged into one list in that order,
                    // while insuranceRoot keeps them apart for chosen().
                    List<InsuranceBean> offered = new ArrayList<>(insuranceRoot.getBasics());
                    offered.addAll(insuranceRoot.getRecommend());
                    insuranceAdapter.show(offered);
                    insuranceItem.setContent(TrainInsuranceAdapter.names(TrainInsuranceAdapter.chosen(insuranceRoot)));
                    findViewById(R.id.baoxianCard).setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    protected void initListener() {
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            // Only the run-time button sorts by run time. Any other checked button sorts by
            // departure.
            sortByRunTime = checkedId == R.id.train_list_sort_run;
            showTrains();
        });
    }

    private void showDate() {
        calendar.setText(new SimpleDateFormat("MM-dd", Locale.CHINA).format(date.getTime()));
        weekTv.setText(new SimpleDateFormat("EEEE", Locale.CHINA).format(date.getTime()));
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.train_list_before) {
            Calendar today = Calendar.getInstance();
            // Moving back is refused from today or earlier only within the same year, because the
            // comparison uses the day of the year.
            if (date.get(Calendar.YEAR) == today.get(Calendar.YEAR) && date.get(Calendar.DAY_OF_YEAR) <= today.get(Calendar.DAY_OF_YEAR)) {
                ToastUtils.showTextToast("不能查询今天以前的车次");
                return;
            }
            // Calendar.add carries across month and year ends, for example from the first of a
            // month to the last day of the previous one.
            date.add(Calendar.DAY_OF_MONTH, -1);
        } else if (id == R.id.train_list_after) {
            date.add(Calendar.DAY_OF_MONTH, 1);
        } else if (id == R.id.train_list_calendar || id == R.id.train_list_calendar_11) {
            Intent intent = new Intent(context, CldActivity.class);
            intent.putExtra("KEY_FIRST_TAG", "出发");
            intent.putExtra("KEY_ISSINGLE", true);
            intent.putExtra("KEY_SELECTED_DATE_1", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date.getTime()));
            // Nothing reloads here. The new day is applied in onActivityResult once the calendar
            // returns.
            startActivityForResult(intent, REQUEST_DATE);
            return;
        } else if (id == R.id.train_list_filt) {
            new AlertDialog.Builder(context).setTitle("筛选")
                    .setSingleChoiceItems(FILTERS, filter, (dialog, which) -> {
                        filter = which;
                        dialog.dismiss();
                        showTrains();
                    }).show();
            return;
        } else {
            // Any other view id falls through without reloading.
            return;
        }
        showDate();
        getTrains();
    }

    private String day() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date.getTime());
    }

    private void getTrains() {
        Map<String, String> map = new HashMap<>();
        map.put("fromStation", bundle.getString("from", ""));
        map.put("toStation", bundle.getString("to", ""));
        map.put("trainDate", day());
        // The bundle's "seatType" carries the train kinds by first letter and is sent as
        // "trainType".
        map.put("trainType", bundle.getString("seatType", ""));
        String json = AppUtils.getJson(map);
        RxRetrofitManager.getInstance().setTag("getTrainList").getApiService()
                .getTrainList(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<TrainListBean>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<TrainListBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<TrainListBean> res) {
                        // The list is cleared first, so a reply without trains shows the empty
                        // view rather than the previous day's trains.
                        allTrains.clear();
                        if (res.getData() != null) {
                            queryKey = res.getData().getQueryKey();
                            if (res.getData().getTrains() != null) allTrains.addAll(res.getData().getTrains());
                        }
                        showTrains();
                    }

                    @Override
                    public void onFailed(BaseResponseBean<TrainListBean> res) {
                        super.onFailed(res);
                        // A failed request also empties the list, so stale trains from another day
                        // never stay on screen.
                        allTrains.clear();
                        showTrains();
                    }
                });
    }

    private static boolean isFast(TrainListBean.TrainsBean train) {
        // Fast trains are those whose number starts with G, C or D. For example, "G101" and "D3"
        // are fast, while "K1" and "T9" are not.
        return "GCD".indexOf(train.getTrainNo().charAt(0)) >= 0;
    }

    /**
     * The trains of the day that pass the filter, in the order chosen.
     */
    private void showTrains() {
        trains.clear();
        for (TrainListBean.TrainsBean train : allTrains) {
            // A train is skipped when it fails the active filter. Filter 0 keeps every train.
            if (filter == 1 && !isFast(train) || filter == 2 && isFast(train) || filter == 3 && !train.isCanBook()) {
                continue;
            }
            trains.add(train);
        }
        // Departure times are compared as text, so "07:05" sorts before "13:40". String.valueOf
        // turns a missing time into "null" instead of throwing.
        Collections.sort(trains, (a, b) -> sortByRunTime
                ? Integer.compare(minutes(a.getRunTimeSpan()), minutes(b.getRunTimeSpan()))
                : String.valueOf(a.getFromTime()).compareTo(String.valueOf(b.getFromTime())));
        adapter.notifyDataSetChanged();
        empty_view.setVisibility(trains.isEmpty() ? View.VISIBLE : View.GONE);
        filt.setText(filter == 0 ? "筛选" : FILTERS[filter]);
    }

    private static int minutes(String span) {
        try {
            return Integer.parseInt(span);
        } catch (NumberFormatException e) {
            // A run time that is not an integer returns Integer.MAX_VALUE. For example, "135"
            // gives 135, while "2:15" sorts after every readable run time.
            return Integer.MAX_VALUE;
        }
    }

    /**
     * A seat class of a train was chosen: the new seat of a change, or a booking for the
     * passengers of the search, checked against their travel standard.
     */
    private void onSeatClick(TrainListBean.TrainsBean train, int seatPosition) {
        TrainListBean.SeatlistBean seat = train.getSeatlist().get(seatPosition);
        // A sold-out seat is refused for both changes and bookings, before any other check.
        if (seat.getSeatNum() <= 0) {
            ToastUtils.showTextToast("该座位已售完");
            return;
        }
        if (bundle.getBoolean("isAlter", false)) {
            // A change passes on the whole bundle plus the train, the seat index and the searched
            // day. The standard check then happens on the confirm page.
            Intent alter = new Intent(context, TrainAlterConfirmActivity.class);
            alter.putExtra("bundle", bundle);
            alter.putExtra("train", train);
            alter.putExtra("seatPosition", seatPosition);
            alter.putExtra("trainDate", day());
            startActivity(alter);
            return;
        }
        // The passengers are expected as a serialized list of UserBean. A missing or empty list
        // blocks booking.
        List<UserBean> psgs = (List<UserBean>) bundle.getSerializable("tripPsgs");
        if (psgs == null || psgs.isEmpty()) {
            ToastUtils.showTextToast("请先选择乘车人");
            return;
        }
        // A seat over standard needs isCanbook's consent, and then at least one reason. A seat
        // within standard goes straight to the approval rules with a null reason.
        if (MUtils.isSeatWei(seat.getSeatType(), train.getTrainNo(), train.getRunTimeSpan())) {
            if (!MUtils.isCanbook(seat.getSeatType(), train.getTrainNo(), train.getRunTimeSpan())) {
                MUtils.bukydDialog(this, train);
                return;
            }
            MUtils.choseWeireasonNew(context, "train", chosen -> {
                // Closing the picker with nothing chosen leaves the page as it is, so no order
                // page opens without a reason.
                if (chosen.isEmpty()) {
                    ToastUtils.showTextToast("请选择超标原因");
                    return;
                }
                StringBuilder reasons = new StringBuilder();
                for (HotelNewWeiReasonBean reason : chosen) {
                    if (reasons.length() > 0) reasons.append("，");
                    reasons.append(reason.getName());
                }
                getApprovers(train, seatPosition, psgs, reasons.toString());
            });
            return;
        }
        getApprovers(train, seatPosition, psgs, null);
    }

    /**
     * The approval rules of the passengers' departments (the one the company marks chosen first),
     * then the order check page.
     */
    private void getApprovers(TrainListBean.TrainsBean train, int seatPosition, List<UserBean> psgs, String weiReason) {
        // The company id comes from the cached signed-in user. Without one, an empty "cid" is
        // sent.
        UserBean user = SpUtil.getObject(context, UserBean.class);
        StringBuilder ids = new StringBuilder();
        for (UserBean psg : psgs) {
            if (ids.length() > 0) ids.append(",");
            ids.append(psg.getId());
        }
        Map<String, String> map = new HashMap<>();
        map.put("cid", user == null ? "" : String.valueOf(user.getCompanyid()));
        map.put("module", "train");
        map.put("empids", ids.toString());
        String json = AppUtils.getJson(map);
        RxRetrofitManager.getInstance().getApiService()
                .getNewHotelBookApprovePsgs(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<List<HotelNewApprovePsgsBean>>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<List<HotelNewApprovePsgsBean>>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<List<HotelNewApprovePsgsBean>> res) {
                        // the same rules, read as the order check page's approval levels
                        List<ApproveLevelBean> levels = res.getData() == null ? new ArrayList<>()
                                : new Gson().fromJson(new Gson().toJson(res.getData()), new TypeToken<List<ApproveLevelBean>>() {
                        }.getType());
                        openConfirm(train, seatPosition, psgs, weiReason, levels);
                    }
                });
    }

    private void openConfirm(TrainListBean.TrainsBean train, int seatPosition, List<UserBean> psgs, String weiReason,
                             List<ApproveLevelBean> levels) {
        TrainListBean.SeatlistBean seat = train.getSeatlist().get(seatPosition);
        // The first level marked checked is preselected, falling back to 0 when none is checked or
        // the list is empty.
        int approvePosition = 0;
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).isCheck()) {
                approvePosition = i;
                break;
            }
        }
        List<InsuranceBean> chosen = TrainInsuranceAdapter.chosen(insuranceRoot);
        double insurance = TrainInsuranceAdapter.price(chosen);
        StringBuilder bxCode = new StringBuilder();
        StringBuilder bxName = new StringBuilder();
        for (InsuranceBean bean : chosen) {
            // Ticked codes and names are joined with commas in the same order, so the nth code
            // matches the nth name.
            bxCode.append(bxCode.length() == 0 ? "" : ",").append(bean.getCode());
            bxName.append(bxName.length() == 0 ? "" : ",").append(bean.getName());
        }
        UserBean user = SpUtil.getObject(context, UserBean.class);
        // each ticket's service fee by the company's train rule, as the check page's price sheet lists it
        boolean[] showFee = {false};
        // The fee is worked out on one ticket's fare plus insurance by the company's train rule,
        // and the callback records whether the sheet shows it.
        double fee = AdminViewRuleUtil.INS.getFuwufei(AdminViewRuleUtil.INS.getTrainFuWuFei(), seat.getPrice() + insurance, 0, 0, b -> showFee[0] = b);
        // For example, a fare of 553.5, insurance of 20 and a fee of 5 for 2 passengers gives
        // (553.5 + 20 + 5) × 2 = 1157, kept to two decimals. The same value is sent under both
        // total keys.
        String total = AppUtils.keepNSecimal(String.valueOf((seat.getPrice() + insurance + fee) * psgs.size()), 2);
        Intent intent = new Intent(context, TrainInfoConfirmActivity.class);
        intent.putExtra("dBean", train);
        intent.putExtra("seattypeposition", seatPosition);
        intent.putExtra("trainDate", day());
        intent.putExtra("insuranceRoot", insuranceRoot);
        intent.putExtra("psgList", (Serializable) psgs);
        intent.putExtra("seatInfos", seat.getSeatName() + " ¥" + seat.getPrice());
        // The breached standard is sent only when a reason was given, looked up from the train's
        // first letter in the cached policy.
        intent.putExtra("weiLists", weiReason == null ? null
                : "差旅标准：" + MUtils.getWeibeiItemByTrainCode(train.getTrainNo().substring(0, 1), SpUtil.getObject(context,
                com.velratro.tmc.train.bean.TrainPolicyBean.class)));
        intent.putExtra("weiReason", weiReason);
        intent.putExtra("approveDatas", (Serializable) levels);
        intent.putExtra("approvePosition", approvePosition);
        intent.putExtra("price", String.valueOf(seat.getPrice()));
        intent.putExtra("totalPrice", total);
        intent.putExtra("totalPrices", total);
        intent.putExtra("isShowFuwufee", showFee[0]);
        intent.putExtra("queryKey", queryKey);
        intent.putExtra("payType", "com");
        intent.putExtra("bxCode", bxCode.toString());
        intent.putExtra("bxName", bxName.toString());
        intent.putExtra("contactName", user == null ? "" : user.getName());
        intent.putExtra("contactPhone", user == null ? "" : user.getMobile());
        intent.putExtra("contactEmail", user == null ? "" : user.getEmail());
        intent.putExtra("accountName", (String) SPUtils.get(context, "bindingaccount", ""));
        intent.putExtra("accountPwd", (String) SPUtils.get(context, "bindingpsw", ""));
        intent.putExtra("acceptNoSeat", "0");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The calendar result is used only when the request and result codes match and a non-empty
        // day came back.
        if (requestCode == REQUEST_DATE && resultCode == RESULT_DATE && data != null && !TextUtils.isEmpty(data.getStringExtra("KEY_RESULT_FIRST"))) {
            try {
                date.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(data.getStringExtra("KEY_RESULT_FIRST")));
            } catch (ParseException e) {
                // An unreadable day keeps the current date, and nothing reloads.
                return;
            }
            showDate();
            getTrains();
        }
    }
}
