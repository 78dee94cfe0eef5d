/*
 * A FrameLayout card for one flight. It inflates a fixed layout once, when it is built, and keeps
 * references to its child views. Callers then fill dates, times, ports, flight name, food and
 * several labels through setters, and read some back through getters that return the label's
 * current text. Three rule methods each make the tuigaiqian label visible and put a click listener
 * on the llLuggage container that opens a different activity. A view holds only one click
 * listener, so the last rule method called decides what a tap opens.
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
import com.velratro.tmc.plane.activity.PlanTuiGaiQianAllActivity;
import com.velratro.tmc.plane.activity.PlaneOrderReturnAlterRuleActivity;
import com.velratro.tmc.plane.bean.PlaneListBean;
import com.velratro.tmc.plane.bean.RoutesBean;

public class PlaneDetailCardViewOld extends FrameLayout
{
    private TextView isChangedMark;//改签标志
    private TextView isReturnedMark;//退签标志
    private TextView date0, date1;
    private TextView time0, time1;
    private TextView port0, port1;
    private TextView tuigaiqian, shareFlightName;
    private TextView flightName;
    private View share_ll;
    private LinearLayout llBg;
    private TextView food, tvJt, tvJtCity, tvZheKouInfo, tvDistance, tvCheap, tvLuggage;
    private Context context;
    private LinearLayout llLuggage;

    /**
     * Delegates with null attributes so that code-built and XML-inflated cards both go through
     * init.
     */
    public PlaneDetailCardViewOld(Context context)
    {
        this(context, null);
    }

    public PlaneDetailCardViewOld(Context context, AttributeSet attrs)
    {
        // The superclass must be set up before init, because inflating into this view and
        // findViewById both need it.
        super(context, attrs);
        init(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout as a child of this card, so the lookups
     * below search that new subtree. Every field the setters use is assigned here, which makes the
     * setters usable right after construction.
     */
    private void init(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.layout_plane_detail_card2, this, true);
        isChangedMark = (TextView) findViewById(R.id.isChangedMark);
        isReturnedMark = (TextView) findViewById(R.id.isReturnedEdMark);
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
        llBg = (LinearLayout) findViewById(R.id.plane_card_bg);
        llLuggage = (LinearLayout) findViewById(R.id.ll_bottom_luggage);
        tvJt = (TextView) findViewById(R.id.plane_detail2_jt);
        tvJtCity = (TextView) findViewById(R.id.plane_detail2_jtCity);
        tvZheKouInfo = (TextView) findViewById(R.id.plane_detail2_zhekou_tv);
        tvDistance = (TextView) findViewById(R.id.plane_detail_card_distance);
        tvCheap = (TextView) findViewById(R.id.plane_card_cheap_flag);
        tvLuggage = (TextView) findViewById(R.id.plane_luggage_card_tv);
    }

    public void setShowReturnMark(boolean isReturned)
    {
        isReturnedMark.setVisibility(isReturned?VISIBLE:GONE);
    }

    public void setShowChangeMark(boolean isChanged)
    {
        isChangedMark.setVisibility(isChanged?VISIBLE:GONE);
    }

    /**
     * colorId must be a color resource id, not an ARGB value, because ContextCompat.getColor
     * resolves it against the resources and throws Resources.NotFoundException for an unknown id.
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

    public String getTuigaiqian()
    {
        return tuigaiqian.getText().toString();
    }

    /**
     * The context and the four strings are captured by the listener and read only when the user
     * taps. The listener goes on the llLuggage container rather than on the tuigaiqian label, so
     * the whole container is the tap target. It replaces any listener set by setReturnAlterRules
     * or setRulesByAlterConfirm.
     */
    public void setTuigaiqian(final Context context, final String tui, final String gai, final String luggageContent, final String luggageDesc)
    {
        tuigaiqian.setVisibility(VISIBLE);
        llLuggage.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context, PlanTuiGaiQianAllActivity.class);
                intent.putExtra("tuipiao", tui);
                intent.putExtra("gaiqian", gai);
                intent.putExtra("luggageContent", luggageContent);
                intent.putExtra("luggageDesc", luggageDesc);
                context.startActivity(intent);
            }
        });
    }


    /**
     * putExtra accepts routesBean only because its type is Parcelable or Serializable. The
     * receiving activity must read it back under the key "routeBean".
     */
    public void setReturnAlterRules(final Context context, final RoutesBean routesBean)
    {
        tuigaiqian.setVisibility(VISIBLE);
        llLuggage.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context, PlaneOrderReturnAlterRuleActivity.class);
                intent.putExtra("routeBean", routesBean);
                context.startActivity(intent);
            }
        });

    }


    /**
     * Both beans are handed to the activity as extras under the keys "cangweiBean" and "mBean". As
     * in the other rule methods, calling this replaces the container's earlier click listener.
     */
    public void setRulesByAlterConfirm(final Context context, final PlaneListBean mBean, final PlaneListBean.CangweisBean cwBean)
    {
        tuigaiqian.setVisibility(VISIBLE);
        llLuggage.setOnClickListener(new OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(context, PlanTuiGaiQianActivity.class);
                intent.putExtra("cangweiBean", cwBean);
                intent.putExtra("mBean", mBean);
                context.startActivity(intent);
            }
        });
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

    /**
     * Only text2 decides whether the share row shows. When it does, the label shows the two
     * strings joined with no separator, so "A" and "B" give "AB". Hiding the row leaves the old
     * text in the label.
     */
    public void setShareFlightName(String text, String text2)
    {
        if (TextUtils.isEmpty(text2))
        {
            share_ll.setVisibility(GONE);
        } else
        {
            share_ll.setVisibility(VISIBLE);
            shareFlightName.setText(text + text2);
        }
    }

    /**
     * Unlike in the other card views, this always writes the text and never changes visibility.
     */
    public void setShowJt(String text)
    {
        tvJt.setText(text);
    }

    /**
     * A null or empty city leaves the previous text in place, so a reused card can keep an old
     * value.
     */
    public void setJtCity(String text)
    {
        if (!TextUtils.isEmpty(text))
        {
            tvJtCity.setText(text);
        }
    }

    public void setZheKouInfo(String zhekou)
    {
        tvZheKouInfo.setText(zhekou);
    }

    public void setDistances(String distance)
    {
        tvDistance.setText(distance);
    }

    /**
     * Only the exact string "1" shows the flag. "0", "", null and " 1" all hide it. INVISIBLE
     * keeps the flag's space so the views around it don't shift.
     */
    public void setCheapFlag(String isCheap)
    {
        if (TextUtils.isEmpty(isCheap) || !isCheap.equals("1"))
            tvCheap.setVisibility(INVISIBLE);
        else
            tvCheap.setVisibility(VISIBLE);
    }

    public void setLuggageContent(String luggageContent)
    {
        tvLuggage.setText(luggageContent);
    }
}
