/*
 * Binds a RecyclerBottomDialog's views into its fields by resource id, and clears those fields
 * again in unbind. Every lookup is required: a missing view, or one of the wrong class, stops
 * binding with an error that quotes the field description passed as the third argument.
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

public class RecyclerBottomDialog_ViewBinding implements Unbinder {
  private RecyclerBottomDialog target;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's content view must
   * already be set when this runs.
   */
  public RecyclerBottomDialog_ViewBinding(RecyclerBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecyclerBottomDialog_ViewBinding(RecyclerBottomDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.coordinatirLayout = Utils.findRequiredViewAsType(source, R.id.coordinatir_layout, "field 'coordinatirLayout'", CoordinatorLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    // divider and wBg are bound as plain Views with no type check, so any view class in the layout
    // satisfies them.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.myR = Utils.findRequiredViewAsType(source, R.id.myR, "field 'myR'", FrameLayout.class);
    target.wBg = Utils.findRequiredView(source, R.id.w_bg, "field 'wBg'");
    target.bottomListLayout = Utils.findRequiredViewAsType(source, R.id.bottom_list_layout, "field 'bottomListLayout'", LinearLayout.class);
    target.bottomList = Utils.findRequiredViewAsType(source, R.id.bottom_list, "field 'bottomList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field is nulled before the views are cleared, so a
    // second unbind finds null and throws instead of clearing twice.
    RecyclerBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the dialog outlive its views without keeping the old view
    // tree reachable through these fields.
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
