/*
 * Loads every hotel city once from the server, keeps them in cities, and derives two lists from
 * it. tripCities holds the cities whose names match the trip's destination names and fills the
 * grid in the list header. shown holds the cities that pass the search text and fills the
 * pinned-header list. The search field and the side bar act only on shown; tapping in the grid or
 * the list ends the screen through pick.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.hotel.adapter.HotelCityListAdapter;
import com.velratro.tmc.hotel.bean.HotelHotCityAdapter;
import com.velratro.tmc.hotel.bean.HotelNewCityBean;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.views.HotelSideBar;
import com.velratro.tmc.views.MyGridView;
import com.velratro.tmc.views.NewTitleView;
import com.velratro.tmc.views.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Picks the city of a hotel stay of a trip application: the hotel cities, with the trip's
 * destinations (bundle "cityNames") offered first. The city goes back with result code 8 in
 * "code" and "name", with the bundle's "position" and "index" handed back.
 */
public class ChuchaiHotelNewCityListActivity extends BaseActivity {

    private HotelSideBar sb;
    private PinnedHeaderListView lv;
    private EditText et;
    private NewTitleView top;
    private LinearLayout empty;
    private MyGridView gvTrip;

    /**
     * The full list from the server; it is filled once and then left as is, so filter can rebuild
     * shown from it at any time.
     */
    private final List<HotelNewCityBean.CityListBean> cities = new ArrayList<>();
    private final List<HotelNewCityBean.CityListBean> shown = new ArrayList<>();
    /**
     * Filled once in getData; each hotel city appears at most once, in the order of cities.
     */
    private final List<HotelNewCityBean.CityListBean> tripCities = new ArrayList<>();
    private final List<HotelNewCityBean.CityListBean> cityNames = new ArrayList<>();
    private HotelCityListAdapter adapter;
    private HotelHotCityAdapter tripAdapter;
    private View headerView;
    /**
     * position and index are not used here; pick returns them unchanged.
     */
    private int position;
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_list_chichai;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // The cast is unchecked: the bundle must hold a list of CityListBean under
            // "cityNames", or reading its items fails later.
            List<HotelNewCityBean.CityListBean> names = (List<HotelNewCityBean.CityListBean>) bundle.getSerializable("cityNames");
            if (names != null) cityNames.addAll(names);
            position = bundle.getInt("position", 0);
            index = bundle.getInt("index", 0);
        }
    }

    @Override
    protected void findViews() {
        sb = findViewById(R.id.side_bar2);
        lv = findViewById(R.id.hotel_city_list_lv);
        et = findViewById(R.id.et_cityList_search);
        top = findViewById(R.id.top_title);
        empty = findViewById(R.id.empty_view);
        // One header layout is reused: its history parts are hidden and its hot-city grid becomes
        // the trip-destination grid.
        headerView = View.inflate(this, R.layout.layout_city_list_header, null);
        gvTrip = headerView.findViewById(R.id.gv_city_hot);
        ((TextView) headerView.findViewById(R.id.textView5)).setText("行程目的地");
        headerView.findViewById(R.id.city_list_header_history_tv).setVisibility(View.GONE);
        headerView.findViewById(R.id.gv_city_history).setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        top.setTitle("选择入住城市");
        adapter = new HotelCityListAdapter(this, shown, false);
        tripAdapter = new HotelHotCityAdapter(this, tripCities);
        lv.addHeaderView(headerView);
        lv.setAdapter(adapter);
        lv.setPinnedHeader(getLayoutInflater().inflate(R.layout.city_list_fixed_header, lv, false));
        lv.setOnScrollListener(adapter);
        gvTrip.setAdapter(tripAdapter);
        empty.setVisibility(View.GONE);
    }

    @Override
    protected void setViews() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.city_list_back).setOnClickListener(v -> finish());
        findViewById(R.id.city_list_delete).setOnClickListener(v -> et.setText(""));
        findViewById(R.id.city_list_cancel).setOnClickListener(v -> et.setText(""));
        gvTrip.setOnItemClickListener((parent, view, pos, id) -> pick(tripCities.get(pos)));
        lv.setOnItemClickListener((parent, view, pos, id) -> {
            // The list counts the header view in its positions, so the header count is taken off
            // before indexing shown; the range check ignores taps on the header itself.
            int row = pos - lv.getHeaderViewsCount();
            if (row >= 0 && row < shown.size()) pick(shown.get(row));
        });
        // The "热门" entry scrolls to the header at the top. Any other letter goes to the first row
        // of its section, moved down by the header count; with one header and a section start of
        // 12, the list goes to 13.
        sb.setOnTouchingLetterChangedListener(s -> lv.setSelection("热门".equals(s) ? 0
                : adapter.getPositionForSection(s.toUpperCase().charAt(0)) + lv.getHeaderViewsCount()));
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString().trim());
            }
        });
    }

    @Override
    protected void getData() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        UserBean user = SpUtil.getObject(this, UserBean.class);
        // With no stored user the id is sent as an empty string.
        params.put("loginuserid", user == null ? "" : String.valueOf(user.getId()));
        String json = AppUtils.dataToJson(params);
        RxRetrofitManager.getInstance().setTag("ChuchaiHotelNewCityList").getApiService()
                .getNewHotelCityList(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.<BaseResponseBean<HotelNewCityBean>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelNewCityBean>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelNewCityBean> bean) {
                        HotelNewCityBean data = bean.getData();
                        // An empty or missing city list only shows the empty view; cities stays
                        // empty, so filtering and the side bar then find nothing.
                        if (data == null || data.getAllcity() == null || data.getAllcity().isEmpty()) {
                            empty.setVisibility(View.VISIBLE);
                            return;
                        }
                        cities.addAll(data.getAllcity());
                        // The trip's destinations are the hotel cities whose names match theirs.
                        for (HotelNewCityBean.CityListBean city : cities) {
                            for (HotelNewCityBean.CityListBean name : cityNames) {
                                // Matching works either way round: a trip name that contains a
                                // city name, or is contained in one, matches, so a destination
                                // written with an extra suffix still finds its city. Blank trip
                                // names are skipped.
                                if (!TextUtils.isEmpty(name.getNameCn()) && (name.getNameCn().contains(city.getNameCn())
                                        || city.getNameCn().contains(name.getNameCn()))) {
                                    tripCities.add(city);
                                    break;
                                }
                            }
                        }
                        tripAdapter.notifyDataSetChanged();
                        // Applies whatever was typed while the list was loading.
                        filter(et.getText().toString().trim());
                    }
                });
    }

    /**
     * Rebuilds shown from cities. An empty text keeps every city; otherwise a city stays when its
     * Chinese name contains the text or its pinyin starts with it, ignoring case. For example,
     * "bei" or "BEI" keeps a city whose pinyin is "beijing", while "jing" does not.
     */
    private void filter(String text) {
        shown.clear();
        for (HotelNewCityBean.CityListBean city : cities) {
            if (text.isEmpty() || city.getNameCn().contains(text)
                    || city.getPinyin() != null && city.getPinyin().toLowerCase().startsWith(text.toLowerCase())) {
                shown.add(city);
            }
        }
        adapter.refresh(shown);
    }

    private void pick(HotelNewCityBean.CityListBean city) {
        Intent data = new Intent();
        data.putExtra("code", city.getCityCode());
        data.putExtra("name", city.getNameCn());
        data.putExtra("position", position);
        data.putExtra("index", index);
        // Returns result code 8 with the city code and Chinese name; taps in the grid and in the
        // list both end here.
        setResult(8, data);
        finish();
    }
}
