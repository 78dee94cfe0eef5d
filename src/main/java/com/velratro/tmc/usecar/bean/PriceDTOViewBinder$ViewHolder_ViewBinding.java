/*
 * Looks up each widget of a price row's ViewHolder by its resource id and stores it in the
 * holder's fields, then clears those fields on unbind. All lookups happen at once in the
 * constructor, on the UI thread. The binding is single-use: after the first unbind the target is
 * null, so a second call throws.
 */
package com.velratro.tmc.usecar.bean;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PriceDTOViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null to mark the binding as released.
   */
  private PriceDTOViewBinder.ViewHolder target;

  @UiThread
  public PriceDTOViewBinder$ViewHolder_ViewBinding(PriceDTOViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has another type, so the layout and the holder fields must stay in step.
    target.carTypeIcon = Utils.findRequiredViewAsType(source, R.id.carTypeIcon, "field 'carTypeIcon'", ImageView.class);
    target.carTypeName = Utils.findRequiredViewAsType(source, R.id.carTypeName, "field 'carTypeName'", TextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.priceTV, "field 'priceTV'", TextView.class);
    target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", CardView.class);
    target.wbIcon = Utils.findRequiredViewAsType(source, R.id.wb_icon, "field 'wbIcon'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    target.isSelectImg = Utils.findRequiredViewAsType(source, R.id.is_select_img, "field 'isSelectImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PriceDTOViewBinder.ViewHolder target = this.target;
    // After the first unbind this field is null, so a repeated unbind fails here with
    // IllegalStateException instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carTypeIcon = null;
    target.carTypeName = null;
    target.priceTV = null;
    target.textView13 = null;
    target.btnAction = null;
    target.wbIcon = null;
    target.rootLayout = null;
    target.isSelectImg = null;
  }
}
