/*
 * Binds the views of the route price row to its ViewHolder. The constructor looks up each view by
 * resource id in the inflated source and stores it in the matching holder field. unbind sets those
 * fields back to null. ButterKnife.bind in the holder's constructor reaches this class through its
 * name, which is the holder's binary class name plus "_ViewBinding". One instance serves one
 * holder, and unbind may run only once.
 */
package com.velratro.tmc.hotel.viewbinder.plane;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class BottomPricePlaneRouteViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; unbind sets it to null, and that marks the
   * bindings as cleared.
   */
  private BottomPricePlaneRouteViewBinder.ViewHolder target;

  public BottomPricePlaneRouteViewBinder$ViewHolder_ViewBinding(
      BottomPricePlaneRouteViewBinder.ViewHolder target, View source) {
    this.target = target;

    // price_lay is kept as a plain View because the row only changes its visibility;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent from
    // the inflated layout.
    target.price_lay = Utils.findRequiredView(source, R.id.price_lay, "field 'price_lay'");
    // The typed lookups also cast, and they fail when the view is missing or has another type;
    // every id here is looked up whichever of the two row layouts was inflated, so both layouts
    // need all of them.
    target.routeTypeTv = Utils.findRequiredViewAsType(source, R.id.route_type_tv, "field 'routeTypeTv'", TextView.class);
    target.routeTypeBx = Utils.findRequiredViewAsType(source, R.id.route_type_bx, "field 'routeTypeBx'", TextView.class);
    target.priceTitleTv = Utils.findRequiredViewAsType(source, R.id.priceTitleTv, "field 'priceTitleTv'", TextView.class);
    target.itemPlaneRecommentSeatnum = Utils.findRequiredViewAsType(source, R.id.item_plane_recomment_seatnum, "field 'itemPlaneRecommentSeatnum'", TextView.class);
    target.priceCountTv = Utils.findRequiredViewAsType(source, R.id.priceCountTv, "field 'priceCountTv'", TextView.class);
    target.priceSizeTv = Utils.findRequiredViewAsType(source, R.id.priceSizeTv, "field 'priceSizeTv'", TextView.class);
    target.jijianTitleTv = Utils.findRequiredViewAsType(source, R.id.jijianTitleTv, "field 'jijianTitleTv'", TextView.class);
    target.jijianCountTv = Utils.findRequiredViewAsType(source, R.id.jijianCountTv, "field 'jijianCountTv'", TextView.class);
    target.jijianSizeTv = Utils.findRequiredViewAsType(source, R.id.jijianSizeTv, "field 'jijianSizeTv'", TextView.class);
    target.baoxianTitleTv = Utils.findRequiredViewAsType(source, R.id.baoxianTitleTv, "field 'baoxianTitleTv'", TextView.class);
    target.baoxianCountTv = Utils.findRequiredViewAsType(source, R.id.baoxianCountTv, "field 'baoxianCountTv'", TextView.class);
    target.baoxianSizeTv = Utils.findRequiredViewAsType(source, R.id.baoxianSizeTv, "field 'baoxianSizeTv'", TextView.class);
    target.fuwufeeTitleTv = Utils.findRequiredViewAsType(source, R.id.fuwufeeTitleTv, "field 'fuwufeeTitleTv'", TextView.class);
    target.fuwufeeCountTv = Utils.findRequiredViewAsType(source, R.id.fuwufeeCountTv, "field 'fuwufeeCountTv'", TextView.class);
    target.fuwufeeSizeTv = Utils.findRequiredViewAsType(source, R.id.fuwufeeSizeTv, "field 'fuwufeeSizeTv'", TextView.class);
    // The fee and insurance sections are looked up as ConstraintLayout, so the row layouts must
    // declare them with that type.
    target.fuwufeeLayout = Utils.findRequiredViewAsType(source, R.id.fuwufee_layout, "field 'fuwufeeLayout'", ConstraintLayout.class);
    target.bxLayout = Utils.findRequiredViewAsType(source, R.id.bx_layout, "field 'bxLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BottomPricePlaneRouteViewBinder.ViewHolder target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any later unbind reach the check
    // above.
    this.target = null;

    // Each field goes back to null, so the holder no longer keeps these views reachable.
    target.price_lay = null;
    target.routeTypeTv = null;
    target.routeTypeBx = null;
    target.priceTitleTv = null;
    target.itemPlaneRecommentSeatnum = null;
    target.priceCountTv = null;
    target.priceSizeTv = null;
    target.jijianTitleTv = null;
    target.jijianCountTv = null;
    target.jijianSizeTv = null;
    target.baoxianTitleTv = null;
    target.baoxianCountTv = null;
    target.baoxianSizeTv = null;
    target.fuwufeeTitleTv = null;
    target.fuwufeeCountTv = null;
    target.fuwufeeSizeTv = null;
    target.fuwufeeLayout = null;
    target.bxLayout = null;
  }
}
