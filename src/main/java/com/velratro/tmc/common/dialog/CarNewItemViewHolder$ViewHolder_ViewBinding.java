/*
 * Fills the single showTv field of a CarNewItemViewHolder.ViewHolder from a row view by id,
 * failing if the view is absent or has another type. unbind clears it, and a second unbind throws
 * because target is already null.
 */
package com.velratro.tmc.common.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class CarNewItemViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private CarNewItemViewHolder.ViewHolder target;

  @UiThread
  public CarNewItemViewHolder$ViewHolder_ViewBinding(CarNewItemViewHolder.ViewHolder target,
      View source) {
    this.target = target;

    target.showTv = Utils.findRequiredViewAsType(source, R.id.show_tv, "field 'showTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CarNewItemViewHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTv = null;
  }
}
