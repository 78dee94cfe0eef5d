/*
 * Connects CarTypeListActivity's annotated view fields to the views of its layout and later
 * detaches them. The one-argument constructor searches the window's decor view. Each lookup throws
 * when its id is absent or the view has the wrong type. unbind nulls every bound field and may run
 * only once.
 */
package com.velratro.tmc.usecar.pages.cartype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;

public class CarTypeListActivity_ViewBinding implements Unbinder {
  private CarTypeListActivity target;

  @UiThread
  public CarTypeListActivity_ViewBinding(CarTypeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarTypeListActivity_ViewBinding(CarTypeListActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message if the lookup fails.
    target.pagesizeTv = Utils.findRequiredViewAsType(source, R.id.pagesizeTv, "field 'pagesizeTv'", TextView.class);
    target.xingchengTv = Utils.findRequiredViewAsType(source, R.id.xingchengTv, "field 'xingchengTv'", TextView.class);
    target.servicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.servicesRecyclerView, "field 'servicesRecyclerView'", RecyclerView.class);
    target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.bannerRV = Utils.findRequiredViewAsType(source, R.id.bannerRV, "field 'bannerRV'", BannerRecyclerView.class);
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicatorContainer, "field 'indicatorContainer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeListActivity target = this.target;
    // Target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagesizeTv = null;
    target.xingchengTv = null;
    target.servicesRecyclerView = null;
    target.contentView = null;
    target.bannerRV = null;
    target.indicatorContainer = null;
  }
}
