/*
 * Shows the personal center's order categories and opens the matching order list when one is
 * tapped. Service flags from the launching Intent decide which entries may open. onClick builds
 * one Intent per tap, picks a target class by view id, adds any extras and starts it once at the
 * end. A disabled service shows a toast and returns before anything starts. The flags are read
 * once in initData, so a flag that changes later only takes effect on a new launch of this screen.
 */
package com.velratro.tmc.personalcenter.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.H5.H5Activity;
import com.velratro.tmc.H5.H5Route;
import com.velratro.tmc.R;
import com.velratro.tmc.approve.ApproveAllOrderListActivity;
import com.velratro.tmc.base.BaseMvpActivity;
import com.velratro.tmc.base.BasePresenter;
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInterSheetListActivity;
import com.velratro.tmc.usecar.CarOrderListActivity;
import com.velratro.tmc.utils.ToastUtils;

public class MoreOrderListActivity extends BaseMvpActivity implements View.OnClickListener{

    private TextView tvPlaneOrderList;
    private TextView tvTrainOrderList;
    private TextView tvHotelOrderList;
    private TextView tvTripOrderList;
    private TextView tvNetNeedOrderList;
    private TextView tvVisaOrderList;
    private TextView tvCarOrderList;
    /**
     * A flag counts as enabled only when it equals "1". A missing extra (null), an empty string or
     * any other value disables that entry.
     */
    private String airService,hotelService,trainService,carService, chuchaiApproveService,expenseService;
    private TextView moreExpense;

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so no presenter is attached to this screen.
        return null;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        airService = intent.getStringExtra("airService");
        hotelService = intent.getStringExtra("hotelService");
        trainService = intent.getStringExtra("trainService");
        carService = intent.getStringExtra("carService");
        chuchaiApproveService = intent.getStringExtra("chuchaiApproveService");
        expenseService = intent.getStringExtra("expenseService");
    }

    @Override
    protected void findViews() {
        // Each cast assumes the layout declares these ids as TextViews. A different view type
        // would throw ClassCastException here.
        tvPlaneOrderList = ((TextView) findViewById(R.id.more_plane_order_list));
        tvTrainOrderList = ((TextView) findViewById(R.id.more_train_order_list));
        tvHotelOrderList = ((TextView) findViewById(R.id.more_hotel_order_list));
        tvTripOrderList = ((TextView) findViewById(R.id.more_trip_order_list));
        tvNetNeedOrderList = ((TextView) findViewById(R.id.more_net_need_order_list));
        tvVisaOrderList = ((TextView) findViewById(R.id.more_qianzheng_order_list));
        tvCarOrderList = ((TextView) findViewById(R.id.more_car_order_list));
        moreExpense = (TextView) findViewById(R.id.more_expense);
    }

    @Override
    protected void getData() {

    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void initListener() {
        // Dereferences the fields set in findViews, so it must run after them. One listener, the
        // activity itself, serves all eight rows, and onClick dispatches on the view id.
        tvPlaneOrderList.setOnClickListener(this);
        tvTrainOrderList.setOnClickListener(this);
        tvHotelOrderList.setOnClickListener(this);
        tvTripOrderList.setOnClickListener(this);
        tvNetNeedOrderList.setOnClickListener(this);
        tvVisaOrderList.setOnClickListener(this);
        tvCarOrderList.setOnClickListener(this);
        moreExpense.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_order_list;
    }

    @Override
    public void onClick(View v) {
        // clazz stays null for branches that open nothing through the shared Intent, so the final
        // startActivity is skipped. The Intent is created first so each branch can add extras
        // before setClass.
        Class clazz = null;
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.more_plane_order_list:
                // isEmpty covers both null and "". For example, with airService null the check
                // fails, a toast is shown and the method returns.
                if (!TextUtils.isEmpty(airService) && airService.equals("1")){
                    clazz = ApproveAllOrderListActivity.class;
                    // ApproveAllOrderListActivity serves air, train and hotel alike; the "class" extra
                    // selects which list it shows.
                    intent.putExtra("class", "air");
                }else {
                    ToastUtils.showTextToast("贵公司未开启机票预订功能");
                    // Returning, rather than breaking, skips the final block so no activity is
                    // started for a disabled service.
                    return;
                }
                break;
            case R.id.more_train_order_list:
                if (!TextUtils.isEmpty(trainService) && trainService.equals("1")){
                    clazz = ApproveAllOrderListActivity.class;
                    intent.putExtra("class", "train");
                }else {
                    ToastUtils.showTextToast("贵公司未开启火车票预订功能");
                    return;
                }
                break;
            case R.id.more_hotel_order_list:
                if (!TextUtils.isEmpty(hotelService) && hotelService.equals("1")) {
                    clazz = ApproveAllOrderListActivity.class;
                    intent.putExtra("class", "hotel");
                }else {
                    ToastUtils.showTextToast("贵公司未开启酒店预订功能");
                    return;
                }
                break;
            case R.id.more_trip_order_list:
                if (!TextUtils.isEmpty(chuchaiApproveService) && chuchaiApproveService.equals("1")){
                    // ApplyNoListActivity is in this same package, which is why it has no import.
                    clazz = ApplyNoListActivity.class;
                    intent.putExtra("from", "geren");
                }else {
                    ToastUtils.showTextToast("贵公司未开启出差申请单功能");
                    return;
                }
                break;
            case R.id.more_net_need_order_list:
                // Checks only for null, but an empty string also fails equals("1"), so the outcome
                // matches the other branches. This entry is gated by the air flag, not a flag of
                // its own.
                if (airService!= null && airService.equals("1")){
                    clazz = PlaneInterSheetListActivity.class;
                }else {
                    ToastUtils.showTextToast("贵公司未开启机票预订功能");
                    return;
                }
                break;
            case R.id.more_qianzheng_order_list:
                // Only shows a toast and breaks with clazz still null, so nothing is opened.
                ToastUtils.showTextToast("开发中，敬请期待");
                break;
            case R.id.more_car_order_list:
                if (!TextUtils.isEmpty(carService) && carService.equals("1")) {
                    clazz = CarOrderListActivity.class;
                }else {
                    ToastUtils.showTextToast("贵公司未开启用车预订功能");
                    return;
                }
                break;
            case R.id.more_expense:
                // Opens the H5 expense list directly with this class's simple name and an empty
                // string, and checks no service flag. clazz stays null, so the final block does
                // not start a second activity.
                H5Activity.launch(MoreOrderListActivity.this, MoreOrderListActivity.class.getSimpleName(), "", H5Route.EXPENSE_ORDER_LIST);
                break;
        }
        // Only the branches that set clazz reach here with a target. Any extras added earlier go
        // with the Intent.
        if (clazz != null) {
            intent.setClass(MoreOrderListActivity.this, clazz);
            startActivity(intent);
        }
    }
}
