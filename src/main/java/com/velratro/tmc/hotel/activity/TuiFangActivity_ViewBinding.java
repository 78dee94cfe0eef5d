/*
 * Binds TuiFangActivity's list_view field to the ListView with id list_view, found under the
 * activity's decor view or a given root view, and sets it back to null on unbind.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class TuiFangActivity_ViewBinding implements Unbinder {
  private TuiFangActivity target;

  public TuiFangActivity_ViewBinding(TuiFangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuiFangActivity_ViewBinding(TuiFangActivity target, View source) {
    this.target = target;

    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
  }

  @Override
  public void unbind() {
    TuiFangActivity target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view = null;
  }
}
