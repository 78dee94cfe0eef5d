/*
 * Shows a searchable, letter-indexed city list for picking a trip base city, and returns the pick
 * to the caller with result code 8. The city data comes from the last JSON row cached in a local
 * table if the saved timestamp is recent enough; otherwise it is fetched from the server, shown
 * and appended to that table. A header above the list holds a hot-city grid and a recent-history
 * grid, and the history is kept in its own table. In single mode any tap returns one city and
 * finishes. In multi mode taps toggle up to five cities, which the bottom bar returns together.
 */
package com.velratro.tmc.personalcenter.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.hotel.adapter.HotelCityListAdapter;
import com.velratro.tmc.hotel.bean.HotelHotCityAdapter;
import com.velratro.tmc.hotel.bean.HotelNewCityBean;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DbHelper;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.KeyboardChangeListener;
import com.velratro.tmc.utils.LogFactory;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SoftHideKeyBoardUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.HotelSideBar;
import com.velratro.tmc.views.MyGridView;
import com.velratro.tmc.views.PinnedHeaderListView;
import com.velratro.tmc.views.TitleView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TripBaseCityListActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "HotelNewCityList";
    private HotelSideBar sb;
    private PinnedHeaderListView lv;
    private HotelCityListAdapter adapter;
    private HotelHotCityAdapter hotAdapter;
    private HotelHotCityAdapter historyAdapter;
    private FrameLayout dialog;
    private EditText et;
    private List<HotelNewCityBean.CityListBean> cities;
    private List<HotelNewCityBean.CityListBean> hotCities;
    private List<HotelNewCityBean.CityListBean> historyCities;
    private List<HotelNewCityBean.CityListBean> searchList;
    private TextView dialog_tv;
    private View back, delete, cancel;
    private View headerView;
    private TextView tvHot;
    private TextView history_tv;
    private MyGridView gv_hot;
    private MyGridView gv_history;
    private String tablename;
    private String historyTableName;
    /**
     * When true, the list has no header and a row position indexes searchList directly; when
     * false, position 0 is the header and row n maps to cities.get(n - 1).
     */
    private boolean isSearchMode = false;
    /**
     * Read from the launch bundle in initData, before findViews uses it to choose between the
     * bottom confirm bar and the hot-city grid.
     */
    private boolean isMutiChose = false;
    private RelativeLayout bottom;
    /**
     * Cities selected in multi mode, capped at five by every toggle path, and returned as the
     * "citys" extra by the bottom bar.
     */
    private ArrayList<HotelNewCityBean.CityListBean> cityName;
    private TitleView top;
    private LinearLayout llTop;
    /**
     * index and positionPlane are copied from the launch bundle and sent back unchanged in
     * single-mode results, so the caller can tell which slot the pick belongs to.
     */
    private int index;
    private int positionPlane;
    private String type;
    private LinearLayout empty;
    /**
     * Every pick path compares the chosen city code against this value with equals, and refuses
     * the pick with a message when they match.
     */
    private String cityCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_new_city_list);
        init();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase));
    }

    /**
     * The order matters: initData creates the lists, adapters, flags and table names that initView
     * binds, and initView finds the empty view that getData's callback later toggles.
     */
    private void init() {
        setSoftInputHiden();
        initData();
        initView();
        getData();
    }

    private void initData() {
        cities = new ArrayList<>();
        hotCities = new ArrayList<>();
        historyCities = new ArrayList<>();
        searchList = new ArrayList<>();
        cityName=new ArrayList<>();
        hotAdapter = new HotelHotCityAdapter(this, hotCities);
        historyAdapter = new HotelHotCityAdapter(this, historyCities);
        // The launching intent must carry a Bundle extra named "bundle". A missing "from" defaults
        // to "hotelnew", which is the only value that sets the table names and type.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String from = bundle.getString("from", "hotelnew");
        isMutiChose = bundle.getBoolean("isMutiChose", false);
        adapter = new HotelCityListAdapter(this, cities, isMutiChose);
        if ("hotelnew".equals(from)) {
            type = "hotel";
            tablename = "tripbasecitiesnew";
            historyTableName = "HOTELCITYHISTORYNEWTRIP";
        }
        index = bundle.getInt("index");
        positionPlane = bundle.getInt("position");
    }

    /**
     * Reloads historyCities from the history table, newest first, trims it to the six newest rows,
     * and shows or hides the history label to match.
     */
    private void initHistory() {
        DbHelper helper = new DbHelper(this);
        Cursor cursor = helper.query(historyTableName, new String[]{"CODE", "NAME"}, null, null);
        historyCities.clear();
        int position = 0;
        if (cursor.moveToLast()) {
            readDb(historyCities, cursor);
            position = cursor.getPosition();
        }
        // Read newest first; entries beyond the most recent ones are dropped from the table
        while (cursor.moveToPrevious()) {
            readDb(historyCities, cursor);
            // With 8 rows at cursor positions 0..7, position is 7. At row 1, 7 - 1 = 6 > 5, so
            // that row is deleted from the table by CODE and dropped from the list; row 0 goes the
            // same way. Rows 7 down to 2 remain, which is six entries.
            if (position - cursor.getPosition() > 5) {
                helper.delete(historyTableName, "CODE = ?", new String[]{historyCities.get(historyCities.size() - 1).getCityCode()});
                historyCities.remove(historyCities.size() - 1);
            }
        }
        cursor.close();
        helper.close();
        historyAdapter.notifyDataSetChanged();
        if (historyCities.size() == 0) {
            history_tv.setVisibility(View.GONE);
        } else {
            history_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills only the code and the Chinese name, so beans rebuilt from history carry none of the
     * letter or pinyin fields and start unchecked.
     */
    private void readDb(List<HotelNewCityBean.CityListBean> cities, Cursor cursor) {
        HotelNewCityBean.CityListBean bean = new HotelNewCityBean.CityListBean();
        String code = cursor.getString(cursor.getColumnIndex("CODE"));
        String name = cursor.getString(cursor.getColumnIndex("NAME"));
        bean.setCityCode(code);
        bean.setNameCn(name);
        cities.add(bean);
    }

    /**
     * Deletes any row with the same name before inserting, so the city moves to the newest end
     * rather than appearing twice. initHistory then reloads the grid and trims the table.
     */
    private void add2History(HotelNewCityBean.CityListBean bean) {
        DbHelper helper = new DbHelper(this);
        Cursor cursor = helper.query(historyTableName, new String[]{"CODE", "NAME"}, "NAME = ?", new String[]{bean.getNameCn()});
        if (cursor.moveToNext()) {
            helper.delete(historyTableName, "NAME = ?", new String[]{bean.getNameCn()});
        }
        ContentValues value = new ContentValues();
        value.put("NAME", bean.getNameCn());
        value.put("CODE", bean.getCityCode());
        helper.add(historyTableName, value);
        helper.close();
        cursor.close();
        initHistory();
    }

    /**
     * Serves the city list from the local cache when it is fresh; otherwise it requests it from
     * the server. The helper and cursor stay open until the success callback closes them.
     */
    private void getData() {
        DbHelper helper = new DbHelper(this);
        final Cursor finalCursor = helper.query(tablename, new String[]{"json"}, null, null);
        long sp_city_time = (long) SPUtils.get(this, "trip_apply_base_time", (long) 0);
        // The cache is used only when a timestamp exists and today's value is below the stored
        // value plus 86400. For example, stored 1000 and today 50000 gives 50000 < 87400, so the
        // cache is used. The extra factor of 1000 on both sides does not change the comparison.
        if (sp_city_time != 0 && (TimeUtils.getDateFormatToLong(TimeUtils.getToday()) * 1000) < ((sp_city_time + 86400L) * 1000)) {
            if (finalCursor.moveToLast()) {
                String json = finalCursor.getString(finalCursor.getColumnIndex("json"));
                HotelNewCityBean bean = new Gson().fromJson(json, HotelNewCityBean.class);
                if (bean != null) {
                    initList(bean, false);
                }
                helper.close();
                finalCursor.close();
                return;
            }
        }

        // The request body is a JSON object holding only the logged-in user's id, and the
        // signature is computed over that same string.
        LinkedHashMap<String, String> newMap1 = new LinkedHashMap<>();
        newMap1.put("loginuserid", String.valueOf(SpUtil.getObject(this, UserBean.class).getId()));
        final String data = AppUtils.dataToJson(newMap1);
        RxRetrofitManager.getInstance().setTag(TAG).
                getApiService().
                getTripApplyBaseCityList(data, "xinglvand",
                        CommonRequestParams.getSign(data), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelNewCityBean>>(this, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelNewCityBean> response) {
                        final HotelNewCityBean bean = response.getData();
                        if (bean != null) {
                            initList(bean, true);
                            ContentValues values = new ContentValues();
                            values.put("json", new Gson().toJson(bean));
                            // Each successful fetch adds one more json row. The cache read above
                            // uses only the last row the cursor returns.
                            helper.add(tablename, values);
                            helper.close();
                            finalCursor.close();
                            // The timestamp is saved only when allcity is non-empty, so an empty
                            // result leaves the cache stale and the next launch fetches again.
                            if (bean.getAllcity() != null && bean.getAllcity().size() > 0) {
                                empty.setVisibility(View.GONE);
                                SPUtils.put(TripBaseCityListActivity.this, "trip_apply_base_time", TimeUtils.getDateFormatToLong(TimeUtils.getToday()));
                            } else {
                                empty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            empty.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Appends rather than replaces, which relies on getData calling it once per activity instance
     * with the lists still empty.
     */
    private void initList(HotelNewCityBean bean, boolean needSave) {
        if (bean.getAllcity() != null) {
            cities.addAll(bean.getAllcity());
            adapter.notifyDataSetChanged();
        }
        if (bean.getHotcity() != null) {
            hotCities.addAll(bean.getHotcity());
            hotAdapter.notifyDataSetChanged();
        }
    }


    private void setSoftInputHiden() {
        AppUtils.initSoftInput(this);
    }

    private void initView() {
        findViews();
        lv.addHeaderView(headerView);
        lv.setAdapter(adapter);
        gv_hot.setAdapter(hotAdapter);
        gv_history.setAdapter(historyAdapter);
        lv.setPinnedHeader(getLayoutInflater().inflate(R.layout.city_list_fixed_header, lv, false));
        lv.setOnScrollListener(adapter);
        dialog.setVisibility(View.INVISIBLE);
        initHistory();
        // The side-bar letter bubble is added straight to the window, not the layout.
        // FLAG_NOT_FOCUSABLE keeps it from taking focus away from the search box.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                5,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager wm = this.getWindowManager();
        // The view added here must be removed with removeViewImmediate in onDestroy, or the window
        // would still hold it after the activity is gone.
        wm.addView(dialog, lp);
        sb.setDialog(dialog);
        sb.setOnTouchingLetterChangedListener(new HotelSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                dialog.setVisibility(View.VISIBLE);
                dialog_tv.setText(s);
                dialog_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                // The hot-section label scrolls to position 0, which is the header holding the hot
                // and history grids.
                if (s.equals("热门")) {
                    lv.setSelection(0);
                } else {
                    // The adapter's section position counts city rows only, so 1 is added to skip
                    // the header row at position 0.
                    lv.setSelection(adapter.getPositionForSection(s.toUpperCase().charAt(0)) + 1);
                }
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, final View arg1, int arg2, long arg3) {
                Intent intent = new Intent();
                if (isMutiChose) {
                    if (isSearchMode) {
                        if (!searchList.get(arg2).isCheck()) {
                            // A sixth selection is refused with a toast and the check state stays
                            // unchanged.
                            if (cityName.size() == 5) {
                                ToastUtils.showTextToast("最多选择五个城市");
                            } else {
                                searchList.get(arg2).setCheck(true);
                                cityName.add(searchList.get(arg2));
                            }

                        } else {
                            searchList.get(arg2).setCheck(false);
                            cityName.remove(searchList.get(arg2));
                        }
                        adapter.notifyDataSetChanged();

                        intent.putExtra("code", searchList.get(arg2).getCityCode());
                        intent.putExtra("name", searchList.get(arg2).getNameCn());
                        if (searchList.get(arg2).getCityCode().equals(cityCode)) {
                            ToastUtils.showTextToast("出发城市与到达城市不可相同");
                            return;
                        }

                    } else {
                        // Position 0 is the header view, which is not a city.
                        if (arg2 == 0) {
                            return;
                        }
                        if (cities.size() > 0) {
                            // The check flag is kept the same on the matching history entry, found
                            // by city code, so both grids show the same selection. cityName.remove
                            // relies on the list's equals to find the bean.
                            if (cities.get(arg2 - 1).isCheck()) {
                                for (int i = 0; i < historyCities.size(); i++) {
                                    if (historyCities.get(i).getCityCode().equals(cities.get(arg2 - 1).getCityCode())) {
                                        historyCities.get(i).setCheck(false);
                                        cityName.remove(historyCities.get(i));
                                        historyAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                                cities.get(arg2 - 1).setCheck(false);
                                cityName.remove(cities.get(arg2 - 1));
                            } else {
                                if (cityName.size() != 5) {
                                    cities.get(arg2 - 1).setCheck(true);
                                    cityName.add(cities.get(arg2 - 1));
                                    for (int i = 0; i < historyCities.size(); i++) {
                                        if (historyCities.get(i).getCityCode().equals(cities.get(arg2 - 1).getCityCode())) {
                                            historyCities.get(i).setCheck(true);
                                            historyAdapter.notifyDataSetChanged();
                                            break;
                                        }
                                    }
                                } else {
                                    ToastUtils.showTextToast("最多选择五个城市");
                                }
                            }
                            adapter.notifyDataSetChanged();
                            intent.putExtra("code", cities.get(arg2 - 1).getCityCode());
                            intent.putExtra("name", cities.get(arg2 - 1).getNameCn());
                            if (cities.get(arg2 - 1).getCityCode().equals(cityCode)) {
                                DialogUtil.showDialog(TripBaseCityListActivity.this, "提示", "确定", "", "出发城市和到达城市不能相同", null);
                                return;
                            }

                        }

                    }
                } else {
                    // Single mode returns the caller's index and position together with the chosen
                    // code and name, records the city in history, then finishes.
                    intent.putExtra("index", index);
                    intent.putExtra("position", positionPlane);
                    if (isSearchMode) {
                        intent.putExtra("code", searchList.get(arg2).getCityCode());
                        intent.putExtra("name", searchList.get(arg2).getNameCn());
                        if (searchList.get(arg2).getCityCode().equals(cityCode)) {
                            ToastUtils.showTextToast("出发城市与到达城市不可相同");
                            return;
                        }
                        add2History(searchList.get(arg2));
                    } else {
                        if (arg2 == 0) {
                            return;
                        }
                        if (cities.size() > 0) {

                            intent.putExtra("code", cities.get(arg2 - 1).getCityCode());
                            intent.putExtra("name", cities.get(arg2 - 1).getNameCn());
                            if (cities.get(arg2 - 1).getCityCode().equals(cityCode)) {
                                DialogUtil.showDialog(TripBaseCityListActivity.this, "提示", "确定", "", "出发城市和到达城市不能相同", null);
                                return;
                            }

                            add2History(cities.get(arg2 - 1));
                        }
                    }
                    setResult(8, intent);
                    finish();
                }
            }
        });
        // A hot-city tap always returns that city at once, even in multi mode, although multi mode
        // hides this grid in findViews.
        gv_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (hotCities.get(arg2).getCityCode().equals(cityCode)) {
                    DialogUtil.showDialog(TripBaseCityListActivity.this, "提示", "确定", "", "出发城市和到达城市不能相同", null);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("index", index);
                intent.putExtra("position", positionPlane);
                intent.putExtra("code", hotCities.get(arg2).getCityCode());
                intent.putExtra("name", hotCities.get(arg2).getNameCn());
                setResult(8, intent);
                add2History(hotCities.get(arg2));
                finish();
            }
        });
        gv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // In single mode a history tap returns that city at once and moves it to the
                // newest history slot.
                if (!isMutiChose) {
                    if (historyCities.get(arg2).getCityCode().equals(cityCode)) {
                        DialogUtil.showDialog(TripBaseCityListActivity.this, "提示", "确定", "", "出发城市和到达城市不能相同", null);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("index", index);
                    intent.putExtra("position", positionPlane);
                    intent.putExtra("code", historyCities.get(arg2).getCityCode());
                    intent.putExtra("name", historyCities.get(arg2).getNameCn());
                    setResult(8, intent);
                    add2History(historyCities.get(arg2));
                    finish();
                } else {
                    Intent intent = new Intent();

                    if (historyCities.get(arg2).getCityCode().equals(cityCode)) {
                        DialogUtil.showDialog(TripBaseCityListActivity.this, "提示", "确定", "", "出发城市和到达城市不能相同", null);
                        return;
                    }

                    if (historyCities.get(arg2).isCheck()) {
                        historyCities.get(arg2).setCheck(false);
                        for (int i = 0; i < cities.size(); i++) {
                            if (cities.get(i).getCityCode().equals(historyCities.get(arg2).getCityCode())) {
                                cities.get(i).setCheck(false);
                                cityName.remove(cities.get(i));
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        cityName.remove(historyCities.get(arg2));
                    } else {
                        if (cityName.size()!=5) {
                            historyCities.get(arg2).setCheck(true);
                            for (int i = 0; i < cities.size(); i++) {
                                if (cities.get(i).getCityCode().equals(historyCities.get(arg2).getCityCode())) {
                                    cities.get(i).setCheck(true);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            cityName.add(historyCities.get(arg2));
                        } else {
                            ToastUtils.showTextToast("最多选择五个城市");
                        }
                    }

                    historyAdapter.notifyDataSetChanged();
                    intent.putExtra("code", historyCities.get(arg2).getCityCode());
                    intent.putExtra("name", historyCities.get(arg2).getNameCn());
                }

            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showFiltedList(s.toString());
            }

            // An empty keyword restores the full list with its header and side bar. Any other text
            // filters cities into searchList and shows it without the header.
            private void showFiltedList(String keyWord) {
                if (TextUtils.isEmpty(keyWord)) {
                    // The adapter is detached before the header is removed and added back, then a
                    // fresh adapter over cities is built instead of reusing the one refreshed with
                    // search results.
                    lv.setAdapter(null);
                    lv.removeHeaderView(headerView);
                    lv.addHeaderView(headerView);
                    adapter = new HotelCityListAdapter(TripBaseCityListActivity.this, cities, isMutiChose);
                    lv.setAdapter(adapter);
                    isSearchMode = false;
                    sb.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                    searchList.clear();
                    // A city matches when its Chinese name contains the trimmed keyword, or its
                    // letter or pinyin starts with it, ignoring case. For example, "sh" matches a
                    // pinyin starting with "Shang".
                    for (int i = 0; i < cities.size(); i++) {
                        HotelNewCityBean.CityListBean bean = cities.get(i);
                        if (bean.getNameCn().contains(keyWord.trim()) || bean.getLetter().toLowerCase().startsWith(keyWord.trim().toLowerCase())
                                || bean.getPinyin().toLowerCase().startsWith(keyWord.trim().toLowerCase())) {
                            searchList.add(bean);
                        }
                    }
                    adapter.refresh(searchList);
                    // With the header gone, search positions line up with searchList, which the
                    // click handler relies on in search mode.
                    lv.removeHeaderView(headerView);
                    lv.setAdapter(adapter);
                    isSearchMode = true;
                    sb.setVisibility(View.GONE);
                }
            }
        });

        // While the soft keyboard is up, the cancel button replaces back and the side bar is
        // hidden.
        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                LogFactory.d("onKeyboardChange----" + isShow);
                cancel.setVisibility(isShow ? View.VISIBLE : View.GONE);
                back.setVisibility(isShow ? View.GONE : View.VISIBLE);
                sb.setVisibility(isShow ? View.GONE : View.VISIBLE);
            }
        });

        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Binds the views and configures them for the mode. isMutiChose must already be set by
     * initData, because it picks between the bottom confirm bar and the hot grid with its label.
     */
    private void findViews() {
        sb = findViewById(R.id.side_bar2);
        dialog = (FrameLayout) getLayoutInflater().inflate(R.layout.layout_city_fixed_header, null);
        dialog_tv = dialog.findViewById(R.id.city_list_dialog_text);
        lv = findViewById(R.id.hotel_city_list_lv);
        et = findViewById(R.id.et_cityList_search);
        back = findViewById(R.id.city_list_back);
        delete = findViewById(R.id.city_list_delete);
        cancel = findViewById(R.id.city_list_cancel);
        headerView = View.inflate(this, R.layout.layout_city_list_header, null);
        tvHot = headerView.findViewById(R.id.textView5);
        history_tv = headerView.findViewById(R.id.city_list_header_history_tv);
        gv_hot = headerView.findViewById(R.id.gv_city_hot);
        gv_history = headerView.findViewById(R.id.gv_city_history);
        bottom = findViewById(R.id.rl_Bottom);
        llTop = findViewById(R.id.ll_top_title);
        top = findViewById(R.id.top_title);
        empty = findViewById(R.id.empty_view);
        if (isMutiChose) {
            bottom.setVisibility(View.VISIBLE);
            top.setVisibility(View.GONE);
            llTop.setVisibility(View.VISIBLE);
            gv_hot.setVisibility(View.GONE);
            tvHot.setVisibility(View.GONE);
        } else {
            bottom.setVisibility(View.GONE);
            top.setVisibility(View.GONE);
            llTop.setVisibility(View.VISIBLE);
            gv_hot.setVisibility(View.VISIBLE);
            tvHot.setVisibility(View.VISIBLE);
        }

        // The confirm bar is hidden while the keyboard is up, and comes back on keyboard-down only
        // in multi mode.
        SoftHideKeyBoardUtil.assistActivity(this, new SoftHideKeyBoardUtil.KeyBoardListener() {
            @Override
            public void keyBoardUp() {
                bottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardDown() {
                if (isMutiChose) {
                    bottom.setVisibility(View.VISIBLE);
                } else {
                    bottom.setVisibility(View.GONE);
                }
            }
        });
        // Records every selected city in history, then returns the whole selection. Each
        // add2History call reloads and trims history, so at most the six newest remain.
        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityName != null && cityName.size() > 0) {
                    for (int i = 0; i < cityName.size(); i++) {
                        add2History(cityName.get(i));
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("citys", cityName);
                setResult(8, intent);
                finish();
            }
        });

    }

    /**
     * Removes the window overlay and cancels any request tagged with TAG, so a late server
     * response is not handled after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindowManager().removeViewImmediate(dialog);
        adapter = null;
        hotAdapter = null;
        historyAdapter = null;
        cities = null;
        historyCities = null;
        hotCities = null;
        searchList = null;
        ApiCancleManager.getInstance().cancel(TAG);
    }

    /**
     * Clearing the text with setText("") fires afterTextChanged, which restores the full list
     * through showFiltedList.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_list_back:
                finish();
                break;
            case R.id.city_list_delete:
                et.setText("");
                break;
            case R.id.city_list_cancel:
                // Cancel also closes the soft keyboard and swaps the cancel button back for the
                // back button.
                et.setText("");
                AppUtils.closeSoftInput(this);
                cancel.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                break;
        }
    }
}
