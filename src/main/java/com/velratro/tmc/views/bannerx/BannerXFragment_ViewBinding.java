/*
 * Binds the fragment's banner field to the R.id.banner view of its root, and clears it again on
 * unbind.
 */
package com.velratro.tmc.views.bannerx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.youth.banner.Banner;

public class BannerXFragment_ViewBinding implements Unbinder {
  private BannerXFragment target;

  @UiThread
  public BannerXFragment_ViewBinding(BannerXFragment target, View source) {
    this.target = target;

    // Fails at bind time if the view is absent or is not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerXFragment target = this.target;
    // Calling unbind twice throws; the target is dropped before its field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
