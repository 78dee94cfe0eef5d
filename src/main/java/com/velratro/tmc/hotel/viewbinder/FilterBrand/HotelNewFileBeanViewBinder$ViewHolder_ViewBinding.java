/*
 * Binds the group header's filterMenuTv by id into HotelNewFileBeanViewBinder.ViewHolder, failing
 * at once if the layout lacks it, and clears it on unbind.
 */
package com.velratro.tmc.hotel.viewbinder.FilterBrand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelNewFileBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private HotelNewFileBeanViewBinder.ViewHolder target;

  @UiThread
  public HotelNewFileBeanViewBinder$ViewHolder_ViewBinding(HotelNewFileBeanViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.filterMenuTv = Utils.findRequiredViewAsType(source, R.id.filter_menu_tv, "field 'filterMenuTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelNewFileBeanViewBinder.ViewHolder target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterMenuTv = null;
  }
}
