/*
 * Looks up the show_tv text view inside an item view for DefaultItemViewHolder.ViewHolder and
 * nulls it again on unbind; calling unbind twice throws IllegalStateException.
 */
package com.velratro.tmc.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class DefaultItemViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private DefaultItemViewHolder.ViewHolder target;

  @UiThread
  public DefaultItemViewHolder$ViewHolder_ViewBinding(DefaultItemViewHolder.ViewHolder target,
      View source) {
    this.target = target;

    target.showTv = Utils.findRequiredViewAsType(source, R.id.show_tv, "field 'showTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultItemViewHolder.ViewHolder target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTv = null;
  }
}
