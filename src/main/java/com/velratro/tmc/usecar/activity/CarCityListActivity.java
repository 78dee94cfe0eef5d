/*
 * Lets the user pick a car city from two lists filled by one server call: a grid of hot cities in
 * the list header, and a pinned-header list of all cities below it. Tapping either list builds a
 * CityDTO from the city's point, name and code and finishes with it as the result. The page has no
 * presenter and calls DataManager itself.
 */
package com.velratro.tmc.usecar.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.velratro.tmc.R;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.usecar.adapter.CityListCarAdapter_pinned;
import com.velratro.tmc.usecar.adapter.HotCityCarAdapter;
import com.velratro.tmc.usecar.bean.CarCitiesBean;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.views.MyGridView;
import com.velratro.tmc.views.NewTitleView;
import com.velratro.tmc.views.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cities where cars can be booked: the hot ones in a grid above all of them by letter. The city
 * tapped is returned (result 8) as RESULT_LOCATION (a CityDTO) and as its "name", "code", "lat"
 * and "lng".
 */
public class CarCityListActivity extends MvpActivity {

    public static final String RESULT_LOCATION = "resultLocation";
    /**
     * The result is sent with this code, not RESULT_OK, so callers must compare the result code
     * with 8 before reading the extras.
     */
    public static final int RESULT_CITY = 8;

    /**
     * These lists are final and handed to the adapters, so getData refills them in place instead
     * of replacing them.
     */
    private final List<CarCitiesBean.CityBean> cities = new ArrayList<>();
    private final List<CarCitiesBean.CityBean> hotCities = new ArrayList<>();
    private CityListCarAdapter_pinned adapter;
    private HotCityCarAdapter hotAdapter;

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_city_list;
    }

    @Override
    protected void initData() {
        // initView gives these adapters to the grid and the list, so initData has to run before
        // it.
        adapter = new CityListCarAdapter_pinned(this, cities, false);
        hotAdapter = new HotCityCarAdapter(this, hotCities);
    }

    @Override
    protected void initView() {
        NewTitleView title = findViewById(R.id.top_title);
        title.setTitle("选择城市");
        title.setTitleClickListener(v -> finish());
        PinnedHeaderListView list = findViewById(R.id.city_list_lv);
        View header = getLayoutInflater().inflate(R.layout.layout_city_list_header, list, false);
        // The shared header layout also has a history section; this page hides it and keeps only
        // the hot cities.
        header.findViewById(R.id.city_list_header_history_tv).setVisibility(View.GONE);
        header.findViewById(R.id.gv_city_history).setVisibility(View.GONE);
        MyGridView hot = header.findViewById(R.id.gv_city_hot);
        hot.setAdapter(hotAdapter);
        hot.setOnItemClickListener((parent, view, position, id) -> choose(hotCities.get(position)));
        // The header takes position 0, so the cities start at position 1.
        list.addHeaderView(header);
        list.setAdapter(adapter);
        list.setPinnedHeader(getLayoutInflater().inflate(R.layout.city_list_fixed_header, (ViewGroup) list, false));
        list.setOnScrollListener(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 is the header itself and picks nothing; position 3, for example, picks
            // cities.get(2).
            if (position > 0) choose(cities.get(position - 1));
        });
    }

    @Override
    protected void getData() {
        DataManager.getCarCitys().subscribe(new RxObserver<BaseResponseBean<CarCitiesBean>>(this, true) {
            @Override
            public void onSuccess(BaseResponseBean<CarCitiesBean> res) {
                // Both lists are cleared before they are filled, so a reply without an "all" or
                // "hot" part leaves that list empty rather than stale.
                cities.clear();
                hotCities.clear();
                if (res.getData() != null && res.getData().getAll() != null) cities.addAll(res.getData().getAll());
                if (res.getData() != null && res.getData().getHot() != null) hotCities.addAll(res.getData().getHot());
                adapter.refresh(cities);
                hotAdapter.refresh(hotCities);
            }
        });
    }

    private void choose(CarCitiesBean.CityBean city) {
        // The point goes in through the constructor, and the name and code through setters. The
        // same values also go out as separate extras for callers that read them one at a time.
        CityDTO cityDTO = new CityDTO(city.getLat(), city.getLng());
        cityDTO.setName(city.getName());
        cityDTO.setCode(city.getCode());
        Intent intent = new Intent();
        intent.putExtra(RESULT_LOCATION, cityDTO);
        intent.putExtra("name", city.getName());
        intent.putExtra("code", city.getCode());
        intent.putExtra("lat", city.getLat());
        intent.putExtra("lng", city.getLng());
        // The chosen city returns with RESULT_CITY, and finish closes the page right after.
        setResult(RESULT_CITY, intent);
        finish();
    }
}
