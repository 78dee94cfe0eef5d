/*
 * Connects the ten view fields of the approval-info card holder to views in an inflated layout,
 * and clears them later. The constructor assigns each field from source by resource id. unbind
 * clears the stored holder and then nulls the same fields, so it can run only once.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class CarOrderDetailCBViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it. A null value means the bindings are gone.
   */
  private CarOrderDetailCBViewBinder.ViewHolder target;

  /**
   * A missing id or a view of the wrong type makes ButterKnife throw while the holder is being
   * built, naming the quoted field. The layout must therefore contain all ten ids, including card4
   * and wei_reason_title.
   */
  @UiThread
  public CarOrderDetailCBViewBinder$ViewHolder_ViewBinding(CarOrderDetailCBViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.applyNoTv = Utils.findRequiredViewAsType(source, R.id.applyNo_tv, "field 'applyNoTv'", TextView.class);
    target.applyNoLayout = Utils.findRequiredViewAsType(source, R.id.applyNoLayout, "field 'applyNoLayout'", LinearLayout.class);
    target.applyNoReasonTv = Utils.findRequiredViewAsType(source, R.id.applyNoReason_tv, "field 'applyNoReasonTv'", TextView.class);
    target.applyNoReasonLayout = Utils.findRequiredViewAsType(source, R.id.applyNoReasonLayout, "field 'applyNoReasonLayout'", LinearLayout.class);
    target.overproofTv = Utils.findRequiredViewAsType(source, R.id.overproof_tv, "field 'overproofTv'", TextView.class);
    target.overproofLayout = Utils.findRequiredViewAsType(source, R.id.overproofLayout, "field 'overproofLayout'", LinearLayout.class);
    target.weiReasonTitle = Utils.findRequiredViewAsType(source, R.id.wei_reason_title, "field 'weiReasonTitle'", TextView.class);
    target.overproofReasonTv = Utils.findRequiredViewAsType(source, R.id.overproofReason_tv, "field 'overproofReasonTv'", TextView.class);
    target.overproofReasonLayout = Utils.findRequiredViewAsType(source, R.id.overproofReasonLayout, "field 'overproofReasonLayout'", LinearLayout.class);
    target.card4 = Utils.findRequiredViewAsType(source, R.id.card4, "field 'card4'", CardView.class);
  }

  /**
   * The stored holder is nulled before its fields, so a repeated call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarOrderDetailCBViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyNoTv = null;
    target.applyNoLayout = null;
    target.applyNoReasonTv = null;
    target.applyNoReasonLayout = null;
    target.overproofTv = null;
    target.overproofLayout = null;
    target.weiReasonTitle = null;
    target.overproofReasonTv = null;
    target.overproofReasonLayout = null;
    target.card4 = null;
  }
}
