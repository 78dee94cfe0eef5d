/*
 * ButterKnife binding for ActivityBeanViewBinder.ViewHolder. The constructor looks up class_tv and
 * name_tv in the item view and stores them in the holder's fields. unbind sets both fields to null
 * and drops the holder, and it may be called only once.
 */
package com.velratro.tmc.base.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class ActivityBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ActivityBeanViewBinder.ViewHolder target;

  @UiThread
  public ActivityBeanViewBinder$ViewHolder_ViewBinding(ActivityBeanViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView; the quoted field name goes into that error message.
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBeanViewBinder.ViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of running again
    // without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classTv = null;
    target.nameTv = null;
  }
}
