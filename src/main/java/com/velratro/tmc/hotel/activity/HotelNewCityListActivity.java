/*
 * Lets the user pick one hotel city, or several, and returns the choice to the calling screen with
 * result code 8. City data comes from a cached JSON row in a local table. When the cache is stale
 * or empty, it comes from a network request instead. It fills a pinned-header list and a hot-city
 * grid in that list's header. A history table keeps the last six picked cities, shown in a second
 * header grid and refreshed after each pick. Typing filters the cities into searchList and removes
 * the header, and isSearchMode tells the click handlers which list and index offset apply; in
 * multi-select mode taps toggle cities in cityName and the bottom bar returns them.
 */
package com.velratro.tmc.hotel.activity;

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

/**
 * 新酒店城市列表
 */
public class HotelNewCityListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used both as the network request tag and as the key that onDestroy cancels, so pending
     * requests for this screen stop when it closes.
     */
    private String TAG = "HotelNewCityList";
    //搜索模式
    private boolean isSearchMode = false;
    //是否可选择多个城市
    private boolean isMutiChose = false;
    /**
     * Floating letter overlay shown while the side bar is touched; it is added straight to the
     * window manager rather than the layout, so onDestroy must remove it.
     */
    private FrameLayout dialog;
    private TextView dialog_tv, tvHot, history_tv;
    private HotelSideBar sb;
    private PinnedHeaderListView lv;
    private EditText et;
    private View cancel, delete, back, headerView;
    /**
     * cities is the full list behind the main adapter; searchList holds the current filter
     * matches; hotCities and historyCities back the two header grids.
     */
    private List<HotelNewCityBean.CityListBean> cities, searchList, hotCities, historyCities;
    private HotelCityListAdapter adapter;
    private HotelHotCityAdapter hotAdapter, historyAdapter;//热门城市布局 和 历史浏览城市布局的适配器
    private MyGridView gv_hot, gv_history;//热门城市布局 和 历史浏览城市布局
    private String type;
    private String tablename;
    private String historyTableName;
    /**
     * Code of a city that may not be chosen; every click path compares the picked city's code with
     * it before returning anything.
     */
    private String cityCode;
    /**
     * Both values come from the launching bundle and are echoed back unchanged in single-choice
     * results, so the caller knows which slot the city belongs to.
     */
    private int index, positionPlane;
    private RelativeLayout bottom;
    private LinearLayout llTop, empty;
    private TitleView top;
    /**
     * Cities currently ticked in multi-select mode, in tap order; the bottom bar returns this list
     * as the "citys" extra.
     */
    private ArrayList<HotelNewCityBean.CityListBean> cityName;

    @Override
    protected void attachBaseContext(Context base) {
        // Attaches the context returned by AppUtils.getConfigurationContext rather than the raw
        // base context, so resources resolve against that configuration.
        super.attachBaseContext(AppUtils.getConfigurationContext(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_new_city_list);
        // init fixes the order: the data lists and adapters must exist before initView binds them,
        // and the views must exist before getData fills them.
        init();
    }

    private void init() {
        setSoftInputHiden();
        initData();
        initView();
        getData();
    }


    private void initData() {
        cities = new ArrayList<HotelNewCityBean.CityListBean>();
        hotCities = new ArrayList<HotelNewCityBean.CityListBean>();
        historyCities = new ArrayList<HotelNewCityBean.CityListBean>();
        searchList = new ArrayList<HotelNewCityBean.CityListBean>();
        cityName = new ArrayList<HotelNewCityBean.CityListBean>();
        hotAdapter = new HotelHotCityAdapter(this, hotCities);
        historyAdapter = new HotelHotCityAdapter(this, historyCities);

        // The launching intent must carry a "bundle" extra; the reads below use it without a null
        // check.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String from = bundle.getString("from", "hotelnew");
        isMutiChose = bundle.getBoolean("isMutiChose", false);
        adapter = new HotelCityListAdapter(this, cities, isMutiChose);
        // Only "hotelnew", which is also the default, sets the table names; for any other value
        // tablename and historyTableName stay null.
        if ("hotelnew".equals(from)) {
            type = "hotel";
            tablename = "hotelcitiesnew";
            historyTableName = "HOTELCITYHISTORYNEW";
        }
        index = bundle.getInt("index");
        positionPlane = bundle.getInt("position");
    }

    /**
     * 获取历史浏览城市
     */
    private void initHistory() {
        DbHelper dbHelper = new DbHelper(this);
        Cursor cursor = dbHelper.query(historyTableName, new String[]{"CODE", "NAME"}, null, null);
        historyCities.clear();

        int flag = 0;

        // The last cursor row is read first, so the history list is built newest first; flag keeps
        // that row's position as the reference for the age cut-off.
        if (cursor.moveToLast()) {
            readDb(historyCities, cursor);
            flag = cursor.getPosition();
        }

        while (cursor.moveToPrevious()) {
            readDb(historyCities, cursor);
            // Rows more than five positions older than the newest are deleted from the table and
            // dropped from the list. With 8 rows at positions 0 to 7, flag is 7, positions 1 and 0
            // give gaps 6 and 7 and are removed, so rows 7 down to 2, six in all, remain.
            if (flag - cursor.getPosition() > 5) {
                dbHelper.delete(historyTableName, "CODE = ?", new String[]{historyCities.get(historyCities.size() - 1).getCityCode()});
                historyCities.remove(historyCities.size() - 1);
            }
        }

        cursor.close();
        dbHelper.close();

        historyAdapter.notifyDataSetChanged();

        // The history heading is hidden whenever no history rows are left.
        if (historyCities.size() == 0) {
            history_tv.setVisibility(View.GONE);
        } else {
            history_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 取出数据库数据
     *
     * @param list
     * @param cursor
     */
    private void readDb(List<HotelNewCityBean.CityListBean> list, Cursor cursor) {
        // Only code and Chinese name are stored in the history table, so beans built here lack the
        // other fields that search uses.
        HotelNewCityBean.CityListBean city = new HotelNewCityBean.CityListBean();
        String code = cursor.getString(cursor.getColumnIndex("CODE"));
        String string = cursor.getString(cursor.getColumnIndex("NAME"));
        city.setCityCode(code);
        city.setNameCn(string);
        list.add(city);
    }

    /**
     * 添加历史浏览城市
     */
    private void add2History(HotelNewCityBean.CityListBean bean) {
        DbHelper dbHelper = new DbHelper(this);
        Cursor cursor = dbHelper.query(historyTableName, new String[]{"CODE", "NAME"}, "NAME = ?", new String[]{bean.getNameCn()});
        // An existing row with the same name is deleted before the insert, so a repeat pick moves
        // that city to the end of the table and it reads as newest in initHistory.
        if (cursor.moveToNext()) dbHelper.delete(historyTableName, "NAME = ?", new String[]{bean.getNameCn()});
        ContentValues values = new ContentValues();
        values.put("NAME", bean.getNameCn());
        values.put("CODE", bean.getCityCode());
        dbHelper.add(historyTableName, values);
        dbHelper.close();
        cursor.close();
        // Reloading here re-applies the six-row limit and refreshes the history grid after every
        // pick.
        initHistory();
    }

    /**
     * 获取城市数据，缓存过期或为空时从服务器获取
     */
    private void getData() {
        final DbHelper dbHelper = new DbHelper(this);
        final Cursor finalCursor = dbHelper.query(tablename, new String[]{"json"}, null, null);
        long hotel_time = (long) SPUtils.get(this, "hotel_time_new", 0l);
        // A fetch happens if no timestamp was ever saved, or if today's value is at least 86400
        // greater than the saved one, or if the cache table has no row. The ×1000 on both sides
        // leaves the comparison unchanged. Because of short-circuiting, moveToNext runs only when
        // the first two tests fail, and it leaves the cursor on the first row for the else branch.
        if (hotel_time == 0l || TimeUtils.getDateFormatToLong(TimeUtils.getToday()) * 1000l >= (hotel_time + 86400l) * 1000l
                || !finalCursor.moveToNext()) {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            // The request body is the logged-in user's id as JSON and is signed by
            // CommonRequestParams.getSign.
            params.put("loginuserid", String.valueOf(SpUtil.getObject(this, UserBean.class).getId()));
            String paramsJson = AppUtils.dataToJson(params);
            RxRetrofitManager.getInstance()
                    .setTag(TAG)
                    .getApiService()
                    .getNewHotelCityList(paramsJson, "xinglvand", CommonRequestParams.getSign(paramsJson), MyApplication.globalLoggedKey)
                    .compose(RxTransformer.<BaseResponseBean<HotelNewCityBean>>transformer())
                    .subscribe(new RxObserver<BaseResponseBean<HotelNewCityBean>>(this, true) {
                        @Override
                        public void onSuccess(BaseResponseBean<HotelNewCityBean> bean) {
                            HotelNewCityBean hotelcityBean = bean.getData();
                            if (hotelcityBean != null) {
                                // Fresh data is shown first, then the cached table is cleared and
                                // replaced by the whole response serialised with Gson.
                                initList(hotelcityBean, true);
                                dbHelper.delete(tablename, null, null);
                                ContentValues values = new ContentValues();
                                values.put("json", new Gson().toJson(hotelcityBean));
                                dbHelper.add(tablename, values);
                                dbHelper.close();
                                finalCursor.close();
                                // The date is saved only when the city list is non-empty, so an
                                // empty response leaves the old stamp and the next visit tries the
                                // network again.
                                if (hotelcityBean.getAllcity() != null && hotelcityBean.getAllcity().size() > 0) {
                                    empty.setVisibility(View.GONE);
                                    //更新时间
                                    SPUtils.put(HotelNewCityListActivity.this, "hotel_time_new", TimeUtils.getDateFormatToLong(TimeUtils.getToday()));
                                } else {
                                    empty.setVisibility(View.VISIBLE);
                                }
                            } else {
                                empty.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        } else {
            // The cursor is already on the cached row because the moveToNext in the condition
            // above returned true.
            String json = finalCursor.getString(finalCursor.getColumnIndex("json"));
            HotelNewCityBean hotelBean = new Gson().fromJson(json, HotelNewCityBean.class);
            if (hotelBean != null) {
                initList(hotelBean, false);
            }
            dbHelper.close();
            finalCursor.close();
        }
    }


    /**
     * 初始化列表
     *
     * @param hotelcityBean
     */
    private void initList(HotelNewCityBean hotelcityBean, boolean isUpdata) {
        // Lists are appended to, not cleared, so each call adds to whatever the lists already
        // hold.
        if (hotelcityBean.getAllcity() != null) {
            cities.addAll(hotelcityBean.getAllcity());
            adapter.notifyDataSetChanged();
        }

        if (hotelcityBean.getHotcity() != null) {
            hotCities.addAll(hotelcityBean.getHotcity());
            hotAdapter.notifyDataSetChanged();
        }
    }

    private void setSoftInputHiden() {
        AppUtils.initSoftInput(this);
    }

    private void initView() {
        findViews();

        // The header with the hot and history grids goes in before the adapter is set; it occupies
        // list position 0, so city clicks outside search mode index cities at position - 1.
        lv.addHeaderView(headerView);
        lv.setAdapter(adapter);
        gv_hot.setAdapter(hotAdapter);
        gv_history.setAdapter(historyAdapter);
        lv.setPinnedHeader(getLayoutInflater().inflate(R.layout.city_list_fixed_header, lv, false));
        // The adapter also acts as the scroll listener, presumably so it can update the pinned
        // header while scrolling.
        lv.setOnScrollListener(adapter);

        dialog.setVisibility(View.INVISIBLE);
        initHistory();

        // The overlay layout is wrap-content, not focusable and translucent, so it floats over the
        // list without taking touches or keyboard focus.
        WindowManager.LayoutParams param = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                5,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        getWindowManager().addView(dialog, param);

        sb.setDialog(dialog);

        sb.setOnTouchingLetterChangedListener(new HotelSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                dialog.setVisibility(View.VISIBLE);
                dialog_tv.setText(s);
                dialog_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                // The "热门" entry jumps to the top, where the header grids are; a letter jumps to
                // its section start plus one to skip the header row.
                if (s.equals("热门")) {
                    lv.setSelection(0);
                } else {
                    lv.setSelection(adapter.getPositionForSection(s.toUpperCase().charAt(0)) + 1);
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // In multi-select mode a tap toggles the city's check flag and cityName entry but
                // never finishes; the bottom bar returns the selection.
                if (isMutiChose) {
                    // In search mode the header is removed, so position indexes searchList
                    // directly with no offset.
                    if (isSearchMode) {
                        if (!searchList.get(position).isCheck()) {
                            searchList.get(position).setCheck(true);
                            cityName.add(searchList.get(position));
                        } else {
                            searchList.get(position).setCheck(false);
                            cityName.remove(searchList.get(position));
                        }
                        adapter.notifyDataSetChanged();
                        intent.putExtra("code", searchList.get(position).getCityCode());
                        intent.putExtra("name", searchList.get(position).getNameCn());

                        if (searchList.get(position).getCityCode().equals(cityCode)) {
                            ToastUtils.showTextToast("出发城市与到达城市不可相同");
                            return;
                        }
                    } else {
                        // Position 0 is the header view itself, so taps on it are ignored.
                        if (position == 0) return;
                        if (cities.size() > 0) {
                            if (!cities.get(position - 1).isCheck()) {
                                cities.get(position - 1).setCheck(true);
                                cityName.add(cities.get(position - 1));
                            } else {
                                cities.get(position - 1).setCheck(false);
                                cityName.remove(cities.get(position - 1));
                            }
                            adapter.notifyDataSetChanged();
                            intent.putExtra("code", cities.get(position - 1).getCityCode());
                            intent.putExtra("name", cities.get(position - 1).getNameCn());

                            if (cities.get(position - 1).getCityCode().equals(cityCode)) {
                                DialogUtil.showDialog(HotelNewCityListActivity.this, "提示", "确定", "", "出发城市和到达城市不能相同", null);
                                return;
                            }
                        }
                    }
                } else {
                    intent.putExtra("index", index);
                    intent.putExtra("position", positionPlane);
                    // Single-choice path: fill code and name, reject the blocked city, record
                    // history, then return result 8 and close.
                    if (isSearchMode) {
                        intent.putExtra("code", searchList.get(position).getCityCode());
                        intent.putExtra("name", searchList.get(position).getNameCn());

                        if (searchList.get(position).getCityCode().equals(cityCode)) {
                            ToastUtils.showTextToast("出发城市与到达城市不可相同");
                            return;
                        }
                        add2History(searchList.get(position));
                    } else {
                        // Position 0 is the header row, not a city.
                        if (position == 0) {
                            return;
                        }
                        if (cities.size() > 0) {
                            intent.putExtra("code", cities.get(position - 1).getCityCode());
                            intent.putExtra("name", cities.get(position - 1).getNameCn());

                            if (cities.get(position - 1).getCityCode().equals(cityCode)) {
                                DialogUtil.showDialog(HotelNewCityListActivity.this, "提示", "确定", "", "出发城市和到达城市不能相同", null);
                                return;
                            }

                            add2History(cities.get(position - 1));
                        }
                    }

                    // Reached only when no check above returned early, so a rejected city leaves
                    // the screen open.
                    setResult(8, intent);
                    finish();
                }
            }
        });

        gv_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Hot-city taps always finish with a single choice; in multi-select mode this grid
                // and its title are hidden by findViews.
                if (hotCities.get(position).getCityCode().equals(cityCode)) {
                    DialogUtil.showDialog(HotelNewCityListActivity.this, "提示", "确定", "", "出发城市和到达城市不能相同", null);
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("index", index);
                intent.putExtra("position", positionPlane);
                intent.putExtra("code", hotCities.get(position).getCityCode());
                intent.putExtra("name", hotCities.get(position).getNameCn());
                setResult(8, intent);
                // setResult runs before add2History, but the result only reaches the caller after
                // finish, so the order does not change what is returned.
                add2History(hotCities.get(position));
                finish();
            }
        });

        gv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // History taps finish with a single choice, or in multi-select mode toggle the
                // city like list taps. The history beans are fresh objects from the database, so
                // their check flags are separate from those in cities.
                if (!isMutiChose) {
                    if (historyCities.get(position).getCityCode().equals(cityCode)) {
                        DialogUtil.showDialog(HotelNewCityListActivity.this, "提示", "确定", "", "出发城市和到达城市不能相同", null);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("index", index);
                    intent.putExtra("position", positionPlane);
                    intent.putExtra("code", historyCities.get(position).getCityCode());
                    intent.putExtra("name", historyCities.get(position).getNameCn());
                    setResult(8, intent);
                    add2History(historyCities.get(position));
                    finish();
                } else {
                    if (historyCities.get(position).getCityCode().equals(cityCode)) {
                        DialogUtil.showDialog(HotelNewCityListActivity.this, "提示", "确定", "", "出发城市和到达城市不能相同", null);
                        return;
                    }

                    if (!historyCities.get(position).isCheck()) {
                        historyCities.get(position).setCheck(true);
                        cityName.add(historyCities.get(position));
                    } else {
                        historyCities.get(position).setCheck(false);
                        cityName.remove(historyCities.get(position));
                    }
                    historyAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.putExtra("code", historyCities.get(position).getCityCode());
                    intent.putExtra("name", historyCities.get(position).getNameCn());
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

            /**
             * 显示对应的列表
             *
             * @param s
             */
            private void showFiltedList(String s) {
                // Clearing the text restores browse mode: the adapter is detached so the header
                // can be removed and added again, then a new adapter over the full cities list is
                // set.
                if (TextUtils.isEmpty(s)) {
                    lv.setAdapter(null);
                    lv.removeHeaderView(headerView);
                    lv.addHeaderView(headerView);
                    adapter = new HotelCityListAdapter(HotelNewCityListActivity.this, cities, isMutiChose);
                    lv.setAdapter(adapter);
                    isSearchMode = false;
                    sb.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                    searchList.clear();

                    // A city matches if its Chinese name contains the text, or its letter or
                    // pinyin starts with it, ignoring case. For example "bei" matches any pinyin
                    // beginning with "bei". Whitespace-only input trims to an empty string, which
                    // every name contains, so all cities match.
                    for (int i = 0; i < cities.size(); i++) {
                        HotelNewCityBean.CityListBean bean = cities.get(i);
                        s = s.trim();
                        if (bean.getNameCn().contains(s) || bean.getLetter().toLowerCase().startsWith(s.toLowerCase())
                                || bean.getPinyin().toLowerCase().startsWith(s.toLowerCase())) {
                            searchList.add(bean);
                        }
                    }

                    // The same adapter is switched to the search results and the header is
                    // removed, so list positions map one to one onto searchList.
                    adapter.refresh(searchList);
                    lv.removeHeaderView(headerView);
                    lv.setAdapter(adapter);
                    isSearchMode = true;
                    // The side bar is hidden while searching, because section jumps refer to the
                    // full list.
                    sb.setVisibility(View.GONE);
                }
            }
        });

        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                LogFactory.d("onKeyboardChange----" + isShow);
                // While the keyboard is up, cancel replaces back and the side bar is hidden; the
                // side bar reappears when the keyboard closes, even in search mode.
                cancel.setVisibility(isShow ? View.VISIBLE : View.GONE);
                back.setVisibility(isShow ? View.GONE : View.VISIBLE);
                sb.setVisibility(isShow ? View.GONE : View.VISIBLE);
            }
        });

        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }


    private void findViews() {
        sb = (HotelSideBar) findViewById(R.id.side_bar2);
        // The overlay is inflated with no parent because initView adds it to the window manager,
        // not to this layout.
        dialog = (FrameLayout) getLayoutInflater().inflate(R.layout.layout_city_fixed_header, null);
        dialog_tv = (TextView) dialog.findViewById(R.id.city_list_dialog_text);
        lv = (PinnedHeaderListView) findViewById(R.id.hotel_city_list_lv);
        et = (EditText) findViewById(R.id.et_cityList_search);
        back = findViewById(R.id.city_list_back);
        delete = findViewById(R.id.city_list_delete);
        cancel = findViewById(R.id.city_list_cancel);
        // The header is inflated on its own so it can be attached to and detached from the list as
        // the search mode changes.
        headerView = View.inflate(this, R.layout.layout_city_list_header, null);
        tvHot = (TextView) headerView.findViewById(R.id.textView5);
        history_tv = (TextView) headerView.findViewById(R.id.city_list_header_history_tv);
        gv_hot = (MyGridView) headerView.findViewById(R.id.gv_city_hot);
        gv_history = (MyGridView) headerView.findViewById(R.id.gv_city_history);
        bottom = (RelativeLayout) findViewById(R.id.rl_Bottom);
        llTop = (LinearLayout) findViewById(R.id.ll_top_title);
        top = (TitleView) findViewById(R.id.top_title);
        empty = (LinearLayout) findViewById(R.id.empty_view);

        // Multi-select shows the confirm bar and hides the hot grid and its title; single-choice
        // hides the bar. The title bar is hidden and the top row shown either way.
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

        // The confirm bar is hidden while the keyboard is up and comes back on close only in
        // multi-select mode.
        SoftHideKeyBoardUtil.assistActivity(this, new SoftHideKeyBoardUtil.KeyBoardListener() {
            @Override
            public void keyBoardUp() {
                bottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardDown() {
                if (isMutiChose) bottom.setVisibility(View.VISIBLE);
                else bottom.setVisibility(View.GONE);
            }
        });

        bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selected city is written to history in turn; every add2History call reloads
                // the history grid.
                if (cityName != null && cityName.size() > 0) {
                    for (int c = 0; c < cityName.size(); c++) {
                        add2History(cityName.get(c));
                    }
                }
                Intent intent = new Intent();
                // The whole selection list is returned, possibly empty if nothing was ticked.
                intent.putExtra("citys", cityName);
                setResult(8, intent);
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the overlay that initView added to the window manager, then cancels any requests
        // tagged with TAG.
        getWindowManager().removeViewImmediate(dialog);
        ApiCancleManager.getInstance().cancel(TAG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.city_list_back:
                finish();
                break;
            case R.id.city_list_delete:
                // Clearing the text fires afterTextChanged, which switches the list back to browse
                // mode.
                et.setText("");
                break;
            case R.id.city_list_cancel:
                // Cancel also clears the search and closes the keyboard, and swaps cancel back to
                // back directly.
                et.setText("");
                AppUtils.closeSoftInput(HotelNewCityListActivity.this);
                cancel.setVisibility(View.GONE);
                back.setVisibility(View.VISIBLE);
                break;
        }
    }
}
