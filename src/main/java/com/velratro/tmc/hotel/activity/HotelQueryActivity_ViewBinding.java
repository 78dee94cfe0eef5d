/*
 * Wires the hotel query screen's views to fields and click handlers on the activity, and undoes
 * that wiring in unbind. The constructor finds each view by id under the source view and stores it
 * in the activity's field. For each clickable view it also keeps its own reference, so unbind can
 * detach the listener later. Every listener forwards to a no-argument method on the activity. The
 * binding is made once, in the constructor, and unbind can run only once because a second call
 * throws.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelQueryActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind runs. Null afterwards marks the binding as cleared, which is how unbind
     * detects a second call.
     */
    private HotelQueryActivity target;

    /**
     * There is one reference per clickable view, so unbind can remove its listener after the
     * activity's fields are nulled. Two of these views, textView17 and hotel_query_date_rl, have
     * no activity field at all.
     */
    private View view2131231927;
    private View view2131231911;
    private View view2131231924;
    private View view2131231923;
    private View view2131231928;
    private View view2131231902;
    private View view2131231922;
    private View view2131231921;
    private View view2131231912;
    private View view2131233605;

    public HotelQueryActivity_ViewBinding(HotelQueryActivity target) {
        // Searches from the window's decor view, so the activity must have set its content view
        // before this runs, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public HotelQueryActivity_ViewBinding(final HotelQueryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not under source, and its message names the field
        // and method. castView then checks that the view really is a TextView.
        view = Utils.findRequiredView(source, R.id.hotel_query_psgs_tv, "field 'psgs_tv' and method 'onPsgsClick'");
        target.psgs_tv = Utils.castView(view, R.id.hotel_query_psgs_tv, "field 'psgs_tv'", TextView.class);
        view2131231927 = view;
        // The debouncing listener ignores a click that comes too soon after another one, so a
        // quick double tap calls onPsgsClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPsgsClick();
            }
        });
        // chailv_ll is typed as a plain View, so no cast is needed, and any view type in the
        // layout is accepted.
        view = Utils.findRequiredView(source, R.id.hotel_policy_tv, "field 'chailv_ll' and method 'onChailvClick'");
        target.chailv_ll = view;
        view2131231902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChailvClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.hotel_query_city_tv, "field 'city_tv' and method 'onCityClick'");
        target.city_tv = Utils.castView(view, R.id.hotel_query_city_tv, "field 'city_tv'", TextView.class);
        view2131231911 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCityClick();
            }
        });
        // location_ll is one of two views that call onLocationClick. The other is textView17,
        // bound further down.
        view = Utils.findRequiredView(source, R.id.hotel_query_location_iv, "field 'location_ll' and method 'onLocationClick'");
        target.location_ll = view;
        view2131231924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClick();
            }
        });
        // The five date views are only looked up and type-checked. They get no listener, because
        // the whole date row handles taps through onDateClick.
        target.check_in_date_tv = Utils.findRequiredViewAsType(source, R.id.hotel_query_inDate_tv, "field 'check_in_date_tv'", TextView.class);
        target.check_in_day_tv = Utils.findRequiredViewAsType(source, R.id.hotel_query_inDay_tv, "field 'check_in_day_tv'", TextView.class);
        target.check_out_date_tv = Utils.findRequiredViewAsType(source, R.id.hotel_query_outDate_tv, "field 'check_out_date_tv'", TextView.class);
        target.check_out_day_tv = Utils.findRequiredViewAsType(source, R.id.hotel_query_outDay_tv, "field 'check_out_day_tv'", TextView.class);
        target.total_days_tv = Utils.findRequiredViewAsType(source, R.id.hotel_query_totalDays_tv, "field 'total_days_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.hotel_query_keyword_tv, "field 'keyword_tv' and method 'onKeywordClick'");
        target.keyword_tv = Utils.castView(view, R.id.hotel_query_keyword_tv, "field 'keyword_tv'", TextView.class);
        view2131231922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeywordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.hotel_query_level_tv, "field 'level_tv' and method 'onLevelClick'");
        target.level_tv = Utils.castView(view, R.id.hotel_query_level_tv, "field 'level_tv'", TextView.class);
        view2131231923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLevelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.hotel_query_query_ll, "field 'query_ll' and method 'onQueryClick'");
        target.query_ll = view;
        view2131231928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQueryClick();
            }
        });
        // The delete view is bound to onDeleteClick, which is separate from onKeywordClick on the
        // keyword text beside it.
        view = Utils.findRequiredView(source, R.id.hotel_query_keyword_del, "field 'del' and method 'onDeleteClick'");
        target.del = view;
        view2131231921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteClick();
            }
        });
        // ivBack is only bound here and gets no listener, so any back handling must be set up by
        // the activity itself.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.plane_home_back, "field 'ivBack'", ImageView.class);
        // This view has no activity field and is bound only for its listener, which gives location
        // a second tap target.
        view = Utils.findRequiredView(source, R.id.textView17, "method 'onLocationClick'");
        view2131233605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLocationClick();
            }
        });
        // Taps anywhere on the date row call onDateClick. The row is reachable only through the
        // saved reference, not through an activity field.
        view = Utils.findRequiredView(source, R.id.hotel_query_date_rl, "method 'onDateClick'");
        view2131231912 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDateClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local first, so its fields can still be cleared after
        // this.target is set to null.
        HotelQueryActivity target = this.target;
        // A second unbind throws here instead of later failing on the null references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be collected even if the activity object
        // outlives its layout.
        target.psgs_tv = null;
        target.chailv_ll = null;
        target.city_tv = null;
        target.location_ll = null;
        target.check_in_date_tv = null;
        target.check_in_day_tv = null;
        target.check_out_date_tv = null;
        target.check_out_day_tv = null;
        target.total_days_tv = null;
        target.keyword_tv = null;
        target.level_tv = null;
        target.query_ll = null;
        target.del = null;
        target.ivBack = null;

        // Listeners are removed through the saved references, because the activity fields are
        // already null and two of the views never had one.
        view2131231927.setOnClickListener(null);
        view2131231927 = null;
        view2131231902.setOnClickListener(null);
        view2131231902 = null;
        view2131231911.setOnClickListener(null);
        view2131231911 = null;
        view2131231924.setOnClickListener(null);
        view2131231924 = null;
        view2131231922.setOnClickListener(null);
        view2131231922 = null;
        view2131231923.setOnClickListener(null);
        view2131231923 = null;
        view2131231928.setOnClickListener(null);
        view2131231928 = null;
        view2131231921.setOnClickListener(null);
        view2131231921 = null;
        view2131233605.setOnClickListener(null);
        view2131233605 = null;
        view2131231912.setOnClickListener(null);
        view2131231912 = null;
    }
}
