/*
 * Finds the debug dialog activity's recyclerView and textView14, assigns them to its fields, and
 * clears both again in unbind.
 */
package com.velratro.tmc.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class DebugDialogActivity_ViewBinding implements Unbinder {
  private DebugDialogActivity target;

  @UiThread
  public DebugDialogActivity_ViewBinding(DebugDialogActivity target) {
    // With no explicit source, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugDialogActivity_ViewBinding(DebugDialogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugDialogActivity target = this.target;
    // Fails on a second unbind, since target is set to null just below during the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textView14 = null;
  }
}
