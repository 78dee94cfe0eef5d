/*
 * Keeps the first leg of the order being changed, a chosen date and a cabin index, and passes them
 * to the flight list as a change search. The date starts at that leg's departure date, and at
 * today if the order has no legs or that leg has no date. It changes only through the calendar
 * screen's result and is shown as month-day with a weekday.
 */
package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.common.CldActivity;
import com.velratro.tmc.common.bean.DictionaryBean;
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.MyPickerView;
import com.velratro.tmc.views.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of a flight ticket change (extras "orderNo" and the PlaneOrderDetailBean under its
 * class name): the route of the order's first leg is fixed; the user picks a new date and a
 * cabin class, then the flights of the same airline on that date are listed (PlaneListActivity
 * with "isAlter", "carrier", "cabinType" and the order passed along; the pick ends in
 * PlaneAlterConfirmActivity).
 */
public class PlaneAlterQueryActivity extends BaseActivity {

    /**
     * CABIN_NAMES and CABIN_CODES are parallel arrays, and cabinIndex picks both the label shown
     * and the code sent. For example, index 2 shows 公务舱/头等舱 and sends "CF", while index 0 sends an
     * empty code.
     */
    private static final String[] CABIN_NAMES = {"不限", "经济舱", "公务舱/头等舱"};
    private static final String[] CABIN_CODES = {"", "Y", "CF"};
    /**
     * The request code sent to the calendar, and the result code it must return for the picked
     * date to be taken.
     */
    private static final int REQUEST_DATE = 25;
    private static final int RESULT_DATE = 9;

    TextView fromCity;
    TextView toCity;
    TextView date;
    TextView carbinType_tv;
    TextView tvWeek;
    LinearLayout llPlaneType;

    private String orderNo;
    private PlaneOrderDetailBean orderBean;
    private PlaneOrderDetailBean.RoutesBean route;
    /**
     * Today, unless initData finds a first leg with a departure date.
     */
    private String newDate = TimeUtils.getToday();
    private int cabinIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_alter_query;
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        orderBean = (PlaneOrderDetailBean) getIntent().getSerializableExtra(PlaneOrderDetailBean.class.getName());
        if (orderBean != null && orderBean.getRoutes() != null && !orderBean.getRoutes().isEmpty()) {
            // Only the first leg is read, so the search and the city labels come from the order's
            // first route alone.
            route = orderBean.getRoutes().get(0);
            // A null departure date keeps today as the starting date.
            if (route.getDeptdate() != null) newDate = route.getDeptdate();
        }
    }

    @Override
    protected void initView() {
        ((TitleView) findViewById(R.id.alter_plane_title)).setTitle("改签");
        if (route != null) {
            fromCity.setText(route.getOrgname());
            toCity.setText(route.getArriname());
        }
        carbinType_tv.setText(CABIN_NAMES[cabinIndex]);
        showDate();
    }

    @Override
    protected void setViews() {
    }

    private void showDate() {
        date.setText(TimeUtils.getMMddFormat(newDate));
        tvWeek.setText(TimeUtils.getWeekDay(newDate));
    }

    public void onCarbinTypeClick() {
        List<DictionaryBean> selections = new ArrayList<>();
        for (String name : CABIN_NAMES) {
            DictionaryBean bean = new DictionaryBean();
            bean.setName(name);
            selections.add(bean);
        }
        // The picker opens on the current choice; a confirm stores the index, which onSureClick
        // later uses for the code.
        new MyPickerView(this, null).setTitle("舱位等级").setPosition(cabinIndex).setSelections(selections, true)
                .setListener(new MyPickerView.OnPickerViewSure() {
                    @Override
                    public void onSingleSureClick(int which) {
                        cabinIndex = which;
                        carbinType_tv.setText(CABIN_NAMES[which]);
                    }

                    @Override
                    public void onMultiSureClick(List<Integer> positions) {
                    }
                }).showSingleChoseExpandable();
    }

    public void onDateItemClick() {
        Intent intent = new Intent(context, CldActivity.class);
        // Single-date pick, with today as the first allowed day and the current date preselected.
        intent.putExtra("KEY_ISSINGLE", true);
        intent.putExtra("KEY_FIRST_TAG", "改签日期");
        intent.putExtra("KEY_INTERVAL_DAY_FIRST", TimeUtils.getToday());
        intent.putExtra("KEY_SELECTED_DATE_1", newDate);
        startActivityForResult(intent, REQUEST_DATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, a non-matching result code or a null intent is ignored, and the
        // previous date is kept.
        if (requestCode == REQUEST_DATE && resultCode == RESULT_DATE && data != null) {
            newDate = data.getStringExtra("KEY_RESULT_FIRST");
            showDate();
        }
    }

    public void onSureClick() {
        // With no first leg there is nothing to search from, so only a message is shown.
        if (route == null) {
            ToastUtils.showTextToast("未获取到原航班信息");
            return;
        }
        // The stored isWF flag is set to false before the list opens.
        SPUtils.put(context, "isWF", false);
        Intent intent = new Intent(context, PlaneListActivity.class);
        intent.putExtra("fromCode", route.getOrgcode());
        intent.putExtra("toCode", route.getArricode());
        intent.putExtra("fromName", route.getOrgname());
        intent.putExtra("toName", route.getArriname());
        intent.putExtra("startDate", newDate);
        intent.putExtra("isAlter", true);
        // Besides the route and date, the list gets the leg's carrier code, the cabin code for the
        // chosen index, and the order with its number for the following steps.
        intent.putExtra("carrier", route.getCarriecode());
        intent.putExtra("cabinType", CABIN_CODES[cabinIndex]);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra(PlaneOrderDetailBean.class.getName(), orderBean);
        startActivity(intent);
    }
}
