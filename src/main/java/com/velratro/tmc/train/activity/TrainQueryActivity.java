/*
 * Collects a train search and opens the train list with it. initData reads the saved stations and
 * the search history from preferences, and initView binds the history list. The fields
 * from/fromFullp, to/toFullp, date, typePosition and psgs hold the search, and show() redraws
 * every field from them. Pickers opened from onClick return through onActivityResult, which
 * updates a field and calls show(). query() checks the search, saves the stations, puts the search
 * at the top of the history and starts TrainListActivity. getPolicy runs when data loads and again
 * whenever the passengers change.
 */
package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velratro.tmc.R;
import com.velratro.tmc.approve.ApproveAllOrderListActivity;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.bean.QueryHistoryBean;
import com.velratro.tmc.common.ChuchaiCityListActivity;
import com.velratro.tmc.common.CldActivity;
import com.velratro.tmc.common.PassengerListNewActivity;
import com.velratro.tmc.hotel.bean.HotelNewCityBean;
import com.velratro.tmc.personalcenter.activity.MyTravalInfoActivity;
import com.velratro.tmc.plane.adapter.PlaneQueryHistoryAdapter;
import com.velratro.tmc.train.bean.NewTrainPolicyBean;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.bean.TrainPolicyBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Train search: the from and to stations (picked in the train city picker, swappable), the travel
 * day (calendar), the kind of trains and the passengers, whose travel standard shows below them;
 * the search opens the train list. Earlier searches are listed and fill the stations again; the
 * message row tells the 12306 account the tickets are booked with. The stations are kept in the
 * preferences the train pages read ("tfromcityname", "ttocityname", "fromcityfullp",
 * "tocityfullp").
 */
public class TrainQueryActivity extends BaseActivity {

    /**
     * Request codes for the pickers. The passenger list is matched on REQUEST_PSGS as both request
     * and result code, while the station and date pickers are matched on RESULT_CITY and
     * RESULT_DATE.
     */
    private static final int REQUEST_FROM = 1;
    private static final int REQUEST_TO = 2;
    private static final int REQUEST_DATE = 3;
    private static final int REQUEST_PSGS = 10;
    private static final int RESULT_CITY = 8;
    private static final int RESULT_DATE = 9;
    /**
     * Preference key holding the history as a Gson JSON array.
     */
    private static final String HISTORY = "trainQueryHistory";
    /**
     * Parallel arrays indexed by typePosition, so a change to one needs the same change to the
     * other. For example, position 1 shows 高铁/动车 and sends "GCD" as seatType.
     */
    private static final String[] TYPE_NAMES = {"全部车次", "高铁/动车", "普通列车"};
    private static final String[] TYPE_CODES = {"GCDZTKYLS0123456789", "GCD", "ZTKYLS0123456789"};

    View rootView;
    View ll_policy;
    TextView tv_from;
    TextView tv_to;
    TextView tv_date;
    TextView tv_datedesc;
    TextView tv_traintype;
    TextView tv_persons;
    ImageView ivBack;
    RecyclerView listView;
    TextView tvMessage;
    TextView tvOrder;
    private TextView tvPolicy;

    /**
     * Each station has a display name (from, to) and a code (fromFullp, toFullp). The two are
     * always set together, and query() sends the codes as "from" and "to".
     */
    private String from;
    private String fromFullp;
    private String to;
    private String toFullp;
    /**
     * Starts at the current moment; only the day is shown and sent.
     */
    private final Calendar date = Calendar.getInstance();
    /**
     * Defaults to 0, the first entry, 全部车次.
     */
    private int typePosition;
    /**
     * Replaced with a new list after each passenger pick rather than edited in place.
     */
    private ArrayList<UserBean> psgs = new ArrayList<>();
    /**
     * The adapter shares this list, so changes appear once notifyDataSetChanged runs in show().
     */
    private final List<QueryHistoryBean> history = new ArrayList<>();
    private PlaneQueryHistoryAdapter historyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_query;
    }

    @Override
    protected void initData() {
        from = (String) SPUtils.get(context, "tfromcityname", "");
        to = (String) SPUtils.get(context, "ttocityname", "");
        fromFullp = (String) SPUtils.get(context, "fromcityfullp", "");
        toFullp = (String) SPUtils.get(context, "tocityfullp", "");
        // The default "[]" parses to an empty list. Gson can still return null, for example for an
        // empty stored string, hence the null check.
        List<QueryHistoryBean> saved = new Gson().fromJson((String) SPUtils.get(context, HISTORY, "[]"),
                new TypeToken<List<QueryHistoryBean>>() {
                }.getType());
        if (saved != null) history.addAll(saved);
    }

    @Override
    protected void initView() {
        tvPolicy = findViewById(R.id.train_home_policy);
        historyAdapter = new PlaneQueryHistoryAdapter(context, history);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(historyAdapter);
        // Tapping a history entry fills only the two stations; the date, train type and passengers
        // stay as they are.
        historyAdapter.setOnRvItemClickListener(position -> {
            QueryHistoryBean bean = history.get(position);
            from = bean.getFrom();
            fromFullp = bean.getFromCode();
            to = bean.getTo();
            toFullp = bean.getToCode();
            show();
        });
        show();
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        getPolicy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String account = (String) SPUtils.get(context, "bindingaccount", "");
        // This is read again on every resume, so the text changes after returning from the binding
        // page.
        tvMessage.setText(TextUtils.isEmpty(account) ? "绑定12306账号，用自己的账号购票" : "12306账号：" + account);
    }

    private void show() {
        tv_from.setText(TextUtils.isEmpty(from) ? "出发站" : from);
        tv_to.setText(TextUtils.isEmpty(to) ? "到达站" : to);
        // Locale.CHINA makes "EEEE" give the weekday in Chinese.
        tv_date.setText(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date.getTime()));
        tv_datedesc.setText(new SimpleDateFormat("EEEE", Locale.CHINA).format(date.getTime()));
        tv_traintype.setText(TYPE_NAMES[typePosition]);
        StringBuilder sb = new StringBuilder();
        for (UserBean user : psgs) {
            if (sb.length() > 0) sb.append("、");
            sb.append(user.getName());
        }
        tv_persons.setText(sb.length() == 0 ? "请选择乘车人" : sb.toString());
        // The history list is hidden while it is empty.
        listView.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        historyAdapter.notifyDataSetChanged();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.plane_home_back) {
            finish();
        } else if (id == R.id.train_home_click_from) {
            // Each end passes the other end's code, so the picker knows which station is already
            // taken.
            pickStation(REQUEST_FROM, toFullp);
        } else if (id == R.id.train_home_click_to) {
            pickStation(REQUEST_TO, fromFullp);
        } else if (id == R.id.train_home_click_change) {
            // Swaps names and codes together so each name stays with its code. The swap is not
            // saved until a search runs.
            String name = from;
            String fullp = fromFullp;
            from = to;
            fromFullp = toFullp;
            to = name;
            toFullp = fullp;
            show();
        } else if (id == R.id.train_home_click_date) {
            Intent intent = new Intent(context, CldActivity.class);
            intent.putExtra("KEY_FIRST_TAG", "出发");
            intent.putExtra("KEY_ISSINGLE", true);
            // Passes the chosen day in yyyy-MM-dd, the same pattern onActivityResult parses the
            // answer with.
            intent.putExtra("KEY_SELECTED_DATE_1", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date.getTime()));
            startActivityForResult(intent, REQUEST_DATE);
        } else if (id == R.id.train_home_click_traintype) {
            new AlertDialog.Builder(context).setTitle("车次类型")
                    .setSingleChoiceItems(TYPE_NAMES, typePosition, (dialog, which) -> {
                        // The chosen index feeds both TYPE_NAMES for display and TYPE_CODES for
                        // the search.
                        typePosition = which;
                        dialog.dismiss();
                        show();
                    }).show();
        } else if (id == R.id.train_home_click_person) {
            Intent intent = new Intent(context, PassengerListNewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("from", "train");
            bundle.putSerializable("commonPsgsLists", psgs);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, REQUEST_PSGS);
        } else if (id == R.id.train_home_click_query) {
            query();
        } else if (id == R.id.train_home_policy_ll) {
            Intent intent = new Intent(context, MyTravalInfoActivity.class);
            intent.putExtra("trainService", "1");
            startActivity(intent);
        } else if (id == R.id.train_message) {
            String account = (String) SPUtils.get(context, "bindingaccount", "");
            String password = (String) SPUtils.get(context, "bindingpsw", "");
            // Counts as bound only if both the account and the password are stored. The message
            // text checks the account alone, so an account without a password shows its number yet
            // still opens the binding page.
            boolean bound = !TextUtils.isEmpty(account) && !TextUtils.isEmpty(password);
            startActivity(new Intent(context, bound ? UnBinding12306Activity.class : Binding12306Activity.class));
        } else if (id == R.id.train_order) {
            jumpToOrderList("train");
        }
    }

    /**
     * Opens the train city picker; the other end's station is passed so that it can't be picked
     * for both.
     */
    private void pickStation(int requestCode, String otherFullp) {
        Intent intent = new Intent(context, ChuchaiCityListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", "train");
        bundle.putSerializable("cityNames", new ArrayList<HotelNewCityBean.CityListBean>());
        bundle.putString("cityCode", otherFullp);
        bundle.putInt("index", requestCode);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The travel standard of the passengers, kept for the train list's seats and shown under them.
     */
    private void getPolicy() {
        // With no passengers the policy row is hidden and no request is sent.
        if (psgs.isEmpty()) {
            ll_policy.setVisibility(View.GONE);
            return;
        }
        RetrofitUtil.getPolicy(context, MUtils.getRequestStringByPsg(psgs), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int status, String msg, Object ext) {
                String data = bean == null ? null : bean.getData();
                // A non-200 status, a missing body, the text "null" or any of the listed codes
                // clears both stored policy objects and hides the row.
                if (status != 200 || data == null || data.equals("null") || data.equals("201") || data.equals("202") || data.equals("2021")) {
                    SpUtil.removeObject(context, TrainPolicyBean.class);
                    SpUtil.removeObject(context, NewTrainPolicyBean.class);
                    ll_policy.setVisibility(View.GONE);
                    return true;
                }
                // Only TrainPolicyBean is stored here; NewTrainPolicyBean is only ever removed in
                // this class.
                TrainPolicyBean policy = new Gson().fromJson(data, TrainPolicyBean.class);
                SpUtil.putObject(context, policy);
                tvPolicy.setText("高铁/城际 " + policy.getGaotie() + "，动车 " + policy.getDongche() + "，普快 " + policy.getPukuai());
                ll_policy.setVisibility(View.VISIBLE);
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                // A failed request hides the row but leaves any stored policy in place.
                ll_policy.setVisibility(View.GONE);
                return true;
            }
        });
    }

    private void query() {
        // Stations are checked before passengers, so with both missing only the station message
        // shows.
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            ToastUtils.showTextToast("请选择出发站和到达站");
            return;
        }
        if (psgs.isEmpty()) {
            ToastUtils.showTextToast("请选择乘车人");
            return;
        }
        // Stations reach the shared preferences only on a valid search, so picks from an abandoned
        // search are not kept.
        SPUtils.put(context, "tfromcityname", from);
        SPUtils.put(context, "ttocityname", to);
        SPUtils.put(context, "fromcityfullp", fromFullp);
        SPUtils.put(context, "tocityfullp", toFullp);
        addHistory();
        Bundle bundle = new Bundle();
        bundle.putString("from", fromFullp);
        bundle.putString("to", toFullp);
        bundle.putString("fromname", from);
        bundle.putString("toname", to);
        bundle.putString("seatType", TYPE_CODES[typePosition]);
        // The list page gets the day as yyyyMMdd, unlike the yyyy-MM-dd used with the calendar.
        bundle.putString("startdate", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date.getTime()));
        bundle.putSerializable("tripPsgs", (Serializable) psgs);
        Intent intent = new Intent(context, TrainListActivity.class);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    private void addHistory() {
        QueryHistoryBean bean = new QueryHistoryBean();
        bean.setFrom(from);
        bean.setFromCode(fromFullp);
        bean.setTo(to);
        bean.setToCode(toFullp);
        // Walks backwards so each removal leaves the indices still to be checked unchanged.
        // Matching uses the display names only, so an older entry with the same names and
        // different codes is also dropped.
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).getFrom().equals(from) && history.get(i).getTo().equals(to)) history.remove(i);
        }
        // Newest first. For example, history [A→B, C→D] plus a new search C→D becomes [C→D, A→B].
        history.add(0, bean);
        while (history.size() > 5) history.remove(history.size() - 1);
        // The whole list is saved each time and read back in initData.
        SPUtils.put(context, HISTORY, new Gson().toJson(history));
        show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without an answer returns null data, which changes nothing and skips the
        // redraw.
        if (data == null) return;
        // Both codes must match. A station answer under any other result code falls through every
        // branch, and only show() runs.
        if (resultCode == RESULT_CITY && requestCode == REQUEST_FROM) {
            from = data.getStringExtra("name");
            fromFullp = data.getStringExtra("fullp");
        } else if (resultCode == RESULT_CITY && requestCode == REQUEST_TO) {
            to = data.getStringExtra("name");
            toFullp = data.getStringExtra("fullp");
        } else if (resultCode == RESULT_DATE && requestCode == REQUEST_DATE) {
            try {
                // If the answer can't be parsed, the method returns before show(), and the
                // previous day stays selected.
                date.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(data.getStringExtra("KEY_RESULT_FIRST")));
            } catch (ParseException e) {
                return;
            }
        } else if (resultCode == REQUEST_PSGS && requestCode == REQUEST_PSGS) {
            // A null list becomes an empty one, and a copy is kept rather than the list that was
            // returned.
            List<UserBean> chosen = (List<UserBean>) data.getSerializableExtra("psgs");
            psgs = chosen == null ? new ArrayList<>() : new ArrayList<>(chosen);
            // Fetches the travel standard again for the new passengers, or hides it when none were
            // chosen.
            getPolicy();
        }
        show();
    }
}
