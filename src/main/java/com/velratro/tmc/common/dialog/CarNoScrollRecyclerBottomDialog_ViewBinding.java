/*
 * Generated view binding for CarNoScrollRecyclerBottomDialog. It finds each of the dialog's eight
 * view fields by id, cast to the declared type, and unbind clears them all. The dialog's
 * ButterKnife.bind(this) in onCreate reaches it through the one-argument constructor.
 */
package com.velratro.tmc.common.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;

public class CarNoScrollRecyclerBottomDialog_ViewBinding implements Unbinder {
  private CarNoScrollRecyclerBottomDialog target;

  @UiThread
  public CarNoScrollRecyclerBottomDialog_ViewBinding(CarNoScrollRecyclerBottomDialog target) {
    // With no explicit source, the lookup runs in the window's decor view, so setContentView must
    // already have run or the required views are missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarNoScrollRecyclerBottomDialog_ViewBinding(CarNoScrollRecyclerBottomDialog target,
      View source) {
    this.target = target;

    // Each findRequired call throws when the id is absent from the source or the view has another
    // type, and names the field in the message.
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.bottomList = Utils.findRequiredViewAsType(source, R.id.bottom_list, "field 'bottomList'", BannerRecyclerView.class);
  }

  @Override
  public void unbind() {
    CarNoScrollRecyclerBottomDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.titleTv = null;
    target.infoTv = null;
    target.linearLayout2 = null;
    target.divider = null;
    target.submitBtn = null;
    target.bottomLayout = null;
    target.bottomList = null;
  }
}
