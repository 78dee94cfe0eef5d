/*
 * Looks up the show_tv text view inside an item view for DayItemViewHolder.ViewHolder and nulls it
 * again on unbind; a second unbind throws IllegalStateException.
 */
package com.velratro.tmc.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class DayItemViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private DayItemViewHolder.ViewHolder target;

  @UiThread
  public DayItemViewHolder$ViewHolder_ViewBinding(DayItemViewHolder.ViewHolder target, View source) {
    this.target = target;

    target.showTv = Utils.findRequiredViewAsType(source, R.id.show_tv, "field 'showTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayItemViewHolder.ViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTv = null;
  }
}
