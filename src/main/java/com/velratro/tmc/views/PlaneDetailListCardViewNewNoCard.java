/*
 * A flight card without a card background. It inflates its layout once, caches the child views and
 * hides the route type label until a caller sets it. Share-flight and flight-time setters treat
 * null, empty, "NULL" and "null" alike as missing. setTuigaiqian makes the tuigaiqian label
 * visible and lets both bottom labels open the same rules activity. setLuggage then decides
 * whether the bottom bar shows from the luggage text and that label's current visibility, so
 * calling setTuigaiqian first lets the bar appear even with no luggage text.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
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

import org.apache.commons.lang3.StringUtils;

public class PlaneDetailListCardViewNewNoCard extends FrameLayout {
    private TextView date0, date1;
    private TextView time0, time1;
    private TextView port0, port1, routeTypeTv;
    private TextView shareFlightName, shareFlightName2, tuigaiqianTv, luggageTv;
    private TextView flightName;
    private View share_ll;
    private View plane_detail_share_ll;
    private LinearLayout llBg;
    private TextView food, tvJt, tvJtCity, tvDistance, tvCheapFlag;
    private Context context;
    private LinearLayout bottomLayout;
    private TextView flytime;

    public PlaneDetailListCardViewNewNoCard(Context context) {
        this(context, null);
    }

    public PlaneDetailListCardViewNewNoCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * The generic findViewById needs no casts. Any id missing from the layout leaves its field
     * null, which setFlytime guards against.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.plane_detail_list_card_view_no_card, this, true);
        routeTypeTv = findViewById(R.id.route_type_tv);
        plane_detail_share_ll = findViewById(R.id.plane_detail_share_ll);
        shareFlightName2 = findViewById(R.id.plane_detail_share_flight_name);
        date0 = findViewById(R.id.plane_detail2_date0);
        date1 = findViewById(R.id.plane_detail2_date1);
        time0 = findViewById(R.id.plane_detail2_time0);
        time1 = findViewById(R.id.plane_detail2_time1);
        port0 = findViewById(R.id.plane_detail2_port0);
        port1 = findViewById(R.id.plane_detail2_port1);
        flightName = findViewById(R.id.plane_detail2_flight_name);
        tuigaiqianTv = findViewById(R.id.tv_bottom_tuigaiqian);
        luggageTv = findViewById(R.id.tv_bottom_luggage);
        bottomLayout = findViewById(R.id.ll_bottom_luggage);
        food = findViewById(R.id.plane_detail2_food);
        shareFlightName = findViewById(R.id.plane_detail2_share_flight_name);
        share_ll = findViewById(R.id.plane_detail2_share_ll);
        llBg = findViewById(R.id.plane_card_bg);
        tvJt = findViewById(R.id.plane_detail2_jt);
        tvJtCity = findViewById(R.id.plane_detail2_jtCity);
        tvDistance = findViewById(R.id.plane_detail_card_distance);
        tvCheapFlag = findViewById(R.id.plane_card_cheap_flag);
        flytime = findViewById(R.id.plane_detail_card_flytime);
        // Hidden by default so the label takes no space unless setRouteTypeTv is called.
        routeTypeTv.setVisibility(View.GONE);
    }

    /**
     * Shows the label whatever routeType holds, even an empty string.
     */
    public void setRouteTypeTv(String routeType) {
        routeTypeTv.setText(routeType);
        routeTypeTv.setVisibility(VISIBLE);
    }

    public void setBgColor(int colorId) {
        llBg.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    }

    public String getDate0() {
        return date0.getText().toString();
    }

    public void setDate0(String text) {
        date0.setText(text);
    }

    public String getDate1() {
        return date1.getText().toString();
    }

    public void setDate1(String text) {
        date1.setText(text);
    }

    public String getTime0() {
        return time0.getText().toString();
    }

    public void setTime0(String text) {
        time0.setText(text);
    }

    public String getTime1() {
        return time1.getText().toString();
    }

    public void setTime1(String text) {
        time1.setText(text);
    }

    public String getPort0() {
        return port0.getText().toString();
    }

    public void setPort0(String text) {
        port0.setText(text);
    }

    public String getPort1() {
        return port1.getText().toString();
    }

    public void setPort1(String text) {
        port1.setText(text);
    }


    public String getFlightName() {
        return flightName.getText().toString();
    }

    public void setFlightName(String text) {
        flightName.setText(text);
    }

    public String getFood() {
        return food.getText().toString();
    }

    public void setFood(String text) {
        food.setText(text);
    }

    public String getShareFlightName() {
        return shareFlightName.getText().toString();
    }

    /**
     * The literal strings "NULL" and "null" hide the row just like an empty value. For example,
     * "null" hides it and "MU5101" shows it.
     */
    public void setShareFlightName(String text) {
        if (TextUtils.isEmpty(text) || "NULL".equals(text) || "null".equals(text)) {
            share_ll.setVisibility(GONE);
        } else {
            share_ll.setVisibility(VISIBLE);
            shareFlightName.setText(text);
        }
    }

    /**
     * The early return turns this into a no-op when the inflated layout has no flytime view.
     * Otherwise it follows the same missing-value rules as the share name.
     */
    public void setFlytime(String text) {
        if (flytime == null) {
            return;
        }
        if (TextUtils.isEmpty(text) || "NULL".equals(text) || "null".equals(text)) {
            flytime.setVisibility(GONE);
        } else {
            flytime.setVisibility(VISIBLE);
            flytime.setText(text);
        }
    }

    /**
     * A second share row with its own container and label, and the same rules as
     * setShareFlightName. The two rows are independent, so either, both or neither can show.
     */
    public void setShareFlightNameTure(String text) {
        if (TextUtils.isEmpty(text) || "NULL".equals(text) || "null".equals(text)) {
            plane_detail_share_ll.setVisibility(GONE);
        } else {
            plane_detail_share_ll.setVisibility(VISIBLE);
            shareFlightName2.setText(text);
        }
    }

    /**
     * StringUtils.isEmpty is true for null and "". In that case the text is cleared and the badge
     * made INVISIBLE, so the row keeps its layout. Any other text is shown as given.
     */
    public void setShowJt(String text) {
        if (StringUtils.isEmpty(text)) {
            tvJt.setText("");
            tvJt.setVisibility(INVISIBLE);
        } else {
            tvJt.setText(text);
            tvJt.setVisibility(VISIBLE);
        }

    }

    public void setJtCity(String text) {
        if (!TextUtils.isEmpty(text)) {
            tvJtCity.setText(text);
        }
    }

    /**
     * Both bottom labels get identical listeners, so a tap on either one opens
     * PlanTuiGaiQianActivity with the two beans under the keys "cangweiBean" and "mBean". Making
     * tuigaiqianTv visible here is what setLuggage later checks.
     */
    public void setTuigaiqian(final Context context, final PlaneListBean mBean, final PlaneListBean.CangweisBean cwBean) {
        tuigaiqianTv.setVisibility(VISIBLE);
        luggageTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlanTuiGaiQianActivity.class);
                intent.putExtra("cangweiBean", cwBean);
                intent.putExtra("mBean", mBean);
                context.startActivity(intent);
            }
        });
        tuigaiqianTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlanTuiGaiQianActivity.class);
                intent.putExtra("cangweiBean", cwBean);
                intent.putExtra("mBean", mBean);
                context.startActivity(intent);
            }
        });
    }

    /**
     * With empty luggage, luggageTv is GONE and the bar shows only if tuigaiqianTv is not GONE.
     * With "20KG", the label reads " | 20KG" and the bar always shows. Calling setTuigaiqian after
     * this does not change the bar.
     */
    public void setLuggage(String luggageContent) {
        luggageTv.setVisibility(TextUtils.isEmpty(luggageContent) ? GONE : VISIBLE);
        if (TextUtils.isEmpty(luggageContent)) {
            bottomLayout.setVisibility(tuigaiqianTv.getVisibility() != GONE ? VISIBLE : GONE);
        } else {
            luggageTv.setText(" | " + luggageContent);
            bottomLayout.setVisibility(VISIBLE);
        }
    }

    public void setTvDistance(String distance) {
        tvDistance.setText(distance);
    }

    /**
     * Only the exact value "1" shows the flag. Anything else, null included, makes it INVISIBLE
     * but keeps its space.
     */
    public void setCheapStatu(String cheapStatu) {
        if (TextUtils.isEmpty(cheapStatu) || !cheapStatu.equals("1"))
            tvCheapFlag.setVisibility(INVISIBLE);
        else
            tvCheapFlag.setVisibility(VISIBLE);
    }

}
