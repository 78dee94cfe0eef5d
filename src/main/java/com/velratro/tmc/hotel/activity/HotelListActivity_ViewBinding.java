/*
 * Looks up each hotel-list view by resource id under a root view, stores it in the matching
 * HotelListActivity field, and routes clicks to the activity's onCalendarClick, onDelClick,
 * onBottomClick and onBackClick handlers. The constructor does all of the lookups and listener
 * wiring in one pass, and it fails on the first required view that is missing or has the wrong
 * type. Views that carry a click listener are also kept in this object's own fields so that unbind
 * can detach them later. The shared state is the target reference, and unbind must run exactly
 * once after construction, because a second call throws.
 */
package com.velratro.tmc.hotel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.EmptyView;
import com.telvobex.filterbar.FilterBar;

/**
 * Holds the bound activity plus one reference per clickable view, which lets unbind reach the
 * listeners even after the activity's own fields are nulled.
 */
public class HotelListActivity_ViewBinding implements Unbinder {
  private HotelListActivity target;

  /**
   * Only views that get a listener are kept here; views such as recyclerView or filterBar are
   * bound to the activity's fields but need no cleanup of their own.
   */
  private View view2131231843;

  private View view2131231842;

  private View view2131231837;

  private View view2131231835;

  private View view2131231836;

  private View view2131231834;

  private View view2131231833;

  private View view2131231841;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set; otherwise
   * every required lookup fails.
   */
  public HotelListActivity_ViewBinding(HotelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description string that the failure message uses to name the field or
   * method the missing view was meant for.
   */
  public HotelListActivity_ViewBinding(final HotelListActivity target, View source) {
    this.target = target;

    View view;
    target.checkInDate = Utils.findRequiredViewAsType(source, R.id.hotel_list_checkin_tv, "field 'checkInDate'", TextView.class);
    target.checkOutDate = Utils.findRequiredViewAsType(source, R.id.hotel_list_checkout_tv, "field 'checkOutDate'", TextView.class);
    // The keyword text doubles as a calendar trigger and shares onCalendarClick with
    // hotel_list_cld below; the handler receives the clicked view as p0.
    view = Utils.findRequiredView(source, R.id.hotel_list_keyword_tv, "field 'keyword' and method 'onCalendarClick'");
    target.keyword = Utils.castView(view, R.id.hotel_list_keyword_tv, "field 'keyword'", TextView.class);
    view2131231843 = view;
    // A debouncing listener ignores clicks that arrive before its re-enable post has run, so a
    // fast double tap invokes the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarClick(p0);
      }
    });
    // del is stored as a plain View without a cast, so any view type at this id is accepted.
    view = Utils.findRequiredView(source, R.id.hotel_list_del, "field 'del' and method 'onDelClick'");
    target.del = view;
    view2131231842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.hotel_list_lv, "field 'recyclerView'", RecyclerView.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.hotel_list_ll, "field 'bottom_ll'", LinearLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.tvClickCity = Utils.findRequiredViewAsType(source, R.id.hotel_list_change_city_tv, "field 'tvClickCity'", TextView.class);
    // The four bottom tabs (sort, level, location, filt) all call onBottomClick and differ only in
    // the view passed as p0.
    view = Utils.findRequiredView(source, R.id.hotel_list_bottom_sort, "field 'tvBottomSort' and method 'onBottomClick'");
    target.tvBottomSort = Utils.castView(view, R.id.hotel_list_bottom_sort, "field 'tvBottomSort'", TextView.class);
    view2131231837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_list_bottom_level, "field 'tvBottomPriceStar' and method 'onBottomClick'");
    target.tvBottomPriceStar = Utils.castView(view, R.id.hotel_list_bottom_level, "field 'tvBottomPriceStar'", TextView.class);
    view2131231835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_list_bottom_location, "field 'tvBottomLocation' and method 'onBottomClick'");
    target.tvBottomLocation = Utils.castView(view, R.id.hotel_list_bottom_location, "field 'tvBottomLocation'", TextView.class);
    view2131231836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_list_bottom_filt, "field 'tvBottomFilt' and method 'onBottomClick'");
    target.tvBottomFilt = Utils.castView(view, R.id.hotel_list_bottom_filt, "field 'tvBottomFilt'", TextView.class);
    view2131231834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    target.filterBar = Utils.findRequiredViewAsType(source, R.id.filter_bar, "field 'filterBar'", FilterBar.class);
    // The back button and the calendar button have no activity field; only their listeners are
    // bound, and this object's fields are their sole retained reference.
    view = Utils.findRequiredView(source, R.id.hotel_list_back, "method 'onBackClick'");
    view2131231833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_list_cld, "method 'onCalendarClick'");
    view2131231841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCalendarClick(p0);
      }
    });
  }

  /**
   * Clears target first, so a repeated call hits the null check and throws instead of nulling the
   * fields twice.
   */
  @Override
  public void unbind() {
    HotelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views that belong to the layout being
    // torn down.
    target.checkInDate = null;
    target.checkOutDate = null;
    target.keyword = null;
    target.del = null;
    target.recyclerView = null;
    target.bottom_ll = null;
    target.empty_view = null;
    target.tvClickCity = null;
    target.tvBottomSort = null;
    target.tvBottomPriceStar = null;
    target.tvBottomLocation = null;
    target.tvBottomFilt = null;
    target.filterBar = null;

    // Each listener captures the final target parameter, so detaching it stops the views from
    // keeping the activity reachable.
    view2131231843.setOnClickListener(null);
    view2131231843 = null;
    view2131231842.setOnClickListener(null);
    view2131231842 = null;
    view2131231837.setOnClickListener(null);
    view2131231837 = null;
    view2131231835.setOnClickListener(null);
    view2131231835 = null;
    view2131231836.setOnClickListener(null);
    view2131231836 = null;
    view2131231834.setOnClickListener(null);
    view2131231834 = null;
    view2131231833.setOnClickListener(null);
    view2131231833 = null;
    view2131231841.setOnClickListener(null);
    view2131231841 = null;
  }
}
