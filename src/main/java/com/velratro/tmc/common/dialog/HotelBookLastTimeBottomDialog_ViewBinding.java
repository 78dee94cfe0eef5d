/*
 * Binds title_tv to the dialog's title field and bottom_list to bottomList as a plain
 * RecyclerView, and nulls both on unbind. The one-argument form searches the window's decor view,
 * so it must run after the content view is set. A missing id or a wrong view type throws.
 */
package com.velratro.tmc.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelBookLastTimeBottomDialog_ViewBinding implements Unbinder {
  private HotelBookLastTimeBottomDialog target;

  @UiThread
  public HotelBookLastTimeBottomDialog_ViewBinding(HotelBookLastTimeBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelBookLastTimeBottomDialog_ViewBinding(HotelBookLastTimeBottomDialog target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.bottomList = Utils.findRequiredViewAsType(source, R.id.bottom_list, "field 'bottomList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelBookLastTimeBottomDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.bottomList = null;
  }
}
