/*
 * Binds the holder's nameTv to the required TextView with id name_tv in the row view, and clears
 * that reference again on unbind.
 */
package com.velratro.tmc.hotel.viewbinder.FilterCity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class FilterCityCellDataViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private FilterCityCellDataViewBinder.ViewHolder target;

  public FilterCityCellDataViewBinder$ViewHolder_ViewBinding(FilterCityCellDataViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterCityCellDataViewBinder.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws, so each binding can be unbound
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
