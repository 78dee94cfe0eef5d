/*
 * Looks up the two lists and the clear and confirm buttons by resource id into a
 * FilterBrandFilterBarViewBinder.ViewHolder, and nulls those fields on unbind.
 */
package com.velratro.tmc.hotel.viewbinder.FilterBrand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class FilterBrandFilterBarViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private FilterBrandFilterBarViewBinder.ViewHolder target;

  @UiThread
  public FilterBrandFilterBarViewBinder$ViewHolder_ViewBinding(
      FilterBrandFilterBarViewBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // another type, so a layout change fails here at once.
    target.menuRv = Utils.findRequiredViewAsType(source, R.id.menu_rv, "field 'menuRv'", RecyclerView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.hotelQueryDialogClear = Utils.findRequiredViewAsType(source, R.id.hotel_query_dialog_clear, "field 'hotelQueryDialogClear'", TextView.class);
    target.hotelQueryDialogConfirm = Utils.findRequiredViewAsType(source, R.id.hotel_query_dialog_confirm, "field 'hotelQueryDialogConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterBrandFilterBarViewBinder.ViewHolder target = this.target;
    // Target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuRv = null;
    target.contentRv = null;
    target.hotelQueryDialogClear = null;
    target.hotelQueryDialogConfirm = null;
  }
}
