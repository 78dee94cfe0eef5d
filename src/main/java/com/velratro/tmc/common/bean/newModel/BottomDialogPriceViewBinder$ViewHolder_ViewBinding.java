/*
 * Binds the three TextViews of a price row holder by looking them up in the row's view, and clears
 * them again on unbind. The constructor fails fast through findRequiredViewAsType if any id is
 * missing or has the wrong type.
 */
package com.velratro.tmc.common.bean.newModel;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class BottomDialogPriceViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private BottomDialogPriceViewBinder.ViewHolder target;

  public BottomDialogPriceViewBinder$ViewHolder_ViewBinding(BottomDialogPriceViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.keyTv = Utils.findRequiredViewAsType(source, R.id.key_tv, "field 'keyTv'", TextView.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomDialogPriceViewBinder.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.keyTv = null;
    target.valueTv = null;
  }
}
