/*
 * Puts the three text views of the debug-type row holder onto that holder, and clears them again.
 * The constructor looks up each view by id in the given source view and stores it on the holder.
 * unbind detaches the holder and nulls the same fields, and a binding can be unbound only once.
 */
package com.velratro.tmc.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class DebugDialogActivity$TypeItemViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private DebugDialogActivity.TypeItemViewHolder.ViewHolder target;

  @UiThread
  public DebugDialogActivity$TypeItemViewHolder$ViewHolder_ViewBinding(
      DebugDialogActivity.TypeItemViewHolder.ViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.holderTv = Utils.findRequiredViewAsType(source, R.id.holder_tv, "field 'holderTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugDialogActivity.TypeItemViewHolder.ViewHolder target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.classTv = null;
    target.holderTv = null;
  }
}
