/*
 * Connects the start and end text views of an ExpendOneStringViewHolder row holder to views in its
 * item layout, and clears those references again on unbind.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class ExpendOneStringViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private ExpendOneStringViewHolder.ViewHolder target;

  @UiThread
  public ExpendOneStringViewHolder$ViewHolder_ViewBinding(ExpendOneStringViewHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when the id is missing from source or the view is not a
    // TextView, so the row layout must contain both start_tv and end_tv.
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'endTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpendOneStringViewHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTv = null;
    target.endTv = null;
  }
}
