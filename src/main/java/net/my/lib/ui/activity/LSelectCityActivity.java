/*
 * Setup in onCreate binds three three-column grids to lists that split later refills in place,
 * then starts the city request and a one-shot location side by side. Either answer may come first,
 * so showLocated runs at start, after the location and after the city load, and the top entry
 * settles once both are in. Every pick, from a grid or from the located entry, goes by city name
 * through pick, which looks the name up in the full open-city list to fill the values the VIP page
 * reads.
 */
package net.my.lib.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import net.my.lib.R;
import net.my.lib.base.LibBaseActivity;
import net.my.lib.constant.API;
import net.my.lib.databinding.ActivityLselectCityBinding;
import net.my.lib.model.GnCityBean;
import net.my.lib.model.LOpenCitiesBean;
import net.my.lib.okgo.callback.DialogCallback;
import net.my.lib.ui.adapter.LCityAdapter;
import net.my.lib.ui.fragment.LVIPFragment;
import net.my.lib.util.MyJson;
import net.my.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks the city whose gifts the VIP page shows. The open cities are loaded once and listed as
 * domestic, abroad (no Chinese national code) and popular (best sellers first); the phone is
 * located once, and the open city whose national code is the located city code is offered on top.
 * A pick is handed to {@link LVIPFragment} through its static ResutlObj (background picture),
 * ResutlObj1 (city id) and ResutlObjname (city name), which it reads on resume.
 */
public class LSelectCityActivity extends LibBaseActivity {

    /**
     * How many of the best-selling cities the popular grid shows.
     */
    private static final int POPULAR_COUNT = 6;

    private ActivityLselectCityBinding mBinding;
    /**
     * Full open-city records from the last successful load; the three row lists below are derived
     * from it by split and hold only code, name and national code.
     */
    private final List<LOpenCitiesBean.RowsBean> cities = new ArrayList<>();
    private final List<GnCityBean.RowsBean> domestic = new ArrayList<>();
    private final List<GnCityBean.RowsBean> abroad = new ArrayList<>();
    private final List<GnCityBean.RowsBean> popular = new ArrayList<>();
    private LCityAdapter domesticAdapter;
    private LCityAdapter abroadAdapter;
    private LCityAdapter popularAdapter;
    private AMapLocationClient locationClient;
    /** The located city: its code, and its name once located (null while locating). */
    private String locatedCode;
    private String locatedName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lselect_city);
        mBinding.setSelf(this);
        initToolbar("选择城市");
        // Shows the locating state here, since locatedName is still null before any answer.
        showLocated();
        // Each adapter keeps the list instance it is given, and split clears and refills those
        // same lists, so these list fields must not be reassigned.
        domesticAdapter = setUp(mBinding.libLlRcDomesticCity, domestic);
        abroadAdapter = setUp(mBinding.libLlRcAbroadCity, abroad);
        popularAdapter = setUp(mBinding.libLlRcXyx, popular);
        // The request and the location run concurrently; neither waits for the other.
        requestCities();
        locate();
    }

    private void locate() {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One fix only; the address is asked for because the city code and name are read from the
        // fix.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A null fix or a non-zero error code counts as failed, and both fields then
                // become empty rather than null, which showLocated reads as a finished but failed
                // location.
                boolean found = location != null && location.getErrorCode() == 0;
                locatedCode = found ? location.getCityCode() : "";
                locatedName = found ? location.getCity() : "";
                showLocated();
            }
        });
        locationClient.startLocation();
    }

    /** The located city on top: the open city of its code, else the place itself. */
    private void showLocated() {
        // Null means no answer yet; an empty string means the location failed.
        if (locatedName == null) {
            mBinding.libBtnGps.setText("定位中…");
            return;
        }
        // Example: a located code of "123" and an open city whose national code is "123" replace
        // the shown name with that city's name, so the entry can be picked; with no match the
        // place name from the fix stays, and picking it later only shows the not-open toast. The
        // last matching city wins.
        for (LOpenCitiesBean.RowsBean city : cities) {
            if (!TextUtils.isEmpty(locatedCode) && locatedCode.equals(city.getGuoBiaoM())) {
                locatedName = city.getChengShiMC();
            }
        }
        // An empty name after locating means the location failed.
        mBinding.libBtnGps.setText(TextUtils.isEmpty(locatedName) ? "定位失败" : "当前定位");
        mBinding.location.setText(locatedName);
    }

    @Override
    protected void onDestroy() {
        // locate always runs in onCreate, so the client exists here; this releases it.
        locationClient.onDestroy();
        super.onDestroy();
    }

    private LCityAdapter setUp(RecyclerView recyclerView, final List<GnCityBean.RowsBean> data) {
        LCityAdapter adapter = new LCityAdapter(data);
        // Three columns; the grid does not take part in nested scrolling.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, android.view.View view, int position) {
                // A position outside the current list is ignored.
                if (position >= 0 && position < data.size()) {
                    pick(data.get(position).getChengShiMC());
                }
            }
        });
        return adapter;
    }

    /** 0: the located city. */
    public void onClick(int viewId) {
        // Ignored while locating (null) and after a failed location (empty).
        if (viewId == 0 && !TextUtils.isEmpty(locatedName)) {
            pick(locatedName);
        }
    }

    private void pick(String cityName) {
        // Names are matched against the full records, since the grid rows lack the background
        // picture; the first open city with that name wins, and a name with no open city only
        // shows a toast and keeps the page open.
        for (LOpenCitiesBean.RowsBean city : cities) {
            if (TextUtils.equals(city.getChengShiMC(), cityName)) {
                // A city without a background picture passes an empty file name instead of null.
                LVIPFragment.ResutlObj = city.getChengShiBJT() == null ? "" : city.getChengShiBJT().getCunChuWJM();
                LVIPFragment.ResutlObj1 = city.getChengShiDM();
                LVIPFragment.ResutlObjname = city.getChengShiMC();
                finish();
                return;
            }
        }
        ToastUtil.show("该城市暂未开通");
    }

    private void requestCities() {
        OkGo.<String>post(API.OPEN_CITIES)
                .execute(new DialogCallback<String>(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An HTTP failure or an empty body leaves the current lists and grids
                        // untouched.
                        if (!response.getRawResponse().isSuccessful() || response.body() == null) {
                            return;
                        }
                        LOpenCitiesBean bean = MyJson.fromJson(response.body().toString(), LOpenCitiesBean.class);
                        // A body that parses to null or has no rows leaves every grid empty.
                        cities.clear();
                        if (bean != null && bean.getRows() != null) {
                            cities.addAll(bean.getRows());
                        }
                        split();
                        // Runs again so a location that arrived before the cities can now be
                        // matched to an open city.
                        showLocated();
                    }
                });
    }

    private void split() {
        domestic.clear();
        abroad.clear();
        popular.clear();
        // Sorted on a copy so the domestic and abroad grids keep the server's order.
        List<LOpenCitiesBean.RowsBean> bySales = new ArrayList<>(cities);
        // Descending by sales: cities with sales 5, 9 and 7 come out as 9, 7, 5.
        Collections.sort(bySales, (a, b) -> b.getXiaoLiang() - a.getXiaoLiang());
        for (LOpenCitiesBean.RowsBean city : cities) {
            String code = city.getGuoBiaoM();
            // Domestic when the national code is all digits or starts with CN in any case; a
            // missing or empty code counts as abroad.
            boolean isDomestic = !TextUtils.isEmpty(code) && (TextUtils.isDigitsOnly(code) || code.toUpperCase().startsWith("CN"));
            (isDomestic ? domestic : abroad).add(toRow(city));
        }
        // At most POPULAR_COUNT cities, fewer when fewer are open; a popular city also appears in
        // its domestic or abroad grid.
        for (int i = 0; i < bySales.size() && i < POPULAR_COUNT; i++) {
            popular.add(toRow(bySales.get(i)));
        }
        domesticAdapter.notifyDataSetChanged();
        abroadAdapter.notifyDataSetChanged();
        popularAdapter.notifyDataSetChanged();
    }

    /**
     * Grid rows carry only code, name and national code; pick looks up the rest by name.
     */
    private static GnCityBean.RowsBean toRow(LOpenCitiesBean.RowsBean city) {
        GnCityBean.RowsBean row = new GnCityBean.RowsBean();
        row.setChengShiDM(city.getChengShiDM());
        row.setChengShiMC(city.getChengShiMC());
        row.setGuoBiaoM(city.getGuoBiaoM());
        return row;
    }
}
