/*
 * Binds a HotelLocationActivity's radio group and list view, and forwards each list row click to
 * target.onItemClick with only the row position. unbind clears both fields and the item listener,
 * and throws if called a second time.
 */
package com.velratro.tmc.hotel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelLocationActivity_ViewBinding<T extends HotelLocationActivity> implements Unbinder {
  protected T target;

  private View view2131624535;

  @UiThread
  public HotelLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rg = Utils.findRequiredViewAsType(source, R.id.hotel_location_rg, "field 'rg'", RadioGroup.class);
    // The view is looked up as a plain View first, so the same reference can be cast to ListView
    // for the field and kept as an AdapterView for the listener.
    view = Utils.findRequiredView(source, R.id.hotel_location_lv, "field 'lv' and method 'onItemClick'");
    target.lv = Utils.castView(view, R.id.hotel_location_lv, "field 'lv'", ListView.class);
    view2131624535 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Of the four callback arguments only the position is passed on, and the row view and row
        // id are dropped.
        target.onItemClick(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rg = null;
    target.lv = null;

    ((AdapterView<?>) view2131624535).setOnItemClickListener(null);
    view2131624535 = null;

    this.target = null;
  }
}
