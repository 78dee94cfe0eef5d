/*
 * Uses ButterKnife to bind two list views from the given root view into the filter activity's
 * fields, and routes clicks on two buttons to the activity's single onClick(View). Construction
 * does all lookups and listener wiring. unbind() reverses it once, nulling the fields and
 * detaching both listeners.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelFiltActivity_ViewBinding implements Unbinder {
  private HotelFiltActivity target;

  private View view2131231801;

  private View view2131231805;

  /**
   * With no explicit root, views are looked up under the activity window's decor view.
   */
  public HotelFiltActivity_ViewBinding(HotelFiltActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HotelFiltActivity_ViewBinding(final HotelFiltActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view is not a ListView.
    target.leftLv = Utils.findRequiredViewAsType(source, R.id.hotel_filt_lv0, "field 'leftLv'", ListView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.hotel_filt_lv, "field 'lv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.hotel_filt_cancle, "method 'onClick'");
    // The view is kept so unbind() can later remove its listener.
    view2131231801 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_filt_sure, "method 'onClick'");
    view2131231805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HotelFiltActivity target = this.target;
    // unbind() may be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftLv = null;
    target.lv = null;

    // Removing listeners drops the anonymous classes' hold on the activity.
    view2131231801.setOnClickListener(null);
    view2131231801 = null;
    view2131231805.setOnClickListener(null);
    view2131231805 = null;
  }
}
