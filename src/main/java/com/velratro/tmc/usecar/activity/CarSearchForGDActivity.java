/*
 * Searches places for a car trip as the user types. Each non-blank text change sends an
 * asynchronous Amap geocode query for the given city, and onGeocodeSearched turns the reply into
 * SearchAddressBean rows of the list. A tapped row is returned at once and the page closes. A
 * reply is shown only while its query text still equals the trimmed text in the box.
 */
package com.velratro.tmc.usecar.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.usecar.adapter.LocationListAdapter;
import com.velratro.tmc.usecar.bean.CityDTO;
import com.velratro.tmc.usecar.bean.SearchAddressBean;
import com.velratro.tmc.views.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Address search of a car trip in the city given ("cityname", "code"); "carPoint" says whether the
 * start (CARPOINTGO) or the end (CARPOINTBACK) is searched. The places whose name holds the typed
 * text are found by the Amap geocoder; the one tapped is returned (result 160) as "searchWhere",
 * with its point.
 */
public class CarSearchForGDActivity extends MvpActivity implements GeocodeSearch.OnGeocodeSearchListener {

    public static final int CARPOINTGO = 1;
    public static final int CARPOINTBACK = 2;
    /**
     * The chosen address is returned with this code, not RESULT_OK, so callers must match 160.
     */
    public static final int RESULT_ADDRESS = 160;

    /**
     * This list is shared with the adapter, so show changes it in place and then notifies the
     * adapter.
     */
    private final List<SearchAddressBean> addresses = new ArrayList<>();
    private LocationListAdapter adapter;
    private GeocodeSearch geocodeSearch;
    private EditText searchEt;
    private TextView emptyTv;
    private String cityName;
    private String cityCode;

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_search_for_gd;
    }

    @Override
    protected void initData() {
        // The city name, when present, limits the query; cityCode is used for that only when the
        // name is null. cityCode is also copied into every result's CityDTO.
        cityName = getIntent().getStringExtra("cityname");
        cityCode = getIntent().getStringExtra("code");
        // Replies arrive only through onGeocodeSearched, so the listener is set here, before any
        // text can change.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    protected void initView() {
        // A missing carPoint counts as the start, so only CARPOINTBACK (2) gives the destination
        // title and hint.
        boolean start = getIntent().getIntExtra("carPoint", CARPOINTGO) == CARPOINTGO;
        ((TextView) findViewById(R.id.title_view)).setText(start ? "从哪出发" : "要去哪儿");
        ((TextView) findViewById(R.id.car_search_cityname)).setText(cityName);
        searchEt = findViewById(R.id.car_search_et);
        searchEt.setHint(start ? "输入上车地点" : "输入下车地点");
        emptyTv = findViewById(R.id.empty_tv);
        RecyclerView list = findViewById(R.id.search_content_rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new RecyclerViewDivider(this));
        adapter = new LocationListAdapter(this, addresses);
        // The tapped bean is returned whole: title, formatted address, point and CityDTO.
        adapter.setOnRvItemClickListener(position -> {
            Intent intent = new Intent();
            intent.putExtra("searchWhere", addresses.get(position));
            setResult(RESULT_ADDRESS, intent);
            finish();
        });
        list.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // A blank box empties the list and sends no query. A late reply to an earlier text
                // is then dropped, because its text no longer matches the blank box.
                if (text.isEmpty()) {
                    show(new ArrayList<>());
                } else {
                    // For example, with no "cityname" extra, the "code" extra becomes the query's
                    // city instead.
                    geocodeSearch.getFromLocationNameAsyn(new GeocodeQuery(text, cityName == null ? cityCode : cityName));
                }
            }
        });
    }

    /**
     * Nothing loads when the page opens; every search starts from the text watcher.
     */
    @Override
    protected void getData() {
    }

    /**
     * If rCode is not success or the result is null, the current rows are left as they are.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // An answer to an older text than the one typed now is dropped.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null
                || !result.getGeocodeQuery().getLocationName().equals(searchEt.getText().toString().trim())) {
            return;
        }
        // Each address becomes one row. The building is the title and the formatted address the
        // description. The point is also stored as strings in a CityDTO, whose code is the page's
        // city code, not one taken from the address.
        List<SearchAddressBean> found = new ArrayList<>();
        for (GeocodeAddress address : result.getGeocodeAddressList()) {
            SearchAddressBean bean = new SearchAddressBean();
            bean.setTitle(address.getBuilding());
            bean.setDesc(address.getFormatAddress());
            bean.setLatitude(address.getLatLonPoint().getLatitude());
            bean.setLongitude(address.getLatLonPoint().getLongitude());
            CityDTO city = new CityDTO(String.valueOf(bean.getLatitude()), String.valueOf(bean.getLongitude()));
            city.setName(address.getCity());
            city.setCode(cityCode);
            bean.setCityDTO(city);
            found.add(bean);
        }
        // show clears the empty message, so the "not found" text is set after it: an empty reply
        // shows the message, and a non-empty one leaves it blank.
        show(found);
        emptyTv.setText(found.isEmpty() ? "未找到相关地点" : "");
    }

    private void show(List<SearchAddressBean> found) {
        addresses.clear();
        addresses.addAll(found);
        emptyTv.setText("");
        adapter.notifyDataSetChanged();
    }

    /**
     * Only forward geocoding is requested on this page, so reverse-geocode replies are ignored.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
    }
}
