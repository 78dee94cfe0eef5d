package com.velratro.tmc.hotel.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvobex.filterbar.FilterBar;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.hotel.adapter.HotelNewListAdapter;
import com.velratro.tmc.hotel.bean.HotelKeywordSearchNode;
import com.velratro.tmc.hotel.bean.HotelNewListBean;
import com.velratro.tmc.hotel.bean.HotelNewListParams;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.views.EmptyView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Hotel list of a search (the "bean" extra, a HotelNewListParams): the hotels found, with the stay
 * dates and keyword on top and sort, star, location and price filters at the bottom. A hotel opens
 * its detail page; the trip application extras are handed on.
 */
public class HotelListActivity extends BaseActivity {

    private static final int REQUEST_KEYWORD = 30;
    private static final String[] SORT_NAMES = {"推荐排序", "价格从低到高", "价格从高到低", "距离最近"};
    private static final String[] SORT_VALUES = {"", "priceAsc", "priceDesc", "distance"};
    private static final String[] STAR_NAMES = {"不限", "经济型", "三星/舒适", "四星/高档", "五星/豪华"};
    private static final String[] STAR_VALUES = {"", "1,2", "3", "4", "5"};
    private static final String[] PRICE_NAMES = {"不限", "¥150以下", "¥150-300", "¥300-450", "¥450-600", "¥600以上"};
    private static final String[] PRICE_VALUES = {"", "0-150", "150-300", "300-450", "450-600", "600-"};

    TextView checkInDate;
    View del;
    TextView checkOutDate;
    TextView keyword;
    RecyclerView recyclerView;
    LinearLayout bottom_ll;
    EmptyView empty_view;
    TextView tvClickCity;
    TextView tvBottomSort;
    TextView tvBottomPriceStar;
    TextView tvBottomLocation;
    TextView tvBottomFilt;
    FilterBar filterBar;

    private HotelNewListParams params;
    private String cityName;
    private final List<HotelNewListBean.DataBean> hotels = new ArrayList<>();
    private HotelNewListAdapter adapter;
    private int sortPosition;
    private int starPosition;
    private int pricePosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_list;
    }

    @Override
    protected void initData() {
        params = (HotelNewListParams) getIntent().getSerializableExtra("bean");
        if (params == null) params = new HotelNewListParams();
        cityName = getIntent().getStringExtra("cityname");
    }

    @Override
    protected void initView() {
        filterBar.setVisibility(View.GONE);
        tvClickCity.setText(cityName);
        adapter = new HotelNewListAdapter(context, hotels);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnHotelListItemClickListener(this::openHotel);
        showHeader();
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void getData() {
        getHotels();
    }

    private void showHeader() {
        checkInDate.setText("住 " + shortDate(params.getCheckIn()));
        checkOutDate.setText("离 " + shortDate(params.getCheckOut()));
        keyword.setText(params.getKeyValue());
    }

    private static String shortDate(String date) {
        return date != null && date.length() >= 10 ? date.substring(5, 10) : date;
    }

    private void getHotels() {
        String json = AppUtils.getJson(params);
        RxRetrofitManager.getInstance().setTag("getNewHotelList").getApiService()
                .getNewHotelList(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<HotelNewListBean>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelNewListBean>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelNewListBean> res) {
                        hotels.clear();
                        if (res.getData() != null && res.getData().getData() != null) {
                            hotels.addAll(res.getData().getData());
                        }
                        adapter.notifyDataSetChanged();
                        if (hotels.isEmpty()) {
                            MUtils.setEmptyVisible(1, empty_view);
                        } else {
                            empty_view.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(BaseResponseBean<HotelNewListBean> res) {
                        super.onFailed(res);
                        MUtils.setEmptyVisible(3, empty_view);
                    }

                    @Override
                    public void onErrors(Throwable e) {
                        super.onErrors(e);
                        MUtils.setEmptyVisible(2, empty_view);
                    }
                });
    }

    private void openHotel(int position) {
        HotelNewListBean.DataBean hotel = hotels.get(position);
        Intent intent = new Intent(context, HotelDetailActivity.class);
        intent.putExtra("hotelNo", hotel.getHotelNo());
        intent.putExtra("checkIn", params.getCheckIn());
        intent.putExtra("checkOut", params.getCheckOut());
        intent.putExtra("minCheckIn", getIntent().getStringExtra("minCheckIn"));
        intent.putExtra("showStrategy", hotel.getShowStrategy() == null ? "" : hotel.getShowStrategy());
        intent.putExtra("supply", hotel.getSupply() == null ? "" : hotel.getSupply());
        if (getIntent().getBooleanExtra("fromTripApply", false)) {
            intent.putExtra("fromTripApply", true);
            intent.putExtra("crmTripRouteBean", getIntent().getSerializableExtra("crmTripRouteBean"));
            intent.putExtra("crmTripBean", getIntent().getSerializableExtra("crmTripBean"));
        }
        intent.putExtra("standardTripPsgs", (Serializable) getIntent().getSerializableExtra("standardTripPsgs"));
        startActivity(intent);
    }

    public void onDelClick() {
        params.setKeyValue("");
        params.setQueryType("");
        showHeader();
        getHotels();
    }

    /**
     * The stay dates: check-in first, then check-out (at least one night later).
     */
    public void onCalendarClick(View view) {
        final Calendar in = parse(params.getCheckIn());
        new DatePickerDialog(context, (v, year, month, day) -> {
            in.set(year, month, day);
            final Calendar out = parse(params.getCheckOut());
            if (!out.after(in)) {
                out.setTimeInMillis(in.getTimeInMillis());
                out.add(Calendar.DAY_OF_MONTH, 1);
            }
            new DatePickerDialog(context, (v1, year1, month1, day1) -> {
                Calendar chosen = Calendar.getInstance();
                chosen.set(year1, month1, day1);
                if (chosen.after(in)) out.set(year1, month1, day1);
                params.setCheckIn(format(in));
                params.setCheckOut(format(out));
                showHeader();
                getHotels();
            }, out.get(Calendar.YEAR), out.get(Calendar.MONTH), out.get(Calendar.DAY_OF_MONTH)).show();
        }, in.get(Calendar.YEAR), in.get(Calendar.MONTH), in.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void onBottomClick(View view) {
        int id = view.getId();
        if (id == R.id.hotel_list_bottom_sort) {
            choose("排序", SORT_NAMES, sortPosition, which -> {
                sortPosition = which;
                params.setSort(SORT_VALUES[which]);
                tvBottomSort.setText(SORT_NAMES[which]);
            });
        } else if (id == R.id.hotel_list_bottom_level) {
            choose("星级", STAR_NAMES, starPosition, which -> {
                starPosition = which;
                params.setStarRate(STAR_VALUES[which]);
                tvBottomPriceStar.setText(which == 0 ? "星级价格" : STAR_NAMES[which]);
            });
        } else if (id == R.id.hotel_list_bottom_filt) {
            choose("价格", PRICE_NAMES, pricePosition, which -> {
                pricePosition = which;
                params.setRangePrice(PRICE_VALUES[which]);
                tvBottomFilt.setText(which == 0 ? "筛选" : PRICE_NAMES[which]);
            });
        } else if (id == R.id.hotel_list_bottom_location) {
            Intent intent = new Intent(context, HotelKeywordActivity.class);
            intent.putExtra("cityId", params.getGeoCode());
            intent.putExtra("keyWord", params.getKeyValue());
            intent.putExtra("checkIn", params.getCheckIn());
            intent.putExtra("checkOut", params.getCheckOut());
            intent.putExtra("minCheckIn", getIntent().getStringExtra("minCheckIn"));
            startActivityForResult(intent, REQUEST_KEYWORD);
        }
    }

    private interface OnChoose {
        void chosen(int which);
    }

    private void choose(String title, String[] names, int checked, OnChoose onChoose) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    onChoose.chosen(which);
                    getHotels();
                })
                .show();
    }

    private static Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            if (date != null) calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (ParseException ignored) {
            // an unreadable date starts the picker on today
        }
        return calendar;
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_KEYWORD && data != null) {
            HotelKeywordSearchNode node = (HotelKeywordSearchNode) data.getSerializableExtra(HotelKeywordActivity.KEYWORD_KEY);
            if (node != null) {
                params.setKeyValue(node.getName());
                params.setQueryType(node.getCategory());
                showHeader();
                getHotels();
            }
        }
    }
}
