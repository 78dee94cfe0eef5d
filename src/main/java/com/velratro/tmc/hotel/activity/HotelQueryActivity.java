/*
 * Collects a hotel search in the activity's fields and hands it to the hotel list. The city list,
 * keyword search, guest list and calendar pickers are each opened with startActivityForResult.
 * onActivityResult writes the returned value into the matching field, and the matching show method
 * redraws its views. The location button works differently: the location callback passes the
 * located city name to findHotelCity, which looks it up in the hotel city list fetched from the
 * server. Nothing is saved until onQueryClick, which requires a city, stores the city and guests,
 * and builds the list request from all fields.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.reflect.TypeToken;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.CldActivity;
import com.velratro.tmc.common.PassengerListNewActivity;
import com.velratro.tmc.hotel.bean.HotelCheckedBean;
import com.velratro.tmc.hotel.bean.HotelKeywordSearchNode;
import com.velratro.tmc.hotel.bean.HotelNewCityBean;
import com.velratro.tmc.hotel.bean.HotelNewListParams;
import com.velratro.tmc.hotel.service.GDLocationService;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.personalcenter.activity.ApplyNoListActivity;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.dialog.HotelPriceDialogFragment;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * Hotel search: city (picked from the city list or located), stay dates (the calendar), keyword,
 * star level and price, and the guests; the search opens the hotel list for them. The last city
 * is kept in the preferences ("mHotelCityId", "mHotelCityName"), the guests in the saved traveller
 * list that the hotel detail books for.
 */
public class HotelQueryActivity extends BaseActivity {

    /**
     * Each request constant is also the result code that onActivityResult matches on, so the
     * opened screen has to answer with the same number as its result code.
     */
    private static final int REQUEST_CITY = 8;
    private static final int REQUEST_KEYWORD = 30;
    private static final int REQUEST_PSGS = 10;
    /**
     * Price ceiling that means no upper bound: a maxPrice at or above it is shown as "and above"
     * and sent without an upper limit.
     */
    private static final int MAX_PRICE = 1000;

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
    /**
     * Both dates start at the moment the activity is created; initData moves check-out one day
     * ahead, so the default stay is one night from today.
     */
    private final Calendar checkIn = Calendar.getInstance();
    private final Calendar checkOut = Calendar.getInstance();
    private HotelKeywordSearchNode keyword;
    /**
     * Star filter as the dialog returns it: starRate is sent to the list, starDesc is only shown
     * and may end with a comma that showLevel strips.
     */
    private String starRate = "";
    private String starDesc = "";
    private int minPrice;
    private int maxPrice = MAX_PRICE;
    /**
     * Current dialog selections, handed back to the dialog each time it opens so it starts from
     * them; replaced by copies on confirm.
     */
    private List<HotelCheckedBean> chosenStars = new ArrayList<>();
    private List<HotelCheckedBean> chosenPrices = new ArrayList<>();
    /**
     * Chosen guests; shown joined by a list separator, passed to the guest picker and the hotel
     * list, and saved on search.
     */
    private ArrayList<UserBean> psgs = new ArrayList<>();
    private GDLocationService locationService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_query;
    }

    @Override
    protected void initData() {
        // Last searched city, written by onQueryClick; empty on first use, which leaves the city
        // prompt shown and blocks the search until a city is picked.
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
        showLevel();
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
        // Both dates are cut to midnight first so the time of day doesn't count: check-in on the
        // 3rd at 15:00 and check-out on the 5th at 09:00 give exactly two days, so two nights.
        long ms = startOfDay(checkOut) - startOfDay(checkIn);
        // Whole days by integer division; a zero or negative span (same day, or check-out before
        // check-in) still counts as one night.
        return Math.max(1, ms / (24L * 60 * 60 * 1000));
    }

    private static long startOfDay(Calendar calendar) {
        // Works on a clone so the field calendars keep their time of day.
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
        // Names are joined with the Chinese enumeration comma, so guests A and B give "A、B"; an
        // empty list clears the text.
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
        // Hands over the current guests with the "hotel" source tag; the answer comes back in
        // onActivityResult under REQUEST_PSGS.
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
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, REQUEST_CITY);
    }

    /**
     * Takes the city of the phone's position: the hotel city whose name the located city's name
     * holds.
     */
    public void onLocationClick() {
        // Created once and reused for later taps; onDestroy stops it.
        if (locationService == null) locationService = new GDLocationService(context);
        locationService.setLocationCallBack(new GDLocationService.ILocationCallBack() {
            @Override
            public void callBack(String province, String city, String district, String address, String poiName, double lat, double lng, AMapLocation amapLocation) {
                // Stopped on the first answer so a single fix is taken, then the city name is
                // matched against the hotel cities.
                locationService.stopLocation();
                findHotelCity(city);
            }

            @Override
            public void callError(AMapLocation errorCode) {
                locationService.stopLocation();
                ToastUtils.showTextToast("定位失败");
            }
        });
        locationService.startLocate();
    }

    private void findHotelCity(final String located) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        UserBean user = SpUtil.getObject(context, UserBean.class);
        params.put("loginuserid", user == null ? "" : String.valueOf(user.getId()));
        // The JSON is built once, then both sent and passed to the signing helper.
        String json = AppUtils.dataToJson(params);
        RxRetrofitManager.getInstance().setTag("getNewHotelCityList").getApiService()
                .getNewHotelCityList(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<HotelNewCityBean>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelNewCityBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelNewCityBean> bean) {
                        if (bean.getData() != null && bean.getData().getAllcity() != null) {
                            for (HotelNewCityBean.CityListBean city : bean.getData().getAllcity()) {
                                // Takes the first city, in server order, whose Chinese name is
                                // contained in the located name, so a located name with an added
                                // suffix still matches the shorter list name; empty names are
                                // skipped because every string contains the empty string.
                                if (!TextUtils.isEmpty(city.getNameCn()) && located != null && located.contains(city.getNameCn())) {
                                    // Only the fields and the label change here; the choice is
                                    // saved when the search runs.
                                    cityCode = city.getCityCode();
                                    cityName = city.getNameCn();
                                    city_tv.setText(cityName);
                                    return;
                                }
                            }
                        }
                        // Reached when the data or city list is missing, or when no city matches.
                        ToastUtils.showTextToast("当前城市暂无酒店");
                    }
                });
    }

    public void onKeywordClick() {
        Intent intent = new Intent(context, HotelKeywordActivity.class);
        // Sends the current city, keyword and dates, with today as the earliest check-in.
        intent.putExtra("cityId", cityCode);
        intent.putExtra("keyWord", keyword == null ? "" : keyword.getName());
        intent.putExtra("checkIn", format(checkIn));
        intent.putExtra("checkOut", format(checkOut));
        intent.putExtra("minCheckIn", format(Calendar.getInstance()));
        startActivityForResult(intent, REQUEST_KEYWORD);
    }

    /**
     * Star level and price range.
     */
    public void onLevelClick() {
        // A fresh dialog is built on each tap, seeded with the current stars, prices and range so
        // it reflects the last confirmed choice.
        HotelPriceDialogFragment dialog = new HotelPriceDialogFragment.Builder()
                .setDialogClearText("清空")
                .setDialogConfirmText("确定")
                .setStarLists(chosenStars)
                .setPriceLists(chosenPrices)
                .setMinPrice(minPrice)
                .setMaxPrice(maxPrice)
                .setDialogGravity(1)
                .build();
        dialog.setViewsClickListener(new HotelPriceDialogFragment.OnViewsClickListener() {
            // Clearing in the dialog changes nothing here; the fields change only on confirm.
            @Override
            public void onClearListener() {
            }

            @Override
            public void onConfirmListener(String rate, String desc, int min, int max, List<HotelCheckedBean> stars, List<HotelCheckedBean> prices) {
                starRate = rate;
                starDesc = desc;
                minPrice = min;
                maxPrice = max;
                // Copied so later changes to the dialog's lists don't alter the saved selection.
                chosenStars = new ArrayList<>(stars);
                chosenPrices = new ArrayList<>(prices);
                showLevel();
            }
        });
        dialog.show(getSupportFragmentManager(), "hotelPriceDialog");
    }

    private void showLevel() {
        // Price text is empty for the full range 0 to MAX_PRICE; 200 to 1000 gives "¥200以上" and
        // 200 to 500 gives "¥200-500".
        String price = minPrice <= 0 && maxPrice >= MAX_PRICE ? "" : "¥" + minPrice + (maxPrice >= MAX_PRICE ? "以上" : "-" + maxPrice);
        String stars = starDesc.endsWith(",") ? starDesc.substring(0, starDesc.length() - 1) : starDesc;
        // Shows "不限" when neither stars nor price is set; otherwise stars and price, with a space
        // between them only when both are present.
        level_tv.setText(TextUtils.isEmpty(stars) && price.isEmpty() ? "不限" : stars + (stars.isEmpty() || price.isEmpty() ? "" : " ") + price);
    }

    public void onDeleteClick() {
        // Clears the keyword, so the next search sends an empty key value and query type.
        keyword = null;
        showKeyword();
    }

    /**
     * The stay dates in the calendar: check-in, then check-out.
     */
    public void onDateClick() {
        Intent intent = new Intent(context, CldActivity.class);
        // Range mode with today as the first selectable date, preselecting the current stay; the
        // two tags label check-in and check-out.
        intent.putExtra("KEY_ISSINGLE", false);
        intent.putExtra("KEY_INTERVAL_DAY_FIRST", format(Calendar.getInstance()));
        intent.putExtra("KEY_SELECTED_DATE_1", format(checkIn));
        intent.putExtra("KEY_SELECTED_DATE_2", format(checkOut));
        intent.putExtra("KEY_FIRST_TAG", "入住");
        intent.putExtra("KEY_SECOND_TAG", "离店");
        // The calendar's own result code doubles as the request code, matching the branch in
        // onActivityResult.
        startActivityForResult(intent, CldActivity.RESULT_CODE);
    }

    public void onQueryClick() {
        // A city is the only required field; nothing is saved or opened without it.
        if (TextUtils.isEmpty(cityCode)) {
            ToastUtils.showTextToast("请选择城市");
            return;
        }
        // City and guests are stored before leaving, so the next visit starts from this city and
        // the saved traveller list holds these guests.
        SPUtils.put(context, "mHotelCityId", cityCode);
        SPUtils.put(context, "mHotelCityName", cityName);
        SpUtil.putObject(context, psgs, new TypeToken<List<UserBean>>() {
        }.getType());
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
        // Uses the same full-range rule as showLevel, with an open top left empty: 200 to 1000
        // gives "200-", 200 to 500 gives "200-500", and 0 to 1000 gives "".
        params.setRangePrice(minPrice <= 0 && maxPrice >= MAX_PRICE ? "" : minPrice + "-" + (maxPrice >= MAX_PRICE ? "" : String.valueOf(maxPrice)));
        params.setStarRate(starRate);
        params.setSource("Android");
        Intent intent = new Intent(context, HotelListActivity.class);
        intent.putExtra("bean", params);
        intent.putExtra("minCheckIn", format(Calendar.getInstance()));
        intent.putExtra("cityname", cityName);
        intent.putExtra("standardTripPsgs", (Serializable) psgs);
        startActivity(intent);
    }

    private static String format(Calendar calendar) {
        // The yyyy-MM-dd text used in the picker extras and the list request.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    private static java.util.Date parse(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            // Unparsable text falls back to the current date instead of failing.
            return new java.util.Date();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen closed without data, such as by pressing back, leaves every field as it was.
        if (data == null) return;
        if (resultCode == REQUEST_CITY) {
            cityCode = data.getStringExtra("code");
            cityName = data.getStringExtra("name");
            city_tv.setText(cityName);
        } else if (resultCode == REQUEST_KEYWORD) {
            // A null result clears the keyword.
            keyword = (HotelKeywordSearchNode) data.getSerializableExtra(HotelKeywordActivity.KEYWORD_KEY);
            showKeyword();
        } else if (resultCode == REQUEST_PSGS) {
            List<UserBean> chosen = (List<UserBean>) data.getSerializableExtra("psgs");
            // Copied into a new list; a missing list empties the guests.
            psgs = chosen == null ? new ArrayList<>() : new ArrayList<>(chosen);
            showPsgs();
        } else if (resultCode == CldActivity.RESULT_CODE && data.getStringExtra("KEY_RESULT_SECOND") != null) {
            checkIn.setTime(parse(data.getStringExtra("KEY_RESULT_FIRST")));
            checkOut.setTime(parse(data.getStringExtra("KEY_RESULT_SECOND")));
            showDates();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a location request that may still be running when the screen closes.
        if (locationService != null) locationService.stopLocation();
        super.onDestroy();
    }
}
