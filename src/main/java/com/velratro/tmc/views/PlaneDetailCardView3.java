/*
 * Card view with the same facade shape as PlaneDetailCardView2, but built from
 * layout_plane_detail_card3, which is looked up with the same child ids. init finds each child
 * once; after that, setters push text into those views and getters read it back, with no separate
 * fields holding the values. A few setters choose visibility from their argument, and
 * setTuigaiqian makes the luggage row open PlanTuiGaiQianActivity carrying the flight and cabin
 * beans. Unlike the other card, it exposes getShareFlightName but has no background-colour setter.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.plane.activity.PlanTuiGaiQianActivity;
import com.velratro.tmc.plane.bean.PlaneListBean;

public class PlaneDetailCardView3 extends FrameLayout {


    private TextView date0, date1, time0, time1, port0, port1, tuigaiqian, flightName, food, shareFlightName, tvLuggageContent;
    private TextView tvCheap;
    private View share_ll;
    private LinearLayout llLuggage;
    private TextView tvJt;
    private TextView tvJtCity;
    private TextView tvZheKouInfo;
    private TextView tvDistance;
    private Context context;

    public PlaneDetailCardView3(Context context) {
        super(context, null);
        init(context);
    }

    public PlaneDetailCardView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflated into this view before any lookup. Every accessor below assumes init ran, which
        // both constructors guarantee.
        LayoutInflater.from(context).inflate(R.layout.layout_plane_detail_card3, this, true);
        date0 = (TextView) findViewById(R.id.plane_detail2_date0);
        date1 = (TextView) findViewById(R.id.plane_detail2_date1);
        time0 = (TextView) findViewById(R.id.plane_detail2_time0);
        time1 = (TextView) findViewById(R.id.plane_detail2_time1);
        port0 = (TextView) findViewById(R.id.plane_detail2_port0);
        port1 = (TextView) findViewById(R.id.plane_detail2_port1);
        tuigaiqian = (TextView) findViewById(R.id.plane_detail2_tuigaiqian);
        flightName = (TextView) findViewById(R.id.plane_detail2_flight_name);
        food = (TextView) findViewById(R.id.plane_detail2_food);
        shareFlightName = (TextView) findViewById(R.id.plane_detail2_share_flight_name);
        share_ll = findViewById(R.id.plane_detail2_share_ll);
        tvJt = (TextView) findViewById(R.id.plane_detail2_jt);
        tvJtCity = (TextView) findViewById(R.id.plane_detail2_jtCity);
        tvDistance = (TextView) findViewById(R.id.plane_detail_card_distance);
        tvLuggageContent = (TextView) findViewById(R.id.plane_luggage_card_tv);
        llLuggage = (LinearLayout) findViewById(R.id.ll_bottom_luggage);
        tvZheKouInfo = (TextView) findViewById(R.id.plane_detail2_zhekou_tv);
        tvCheap = (TextView) findViewById(R.id.plane_card_cheap_flag);
    }

    public String getDate0() {
        return date0.getText().toString();
    }

    public void setDate0(String date0) {
        this.date0.setText(date0);
    }

    public String getDate1() {
        return date1.getText().toString();
    }

    public void setDate1(String date1) {
        this.date1.setText(date1);
    }

    public String getTime0() {
        return time0.getText().toString();
    }

    public void setTime0(String time0) {
        this.time0.setText(time0);
    }

    public String getTime1() {
        return time1.getText().toString();
    }

    public void setTime1(String time1) {
        this.time1.setText(time1);
    }

    public String getPort0() {
        return port0.getText().toString();
    }

    public void setPort0(String port0) {
        this.port0.setText(port0);
    }

    public String getPort1() {
        return port1.getText().toString();
    }

    public void setPort1(String port1) {
        this.port1.setText(port1);
    }

    public String getTuigaiqian() {
        return tuigaiqian.getText().toString();
    }

    public void setTuigaiqian(final Context context, final PlaneListBean mBean, final PlaneListBean.CangweisBean cwBean) {
        tuigaiqian.setVisibility(VISIBLE);
        // Each call replaces the luggage row's click handler. The handler builds its intent at
        // click time from the context and bean references captured here, so changes made to those
        // bean objects before the click are carried along.
        llLuggage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlanTuiGaiQianActivity.class);
                intent.putExtra("cangweiBean", cwBean);
                intent.putExtra("mBean", mBean);
                context.startActivity(intent);
            }
        });
    }


    public String getFlightName() {
        return flightName.getText().toString();
    }

    public void setFlightName(String flightName) {
        this.flightName.setText(flightName);
    }

    public String getFood() {
        return food.getText().toString();
    }

    public void setFood(String food) {
        this.food.setText(food);
    }

    public String getShareFlightName() {
        // Reads the view even while the shared row is hidden, so it returns the last text set or
        // the layout's initial text.
        return shareFlightName.getText().toString();
    }

    public void setShareFlightName(String company, String bean) {
        // A null or empty second argument hides the row. Otherwise both arguments are joined
        // directly, so 'MU' and '5101' show 'MU5101'.
        if (TextUtils.isEmpty(bean)) {
            share_ll.setVisibility(GONE);
        } else {
            share_ll.setVisibility(VISIBLE);
            shareFlightName.setText(company + bean);
        }
    }

    public void setShowJt(String jtTag) {
        // Calling equals on the literal means a null tag hides the view instead of throwing.
        if ("经停".equals(jtTag)) {
            tvJt.setVisibility(View.VISIBLE);
        } else {
            tvJt.setVisibility(View.GONE);
        }
    }

    public void setJtCity(String jtCities) {
        // Null or empty input is ignored, so the last non-empty cities stay on screen.
        if (!TextUtils.isEmpty(jtCities)) {
            tvJtCity.setText(jtCities);
        }
    }

    public void setZheKouInfo(String zheKouInfo) {
        tvZheKouInfo.setText(zheKouInfo);
    }


    public void setDistances(String distancesStr) {
        // Shown as given; no formatting or units are added here.
        tvDistance.setText(distancesStr);
    }

    public void setCheapFlag(String isCheapFlag) {
        // The empty check comes before equals, so a null flag reaches the else branch. Any value
        // other than "1", such as "0" or "true", leaves the badge INVISIBLE, still taking up its
        // space.
        if (!TextUtils.isEmpty(isCheapFlag) && isCheapFlag.equals("1")) {
            tvCheap.setVisibility(VISIBLE);
        } else {
            tvCheap.setVisibility(INVISIBLE);
        }
    }



    public void setLuggageContent(String name) {
        // Sets the text only; the luggage row's click behaviour comes from setTuigaiqian.
        tvLuggageContent.setText(name);
    }
}
