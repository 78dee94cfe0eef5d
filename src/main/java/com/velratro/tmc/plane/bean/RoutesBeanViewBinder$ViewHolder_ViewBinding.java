/*
 * Binds and clears the single cardView field of a RoutesBeanViewBinder.ViewHolder. The constructor
 * looks the view up by id and assigns it, and unbind sets it to null.
 */
package com.velratro.tmc.plane.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.PlaneDetailCardViewOld;

public class RoutesBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private RoutesBeanViewBinder.ViewHolder target;

  @UiThread
  public RoutesBeanViewBinder$ViewHolder_ViewBinding(RoutesBeanViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view is not a
    // PlaneDetailCardViewOld. The quoted field description appears in that error message.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_cardview, "field 'cardView'", PlaneDetailCardViewOld.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutesBeanViewBinder.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
  }
}
