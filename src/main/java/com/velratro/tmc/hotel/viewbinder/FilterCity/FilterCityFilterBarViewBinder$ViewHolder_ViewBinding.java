/*
 * Binds the holder's filterCityRv to the required RecyclerView with id filter_city_rv in the panel
 * view, and clears that reference on unbind.
 */
package com.velratro.tmc.hotel.viewbinder.FilterCity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class FilterCityFilterBarViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private FilterCityFilterBarViewBinder.ViewHolder target;

  public FilterCityFilterBarViewBinder$ViewHolder_ViewBinding(FilterCityFilterBarViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.filterCityRv = Utils.findRequiredViewAsType(source, R.id.filter_city_rv, "field 'filterCityRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FilterCityFilterBarViewBinder.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws, so unbind can run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterCityRv = null;
  }
}
