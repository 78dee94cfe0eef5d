package com.velratro.tmc.usecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.usecar.adapter.CityListCarAdapter_pinned;
import com.velratro.tmc.usecar.bean.CarCitiesBean;
import com.velratro.tmc.usecar.bean.CityDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Cities where cars can be booked. The city tapped is returned (result 8) as RESULT_LOCATION (a
 * CityDTO) and as its "name", "code", "lat" and "lng".
 */
public class CarCityListActivity extends AppCompatActivity {

    public static final String RESULT_LOCATION = "resultLocation";
    public static final int RESULT_CITY = 8;

    private final List<CarCitiesBean.CityBean> cities = new ArrayList<>();
    private CityListCarAdapter_pinned adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择城市");
        ListView listView = new ListView(this);
        adapter = new CityListCarAdapter_pinned(this, cities, false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> choose(cities.get(position)));
        setContentView(listView);
        DataManager.getCarCitys().subscribe(new RxObserver<BaseResponseBean<CarCitiesBean>>(this, true) {
            @Override
            public void onSuccess(BaseResponseBean<CarCitiesBean> res) {
                cities.clear();
                if (res.getData() != null && res.getData().getAll() != null) cities.addAll(res.getData().getAll());
                adapter.refresh(cities);
            }
        });
    }

    private void choose(CarCitiesBean.CityBean city) {
        CityDTO cityDTO = new CityDTO(city.getLat(), city.getLng());
        cityDTO.setName(city.getName());
        cityDTO.setCode(city.getCode());
        Intent intent = new Intent();
        intent.putExtra(RESULT_LOCATION, cityDTO);
        intent.putExtra("name", city.getName());
        intent.putExtra("code", city.getCode());
        intent.putExtra("lat", city.getLat());
        intent.putExtra("lng", city.getLng());
        setResult(RESULT_CITY, intent);
        finish();
    }
}
