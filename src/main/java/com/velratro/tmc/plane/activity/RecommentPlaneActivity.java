/*
 * Shows a list of recommended flights received through the launching intent and, when one is
 * tapped, starts the next booking, change or return-leg screen for it. initData reads intent
 * extras and shared preferences and builds the adapter, findViews attaches that adapter to the
 * list, and initListener wires the title button and item clicks. onItemClick applies checks in
 * turn: trip-application approval, the company booking mode, then a six-minute window from page
 * creation. doNext picks the target screen from the stored round-trip flag, isReturn and isAlter.
 * The round-trip flag and the city codes, names and dates are read from SPUtils, not from the
 * intent.
 */
package com.velratro.tmc.plane.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.velratro.tmc.R;
import com.velratro.tmc.adapter.RecommentPlaneListAdapter;
import com.velratro.tmc.bean.MyFirstEvent;
import com.velratro.tmc.bean.MySecondEvent;
import com.velratro.tmc.personalcenter.activity.ApplyNoDetailActivity;
import com.velratro.tmc.personalcenter.activity.ApplyNoListActivity;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.NewTitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles list taps itself, so onItemClick receives the position of the recommended flight in
 * list.
 */
public class RecommentPlaneActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private NewTitleView title;
    private ListView lv;
    private RecommentPlaneListAdapter adapter;
    /**
     * Recommended flights shown by the adapter; doNext reads the tapped element and its first
     * cabin and lowest price.
     */
    private ArrayList<PlaneListBean> list;
    /**
     * Outbound leg chosen earlier, set only when this page serves the return leg; doNext's local
     * variable of the same name holds the flight tapped here.
     */
    private PlaneRouteBeanWF firstRoute;
    private boolean isReturn;
    /**
     * Outbound lowest price passed back in as nTimePriceS on the return leg, and forwarded again
     * as nTimePriceS when booking.
     */
    private double timePricesSingle;
    private double timePricesWF;
    private boolean isAlter;
    private String carrier;

    /**
     * Creation time in milliseconds; onItemClick compares it with the current time to decide
     * whether to warn before booking.
     */
    private long mClickTime;
    /**
     * Booking-mode preference, read with default "1"; the value "0" blocks direct booking unless
     * this is a change.
     */
    private String businessbook;


    private TripRouteMergeBean routeBean;
    private CrmAppform.ItemsModel tripApproveBean;
    private List<UserBean> tripPsgs;

    /**
     * When true, booking comes from a trip application and the route, application and passengers
     * below are forwarded.
     */
    private boolean fromTripApply;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtils.getConfigurationContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recomment_plane);
        // Taken once at creation, so the six-minute window counts from when the page opened, not
        // from the last tap.
        mClickTime = System.currentTimeMillis();
        // initData must run before findViews because findViews sets the adapter that initData
        // creates.
        initData();
        findViews();
        initListener();

    }

    private void initData() {
        // Unchecked cast: the sender must put an ArrayList of PlaneListBean under "list".
        list = (ArrayList<PlaneListBean>) getIntent().getSerializableExtra("list");


        isReturn = getIntent().getBooleanExtra("isReturn", false);
        isAlter = getIntent().getBooleanExtra("isAlter", false);
        carrier = getIntent().getStringExtra("carrier");
        businessbook = (String) SPUtils.get(this, "businessbook", "1");
        fromTripApply = getIntent().getBooleanExtra("fromTripApply", false);

        routeBean = (TripRouteMergeBean) getIntent().getSerializableExtra("crmTripRouteBean");
        tripApproveBean = (CrmAppform.ItemsModel) getIntent().getSerializableExtra("crmTripBean");
        tripPsgs = (List<UserBean>) getIntent().getSerializableExtra("tripPsgs");
        // Outside the return leg, firstRoute stays null and timePricesSingle stays 0.
        if (isReturn) {
            firstRoute = (PlaneRouteBeanWF) getIntent().getSerializableExtra("firstRoute");
            timePricesSingle = getIntent().getDoubleExtra("nTimePriceS", 0);
        }
        adapter = new RecommentPlaneListAdapter(this, list);


    }

    private void findViews() {

        title = (NewTitleView) findViewById(R.id.plane_recomment_title);
        lv = (ListView) findViewById(R.id.plane_recomment_lv);
        lv.setAdapter(adapter);

    }

    private void initListener() {
        lv.setOnItemClickListener(this);
        // During a change the title button is cleared; otherwise it leaves this flow.
        if (!isAlter) {
            title.setMore(fromTripApply ? R.drawable.return_trip_detail_icon : R.drawable.home_ic, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trip-application flow goes back to the application detail, using routeBean's
                    // approval number, so routeBean must be non-null here.
                    if (fromTripApply) {
                        Intent intent = new Intent(RecommentPlaneActivity.this, ApplyNoDetailActivity.class);
                        intent.putExtra("orderNo", routeBean.getApprovalno());
                        intent.putExtra("listApprove", true);
                        startActivity(intent);
                        finish();
                        return;
                    }
                    // Any other booking returns to the flight query page.
                    startActivity(new Intent(RecommentPlaneActivity.this, PlaneQueryActivity.class));
                    finish();

                }
            });
        } else {
            title.setMore(0, null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if (fromTripApply) {
            // Only an application whose approve status equals 1 may book; any other value shows a
            // toast and stops, and tripApproveBean must be non-null.
            if (tripApproveBean.getApprovestatus() != 1) {
                ToastUtils.showTextToast("此出差申请单还未审批");
                return;
            }
        } else if ("0".equals(businessbook) && !isAlter) {
            DialogUtil.showDialog(this, "温馨提示", "", "前往", "贵公司只开通了从出差申请单预订", new MyDialog.OnButtonClickListener() {
                @Override
                public void onRightClick() {
                    Intent intent = new Intent(RecommentPlaneActivity.this, ApplyNoListActivity.class);
                    intent.putExtra("from", "geren");
                    startActivity(intent);
                }

                @Override
                public void onLeftClick() {

                }
            });
            return;
        }

        // After six minutes on this page the flight data may be stale, so ask before booking
        long nowTime = System.currentTimeMillis();
        // 6 * 60 * 1000 = 360000 ms; opened at t, a tap at t + 300000 books directly, while a tap
        // at t + 400000 shows the dialog below.
        if (mClickTime + 6 * 60 * 1000 > nowTime) {
            if (list.get(position).isAirlineWei()) {
                doNext(position);
            } else {
                doNext(position);
            }

        } else {
            // Right button books anyway; left button abandons this list and searches again.
            DialogUtil.showDialog(this, Utils.getString(R.string.base_dialog_title_reminder), Utils.getString(R.string.base_dialog_back),
                    Utils.getString(R.string.base_dialog_continue), Utils.getString(R.string.plane_tuigaiqian_flight_changed_do_you_continue_to_malke_a_reservation), new MyDialog.OnButtonClickListener() {
                        @Override
                        public void onRightClick() {

                            if (list.get(position).isAirlineWei()) {
                                doNext(position);
                            } else {
                                doNext(position);
                            }

                        }

                        @Override
                        public void onLeftClick() {

                            // Posts two events carrying "2" before restarting the flight list with
                            // the stored search cities.
                            EventBus.getDefault().post(new MyFirstEvent("2"));
                            EventBus.getDefault().post(new MySecondEvent("2"));
                            Intent intent = new Intent(RecommentPlaneActivity.this, PlaneListActivity.class);
                            intent.putExtra("fromCode", (String) SPUtils.get(RecommentPlaneActivity.this, "fromcitycode", ""));
                            intent.putExtra("toCode", (String) SPUtils.get(RecommentPlaneActivity.this, "ptocitycode", ""));
                            intent.putExtra("fromName", (String) SPUtils.get(RecommentPlaneActivity.this, "fromcityname", ""));
                            intent.putExtra("toName", (String) SPUtils.get(RecommentPlaneActivity.this, "ptocityname", ""));
                            intent.putExtra("isAlter", isAlter);
                            // Round trips restart from the outbound date, single trips from the
                            // single-trip date; trip-application extras are forwarded only for
                            // single trips.
                            if ((Boolean) SPUtils.get(RecommentPlaneActivity.this, "isWF", false)) {
                                intent.putExtra("startDate", (String) SPUtils.get(RecommentPlaneActivity.this, "gotodate", ""));
                            } else {
                                intent.putExtra("startDate", (String) SPUtils.get(RecommentPlaneActivity.this, "planesingdate", ""));
                                if (fromTripApply) {
                                    intent.putExtra("fromTripApply", true);
                                    intent.putExtra("crmTripRouteBean", routeBean);
                                    intent.putExtra("crmTripBean", tripApproveBean);
                                    intent.putExtra("tripPsgs", (Serializable) tripPsgs);

                                }
                            }
                            // The airline is carried only during a change.
                            if (isAlter)
                                intent.putExtra("carrier", carrier);
                            startActivity(intent);
                            finish();
                        }
                    });
        }
    }

    /**
     * Builds the route from the tapped flight and starts exactly one next screen, then closes this
     * page.
     */
    private void doNext(int position) {
        Intent intent = new Intent();
        PlaneRouteBeanWF firstRoute = new PlaneRouteBeanWF();
        firstRoute.setBean(list.get(position));
        // Uses cabin index 0, so every recommended flight must have at least one cabin.
        firstRoute.setCangweiBean(list.get(position).getCangweis().get(0));
        // Round-trip flag stored in preferences, defaulting to false.
        if ((Boolean) SPUtils.get(RecommentPlaneActivity.this, "isWF", false)) {
            // First leg of a round trip: origin and destination codes and names are swapped and
            // the return date is used, so the next list searches the way back.
            if (!isReturn) {
                intent.putExtra("isReturn", true);
                intent.putExtra("firstRoute", firstRoute);
                intent.putExtra("fromCode", (String) SPUtils.get(RecommentPlaneActivity.this, "ptocitycode", ""));
                intent.putExtra("toCode", (String) SPUtils.get(RecommentPlaneActivity.this, "fromcitycode", ""));
                intent.putExtra("fromName", (String) SPUtils.get(RecommentPlaneActivity.this, "ptocityname", ""));
                intent.putExtra("toName", (String) SPUtils.get(RecommentPlaneActivity.this, "fromcityname", ""));
                intent.putExtra("startDate", (String) SPUtils.get(RecommentPlaneActivity.this, "returndate", ""));
                SPUtils.put(RecommentPlaneActivity.this, "fromRecommentPlane", true);//添加此标记代表本次订单是推荐机票预订的
                // The outbound lowest price travels on and comes back here as nTimePriceS when the
                // return list opens this page again.
                intent.putExtra("nTimePriceS", list.get(position).getLow().getPrice());
                intent.setClass(RecommentPlaneActivity.this, PlaneListActivity.class);
            } else {

                // Second leg: the stored outbound route becomes firstRoute and the flight tapped
                // now becomes secondRoute, with both lowest prices forwarded.
                intent.putExtra("firstRoute", this.firstRoute);
                intent.putExtra("secondRoute", firstRoute);
                intent.putExtra("isReturn", true);
                intent.putExtra("nTimePriceS", timePricesSingle);
                intent.putExtra("nTimePriceWF", list.get(position).getLow().getPrice());
                SPUtils.put(RecommentPlaneActivity.this, "fromRecommentPlaneWf", true);//添加此标记代表本次订单是推荐机票预订的
                intent.setClass(RecommentPlaneActivity.this, PlaneBook2Activity.class);
            }
        } else {
            // Single trip: the tapped flight is the only route, priced by its lowest fare.
            intent.putExtra("firstRoute", firstRoute);
            intent.putExtra("nTimePriceS", list.get(position).getLow().getPrice());
            // Changing an existing ticket goes to the change confirmation, carrying airline,
            // return flag and the fromCommentPlane marker.
            if (isAlter) {
                intent.putExtra("carrier", carrier);
                intent.putExtra("isReturn", isReturn);
                intent.putExtra("isAlter", isAlter);
                intent.putExtra("fromCommentPlane", true);
                intent.setClass(RecommentPlaneActivity.this, PlaneAlterConfirmActivity.class);
            } else {

                SPUtils.put(RecommentPlaneActivity.this, "fromRecommentPlane", true);//添加此标记代表本次订单是推荐机票预订的

                if (fromTripApply) {
                    intent.putExtra("fromTripApply", true);
                    intent.putExtra("crmTripRouteBean", routeBean);
                    intent.putExtra("crmTripBean", tripApproveBean);
                    intent.putExtra("tripPsgs", (Serializable) tripPsgs);

                }
                intent.setClass(RecommentPlaneActivity.this, PlaneBook2Activity.class);
            }


        }
        // Finishing removes this list from the back stack once the next screen starts.
        startActivity(intent);
        finish();
    }
}
