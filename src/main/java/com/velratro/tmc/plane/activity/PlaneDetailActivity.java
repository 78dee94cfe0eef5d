/*
 * Shows one flight's header card and its cabin list, and turns a tapped cabin into a route leg for
 * the next screen. initData reads the flight, the return flag and any earlier leg from the intent.
 * initView and setViews dereference mBean, so they need initData to have run first with a "mBean"
 * extra present. chooseCabin sends the leg to one of three places: the change confirmation when
 * "isAlter" is set, the flight list for the return search when isWFFirst holds, or the booking
 * form otherwise. The return search reads its cities from shared preferences with origin and
 * destination swapped.
 */
package com.velratro.tmc.plane.activity;

import android.content.Intent;
import android.widget.ListView;

import com.velratro.tmc.R;
import com.velratro.tmc.adapter.PlaneDetailAdapter;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.views.PlaneDetailListCardView;
import com.velratro.tmc.views.TitleView;

import java.util.ArrayList;

/**
 * The cabins of a flight (the "mBean" extra); a cabin's rules open its refund and change rules. Picking a cabin makes the leg: for a round trip's
 * outbound leg the return flights are searched next, otherwise the booking form opens with the
 * legs chosen ("firstRoute", and "secondRoute" for a return leg).
 */
public class PlaneDetailActivity extends BaseActivity {

    private TitleView titleView;
    private PlaneDetailListCardView card;
    private ListView listView;
    private PlaneListBean mBean;
    /**
     * True when this screen picks the return leg; together with firstRoute it selects the two-leg
     * booking path.
     */
    private boolean isReturn;
    /**
     * The outbound leg chosen earlier, passed in for the return pick; null when the caller passed
     * none.
     */
    private PlaneRouteBeanWF firstRoute;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plane_detail;
    }

    @Override
    protected void initData() {
        mBean = (PlaneListBean) getIntent().getSerializableExtra("mBean");
        isReturn = getIntent().getBooleanExtra("isReturn", false);
        firstRoute = (PlaneRouteBeanWF) getIntent().getSerializableExtra("firstRoute");
    }

    @Override
    protected void findViews() {
        titleView = findViewById(R.id.plane_detail_title);
        card = findViewById(R.id.plane_detail_cardview);
        listView = findViewById(R.id.plane_detail_lv);
    }

    @Override
    protected void initView() {
        // Carrier name and airline are joined with no separator, both in the title and on the
        // card.
        titleView.setTitle(mBean.getCarriername() + mBean.getAirline());
        card.setFlightName(mBean.getCarriername() + mBean.getAirline());
        card.setDate0(mBean.getDeptdate());
        card.setDate1(mBean.getArridate());
        card.setTime0(mBean.getDepttime());
        card.setTime1(mBean.getArritime());
        // A null terminal is dropped rather than shown as the text "null".
        card.setPort0(mBean.getSimpleQrgname() + (mBean.getDeptterm() == null ? "" : mBean.getDeptterm()));
        card.setPort1(mBean.getSimpleArriname() + (mBean.getArriterm() == null ? "" : mBean.getArriterm()));
        card.setFood(mBean.getMealcode());
        // The bean's trip type wins. Only when it is null is the label derived from the stop
        // count: "0" gives "直飞", and any other value, null included, gives "经停".
        card.setShowJt(mBean.getTripType() != null ? mBean.getTripType() : ("0".equals(mBean.getStopnumber()) ? "直飞" : "经停"));
        card.setTvDistance(mBean.getFlydistance() + "KM");
    }

    @Override
    protected void setViews() {
        // A null cabin list is replaced by an empty one, so the adapter shows no rows instead of
        // failing.
        PlaneDetailAdapter adapter = new PlaneDetailAdapter(this, mBean,
                mBean.getCangweis() == null ? new ArrayList<PlaneListBean.CangweisBean>() : mBean.getCangweis());
        // pos indexes mBean.getCangweis() directly, the same list the adapter was built from, so
        // the rules screen gets the tapped cabin.
        adapter.setOnTuiGaiQianClickListener((pos, isWeiBei) -> {
            Intent intent = new Intent(this, PlanTuiGaiQianActivity.class);
            intent.putExtra("mBean", mBean);
            intent.putExtra("cangweiBean", mBean.getCangweis().get(pos));
            startActivity(intent);
        });
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        // The row position maps straight into the cabin list. Rows exist only when that list is
        // non-null, because a null list gave the adapter an empty one.
        listView.setOnItemClickListener((parent, view, position, id) -> chooseCabin(mBean.getCangweis().get(position)));
    }

    /**
     * The outbound leg of a round trip is being chosen.
     */
    public boolean isWFFirst() {
        // SPUtils.get returns an Object, cast to Boolean with false as its default. Requiring
        // isReturn to be false keeps a return-leg screen from starting another return search.
        return (Boolean) SPUtils.get(this, "isWF", false) && !isReturn;
    }

    private void chooseCabin(PlaneListBean.CangweisBean cabin) {
        // Each pick builds a new leg that pairs the whole flight with the chosen cabin.
        PlaneRouteBeanWF route = new PlaneRouteBeanWF();
        route.setBean(mBean);
        route.setCangweiBean(cabin);
        Intent intent = new Intent();
        // These trip-apply extras go on the outgoing intent in every branch.
        intent.putExtra("fromTripApply", getIntent().getBooleanExtra("fromTripApply", false));
        intent.putExtra("crmTripBean", getIntent().getSerializableExtra("crmTripBean"));
        intent.putExtra("crmTripRouteBean", getIntent().getSerializableExtra("crmTripRouteBean"));
        intent.putExtra("tripPsgs", getIntent().getSerializableExtra("tripPsgs"));
        if (getIntent().getBooleanExtra("isAlter", false)) {
            // A ticket change goes straight to the change confirmation with the order it changes.
            intent.setClass(this, PlaneAlterConfirmActivity.class);
            // putExtras copies every incoming extra first, then firstRoute and nTimePriceS
            // overwrite any of the same name, so the order of these puts matters.
            intent.putExtras(getIntent());
            intent.putExtra("firstRoute", route);
            // nTimePriceS is this flight's lowest price, or 0 when the flight has no low entry.
            intent.putExtra("nTimePriceS", mBean.getLow() == null ? 0 : mBean.getLow().getPrice());
            startActivity(intent);
            return;
        }
        if (isWFFirst()) {
            intent.setClass(this, PlaneListActivity.class);
            intent.putExtra("isReturn", true);
            intent.putExtra("firstRoute", route);
            // Origin and destination swap: the return search flies from the stored "ptocity"
            // values back to the stored "fromcity" values, each defaulting to an empty string.
            intent.putExtra("fromCode", (String) SPUtils.get(this, "ptocitycode", ""));
            intent.putExtra("toCode", (String) SPUtils.get(this, "fromcitycode", ""));
            intent.putExtra("fromName", (String) SPUtils.get(this, "ptocityname", ""));
            intent.putExtra("toName", (String) SPUtils.get(this, "fromcityname", ""));
            // The return date passed in as "backDate" becomes the next search's start date.
            intent.putExtra("startDate", getIntent().getStringExtra("backDate"));
        } else {
            intent.setClass(this, PlaneBook2Activity.class);
            // Both conditions are needed; a return pick that has no outbound leg falls through to
            // one-leg booking with this leg alone.
            if (isReturn && firstRoute != null) {
                intent.putExtra("firstRoute", firstRoute);
                intent.putExtra("secondRoute", route);
                intent.putExtra("isReturn", true);
                // nTimePriceWF holds this return flight's lowest price and nTimePriceS the
                // outbound flight's, each 0 when absent.
                intent.putExtra("nTimePriceWF", mBean.getLow() == null ? 0 : mBean.getLow().getPrice());
                intent.putExtra("nTimePriceS", firstRoute.getBean().getLow() == null ? 0 : firstRoute.getBean().getLow().getPrice());
            } else {
                intent.putExtra("firstRoute", route);
                intent.putExtra("nTimePriceS", mBean.getLow() == null ? 0 : mBean.getLow().getPrice());
            }
        }
        startActivity(intent);
    }
}
