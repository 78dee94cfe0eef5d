package com.velratro.tmc.hotel.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.common.PassengerListNewActivity;
import com.velratro.tmc.hotel.bean.HotelKeywordSearchNode;
import com.velratro.tmc.hotel.bean.HotelNewListParams;
import com.velratro.tmc.hotel.service.GDLocationService;
import com.velratro.tmc.personalcenter.activity.ApplyNoListActivity;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.ToastUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Hotel search: city (picked from the city list or located), stay dates, keyword, star level and
 * the guests; the search opens the hotel list for them. The last city is kept in the preferences
 * ("mHotelCityId", "mHotelCityName").
 */
public class HotelQueryActivity extends BaseActivity {

    private static final int REQUEST_CITY = 8;
    private static final int REQUEST_KEYWORD = 30;
    private static final int REQUEST_PSGS = 10;
    private static final String[] STAR_NAMES = {"不限", "经济型", "三星/舒适", "四星/高档", "五星/豪华"};
    private static final String[] STAR_VALUES = {"", "1,2", "3", "4", "5"};

    TextView psgs_tv;
    android.view.View chailv_ll;
    android.view.View location_ll;
    android.view.View query_ll;
    android.view.View del;
    TextView city_tv;
    TextView check_in_date_tv;
    TextView check_in_day_tv;
    TextView check_out_date_tv;
    TextView check_out_day_tv;
    TextView total_days_tv;
    TextView keyword_tv;
    TextView level_tv;
    ImageView ivBack;

    private String cityCode;
    private String cityName;
    private final Calendar checkIn = Calendar.getInstance();
    private final Calendar checkOut = Calendar.getInstance();
    private HotelKeywordSearchNode keyword;
    private int starPosition;
    private ArrayList<UserBean> psgs = new ArrayList<>();
    private GDLocationService locationService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_query;
    }

    @Override
    protected void initData() {
        cityCode = (String) SPUtils.get(context, "mHotelCityId", "");
        cityName = (String) SPUtils.get(context, "mHotelCityName", "");
        checkOut.add(Calendar.DAY_OF_MONTH, 1);
    }

    @Override
    protected void initView() {
        city_tv.setText(TextUtils.isEmpty(cityName) ? "请选择城市" : cityName);
        ivBack.setOnClickListener(v -> finish());
        showDates();
        showKeyword();
        level_tv.setText(STAR_NAMES[starPosition]);
        showPsgs();
    }

    @Override
    protected void setViews() {
    }

    private void showDates() {
        SimpleDateFormat date = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        SimpleDateFormat week = new SimpleDateFormat("EEEE", Locale.CHINA);
        check_in_date_tv.setText(date.format(checkIn.getTime()));
        check_in_day_tv.setText(week.format(checkIn.getTime()));
        check_out_date_tv.setText(date.format(checkOut.getTime()));
        check_out_day_tv.setText(week.format(checkOut.getTime()));
        total_days_tv.setText("共" + nights() + "晚");
    }

    private long nights() {
        long ms = startOfDay(checkOut) - startOfDay(checkIn);
        return Math.max(1, ms / (24L * 60 * 60 * 1000));
    }

    private static long startOfDay(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private void showKeyword() {
        keyword_tv.setText(keyword == null || TextUtils.isEmpty(keyword.getName()) ? "" : keyword.getName());
    }

    private void showPsgs() {
        StringBuilder sb = new StringBuilder();
        for (UserBean user : psgs) {
            if (sb.length() > 0) sb.append("、");
            sb.append(user.getName());
        }
        psgs_tv.setText(sb.toString());
    }

    public void onPsgsClick() {
        Intent intent = new Intent(context, PassengerListNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", "hotel");
        bundle.putSerializable("commonPsgsLists", psgs);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, REQUEST_PSGS);
    }

    public void onChailvClick() {
        startActivity(new Intent(context, ApplyNoListActivity.class));
    }

    public void onCityClick() {
        Intent intent = new Intent(context, HotelNewCityListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("from", "hotelnew");
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CITY);
    }

    /**
     * Takes the city of the phone's position.
     */
    public void onLocationClick() {
        if (locationService == null) locationService = new GDLocationService(context);
        locationService.setLocationCallBack(new GDLocationService.ILocationCallBack() {
            @Override
            public void callBack(String province, String city, String district, String address, String poiName, double lat, double lng, AMapLocation amapLocation) {
                locationService.stopLocation();
                cityName = city;
                cityCode = amapLocation.getCityCode();
                city_tv.setText(cityName);
            }

            @Override
            public void callError(AMapLocation errorCode) {
                locationService.stopLocation();
                ToastUtils.showTextToast("定位失败");
            }
        });
        locationService.startLocate();
    }

    public void onKeywordClick() {
        Intent intent = new Intent(context, HotelKeywordActivity.class);
        intent.putExtra("cityId", cityCode);
        intent.putExtra("keyWord", keyword == null ? "" : keyword.getName());
        intent.putExtra("checkIn", format(checkIn));
        intent.putExtra("checkOut", format(checkOut));
        intent.putExtra("minCheckIn", format(Calendar.getInstance()));
        startActivityForResult(intent, REQUEST_KEYWORD);
    }

    public void onLevelClick() {
        new AlertDialog.Builder(context)
                .setTitle("星级")
                .setSingleChoiceItems(STAR_NAMES, starPosition, (dialog, which) -> {
                    starPosition = which;
                    level_tv.setText(STAR_NAMES[which]);
                    dialog.dismiss();
                })
                .show();
    }

    public void onDeleteClick() {
        keyword = null;
        showKeyword();
    }

    /**
     * Picks the check-in day, then the check-out day (at least one night later).
     */
    public void onDateClick() {
        new DatePickerDialog(context, (view, year, month, day) -> {
            checkIn.set(year, month, day);
            if (!checkOut.after(checkIn)) {
                checkOut.setTimeInMillis(checkIn.getTimeInMillis());
                checkOut.add(Calendar.DAY_OF_MONTH, 1);
            }
            DatePickerDialog out = new DatePickerDialog(context, (view1, year1, month1, day1) -> {
                Calendar chosen = Calendar.getInstance();
                chosen.set(year1, month1, day1);
                if (startOfDay(chosen) > startOfDay(checkIn)) {
                    checkOut.set(year1, month1, day1);
                }
                showDates();
            }, checkOut.get(Calendar.YEAR), checkOut.get(Calendar.MONTH), checkOut.get(Calendar.DAY_OF_MONTH));
            out.setTitle("离店日期");
            out.show();
            showDates();
        }, checkIn.get(Calendar.YEAR), checkIn.get(Calendar.MONTH), checkIn.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void onQueryClick() {
        if (TextUtils.isEmpty(cityCode)) {
            ToastUtils.showTextToast("请选择城市");
            return;
        }
        SPUtils.put(context, "mHotelCityId", cityCode);
        SPUtils.put(context, "mHotelCityName", cityName);
        HotelNewListParams params = new HotelNewListParams();
        params.setCustomerNo((String) SPUtils.get(context, "cardnum", ""));
        params.setSupply("");
        params.setCheckIn(format(checkIn));
        params.setCheckOut(format(checkOut));
        params.setGeoCode(cityCode);
        params.setGeoName(cityName);
        params.setKeyValue(keyword == null ? "" : keyword.getName());
        params.setQueryType(keyword == null ? "" : keyword.getCategory());
        params.setLanguage("cn");
        params.setScene("APP");
        params.setRangePrice("");
        params.setStarRate(STAR_VALUES[starPosition]);
        params.setSource("Android");
        Intent intent = new Intent(context, HotelListActivity.class);
        intent.putExtra("bean", params);
        intent.putExtra("minCheckIn", format(Calendar.getInstance()));
        intent.putExtra("cityname", cityName);
        intent.putExtra("standardTripPsgs", (Serializable) psgs);
        startActivity(intent);
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        if (resultCode == REQUEST_CITY) {
            cityCode = data.getStringExtra("code");
            cityName = data.getStringExtra("name");
            city_tv.setText(cityName);
        } else if (resultCode == REQUEST_KEYWORD) {
            keyword = (HotelKeywordSearchNode) data.getSerializableExtra(HotelKeywordActivity.KEYWORD_KEY);
            showKeyword();
        } else if (resultCode == REQUEST_PSGS) {
            List<UserBean> chosen = (List<UserBean>) data.getSerializableExtra("psgs");
            psgs = chosen == null ? new ArrayList<>() : new ArrayList<>(chosen);
            showPsgs();
        }
    }

    @Override
    protected void onDestroy() {
        if (locationService != null) locationService.stopLocation();
        super.onDestroy();
    }
}
