/*
 * Binds each view field of CarOrderDetailCardViewBinder.ViewHolder to its view in the card layout,
 * and later clears those fields. The constructor looks up every id in the given root view and
 * casts it to the field's type. ButterKnife.bind in the holder's constructor reaches this class by
 * its name, so constructing the holder fills all eighteen fields. unbind nulls the same fields and
 * may run only once per binding.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class CarOrderDetailCardViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null so that a second call can be
   * detected.
   */
  private CarOrderDetailCardViewBinder.ViewHolder target;

  public CarOrderDetailCardViewBinder$ViewHolder_ViewBinding(CarOrderDetailCardViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: if the id is absent from source or the view has another type, it
    // throws with the quoted field name in the message, so layout ids and field types must stay in
    // step.
    target.orderStatusImg = Utils.findRequiredViewAsType(source, R.id.order_status_img, "field 'orderStatusImg'", ImageView.class);
    target.topSpace = Utils.findRequiredViewAsType(source, R.id.topSpace, "field 'topSpace'", Space.class);
    target.carDriverNameTv = Utils.findRequiredViewAsType(source, R.id.car_driver_name_tv, "field 'carDriverNameTv'", TextView.class);
    target.carTypeNameTv = Utils.findRequiredViewAsType(source, R.id.car_type_name_tv, "field 'carTypeNameTv'", TextView.class);
    target.carTypeNTv = Utils.findRequiredViewAsType(source, R.id.car_type_n_tv, "field 'carTypeNTv'", TextView.class);
    target.carUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.car_user_phone_tv, "field 'carUserPhoneTv'", TextView.class);
    target.xingliTv = Utils.findRequiredViewAsType(source, R.id.xingli_tv, "field 'xingliTv'", TextView.class);
    target.taxiPlaneNoTv = Utils.findRequiredViewAsType(source, R.id.taxi_plane_no_tv, "field 'taxiPlaneNoTv'", TextView.class);
    target.dateTimeTv = Utils.findRequiredViewAsType(source, R.id.date_time_tv, "field 'dateTimeTv'", TextView.class);
    target.markerLayout = Utils.findRequiredViewAsType(source, R.id.marker_layout, "field 'markerLayout'", LinearLayout.class);
    target.carDateTimeTv = Utils.findRequiredViewAsType(source, R.id.car_date_time_tv, "field 'carDateTimeTv'", TextView.class);
    target.locationStartIc = Utils.findRequiredViewAsType(source, R.id.location_start_ic, "field 'locationStartIc'", ImageView.class);
    target.locationEndIc = Utils.findRequiredViewAsType(source, R.id.location_end_ic, "field 'locationEndIc'", ImageView.class);
    // locationLineV is declared as a plain View, so this lookup does no type cast.
    target.locationLineV = Utils.findRequiredView(source, R.id.location_line_v, "field 'locationLineV'");
    target.carLocationStartTv = Utils.findRequiredViewAsType(source, R.id.car_location_start_tv, "field 'carLocationStartTv'", TextView.class);
    target.carLocationEndTv = Utils.findRequiredViewAsType(source, R.id.car_location_end_tv, "field 'carLocationEndTv'", TextView.class);
    target.carOrderTitleTv = Utils.findRequiredViewAsType(source, R.id.carOrderTitleTv, "field 'carOrderTitleTv'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  public void unbind() {
    CarOrderDetailCardViewBinder.ViewHolder target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds on to
    // the holder.
    this.target = null;

    // Nulling every field releases the view references; the holder must not use them after this.
    target.orderStatusImg = null;
    target.topSpace = null;
    target.carDriverNameTv = null;
    target.carTypeNameTv = null;
    target.carTypeNTv = null;
    target.carUserPhoneTv = null;
    target.xingliTv = null;
    target.taxiPlaneNoTv = null;
    target.dateTimeTv = null;
    target.markerLayout = null;
    target.carDateTimeTv = null;
    target.locationStartIc = null;
    target.locationEndIc = null;
    target.locationLineV = null;
    target.carLocationStartTv = null;
    target.carLocationEndTv = null;
    target.carOrderTitleTv = null;
    target.card = null;
  }
}
