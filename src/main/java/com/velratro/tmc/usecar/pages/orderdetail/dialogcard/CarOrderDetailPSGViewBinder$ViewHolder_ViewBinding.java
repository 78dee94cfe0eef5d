/*
 * Binds the passenger-card ViewHolder's single RecyclerView field to the view with id
 * recycler_view_expend, and nulls it again on unbind. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class CarOrderDetailPSGViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private CarOrderDetailPSGViewBinder.ViewHolder target;

  @UiThread
  public CarOrderDetailPSGViewBinder$ViewHolder_ViewBinding(CarOrderDetailPSGViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.recyclerViewExpend = Utils.findRequiredViewAsType(source, R.id.recycler_view_expend, "field 'recyclerViewExpend'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOrderDetailPSGViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewExpend = null;
  }
}
