/*
 * A FrameLayout card for one flight row. It inflates its layout and caches the child views in the
 * constructor, then exposes setters and getters for dates, times, ports, flight name, food and
 * share flight. Unlike the card with rule methods, it has no click handling. Its setShowJt only
 * toggles a badge's visibility by matching one literal, and never sets the badge's text.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;

public class PlaneDetailListCardView extends FrameLayout
{
    private TextView date0, date1;
    private TextView time0, time1;
    private TextView port0, port1;
    private TextView shareFlightName;
    private TextView flightName;
    private View share_ll;
    private LinearLayout llBg;
    private TextView food, tvJt, tvJtCity, tvDistance, tvCheapFlag;
    private Context context;

    public PlaneDetailListCardView(Context context)
    {
        this(context, null);
    }

    /**
     * init runs right after super, so every cached view exists before any setter can be called.
     */
    public PlaneDetailListCardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        // attachToRoot true makes the inflated layout this card's child, which is what lets
        // findViewById on this card find the ids below.
        LayoutInflater.from(context).inflate(R.layout.plane_detail_list_card_view, this, true);
        date0 = (TextView) findViewById(R.id.plane_detail2_date0);
        date1 = (TextView) findViewById(R.id.plane_detail2_date1);
        time0 = (TextView) findViewById(R.id.plane_detail2_time0);
        time1 = (TextView) findViewById(R.id.plane_detail2_time1);
        port0 = (TextView) findViewById(R.id.plane_detail2_port0);
        port1 = (TextView) findViewById(R.id.plane_detail2_port1);
        flightName = (TextView) findViewById(R.id.plane_detail2_flight_name);
        food = (TextView) findViewById(R.id.plane_detail2_food);
        shareFlightName = (TextView) findViewById(R.id.plane_detail2_share_flight_name);
        share_ll = findViewById(R.id.plane_detail2_share_ll);
        llBg = (LinearLayout) findViewById(R.id.plane_card_bg);
        tvJt = (TextView) findViewById(R.id.plane_detail2_jt);
        tvJtCity = (TextView) findViewById(R.id.plane_detail2_jtCity);
        tvDistance = (TextView) findViewById(R.id.plane_detail_card_distance);
        tvCheapFlag = (TextView) findViewById(R.id.plane_card_cheap_flag);
    }

    /**
     * Expects a color resource id, which ContextCompat resolves to an ARGB value for the current
     * theme.
     */
    public void setBgColor(int colorId)
    {
        llBg.setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
    }

    public String getDate0()
    {
        return date0.getText().toString();
    }

    public void setDate0(String text)
    {
        date0.setText(text);
    }

    public String getDate1()
    {
        return date1.getText().toString();
    }

    public void setDate1(String text)
    {
        date1.setText(text);
    }

    public String getTime0()
    {
        return time0.getText().toString();
    }

    public void setTime0(String text)
    {
        time0.setText(text);
    }

    public String getTime1()
    {
        return time1.getText().toString();
    }

    public void setTime1(String text)
    {
        time1.setText(text);
    }

    public String getPort0()
    {
        return port0.getText().toString();
    }

    public void setPort0(String text)
    {
        port0.setText(text);
    }

    public String getPort1()
    {
        return port1.getText().toString();
    }

    public void setPort1(String text)
    {
        port1.setText(text);
    }


    public String getFlightName()
    {
        return flightName.getText().toString();
    }

    public void setFlightName(String text)
    {
        flightName.setText(text);
    }

    public String getFood()
    {
        return food.getText().toString();
    }

    public void setFood(String text)
    {
        food.setText(text);
    }

    public String getShareFlightName()
    {
        return shareFlightName.getText().toString();
    }

    /**
     * A null or empty name hides the whole share row but does not clear the old label text. That
     * old text can still come back through getShareFlightName.
     */
    public void setShareFlightName(String text)
    {
        if (TextUtils.isEmpty(text))
        {
            share_ll.setVisibility(GONE);
        } else
        {
            share_ll.setVisibility(VISIBLE);
            shareFlightName.setText(text);
        }
    }

    /**
     * The badge shows only when text equals "经停" exactly, and a null text is handled because the
     * call is made on the literal. Any other value, including one with extra spaces, hides the
     * badge with GONE, so it takes no space.
     */
    public void setShowJt(String text)
    {
        if ("经停".equals(text))
        {
            tvJt.setVisibility(VISIBLE);
        } else
        {
            tvJt.setVisibility(GONE);
        }
    }

    /**
     * Empty or null input is ignored rather than clearing the label, so a reused card keeps the
     * previous city.
     */
    public void setJtCity(String text)
    {
        if (!TextUtils.isEmpty(text))
        {
            tvJtCity.setText(text);
        }
    }

    public void setTvDistance(String distance)
    {
        tvDistance.setText(distance);
    }

    /**
     * Only "1" makes the flag visible. Any other value hides it with INVISIBLE, which keeps its
     * space in the row.
     */
    public void setCheapStatu(String cheapStatu)
    {
        if (TextUtils.isEmpty(cheapStatu) || !cheapStatu.equals("1"))
            tvCheapFlag.setVisibility(INVISIBLE);
        else
            tvCheapFlag.setVisibility(VISIBLE);
    }

}
