package com.velratro.tmc.plane.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * First step of a flight ticket change (extras "orderNo" and the PlaneOrderDetailBean under its
 * class name): the route of the order's first leg is fixed; the user picks a new date and a
 * cabin class, then the flights of the same airline on that date are listed (PlaneListActivity
 * with "isAlter", "carrier", "cabinType" and the order passed along; the pick ends in
 * PlaneAlterConfirmActivity).
 */
public class PlaneAlterQueryActivity extends BaseActivity {

    private static final String[] CABIN_NAMES = {"不限", "经济舱", "公务舱/头等舱"};
    private static final String[] CABIN_CODES = {"", "Y", "CF"};
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    TextView fromCity;
    TextView toCity;
    TextView date;
    TextView carbinType_tv;
    TextView tvWeek;
    LinearLayout llPlaneType;

    private String orderNo;
    private PlaneOrderDetailBean orderBean;
    private PlaneOrderDetailBean.RoutesBean route;
    private final Calendar newDate = Calendar.getInstance();
    private int cabinIndex = 0;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_alter_query;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        orderBean = (PlaneOrderDetailBean) getIntent().getSerializableExtra(PlaneOrderDetailBean.class.getName());
        if (orderBean != null && orderBean.getRoutes() != null && !orderBean.getRoutes().isEmpty()) {
            route = orderBean.getRoutes().get(0);
            try {
                if (route.getDeptdate() != null) newDate.setTime(format.parse(route.getDeptdate()));
            } catch (ParseException ignored) {
                // keeps today
            }
        }
    }

    @Override
    protected void initView() {
        setTitle("改签");
        if (route != null) {
            fromCity.setText(route.getOrgname());
            toCity.setText(route.getArriname());
        }
        carbinType_tv.setText(CABIN_NAMES[cabinIndex]);
        showDate();
    }

    @Override
    protected void setViews() {
    }

    private void showDate() {
        date.setText(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(newDate.getTime()));
        tvWeek.setText(WEEK[newDate.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    public void onCarbinTypeClick() {
        new AlertDialog.Builder(this).setItems(CABIN_NAMES, (dialog, which) -> {
            cabinIndex = which;
            carbinType_tv.setText(CABIN_NAMES[which]);
        }).show();
    }

    public void onDateItemClick() {
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) -> {
            newDate.set(year, month, day);
            showDate();
        }, newDate.get(Calendar.YEAR), newDate.get(Calendar.MONTH), newDate.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }

    public void onSureClick() {
        if (route == null) {
            ToastUtils.showTextToast("未获取到原航班信息");
            return;
        }
        SPUtils.put(context, "isWF", false);
        Intent intent = new Intent(context, PlaneListActivity.class);
        intent.putExtra("fromCode", route.getOrgcode());
        intent.putExtra("toCode", route.getArricode());
        intent.putExtra("fromName", route.getOrgname());
        intent.putExtra("toName", route.getArriname());
        intent.putExtra("startDate", format.format(newDate.getTime()));
        intent.putExtra("isAlter", true);
        intent.putExtra("carrier", route.getCarriecode());
        intent.putExtra("cabinType", CABIN_CODES[cabinIndex]);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra(PlaneOrderDetailBean.class.getName(), orderBean);
        startActivity(intent);
    }
}
