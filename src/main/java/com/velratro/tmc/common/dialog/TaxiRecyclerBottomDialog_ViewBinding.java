/*
 * Fills the bottom list dialog's fields with views found by resource id in a source view. These
 * are the title area, a coordinator layout, two pairs of submit and cancel controls (one pair as
 * TextView, the other as Button), the myR frame, the wBg view and the bottom list with its layout.
 * unbind sets those thirteen fields back to null and can run only once per binding.
 */
package com.velratro.tmc.common.dialog;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class TaxiRecyclerBottomDialog_ViewBinding implements Unbinder {
  private TaxiRecyclerBottomDialog target;

  public TaxiRecyclerBottomDialog_ViewBinding(TaxiRecyclerBottomDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view must be set
    // before this constructor runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public TaxiRecyclerBottomDialog_ViewBinding(TaxiRecyclerBottomDialog target, View source) {
    this.target = target;

    // The field title is filled from the title_tv id; field names and ids differ here, and the
    // quoted name in each call is what the error for a missing view reports.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.coordinatirLayout = Utils.findRequiredViewAsType(source, R.id.coordinatir_layout, "field 'coordinatirLayout'", CoordinatorLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.myR = Utils.findRequiredViewAsType(source, R.id.myR, "field 'myR'", FrameLayout.class);
    // wBg, like divider, is taken as a plain View, so no class check applies to it.
    target.wBg = Utils.findRequiredView(source, R.id.w_bg, "field 'wBg'");
    target.bottomListLayout = Utils.findRequiredViewAsType(source, R.id.bottom_list_layout, "field 'bottomListLayout'", LinearLayout.class);
    target.bottomList = Utils.findRequiredViewAsType(source, R.id.bottom_list, "field 'bottomList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaxiRecyclerBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind fail the null check above.
    this.target = null;

    target.title = null;
    target.titleLayout = null;
    target.coordinatirLayout = null;
    target.bottomLayout = null;
    target.cancelBtn = null;
    target.submitBtn = null;
    target.divider = null;
    target.btnSubmit = null;
    target.btnCancel = null;
    target.myR = null;
    target.wBg = null;
    target.bottomListLayout = null;
    target.bottomList = null;
  }
}
