package com.velratro.tmc.plane.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.bean.QueryHistoryBean;
import com.velratro.tmc.hotel.activity.HotelNewCityListActivity;
import com.velratro.tmc.plane.activity.PlaneListActivity;
import com.velratro.tmc.plane.adapter.PlaneQueryHistoryAdapter;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Flight search form shared by the one-way and the round-trip tab: from and to city (picked from
 * the city list, swappable), the departure day (and for a round trip the return day), the search,
 * and the searches made before, which the host can fill back in through onHistoryClick.
 * <p>
 * The search keeps the cities in the preferences the flight pages read ("fromcityname",
 * "fromcitycode", "ptocityname", "ptocitycode", "isWF") and opens the flight list.
 */
public abstract class BasePlaneHomeFragment2 extends Fragment {

    private static final int REQUEST_FROM = 1;
    private static final int REQUEST_TO = 2;
    private static final int RESULT_CITY = 8;
    /**
     * The request code of the first calendar pass (departure day); each later pass counts on.
     */
    private static final int REQUEST_DATE = 25;
    /**
     * The searches made while the app runs, newest first.
     */
    private static final List<QueryHistoryBean> HISTORY = new ArrayList<>();

    /**
     * What the host does with the form's actions.
     */
    public interface OnFragmentListener {
        void onHistoryClick(int position, QueryHistoryBean bean);

        void onFinishPage();
    }

    protected OnFragmentListener listener;
    protected String fromName;
    protected String fromCode;
    protected String toName;
    protected String toCode;
    protected final Calendar startDate = Calendar.getInstance();
    protected final Calendar backDate = Calendar.getInstance();

    private TextView fromTv;
    private TextView toTv;
    private TextView startDateTv;
    private TextView backDateTv;
    private PlaneQueryHistoryAdapter historyAdapter;
    private final List<QueryHistoryBean> history = new ArrayList<>();

    /**
     * True for the round-trip tab.
     */
    protected abstract boolean isWf();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentListener) {
            listener = (OnFragmentListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        fromName = (String) SPUtils.get(context, "fromcityname", "");
        fromCode = (String) SPUtils.get(context, "fromcitycode", "");
        toName = (String) SPUtils.get(context, "ptocityname", "");
        toCode = (String) SPUtils.get(context, "ptocitycode", "");
        backDate.add(Calendar.DAY_OF_MONTH, 1);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(context, 16);
        root.setPadding(padding, padding, padding, padding);

        LinearLayout cities = new LinearLayout(context);
        cities.setOrientation(LinearLayout.HORIZONTAL);
        fromTv = text(context, 20);
        toTv = text(context, 20);
        toTv.setGravity(Gravity.END);
        TextView swap = text(context, 16);
        swap.setText("⇄");
        swap.setGravity(Gravity.CENTER);
        cities.addView(fromTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        cities.addView(swap, new LinearLayout.LayoutParams(dp(context, 48), ViewGroup.LayoutParams.WRAP_CONTENT));
        cities.addView(toTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(cities);

        startDateTv = text(context, 16);
        root.addView(startDateTv);
        backDateTv = text(context, 16);
        backDateTv.setVisibility(isWf() ? View.VISIBLE : View.GONE);
        root.addView(backDateTv);

        Button query = new Button(context);
        query.setText("搜索");
        root.addView(query);

        RecyclerView historyRv = new RecyclerView(context);
        historyRv.setLayoutManager(new LinearLayoutManager(context));
        historyAdapter = new PlaneQueryHistoryAdapter(context, history);
        historyRv.setAdapter(historyAdapter);
        root.addView(historyRv);

        fromTv.setOnClickListener(v -> pickCity(REQUEST_FROM));
        toTv.setOnClickListener(v -> pickCity(REQUEST_TO));
        swap.setOnClickListener(v -> {
            String name = fromName, code = fromCode;
            fromName = toName;
            fromCode = toCode;
            toName = name;
            toCode = code;
            showForm();
        });
        startDateTv.setOnClickListener(v -> pickDate(startDate, false));
        backDateTv.setOnClickListener(v -> pickDate(backDate, true));
        query.setOnClickListener(v -> query());
        historyAdapter.setOnRvItemClickListener(position -> {
            if (listener != null) listener.onHistoryClick(history.get(position).isWf() ? 1 : 0, history.get(position));
        });
        showForm();
        return root;
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private static TextView text(Context context, int size) {
        TextView tv = new TextView(context);
        tv.setTextSize(size);
        int p = dp(context, 10);
        tv.setPadding(0, p, 0, p);
        return tv;
    }

    @Override
    public void onResume() {
        super.onResume();
        history.clear();
        for (QueryHistoryBean bean : HISTORY) {
            if (bean.isWf() == isWf()) history.add(bean);
        }
        if (historyAdapter != null) historyAdapter.notifyDataSetChanged();
    }

    protected void showForm() {
        if (fromTv == null) return;
        fromTv.setText(TextUtils.isEmpty(fromName) ? "出发城市" : fromName);
        toTv.setText(TextUtils.isEmpty(toName) ? "到达城市" : toName);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA);
        startDateTv.setText("出发：" + format.format(startDate.getTime()));
        backDateTv.setText("返回：" + format.format(backDate.getTime()));
    }

    /**
     * Fills in the cities of an earlier search.
     */
    public void setCities(QueryHistoryBean bean) {
        fromName = bean.getFrom();
        fromCode = bean.getFromCode();
        toName = bean.getTo();
        toCode = bean.getToCode();
        showForm();
    }

    /**
     * The request code for the calendar pass index: 0 for the departure day, 1 for the return day.
     */
    public static int getFragmentFlag(int index) {
        return REQUEST_DATE + index;
    }

    private void pickCity(int requestCode) {
        Intent intent = new Intent(getContext(), HotelNewCityListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", "plane");
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    private void pickDate(Calendar date, boolean isBack) {
        new DatePickerDialog(getContext(), (view, year, month, day) -> {
            date.set(year, month, day);
            if (!isBack && !backDate.after(startDate)) {
                backDate.setTimeInMillis(startDate.getTimeInMillis());
                backDate.add(Calendar.DAY_OF_MONTH, 1);
            }
            showForm();
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void query() {
        if (TextUtils.isEmpty(fromCode) || TextUtils.isEmpty(toCode)) {
            ToastUtils.showTextToast("请选择出发和到达城市");
            return;
        }
        if (isWf() && backDate.before(startDate)) {
            ToastUtils.showTextToast("返回日期不能早于出发日期");
            return;
        }
        Context context = getContext();
        SPUtils.put(context, "fromcityname", fromName);
        SPUtils.put(context, "fromcitycode", fromCode);
        SPUtils.put(context, "ptocityname", toName);
        SPUtils.put(context, "ptocitycode", toCode);
        SPUtils.put(context, "isWF", isWf());
        QueryHistoryBean bean = new QueryHistoryBean();
        bean.setFrom(fromName);
        bean.setFromCode(fromCode);
        bean.setTo(toName);
        bean.setToCode(toCode);
        bean.setWf(isWf());
        HISTORY.add(0, bean);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Intent intent = new Intent(context, PlaneListActivity.class);
        intent.putExtra("fromCode", fromCode);
        intent.putExtra("toCode", toCode);
        intent.putExtra("fromName", fromName);
        intent.putExtra("toName", toName);
        intent.putExtra("startDate", format.format(startDate.getTime()));
        if (isWf()) intent.putExtra("backDate", format.format(backDate.getTime()));
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CITY || data == null) return;
        if (requestCode == REQUEST_FROM) {
            fromName = data.getStringExtra("name");
            fromCode = data.getStringExtra("code");
        } else if (requestCode == REQUEST_TO) {
            toName = data.getStringExtra("name");
            toCode = data.getStringExtra("code");
        }
        showForm();
    }
}
