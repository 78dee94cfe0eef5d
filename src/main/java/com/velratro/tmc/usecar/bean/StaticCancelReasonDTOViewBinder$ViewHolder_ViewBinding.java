/*
 * Finds a cancel-reason row's title text and selection image by id and stores them in the holder;
 * unbind nulls both and marks the binding released. A second unbind throws IllegalStateException
 * because the target is already cleared.
 */
package com.velratro.tmc.usecar.bean;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class StaticCancelReasonDTOViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private StaticCancelReasonDTOViewBinder.ViewHolder target;

  @UiThread
  public StaticCancelReasonDTOViewBinder$ViewHolder_ViewBinding(
      StaticCancelReasonDTOViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Required lookups throw, naming the field, if the id is missing or the view has another type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.isSelectImg = Utils.findRequiredViewAsType(source, R.id.is_select_img, "field 'isSelectImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    StaticCancelReasonDTOViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.isSelectImg = null;
  }
}
