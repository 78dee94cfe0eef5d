/*
 * Stores the phone row's single title view on its holder, found by id in the row view, and clears
 * it on unbind. The lookup fails when the id is missing or the view is not a TextView, and a
 * second unbind throws because target is already null.
 */
package com.velratro.tmc.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class IOSBottomDataViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private IOSBottomDataViewBinder.ViewHolder target;

  @UiThread
  public IOSBottomDataViewBinder$ViewHolder_ViewBinding(IOSBottomDataViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IOSBottomDataViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
