/*
 * Stores the URL row's two text views on its holder, found by id in the row view, and clears them
 * again. unbind nulls the stored target before the fields, so a repeat call throws.
 */
package com.velratro.tmc.debug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class DebugUrlViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private DebugUrlViewBinder.ViewHolder target;

  @UiThread
  public DebugUrlViewBinder$ViewHolder_ViewBinding(DebugUrlViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view is not a TextView.
    target.urlTv = Utils.findRequiredViewAsType(source, R.id.url_tv, "field 'urlTv'", TextView.class);
    target.urlDescTv = Utils.findRequiredViewAsType(source, R.id.url_desc_tv, "field 'urlDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugUrlViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.urlTv = null;
    target.urlDescTv = null;
  }
}
