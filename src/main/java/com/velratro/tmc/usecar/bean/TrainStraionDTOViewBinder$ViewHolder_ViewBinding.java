/*
 * Fills the holder's trainNameTv from the row view when constructed and empties it on unbind.
 * Since target is cleared before the field, a second unbind finds null and throws.
 */
package com.velratro.tmc.usecar.bean;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

/**
 * Binds trainNameTv by id. It must exist in the row layout as a TextView, or the lookup throws.
 */
public class TrainStraionDTOViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private TrainStraionDTOViewBinder.ViewHolder target;

  @UiThread
  public TrainStraionDTOViewBinder$ViewHolder_ViewBinding(TrainStraionDTOViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.trainNameTv = Utils.findRequiredViewAsType(source, R.id.train_name_tv, "field 'trainNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainStraionDTOViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind fail rather than write to the holder
    // again.
    this.target = null;

    target.trainNameTv = null;
  }
}
