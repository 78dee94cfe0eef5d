/*
 * Looks up four TextView fields of a HotelDetailReviewFragment in the given root view and assigns
 * them, and unbind sets them back to null. No listeners are attached, so this class stores no
 * views beyond the target.
 */
package com.velratro.tmc.hotel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelDetailReviewFragment_ViewBinding<T extends HotelDetailReviewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HotelDetailReviewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or is not a TextView, so a layout
    // change fails at bind time rather than later.
    target.goodRate = Utils.findRequiredViewAsType(source, R.id.hotel_detail_review_goodRate, "field 'goodRate'", TextView.class);
    target.goodCount = Utils.findRequiredViewAsType(source, R.id.hotel_detail_review_goodCount, "field 'goodCount'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.hotel_detail_review_count, "field 'count'", TextView.class);
    target.badCount = Utils.findRequiredViewAsType(source, R.id.hotel_detail_review_badCount, "field 'badCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goodRate = null;
    target.goodCount = null;
    target.count = null;
    target.badCount = null;

    this.target = null;
  }
}
