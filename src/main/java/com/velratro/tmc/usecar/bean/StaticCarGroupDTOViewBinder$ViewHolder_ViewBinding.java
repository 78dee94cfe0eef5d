/*
 * Fills a car-group row's ViewHolder with its icon, name text and two linear layouts found by id,
 * and nulls them on unbind. The binding is single-use: a second unbind sees a null target and
 * throws IllegalStateException.
 */
package com.velratro.tmc.usecar.bean;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class StaticCarGroupDTOViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private StaticCarGroupDTOViewBinder.ViewHolder target;

  @UiThread
  public StaticCarGroupDTOViewBinder$ViewHolder_ViewBinding(
      StaticCarGroupDTOViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.carTypeIMG = Utils.findRequiredViewAsType(source, R.id.carTypeIMG, "field 'carTypeIMG'", ImageView.class);
    target.carTypeName = Utils.findRequiredViewAsType(source, R.id.carTypeName, "field 'carTypeName'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // Field layoutBG reads the id layoutbg, so the layout must define that exact id or this lookup
    // throws.
    target.layoutBG = Utils.findRequiredViewAsType(source, R.id.layoutbg, "field 'layoutBG'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StaticCarGroupDTOViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carTypeIMG = null;
    target.carTypeName = null;
    target.layout = null;
    target.layoutBG = null;
  }
}
