/*
 * Connects the image, mask and delete button of an ImageLoadBeanViewBinder holder to their layout
 * ids, and clears them again on unbind. The constructor fills the fields at once, and unbind can
 * run only once.
 */
package com.velratro.tmc.common.component.nine_pic;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class ImageLoadBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ImageLoadBeanViewBinder.ViewHolder target;

  public ImageLoadBeanViewBinder$ViewHolder_ViewBinding(ImageLoadBeanViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The required lookups throw if the id is absent from the source view, and the quoted field
    // name appears in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.imageViewMaskView = Utils.findRequiredView(source, R.id.image_view_mask_view, "field 'imageViewMaskView'");
    target.delBtn = Utils.findRequiredViewAsType(source, R.id.del_btn, "field 'delBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageLoadBeanViewBinder.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageViewMaskView = null;
    target.delBtn = null;
  }
}
