/*
 * Connects HotelDetailActivity to its layout: it finds twenty-seven views by ID and stores them in
 * the activity's fields, and attaches a click listener to seven views that forwards each click to
 * the activity's onViewClick. The seven clickable views are also kept in this binding's own fields
 * so unbind can detach their listeners after clearing the activity's fields. unbind may be called
 * once; a second call throws.
 */
package com.velratro.tmc.hotel.activity;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.StateView;

public class HotelDetailActivity_ViewBinding implements Unbinder
{
    private HotelDetailActivity target;

    /**
     * References to the seven clicked views, kept only so unbind can remove their listeners;
     * dateView has no matching activity field.
     */
    private View imgView;
    private View addrView;
    private View homeView;
    private View backView;
    private View locationView;
    private View infoArrowView;
    private View dateView;

    public HotelDetailActivity_ViewBinding(HotelDetailActivity target)
    {
        // Searches the whole window from its decor view, so the activity must have set its content
        // view first.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it and call onViewClick on it.
     */
    public HotelDetailActivity_ViewBinding(final HotelDetailActivity target, View source)
    {
        this.target = target;

        View view;
        // Clickable views are fetched untyped first so the same View can carry the listener, then
        // cast to the field's type; a missing ID or wrong type throws with the quoted description.
        view = Utils.findRequiredView(source, R.id.hotel_detail_img, "field 'img' and method 'onViewClick'");
        target.img = Utils.castView(view, R.id.hotel_detail_img, "field 'img'", ImageView.class);
        imgView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick runs; every
        // listener here passes the clicked view, so onViewClick must tell them apart by ID.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClick(p0);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.hotel_detail_name, "field 'name'", TextView.class);
        target.imgNum = Utils.findRequiredViewAsType(source, R.id.hotel_detail_imgnum, "field 'imgNum'", TextView.class);
        target.nwb = Utils.findRequiredViewAsType(source, R.id.hotel_detail_nwb, "field 'nwb'", TextView.class);
        target.level = Utils.findRequiredViewAsType(source, R.id.hotel_detail_level, "field 'level'", TextView.class);
        // addr follows the same pattern as img: the address text is both a field and a click
        // target.
        view = Utils.findRequiredView(source, R.id.hotel_detail_addr, "field 'addr' and method 'onViewClick'");
        target.addr = Utils.castView(view, R.id.hotel_detail_addr, "field 'addr'", TextView.class);
        addrView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClick(p0);
            }
        });
        target.inDate = Utils.findRequiredViewAsType(source, R.id.hotel_detail_inDate_tv, "field 'inDate'", TextView.class);
        target.outDate = Utils.findRequiredViewAsType(source, R.id.hotel_detail_outDate_tv, "field 'outDate'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.hotel_detail_total_tv, "field 'total'", TextView.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.hotel_detail_lv, "field 'expandableListView'", MyExpandableListView.class);
        view = Utils.findRequiredView(source, R.id.hotel_detail_home, "field 'ivHome' and method 'onViewClick'");
        target.ivHome = Utils.castView(view, R.id.hotel_detail_home, "field 'ivHome'", ImageView.class);
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClick(p0);
            }
        });
        // ivHome and ivBack both route to onViewClick, so home and back behavior depends on that
        // method distinguishing their IDs.
        view = Utils.findRequiredView(source, R.id.hotel_detail_back, "field 'ivBack' and method 'onViewClick'");
        target.ivBack = Utils.castView(view, R.id.hotel_detail_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClick(p0);
            }
        });
        // Plain fields without click handling use the one-step typed lookup.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.hotel_detail_scrollView, "field 'scrollView'", NestedScrollView.class);
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlBg'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_Location, "field 'ivLocation' and method 'onViewClick'");
        target.ivLocation = Utils.castView(view, R.id.iv_Location, "field 'ivLocation'", ImageView.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClick(p0);
            }
        });
        // The info arrow is the last clickable view that also has a field; the date row further
        // down is the only click target without one.
        view = Utils.findRequiredView(source, R.id.hotel_info_arrow_iv, "field 'ivInfoArrow' and method 'onViewClick'");
        target.ivInfoArrow = Utils.castView(view, R.id.hotel_info_arrow_iv, "field 'ivInfoArrow'", ImageView.class);
        infoArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.hotel_detail_title_name, "field 'title'", TextView.class);
        target.evaluateTv = Utils.findRequiredViewAsType(source, R.id.hotel_detail_evaluate_tv, "field 'evaluateTv'", TextView.class);
        // The four StateView fields are bound the same way as the text views; only the class
        // checked differs.
        target.wifi = Utils.findRequiredViewAsType(source, R.id.hotel_detail_detail_wifi, "field 'wifi'", StateView.class);
        target.park = Utils.findRequiredViewAsType(source, R.id.hotel_detail_detail_park, "field 'park'", StateView.class);
        target.pkg = Utils.findRequiredViewAsType(source, R.id.hotel_detail_detail_package, "field 'pkg'", StateView.class);
        target.meetingroom = Utils.findRequiredViewAsType(source, R.id.hotel_detail_detail_meettingroom, "field 'meetingroom'", StateView.class);
        target.appraiseTv1 = Utils.findRequiredViewAsType(source, R.id.appraise_tv_1, "field 'appraiseTv1'", TextView.class);
        target.appraiseTv2 = Utils.findRequiredViewAsType(source, R.id.appraise_tv_2, "field 'appraiseTv2'", TextView.class);
        target.appraiseTv3 = Utils.findRequiredViewAsType(source, R.id.appraise_tv_3, "field 'appraiseTv3'", TextView.class);
        target.weiControlBtn = Utils.findRequiredViewAsType(source, R.id.weiControlBtn, "field 'weiControlBtn'", TextView.class);
        target.controlLayout = Utils.findRequiredViewAsType(source, R.id.controlLayout, "field 'controlLayout'", LinearLayout.class);
        // The date row is only a click target: no activity field receives it, only dateView does.
        view = Utils.findRequiredView(source, R.id.hotel_detail_date_rl, "method 'onViewClick'");
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        HotelDetailActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of repeating the
        // cleanup.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above catches a repeated call.
        this.target = null;

        // After this the activity's view fields are all null, so its code must not touch them once
        // unbind has run.
        target.img = null;
        target.name = null;
        target.imgNum = null;
        target.nwb = null;
        target.level = null;
        target.addr = null;
        target.inDate = null;
        target.outDate = null;
        target.total = null;
        target.expandableListView = null;
        target.ivHome = null;
        target.ivBack = null;
        target.scrollView = null;
        target.rlBg = null;
        target.ivLocation = null;
        target.ivInfoArrow = null;
        target.title = null;
        target.evaluateTv = null;
        target.wifi = null;
        target.park = null;
        target.pkg = null;
        target.meetingroom = null;
        target.appraiseTv1 = null;
        target.appraiseTv2 = null;
        target.appraiseTv3 = null;
        target.weiControlBtn = null;
        target.controlLayout = null;

        // Listeners are removed from the retained views so the anonymous listeners, and with them
        // target, are no longer referenced by the views.
        imgView.setOnClickListener(null);
        imgView = null;
        addrView.setOnClickListener(null);
        addrView = null;
        homeView.setOnClickListener(null);
        homeView = null;
        backView.setOnClickListener(null);
        backView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        infoArrowView.setOnClickListener(null);
        infoArrowView = null;
        // The date row is unhooked here too, though no activity field was ever set for it.
        dateView.setOnClickListener(null);
        dateView = null;
    }
}
