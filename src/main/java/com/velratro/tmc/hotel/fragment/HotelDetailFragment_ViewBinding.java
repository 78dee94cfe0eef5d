/*
 * Binds four StateView fields of a HotelDetailFragment and sends clicks on the 'more' view to
 * target.onMoreClick. The fragment can read those fields only after the constructor has run.
 * unbind nulls them, detaches the click listener, and throws IllegalStateException on a second
 * call.
 */
package com.velratro.tmc.hotel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.StateView;

public class HotelDetailFragment_ViewBinding<T extends HotelDetailFragment> implements Unbinder {
  protected T target;

  private View view2131625241;

  @UiThread
  public HotelDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.wifi = Utils.findRequiredViewAsType(source, R.id.hotel_detail_detail_wifi, "field 'wifi'", StateView.class);
    target.park = Utils.findRequiredViewAsType(source, R.id.hotel_detail_detail_park, "field 'park'", StateView.class);
    target.pkg = Utils.findRequiredViewAsType(source, R.id.hotel_detail_detail_package, "field 'pkg'", StateView.class);
    target.meetingroom = Utils.findRequiredViewAsType(source, R.id.hotel_detail_detail_meettingroom, "field 'meetingroom'", StateView.class);
    // This view has no field on the target, so it is kept here only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.hotel_detail_detail_more, "method 'onMoreClick'");
    view2131625241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored because onMoreClick takes no argument, and rapid repeat taps
        // are dropped by the debouncing listener.
        target.onMoreClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wifi = null;
    target.park = null;
    target.pkg = null;
    target.meetingroom = null;

    view2131625241.setOnClickListener(null);
    view2131625241 = null;

    this.target = null;
  }
}
