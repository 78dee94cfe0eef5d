/*
 * Looks up the brand cell's text view by id into HotelNewBrandBeanViewBinder.ViewHolder, throwing
 * if the layout lacks it, and nulls the field on unbind.
 */
package com.velratro.tmc.hotel.viewbinder.FilterBrand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelNewBrandBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private HotelNewBrandBeanViewBinder.ViewHolder target;

  @UiThread
  public HotelNewBrandBeanViewBinder$ViewHolder_ViewBinding(HotelNewBrandBeanViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.itemContentTv = Utils.findRequiredViewAsType(source, R.id.item_content_tv, "field 'itemContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelNewBrandBeanViewBinder.ViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemContentTv = null;
  }
}
