/*
 * Assigns the four views of the TravailInfoCell row holder from the inflated row and clears them
 * again on unbind. top_line is looked up as a plain View with no type check, and the other three
 * as TextView. Any missing id makes the constructor throw. unbind may run only once, because it
 * nulls target first and a second call finds it empty.
 */
package com.velratro.tmc.personalcenter.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class TravailInfoCellViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private TravailInfoCellViewBinder.ViewHolder target;

  @UiThread
  public TravailInfoCellViewBinder$ViewHolder_ViewBinding(TravailInfoCellViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // All four ids must exist in item_travail_info_cell, because source is that inflated row.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.top_line = Utils.findRequiredView(source, R.id.top_line, "field 'top_line'");
    target.info_content = Utils.findRequiredViewAsType(source, R.id.info_content, "field 'info_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravailInfoCellViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.infoTv = null;
    target.top_line = null;
    target.info_content = null;
  }
}
