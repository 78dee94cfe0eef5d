package com.velratro.tmc.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.velratro.tmc.hotel.bean.HotelNewCityBean;
import com.velratro.tmc.views.NewTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the city of a hotel stay of a trip application among the trip's destinations (bundle
 * "cityNames"). The city goes back with result code 8 in "code" and "name", with the bundle's
 * "position" and "index" handed back.
 */
public class ChuchaiHotelNewCityListActivity extends AppCompatActivity {

    private List<HotelNewCityBean.CityListBean> cities = new ArrayList<>();
    private int position;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            List<HotelNewCityBean.CityListBean> names = (List<HotelNewCityBean.CityListBean>) bundle.getSerializable("cityNames");
            if (names != null) cities.addAll(names);
            position = bundle.getInt("position", 0);
            index = bundle.getInt("index", 0);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        NewTitleView titleView = new NewTitleView(this);
        titleView.setTitle("选择入住城市");
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        List<String> names = new ArrayList<>();
        for (HotelNewCityBean.CityListBean city : cities) {
            names.add(city.getNameCn());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, pos, id) -> {
            HotelNewCityBean.CityListBean city = cities.get(pos);
            Intent data = new Intent();
            data.putExtra("code", city.getCityCode());
            data.putExtra("name", city.getNameCn());
            data.putExtra("position", position);
            data.putExtra("index", index);
            setResult(8, data);
            finish();
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
