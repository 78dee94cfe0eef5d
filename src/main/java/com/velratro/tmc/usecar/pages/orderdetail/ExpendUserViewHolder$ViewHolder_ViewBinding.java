/*
 * Connects the five views of an ExpendUserViewHolder row holder to the passenger row layout: the
 * index, name, phone and title text views and the index background layout. It clears them again on
 * unbind.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class ExpendUserViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private ExpendUserViewHolder.ViewHolder target;

  @UiThread
  public ExpendUserViewHolder$ViewHolder_ViewBinding(ExpendUserViewHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws when its id is absent from source or belongs to a view of
    // another type, so all five ids must exist in the layout.
    target.psgIndexTv = Utils.findRequiredViewAsType(source, R.id.psg_index_tv, "field 'psgIndexTv'", TextView.class);
    target.psgNameTv = Utils.findRequiredViewAsType(source, R.id.psg_name_tv, "field 'psgNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.psgIndexBg = Utils.findRequiredViewAsType(source, R.id.psg_index_bg, "field 'psgIndexBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpendUserViewHolder.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already cleared the target; nulling
    // the fields afterwards stops the holder from keeping references to the view tree.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psgIndexTv = null;
    target.psgNameTv = null;
    target.phoneTv = null;
    target.titleTv = null;
    target.psgIndexBg = null;
  }
}
