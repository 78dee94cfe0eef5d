/*
 * Looks up each view that a PolicyViewBinder.ViewHolder needs by resource id and stores it in the
 * holder's fields; unbind later clears them. Construction throws if any of the six views is absent
 * or has the wrong type, and unbind works once only, because it drops its own target first.
 */
package com.velratro.tmc.usecar.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PolicyViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private PolicyViewBinder.ViewHolder target;

  public PolicyViewBinder$ViewHolder_ViewBinding(PolicyViewBinder.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message that is thrown when the id is
    // absent or the view is not a TextView.
    target.policyTitleTv = Utils.findRequiredViewAsType(source, R.id.policy_title_tv, "field 'policyTitleTv'", TextView.class);
    target.policyInfoTv = Utils.findRequiredViewAsType(source, R.id.policy_info_tv, "field 'policyInfoTv'", TextView.class);
    target.policyTimeInfoTv = Utils.findRequiredViewAsType(source, R.id.policy_time_info_tv, "field 'policyTimeInfoTv'", TextView.class);
    target.policyCbInfoTv = Utils.findRequiredViewAsType(source, R.id.policy_cb_info_tv, "field 'policyCbInfoTv'", TextView.class);
    target.policyYgInfoTv = Utils.findRequiredViewAsType(source, R.id.policy_yg_info_tv, "field 'policyYgInfoTv'", TextView.class);
    // ygLay is not cast to a narrower type because the binder only toggles its visibility.
    target.ygLay = Utils.findRequiredView(source, R.id.ygLay, "field 'ygLay'");
  }

  @Override
  public void unbind() {
    PolicyViewBinder.ViewHolder target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policyTitleTv = null;
    target.policyInfoTv = null;
    target.policyTimeInfoTv = null;
    target.policyCbInfoTv = null;
    target.policyYgInfoTv = null;
    target.ygLay = null;
  }
}
