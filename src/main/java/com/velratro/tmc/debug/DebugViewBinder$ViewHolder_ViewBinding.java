/*
 * Fills the debug row holder's class and name text views and its card from the row view, and
 * clears them on unbind. Each lookup requires the id to exist with the stated type, and unbind
 * drops the target first, so a second call throws.
 */
package com.velratro.tmc.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class DebugViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private DebugViewBinder.ViewHolder target;

  @UiThread
  public DebugViewBinder$ViewHolder_ViewBinding(DebugViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classTv = null;
    target.nameTv = null;
    // Nulling the fields means the holder no longer references the row's views.
    target.cardView = null;
  }
}
