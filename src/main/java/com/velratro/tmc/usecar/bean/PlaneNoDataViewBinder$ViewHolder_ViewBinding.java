/*
 * ButterKnife binding for PlaneNoDataViewBinder.ViewHolder. The constructor looks up the date and
 * "date more" TextViews by id in the item view and assigns them to the holder. unbind clears them
 * again and may be called only once.
 */
package com.velratro.tmc.usecar.bean;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PlaneNoDataViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private PlaneNoDataViewBinder.ViewHolder target;

  @UiThread
  public PlaneNoDataViewBinder$ViewHolder_ViewBinding(PlaneNoDataViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout, naming the field given
    // in the description text in its error.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.dateMoreTv = Utils.findRequiredViewAsType(source, R.id.date_more_tv, "field 'dateMoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaneNoDataViewBinder.ViewHolder target = this.target;
    // The target is cleared below, so a second unbind call finds null here and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.dateMoreTv = null;
  }
}
