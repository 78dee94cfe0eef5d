/*
 * Binds the dialog's view fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, so it only works after the content
 * view has been set. Each lookup throws if the id is missing or the view has another type.
 */
package com.velratro.tmc.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;

public class CarRecyclerBottomDialog_ViewBinding implements Unbinder {
  private CarRecyclerBottomDialog target;

  @UiThread
  public CarRecyclerBottomDialog_ViewBinding(CarRecyclerBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarRecyclerBottomDialog_ViewBinding(CarRecyclerBottomDialog target, View source) {
    this.target = target;

    // The quoted field name appears in the exception text when a lookup fails.
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.bottomList = Utils.findRequiredViewAsType(source, R.id.bottom_list, "field 'bottomList'", BannerRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: once the first unbind clears it, a second call throws. The
    // fields are nulled so the dialog no longer holds its views.
    CarRecyclerBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.titleTv = null;
    target.infoTv = null;
    target.linearLayout2 = null;
    target.divider = null;
    target.submitBtn = null;
    target.bottomLayout = null;
    target.bottomList = null;
  }
}
