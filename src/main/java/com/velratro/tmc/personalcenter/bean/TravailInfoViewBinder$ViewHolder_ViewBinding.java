/*
 * Finds the nested RecyclerView item_rv in the group row and assigns it to the holder's itemRv,
 * which the holder then configures. unbind nulls it and throws if it has already been called.
 */
package com.velratro.tmc.personalcenter.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class TravailInfoViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private TravailInfoViewBinder.ViewHolder target;

  @UiThread
  public TravailInfoViewBinder$ViewHolder_ViewBinding(TravailInfoViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.itemRv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'itemRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravailInfoViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRv = null;
  }
}
