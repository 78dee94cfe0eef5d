package com.velratro.tmc.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.train.bean.TrainListBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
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
 * day moves with the previous/next buttons; the list sorts by departure or by run time. A train
 * offers its seats; the seat chosen opens the order check page.
 */
public class TrainListActivity extends BaseActivity {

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
    private final Calendar date = Calendar.getInstance();
    private String queryKey;
    private final List<TrainListBean.TrainsBean> trains = new ArrayList<>();
    private final TrainAdapter adapter = new TrainAdapter();
    private boolean sortByRunTime;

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
            if (start != null) date.setTime(new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(start));
        } catch (ParseException e) {
            // an unreadable day searches today
        }
    }

    @Override
    protected void initView() {
        title.setTitle(bundle.getString("fromname", "") + " - " + bundle.getString("toname", ""));
        lv.setAdapter(adapter);
        filt.setVisibility(View.GONE);
        showDate();
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        getTrains();
    }

    @Override
    protected void initListener() {
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            sortByRunTime = group.indexOfChild(group.findViewById(checkedId)) > 0;
            sortTrains();
        });
        lv.setOnItemClickListener((parent, view, position, id) -> chooseSeat(trains.get(position)));
    }

    private void showDate() {
        calendar.setText(new SimpleDateFormat("MM-dd", Locale.CHINA).format(date.getTime()));
        weekTv.setText(new SimpleDateFormat("EEEE", Locale.CHINA).format(date.getTime()));
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.train_list_before) {
            Calendar today = Calendar.getInstance();
            if (date.get(Calendar.YEAR) == today.get(Calendar.YEAR) && date.get(Calendar.DAY_OF_YEAR) <= today.get(Calendar.DAY_OF_YEAR)) {
                return;
            }
            date.add(Calendar.DAY_OF_MONTH, -1);
        } else if (id == R.id.train_list_after) {
            date.add(Calendar.DAY_OF_MONTH, 1);
        } else {
            return;
        }
        showDate();
        getTrains();
    }

    private void getTrains() {
        Map<String, String> map = new HashMap<>();
        map.put("fromStation", bundle.getString("from", ""));
        map.put("toStation", bundle.getString("to", ""));
        map.put("trainDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date.getTime()));
        map.put("trainType", bundle.getString("seatType", ""));
        String json = AppUtils.getJson(map);
        RxRetrofitManager.getInstance().setTag("getTrainList").getApiService()
                .getTrainList(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<TrainListBean>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<TrainListBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<TrainListBean> res) {
                        trains.clear();
                        if (res.getData() != null) {
                            queryKey = res.getData().getQueryKey();
                            if (res.getData().getTrains() != null) trains.addAll(res.getData().getTrains());
                        }
                        sortTrains();
                    }

                    @Override
                    public void onFailed(BaseResponseBean<TrainListBean> res) {
                        super.onFailed(res);
                        trains.clear();
                        sortTrains();
                    }
                });
    }

    private void sortTrains() {
        Collections.sort(trains, (a, b) -> sortByRunTime
                ? Integer.compare(minutes(a.getRunTimeSpan()), minutes(b.getRunTimeSpan()))
                : String.valueOf(a.getFromTime()).compareTo(String.valueOf(b.getFromTime())));
        adapter.notifyDataSetChanged();
        empty_view.setVisibility(trains.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static int minutes(String span) {
        try {
            return Integer.parseInt(span);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Offers the seats of the train with their prices and left tickets; the seat chosen opens the
     * order check page for the passengers of the search.
     */
    private void chooseSeat(TrainListBean.TrainsBean train) {
        if (train.getSeatlist() == null || train.getSeatlist().isEmpty()) {
            ToastUtils.showTextToast("该车次暂无可售座位");
            return;
        }
        String[] names = new String[train.getSeatlist().size()];
        for (int i = 0; i < names.length; i++) {
            TrainListBean.SeatlistBean seat = train.getSeatlist().get(i);
            names[i] = seat.getSeatName() + "  ¥" + seat.getPrice() + "  余" + seat.getSeatNum() + "张";
        }
        new AlertDialog.Builder(context).setTitle(train.getTrainNo())
                .setItems(names, (dialog, which) -> openConfirm(train, which))
                .show();
    }

    private void openConfirm(TrainListBean.TrainsBean train, int seatPosition) {
        if (bundle.getBoolean("isAlter", false)) {
            // Ticket change: the chosen train and seat go to the change confirmation, with the
            // order, passengers and reason carried in the bundle.
            Intent alter = new Intent(context, TrainAlterConfirmActivity.class);
            alter.putExtra("bundle", bundle);
            alter.putExtra("train", train);
            alter.putExtra("seatPosition", seatPosition);
            alter.putExtra("trainDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date.getTime()));
            startActivity(alter);
            return;
        }
        List<UserBean> psgs = (List<UserBean>) bundle.getSerializable("tripPsgs");
        if (psgs == null || psgs.isEmpty()) {
            ToastUtils.showTextToast("请先选择乘车人");
            return;
        }
        TrainListBean.SeatlistBean seat = train.getSeatlist().get(seatPosition);
        if (seat.getSeatNum() <= 0) {
            ToastUtils.showTextToast("该座位已售完");
            return;
        }
        UserBean user = SpUtil.getObject(context, UserBean.class);
        String price = String.valueOf(seat.getPrice());
        String total = String.valueOf(seat.getPrice() * psgs.size());
        Intent intent = new Intent(context, TrainInfoConfirmActivity.class);
        intent.putExtra("dBean", train);
        intent.putExtra("seattypeposition", seatPosition);
        intent.putExtra("trainDate", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date.getTime()));
        intent.putExtra("psgList", (Serializable) psgs);
        intent.putExtra("price", price);
        intent.putExtra("totalPrice", total);
        intent.putExtra("totalPrices", total);
        intent.putExtra("queryKey", queryKey);
        intent.putExtra("payType", "com");
        intent.putExtra("contactName", user == null ? "" : user.getName());
        intent.putExtra("contactPhone", user == null ? "" : user.getMobile());
        intent.putExtra("contactEmail", user == null ? "" : user.getEmail());
        intent.putExtra("acceptNoSeat", "0");
        startActivity(intent);
    }

    private class TrainAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return trains.size();
        }

        @Override
        public Object getItem(int position) {
            return trains.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row;
            TextView line1;
            TextView line2;
            if (convertView instanceof LinearLayout) {
                row = (LinearLayout) convertView;
                line1 = (TextView) row.getChildAt(0);
                line2 = (TextView) row.getChildAt(1);
            } else {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                int p = (int) (12 * parent.getResources().getDisplayMetrics().density);
                row.setPadding(p, p, p, p);
                line1 = new TextView(parent.getContext());
                line1.setTextSize(16);
                line2 = new TextView(parent.getContext());
                row.addView(line1);
                row.addView(line2);
            }
            TrainListBean.TrainsBean train = trains.get(position);
            line1.setText(train.getFromTime() + " " + train.getFromStation() + "  →  " + train.getToTime() + " " + train.getToStation()
                    + (train.getArrivalDays() > 0 ? " +" + train.getArrivalDays() : ""));
            line2.setText(train.getTrainNo() + "  " + train.getRunTime() + "  ¥" + train.getLowestPrice() + "起");
            return row;
        }
    }
}
