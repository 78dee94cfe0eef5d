/*
 * Connects a BigPicActivity.ViewHolder to the views inside one item layout. The constructor looks
 * up the image, mask and delete views in source by id and stores them on the holder, and unbind
 * later clears them so the holder no longer keeps those views.
 */
package com.velratro.tmc.common.component.nine_pic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class BigPicActivity$ViewHolder_ViewBinding implements Unbinder {
  private BigPicActivity.ViewHolder target;

  @UiThread
  public BigPicActivity$ViewHolder_ViewBinding(BigPicActivity.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not an ImageView, raises an exception whose message names
    // the field in the description string.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.imageViewMaskView = Utils.findRequiredView(source, R.id.image_view_mask_view, "field 'imageViewMaskView'");
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'delBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigPicActivity.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call stops at this check and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageViewMaskView = null;
    target.delBtn = null;
  }
}
