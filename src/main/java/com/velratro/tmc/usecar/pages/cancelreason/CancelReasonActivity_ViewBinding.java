/*
 * Binds and releases the five views of CancelReasonActivity. The constructor looks up each view by
 * id and assigns it to the activity's field, and unbind nulls them again.
 */
package com.velratro.tmc.usecar.pages.cancelreason;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class CancelReasonActivity_ViewBinding implements Unbinder {
  private CancelReasonActivity target;

  /**
   * Without an explicit root, views are searched under the window's decor view, so the layout must
   * already be set.
   */
  public CancelReasonActivity_ViewBinding(CancelReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelReasonActivity_ViewBinding(CancelReasonActivity target, View source) {
    this.target = target;

    target.carDescribleRuleTv = Utils.findRequiredViewAsType(source, R.id.car_describle_rule_tv, "field 'carDescribleRuleTv'", TextView.class);
    target.reasonRv = Utils.findRequiredViewAsType(source, R.id.reason_rv, "field 'reasonRv'", RecyclerView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.reasonEt = Utils.findRequiredViewAsType(source, R.id.reason_et, "field 'reasonEt'", EditText.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CancelReasonActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carDescribleRuleTv = null;
    target.reasonRv = null;
    target.submitBtn = null;
    target.reasonEt = null;
    target.bottom_layout = null;
  }
}
