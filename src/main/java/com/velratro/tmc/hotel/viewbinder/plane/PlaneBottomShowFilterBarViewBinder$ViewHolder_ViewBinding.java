/*
 * Binds the title text and the route price list to their ViewHolder fields, and unbind clears
 * them. A repeated unbind throws.
 */
package com.velratro.tmc.hotel.viewbinder.plane;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PlaneBottomShowFilterBarViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private PlaneBottomShowFilterBarViewBinder.ViewHolder target;

  public PlaneBottomShowFilterBarViewBinder$ViewHolder_ViewBinding(
      PlaneBottomShowFilterBarViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // The holder's constructor looks up this same id again after bind and overwrites the field.
    target.routePricesRecyclerView = Utils.findRequiredViewAsType(source, R.id.routePricesRecyclerView, "field 'routePricesRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaneBottomShowFilterBarViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.routePricesRecyclerView = null;
  }
}
