/*
 * Builds a set of eight category tiles (car, expense, plane, hotel, train, plane net, trip, apply)
 * from one inflated layout and lets the owner switch each tile between an open and a closed look.
 * Construction inflates the layout and caches each tile's container, icon, title and label views
 * in fields. After that, setViewOnClickListener restyles one tile chosen by its container id and
 * attaches a click listener to it, and setViewShow hides or shows four of the containers from an
 * IndexShow. Both methods depend on the cached fields, which every constructor fills through init
 * before returning.
 */
package com.velratro.tmc.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.index.bean.IndexShow;

/**
 * Each tile has a FrameLayout container, an ImageView icon, a TextView title and a TextView label
 * that is visible only while the tile is closed; the fields below keep direct references so
 * restyling needs no further lookups.
 */
public class TextCategoryView extends FrameLayout {
    /**
     * Kept so ContextCompat.getColor can resolve the title colours whenever a tile is restyled
     * after construction.
     */
    private Context context;
    private ImageView carIv;
    private TextView carTv;
    private TextView openCarTv;


    private ImageView expenseIv;
    private TextView expenseTv;
    private TextView openExpenseTv;

    private ImageView planeIv;
    private ImageView hotelIv;
    private ImageView trainIv;
    private ImageView planeNetIv;
    private ImageView tripIv;
    private ImageView applyIv;
    private TextView planeTv;
    private TextView hotelTv;
    private TextView trainTv;
    private TextView planeNetTv;
    private TextView tripTv;
    private TextView applyTv;
    private FrameLayout carFl;
    private FrameLayout expenseFl;
    private FrameLayout planeFl;
    private FrameLayout hotelFl;
    private FrameLayout trainFl;
    private FrameLayout planeNetFl;
    private FrameLayout tripFl;
    private FrameLayout applyFl;

    private TextView openPlaneTv;
    private TextView openHotelTv;
    private TextView openTrainTv;
    private TextView openPlaneNetTv;
    private TextView openTripTv;
    private TextView openApplyTv;

    /**
     * Every constructor stores the context and runs init, so the view is fully wired whether it is
     * created in code or inflated from XML; attrs and defStyleAttr go only to the superclass.
     */
    public TextCategoryView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public TextCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public TextCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and the
        // findViewById calls below search them; an id absent from index_category_layout leaves its
        // field null and only fails later when that tile is styled or shown.
        LayoutInflater.from(context).inflate(R.layout.index_category_layout, this, true);
        carFl = (FrameLayout) findViewById(R.id.category_car_fl);
        carIv = (ImageView) findViewById(R.id.category_car_iv);
        carTv = (TextView) findViewById(R.id.category_car_tv);
        openCarTv = (TextView) findViewById(R.id.category_car_open);

        expenseFl = (FrameLayout) findViewById(R.id.category_expense_fl);
        expenseIv = (ImageView) findViewById(R.id.category_expense_iv);
        expenseTv = (TextView) findViewById(R.id.category_expense_tv);
        openExpenseTv = (TextView) findViewById(R.id.category_expense_check_open);

        planeFl = (FrameLayout) findViewById(R.id.category_plane_fl);
        hotelFl = (FrameLayout) findViewById(R.id.category_hotel_fl);
        trainFl = (FrameLayout) findViewById(R.id.category_train_fl);
        planeNetFl = (FrameLayout) findViewById(R.id.category_plane_net_fl);
        tripFl = (FrameLayout) findViewById(R.id.category_trip_fl);
        applyFl = (FrameLayout) findViewById(R.id.category_apply_fl);

        planeIv = (ImageView) findViewById(R.id.category_plane_iv);
        hotelIv = (ImageView) findViewById(R.id.category_hotel_iv);
        trainIv = (ImageView) findViewById(R.id.category_train_iv);
        planeNetIv = (ImageView) findViewById(R.id.category_plane_net_iv);
        tripIv = (ImageView) findViewById(R.id.category_trip_iv);
        applyIv = (ImageView) findViewById(R.id.category_apply_iv);

        planeTv = (TextView) findViewById(R.id.category_plane_tv);
        hotelTv = (TextView) findViewById(R.id.category_hotel_tv);
        trainTv = (TextView) findViewById(R.id.category_train_tv);
        planeNetTv = (TextView) findViewById(R.id.category_plane_net_tv);
        tripTv = (TextView) findViewById(R.id.category_trip_tv);
        applyTv = (TextView) findViewById(R.id.category_apply_tv);

        // These label ids end in _check_open, while the car tile's label id is category_car_open.
        openPlaneTv = (TextView) findViewById(R.id.category_plane_check_open);
        openHotelTv = (TextView) findViewById(R.id.category_hotel_check_open);
        openTrainTv = (TextView) findViewById(R.id.category_train_check_open);
        openPlaneNetTv = (TextView) findViewById(R.id.category_plane_net_check_open);
        openTripTv = (TextView) findViewById(R.id.category_trip_check_open);
        openApplyTv = (TextView) findViewById(R.id.category_apply_check_open);
    }

    /**
     * Restyles the one tile whose container id matches and attaches listener to that container.
     * Open gives the coloured icon, a color_333 title drawn fake bold and a hidden label; closed
     * gives the default icon, a color_text_default title and a visible label. The listener is set
     * in both states, so closed tiles still react to taps and the caller decides what to do. An id
     * that matches none of the eight cases changes nothing and attaches no listener.
     */
    public void setViewOnClickListener(int id, boolean isOpen, View.OnClickListener listener) {
        switch (id) {
            case R.id.category_car_fl:
                if (isOpen) {
                    carIv.setImageResource(R.drawable.index_fragment_car_icon);
                    carTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                    // The paint's fake-bold flag is only switched on here; the closed branch never
                    // clears it, so a title made bold stays bold if the same tile is later set
                    // closed.
                    TextPaint paint = carTv.getPaint();
                    paint.setFakeBoldText(true);
                    // INVISIBLE rather than GONE keeps the label's space, so the tile's layout
                    // does not shift between the open and closed states.
                    openCarTv.setVisibility(INVISIBLE);
                } else {
                    carIv.setImageResource(R.drawable.index_car_icon_unopen);
                    carTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_default));
                    openCarTv.setVisibility(VISIBLE);
                }
                // A view holds a single click listener, so calling again for the same id replaces
                // the previous listener.
                carFl.setOnClickListener(listener);
                break;
            case R.id.category_expense_fl:
                if (isOpen) {
                    expenseIv.setImageResource(R.drawable.expense_index_ic);
                    expenseTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                    TextPaint paint = expenseTv.getPaint();
                    paint.setFakeBoldText(true);
                    openExpenseTv.setVisibility(INVISIBLE);
                } else {
                    expenseIv.setImageResource(R.drawable.expense_index_unopen_ic);
                    expenseTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_default));
                    openExpenseTv.setVisibility(VISIBLE);
                }
                expenseFl.setOnClickListener(listener);
                break;
            case R.id.category_plane_fl:
                if (isOpen) {
                    planeIv.setImageResource(R.drawable.index_plane_icon);
                    planeTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                    TextPaint paint = planeTv.getPaint();
                    paint.setFakeBoldText(true);
                    openPlaneTv.setVisibility(INVISIBLE);
                } else {
                    planeIv.setImageResource(R.drawable.index_plane_default_icon);
                    planeTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_default));
                    openPlaneTv.setVisibility(VISIBLE);
                }
                planeFl.setOnClickListener(listener);
                break;
            // Example: passing R.id.category_hotel_fl with isOpen false shows
            // index_hotel_default_icon, colours the title color_text_default, shows openHotelTv
            // and still attaches the listener to hotelFl.
            case R.id.category_hotel_fl:
                if (isOpen) {
                    hotelIv.setImageResource(R.drawable.index_hotel_icon);
                    hotelTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                    TextPaint paint = hotelTv.getPaint();
                    paint.setFakeBoldText(true);
                    openHotelTv.setVisibility(INVISIBLE);
                } else {
                    hotelIv.setImageResource(R.drawable.index_hotel_default_icon);
                    hotelTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_default));
                    openHotelTv.setVisibility(VISIBLE);
                }
                hotelFl.setOnClickListener(listener);
                break;
            case R.id.category_train_fl:
                if (isOpen) {
                    trainIv.setImageResource(R.drawable.index_train_icon);
                    trainTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                    TextPaint paint = trainTv.getPaint();
                    paint.setFakeBoldText(true);
                    openTrainTv.setVisibility(INVISIBLE);
                } else {
                    trainIv.setImageResource(R.drawable.index_train_default_icon);
                    trainTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_default));
                    openTrainTv.setVisibility(VISIBLE);
                }
                trainFl.setOnClickListener(listener);
                break;
            case R.id.category_plane_net_fl:
                if (isOpen) {
                    planeNetIv.setImageResource(R.drawable.index_plane_net);
                    planeNetTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                    TextPaint paint = planeNetTv.getPaint();
                    paint.setFakeBoldText(true);
                    openPlaneNetTv.setVisibility(INVISIBLE);
                } else {
                    planeNetIv.setImageResource(R.drawable.index_plane_net_default);
                    planeNetTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_default));
                    openPlaneNetTv.setVisibility(VISIBLE);
                }
                planeNetFl.setOnClickListener(listener);
                break;
            case R.id.category_trip_fl:
                if (isOpen) {
                    tripIv.setImageResource(R.drawable.index_trip);
                    tripTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                    TextPaint paint = tripTv.getPaint();
                    paint.setFakeBoldText(true);
                    openTripTv.setVisibility(INVISIBLE);
                } else {
                    tripIv.setImageResource(R.drawable.index_trip_default);
                    tripTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_default));
                    openTripTv.setVisibility(VISIBLE);
                }
                tripFl.setOnClickListener(listener);
                break;

            case R.id.category_apply_fl:

                if (isOpen) {
                    applyIv.setImageResource(R.drawable.index_apply);
                    applyTv.setTextColor(ContextCompat.getColor(context, R.color.color_333));
                    TextPaint paint = applyTv.getPaint();
                    paint.setFakeBoldText(true);
                    openApplyTv.setVisibility(INVISIBLE);
                } else {
                    applyIv.setImageResource(R.drawable.index_apply_default);
                    applyTv.setTextColor(ContextCompat.getColor(context, R.color.color_text_default));
                    openApplyTv.setVisibility(VISIBLE);
                }
                applyFl.setOnClickListener(listener);
                break;
        }
    }

    /**
     * 设置view的显示
     */
    public void setViewShow(IndexShow indexShow) {
        // Uses GONE, unlike the labels, so hidden tiles give up their layout space. Only the
        // apply, car, expense and trip containers are toggled; plane, hotel, train and plane net
        // keep whatever visibility the layout gave them. indexShow must be non-null.
        applyFl.setVisibility(indexShow.isShowApplyOrder() ? VISIBLE : GONE);
        carFl.setVisibility(indexShow.isShowUseCar() ? VISIBLE : GONE);
        expenseFl.setVisibility(indexShow.isShowExpense() ? VISIBLE : GONE);
        tripFl.setVisibility(indexShow.isShowTrain() ? VISIBLE : GONE);
    }
}
