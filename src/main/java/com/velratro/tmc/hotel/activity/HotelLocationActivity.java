/*
 * Lists where a hotel is, in two tabs, and hands the hotel's coordinates to the map page. show
 * rebuilds the single shared lines list for the chosen tab and notifies the adapter; the radio
 * group calls it with the position of the checked button, and initView calls it once for the first
 * tab. onItemClick packs the coordinates, name and address under the bundle keys that
 * HotelMapActivity reads.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a hotel is (extra "locationParam": its HotelDetailDTO). The radio group switches the list
 * between the hotel's location (address and business area) and its traffic notes, one line per
 * sentence; tapping a line shows the hotel on the map.
 */
public class HotelLocationActivity extends BaseActivity {

    ListView lv;
    RadioGroup rg;

    private HotelDetailDTO bean;
    private final List<String> lines = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_location;
    }

    @Override
    protected void initData() {
        bean = (HotelDetailDTO) getIntent().getSerializableExtra("locationParam");
    }

    @Override
    protected void initView() {
        setTitle(bean == null ? "酒店位置" : bean.getNameCn());
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        lv.setAdapter(adapter);
        // indexOfChild gives -1 if the checked id is not a direct child, and show treats any value
        // up to 0 as the location tab.
        rg.setOnCheckedChangeListener((group, checkedId) -> show(group.indexOfChild(group.findViewById(checkedId))));
        show(0);
    }

    @Override
    protected void setViews() {
    }

    private void show(int tab) {
        lines.clear();
        if (bean != null) {
            if (tab <= 0) {
                add(bean.getAddressCn());
                add(bean.getGeoName());
                add(bean.getPhone() == null ? null : "电话：" + bean.getPhone());
            } else if (bean.getTraffic() != null) {
                // Splits on full-width and ASCII semicolons, the full-width full stop and
                // newlines; for example, "A；B。" gives the lines "A" and "B", and add drops blank
                // pieces.
                for (String s : bean.getTraffic().split("[；;。\\n]")) add(s);
            }
        }
        // Placeholder row, so the list is never empty.
        if (lines.isEmpty()) lines.add("暂无信息");
        adapter.notifyDataSetChanged();
    }

    private void add(String s) {
        // Trims each value and drops null or blank ones, which is also how a missing phone is
        // skipped.
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(s.trim())) lines.add(s.trim());
    }

    public void onItemClick(int position) {
        // Nothing opens without both coordinates; the tapped position is not used, so every line
        // shows the same hotel.
        if (bean == null || bean.getLatitude() == null || bean.getLongitude() == null) return;
        Intent intent = new Intent(this, HotelMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("lat", String.valueOf(bean.getLatitude()));
        bundle.putString("lng", String.valueOf(bean.getLongitude()));
        bundle.putString("name", bean.getNameCn());
        bundle.putString("addr", bean.getAddressCn());
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
}
