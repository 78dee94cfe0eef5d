/*
 * Hotel keyword search screen: as the user types, the text with spaces removed is sent to the
 * hotel autocomplete service for the current city, and the returned nodes fill the list. Picking a
 * node, or pressing Enter or Search, goes through onClick. That either opens the hotel's detail
 * page or returns the node to the caller under KEYWORD_KEY with result code 30, and closes the
 * screen in both cases. Check-in and check-out dates and trip-application data arrive as intent
 * extras in initData and are only forwarded to the detail page. Each new request cancels the
 * previous one by the tag autoCompleteHotel, and so does onDestroy.
 */
package com.velratro.tmc.hotel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.hotel.bean.HotelKeywordSearchNode;
import com.velratro.tmc.hotel.bean.HotelLocationBean;
import com.velratro.tmc.hotel.viewbinder.HotelKeywordSearchNodeViewBinder;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.KeyBoardUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClickListener;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class HotelKeywordActivity extends BaseActivity implements View.OnKeyListener, OnItemClickListener<HotelKeywordSearchNode> {

    /**
     * Extra name under which the chosen node is returned to the caller in the non-hotel branch of
     * onClick.
     */
    public static final String KEYWORD_KEY = "keywordBean";
    EditText           et;
    ImageView          ivDel;
    ImageView          hotelKeywordBack;//返回键
    RecyclerView       hotelKeywordLv;
    private MultiTypeAdapter   searchAdapter;
    private Items              items;
    private List<HotelLocationBean> list_all;
    private String               keyword    = "";
    /**
     * Default city code, replaced in initData by the cityId extra, which is null when the caller
     * sends none.
     */
    private String               cityId     = "100000";
    /**
     * Latest autocomplete results; refreshList copies them into items, the list the adapter
     * displays.
     */
    private ArrayList<HotelKeywordSearchNode> searchBeanList;
    private String                         checkIn;
    private String                         checkOut;
    private String                  minCheckDate;
    /**
     * When true, onClick forwards the trip-approval, route and passenger extras to the hotel
     * detail page.
     */
    private boolean                 fromTripApply;
    private CrmAppform.ItemsModel tripApproveBean;
    private TripRouteMergeBean    routeBean;
    private List<UserBean> standardTripPsgs;

    @Override
    protected void setViews() {

    }

    @Override
    protected void initData() {
        // Creates the adapter and backing lists that initView later wires to the RecyclerView, so
        // this must run before initView.
        searchBeanList = new ArrayList<>();
        searchAdapter = new MultiTypeAdapter();
        items = new Items();
        list_all = new ArrayList<>();
        // Binds the views before et is used below; setting the passed keyword on the bound field
        // fires onTextChange, which starts a search at once.
        ButterKnife.bind(this);

        cityId = getIntent().getStringExtra("cityId");
        keyword = getIntent().getStringExtra("keyWord");
        checkIn = getIntent().getStringExtra("checkIn");
        checkOut = getIntent().getStringExtra("checkOut");
        minCheckDate = getIntent().getStringExtra("minCheckIn");
        fromTripApply = getIntent().getBooleanExtra("fromTripApply", false);
        tripApproveBean = (CrmAppform.ItemsModel) getIntent().getSerializableExtra("crmTripBean");
        routeBean = (TripRouteMergeBean) getIntent().getSerializableExtra("crmTripRouteBean");
        standardTripPsgs = (List<UserBean>) getIntent().getSerializableExtra("standardTripPsgs");

        if (!TextUtils.isEmpty(keyword)) {
            et.setText(keyword);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_search_keyword;
    }

    @Override
    protected void initView() {
        // The adapter shows items, which refreshList keeps in step with searchBeanList; each
        // HotelKeywordSearchNode is drawn by a view binder that is given this activity as its item
        // click listener.
        searchAdapter.setItems(items);
        searchAdapter.register(HotelKeywordSearchNode.class, new HotelKeywordSearchNodeViewBinder(this));
        hotelKeywordLv.setLayoutManager(new LinearLayoutManager(this));
        hotelKeywordLv.setAdapter(searchAdapter);
        et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Enter counts only on key release, so one press searches once, while the Search
                // key counts on any action; returning false leaves the event to the field's
                // default handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)
                        || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    keyword = et.getText().toString();
                    onClick(new HotelKeywordSearchNode(keyword));
                }
                return false;
            }
        });

    }

    @Override
    protected void initListener() {
        // Resize the window when the soft keyboard opens so the result list stays above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void getData() {
        super.getData();


    }


    @OnTextChanged(R.id.et)
    void onTextChange(CharSequence text) {
        // Empty text hides the clear button and sends no request; the results on screen are left
        // as they are.
        if (TextUtils.isEmpty(text)) {
            ivDel.setVisibility(View.GONE);
            if (list_all.size() > 0) {
                list_all.clear();
            }
        } else {
            ivDel.setVisibility(View.VISIBLE);
            // Spaces are removed before the request, so typing "Grand Hotel" searches for
            // "GrandHotel".
            keyword = text.toString().replaceAll(" ", "");
            getKeyword();
        }
    }

    @OnClick(R.id.hotel_keyword_back)
    void onBack() {
        finish();
    }

    @OnClick(R.id.iv_del)
    void onClearClick() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Setting empty text runs onTextChange, which hides the clear button; refreshList(null)
        // below then empties the list, since that handler leaves results in place.
        et.setText("");
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();

        refreshList(null);
        KeyBoardUtils.openKeybord(et, this);
    }

    /**
     * Replaces the shown results with list, or just clears them when list is null; the data goes
     * through searchBeanList into items, followed by a full adapter refresh.
     */
    private void refreshList(ArrayList<HotelKeywordSearchNode> list) {
        searchBeanList.clear();
        if (list != null) {
            searchBeanList.addAll(list);
        }

        items.clear();
        items.addAll(searchBeanList);

        searchAdapter.notifyDataSetChanged();
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Same trigger rule as the field's own key listener: Enter on release or Search on any
        // action; the raw text, spaces kept, becomes a keyword node handled by onClick.
        if ((keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)
                || keyCode == KeyEvent.KEYCODE_SEARCH) {
            keyword = et.getText().toString();
            if (Utils.DEBUG) {
                System.out.println(keyword + " kkkkk " + keyCode);
            }
            onClick(new HotelKeywordSearchNode(keyword));
        }
        return false;
    }

    private void getKeyword() {
        Map<String, String> params = new HashMap<>();
        params.put("keyWord", keyword);
        params.put("cityCode", cityId);
        params.put("language", "cn");
        params.put("scene", "APP");

        // Only the keyword and city code travel in the request; it is serialized to JSON, and that
        // JSON is also signed for the call.
        Request request = new Request();
        request.setKeyWord(keyword);
        request.setCityCode(cityId);

        String json = AppUtils.getJson(request);
        // Cancel any request still running from an earlier keystroke so only the newest response
        // refreshes the list.
        ApiCancleManager.getInstance().cancel("autoCompleteHotel");
        RxRetrofitManager.getInstance()
                .setTag("autoCompleteHotel")
                .getApiService()
                .autoCompleteHotel(json, "xinglvand", CommonRequestParams.getSign(json), MyApplication.globalLoggedKey)
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<HotelKeywordSearchNode>>>(context, false, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<ArrayList<HotelKeywordSearchNode>> bean) {
                        // A relogin status is handed to AppUtils.cxdl with the server message, and
                        // the list stays unchanged.
                        if (bean.getStatus() == RxTransformer.STATUS_RELOGIN) {
                            AppUtils.cxdl(context, bean.getMsg(), bean.getAndDedicatedResult());
                            return;
                        }
                        // A response without data keeps the previous results on screen.
                        if(bean.getData() != null){
                            refreshList(bean.getData());
                        }


                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    public void onClick(HotelKeywordSearchNode bean) {
        // Only a node with category "0" and a non-empty hotel number opens the detail page; any
        // other node goes back to the caller.
        if ("0".equals(bean.getCategory()) && !TextUtils.isEmpty(bean.getHotelNo())) {
            MobclickAgent.onEvent(context, "hotel_check");
            //酒店
            Intent intent = new Intent(context, HotelDetailActivity.class);
            intent.putExtra("hotelNo", bean.getHotelNo());
            intent.putExtra("checkIn", checkIn);
            intent.putExtra("checkOut", checkOut);
            // Strategy and supply are sent empty from this screen.
            intent.putExtra("showStrategy", "");
            intent.putExtra("supply", "");
            intent.putExtra("minCheckIn", minCheckDate);
            if (fromTripApply) {
                intent.putExtra("fromTripApply", true);
                intent.putExtra("crmTripRouteBean", routeBean);
                intent.putExtra("crmTripBean", tripApproveBean);
                intent.putExtra("standardTripPsgs", (Serializable) standardTripPsgs);
            }
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra(KEYWORD_KEY, bean);
            // Result code 30 carries the node under KEYWORD_KEY; the finish below delivers it.
            setResult(30, intent);
        }
        // Both branches close the search screen, so going back from the detail page does not
        // return here.
        finish();

    }

    @Override
    protected void onDestroy() {
        // Cancels an autocomplete call still in flight so its response does not refresh the views
        // of a destroyed screen.
        ApiCancleManager.getInstance().cancel("autoCompleteHotel");
        super.onDestroy();
    }
}
