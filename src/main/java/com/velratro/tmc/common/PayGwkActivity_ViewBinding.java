/*
 * Finds the list and price views in the activity's view tree and stores them in the activity's
 * fields. unbind clears them again. The one-argument constructor searches the window's decor view.
 */
package com.velratro.tmc.common;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PayGwkActivity_ViewBinding implements Unbinder {
  private PayGwkActivity target;

  public PayGwkActivity_ViewBinding(PayGwkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayGwkActivity_ViewBinding(PayGwkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must contain both ids.
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
  }

  @Override
  public void unbind() {
    PayGwkActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_view = null;
    target.pay_price = null;
  }
}
