/*
 * A searchable, letter-indexed country picker that returns the chosen country to the caller. On
 * start it fetches the country list over the network, sorts it by pinyin and hands it to a
 * pinned-header list adapter. The search box filters that list into searchList, and a side letter
 * bar jumps to sections while a floating overlay shows the touched letter. The activity owns the
 * overlay window and must remove it in onDestroy. Tapping a row puts the matching County in a
 * bundle, sets result code 68 and finishes.
 */
package com.velratro.tmc.common;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.adapter.CityListAdapterPinnedForCounty;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.bean.County;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.KeyboardChangeListener;
import com.velratro.tmc.utils.LogFactory;
import com.velratro.tmc.utils.SoftHideKeyBoardUtil;
import com.velratro.tmc.views.HotelSideBarForCounty;
import com.velratro.tmc.views.PinnedHeaderListView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountriesActivity extends BaseActivity implements View.OnClickListener {


    /**
     * The overlay and its text view are added straight to the window manager rather than to the
     * layout, and show the letter touched on the side bar.
     */
    private TextView dialog_tv;
    private FrameLayout dialog;
    private HotelSideBarForCounty sb;
    private PinnedHeaderListView lv;

    private EditText et;
    private CityListAdapterPinnedForCounty adapter;
    private View delete;
    /**
     * cities holds the full sorted list and is replaced wholesale by initList; searchList holds
     * the current filter matches and stays empty while the search box is empty, which is how the
     * row click picks its source list.
     */
    private List<County> cities;
    private List<County> searchList;
    private String TAG = "CityListActivity";

    /**
     * Passed to the adapter and used to decide whether the bottom bar is shown, both at setup and
     * after the keyboard closes.
     */
    private boolean isMutiChose = false;
    private RelativeLayout bottom;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_countries;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        init();
    }

    @Override
    protected void initData() {
        cities = new ArrayList<County>();
        searchList = new ArrayList<County>();
        adapter = new CityListAdapterPinnedForCounty(this, cities, isMutiChose);
    }



    @Override
    protected void setViews() {
    }








    /**
     * initData must run before initView, because initView attaches the adapter that initData
     * creates; getData runs last so the response finds the adapter ready.
     */
    private void init() {
        setSoftInputHiden();
        initData();
        initView();
        getData();

    }

    @Override
    protected void getData() {
        // The request body is an empty built Request; the signature is computed over the same JSON
        // string that is sent, so the two must stay in step.
        Request request = new Request.Builder().build();
        String jsonParam = AppUtils.getJson(request);
        RxRetrofitManager.getInstance().getApiService().getCountyList(jsonParam, "xinglvand", CommonRequestParams.getSign(jsonParam), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<County>>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<ArrayList<County>> response) {
                        // A relogin status goes to AppUtils.cxdl with the message and result, and
                        // the list is not loaded; any other status passes the data to initList.
                        if (response.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, response.getMsg(), response.getAndDedicatedResult());
                        } else {
                            initList(response.getData());
                        }
                    }
                });
    }


    private void initList(ArrayList<County> datas) {
        // A Collator for Locale.CHINA compares the pinyin strings, and Collections.sort reorders
        // the received list in place before it is kept.
        final Collator instance = Collator.getInstance(Locale.CHINA);
        Collections.sort(datas, new Comparator<County>() {
            @Override
            public int compare(County lhs, County rhs) {
                return instance.compare(lhs.getPinyin(), rhs.getPinyin());
            }
        });
        // The adapter was built around the old empty list, so it needs refresh with the new
        // reference; the search filter also reads this field, so it sees the sorted data.
        cities = datas;
        adapter.refresh(cities);
    }


    private void setSoftInputHiden() {
        AppUtils.initSoftInput(this);
    }



    @Override
    protected void initView() {
        findViews();
        lv.setAdapter(adapter);
        lv.setPinnedHeader(getLayoutInflater().inflate(
                R.layout.city_list_fixed_header, lv, false));
        lv.setOnScrollListener(adapter);
        dialog.setVisibility(View.INVISIBLE);
        // WRAP_CONTENT in both directions sizes the overlay to its text, FLAG_NOT_FOCUSABLE keeps
        // keyboard focus with the search box, and TRANSLUCENT allows a see-through background.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                5,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // Adding the overlay to the window manager ties it to this activity's window, which is why
        // onDestroy removes it again.
        getWindowManager().addView(dialog, lp);
        sb.setDialog(dialog);
        sb.setOnTouchingLetterChangedListener(new HotelSideBarForCounty.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                dialog.setVisibility(View.VISIBLE);
                dialog_tv.setText(s);
                dialog_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                // The 热门 label jumps to the top of the list; any other label is upper-cased and
                // its first character is looked up as a section.
                if (s.equals("热门")) {
                    lv.setSelection(0);
                } else {
                    int position = adapter.getPositionForSection(s
                            .toUpperCase().charAt(0));
                    // The list is moved one row past the position the adapter returns for that
                    // section.
                    lv.setSelection(position + 1);
                }
            }

        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent i = new Intent();
                Bundle b = new Bundle();
                // An empty searchList means the list is showing cities, so the clicked position
                // indexes cities; otherwise it indexes the filtered list.
                if (searchList.isEmpty()) {
                    b.putSerializable("county", cities.get(position));

                } else {
                    b.putSerializable("county", searchList.get(position));
                }
                i.putExtra("bundle", b);
                setResult(68, i);
                finish();

            }
        });

        et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                showFiltedList(str);
            }

            // Empty text restores the full list, clears the matches and shows the side bar again;
            // any other text rebuilds searchList from cities and hides the side bar, since the
            // letter sections no longer apply to a filtered list.
            private void showFiltedList(String str) {
                // 如果搜索框内容为空 , 直接显示所有城市
                if (TextUtils.isEmpty(str)) {
                    adapter.refresh(cities);
                    searchList.clear();
                    sb.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                } else {
                    // 显示搜索到的城市

                    delete.setVisibility(View.VISIBLE);
                    searchList.clear();
                    // A country matches if its Chinese name contains the trimmed input, or its
                    // English name, pinyin or country code starts with it ignoring case; for
                    // example, input " fr " becomes "fr" and matches an English name "France" by
                    // prefix. A null country code is skipped rather than compared.
                    for (County cl : cities) {
                        // 若输入条件中包含国家中文名字,或者包含国家英文名字或拼音简码,选中去
                        if (cl.getCountryNameCn().contains(str.trim())
                                || cl.getCountryNameEn().toLowerCase().startsWith(str.trim().toLowerCase())
                                || cl.getPinyin().toLowerCase().startsWith(str.trim().toLowerCase())
                                || (cl.getCountryCode() != null && cl.getCountryCode().toLowerCase().startsWith(str.trim().toLowerCase()))) {
                            searchList.add(cl);
                        }
                    }
                    adapter.refresh(searchList);
                    sb.setVisibility(View.GONE);
                }
            }
        });

        // 当键盘出现的时候, 隐藏右边的字母
        new KeyboardChangeListener(this).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                LogFactory.d("onKeyboardChange----" + isShow);
                // The keyboard listener also toggles the side bar, so its visibility follows
                // whichever of the filter or the keyboard changed last.
                sb.setVisibility(isShow ? View.GONE : View.VISIBLE);
            }
        });

        delete.setOnClickListener(this);
    }

    @Override
    protected void findViews() {

        sb = (HotelSideBarForCounty) findViewById(R.id.side_bar2);
        // Inflated with no parent because the overlay is attached to the window manager in
        // initView, not placed in this layout.
        dialog = (FrameLayout) getLayoutInflater().inflate(
                R.layout.layout_city_fixed_header, null);
        dialog_tv = (TextView) dialog.findViewById(R.id.city_list_dialog_text);
        lv = (PinnedHeaderListView) findViewById(R.id.hotel_city_list_lv);
        et = (EditText) findViewById(R.id.et_cityList_search);
        delete = findViewById(R.id.city_list_delete);
        bottom = (RelativeLayout) findViewById(R.id.rl_Bottom);
        if (isMutiChose) {
            bottom.setVisibility(View.VISIBLE);
        } else {
            bottom.setVisibility(View.GONE);
        }
        // The bottom bar is hidden while the keyboard is up and restored from isMutiChose when it
        // goes down.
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
    }






    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeViewImmediate detaches the overlay synchronously, so it is gone before the
        // activity's window is torn down.
        getWindowManager().removeViewImmediate(dialog);
        adapter = null;
        cities = null;
        searchList = null;
    }

    @Override
    public void onClick(View view) {
        // Both cancel and delete clear the search text, which through afterTextChanged restores
        // the full list; cancel also closes the keyboard, and back simply finishes.
        switch (view.getId()) {
            case R.id.city_list_cancel:
                et.setText("");
                AppUtils.closeSoftInput(this);
                break;
            case R.id.city_list_delete:
                et.setText("");
                break;
            case R.id.city_list_back:
                finish();
                break;
            default:
                break;
        }
    }


}
