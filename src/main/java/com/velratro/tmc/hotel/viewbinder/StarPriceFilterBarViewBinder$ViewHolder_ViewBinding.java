/*
 * Binds the ten view fields of the star and price filter holder by looking each one up by resource
 * ID in a source view, and clears them again on unbind. The constructor fills every field and
 * keeps the target; unbind may then run once, because a second call finds no target.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyGridView;
import com.velratro.tmc.views.RangeBarView;

public class StarPriceFilterBarViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private StarPriceFilterBarViewBinder.ViewHolder target;

  public StarPriceFilterBarViewBinder$ViewHolder_ViewBinding(StarPriceFilterBarViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife's lookup throws if the ID is absent or the view has another type, and it names
    // the quoted field in the message.
    target.hotelQueryDialogStarTitle = Utils.findRequiredViewAsType(source, R.id.hotel_query_dialog_star_title, "field 'hotelQueryDialogStarTitle'", TextView.class);
    target.hotelQueryDialogStarGv = Utils.findRequiredViewAsType(source, R.id.hotel_query_dialog_star_gv, "field 'hotelQueryDialogStarGv'", MyGridView.class);
    target.hotelQueryDialogMinPrice = Utils.findRequiredViewAsType(source, R.id.hotel_query_dialog_min_price, "field 'hotelQueryDialogMinPrice'", TextView.class);
    target.hotelQueryDialogMaxPrice = Utils.findRequiredViewAsType(source, R.id.hotel_query_dialog_max_price, "field 'hotelQueryDialogMaxPrice'", TextView.class);
    target.priceTitleLl = Utils.findRequiredViewAsType(source, R.id.price_title_ll, "field 'priceTitleLl'", LinearLayout.class);
    target.leftPriceDescTv = Utils.findRequiredViewAsType(source, R.id.left_price_desc_tv, "field 'leftPriceDescTv'", TextView.class);
    target.hotelDialogPriceBar = Utils.findRequiredViewAsType(source, R.id.hotel_dialog_price_bar, "field 'hotelDialogPriceBar'", RangeBarView.class);
    target.hotelPriceDetailGv = Utils.findRequiredViewAsType(source, R.id.hotel_price_detail_gv, "field 'hotelPriceDetailGv'", MyGridView.class);
    target.hotelQueryDialogClear = Utils.findRequiredViewAsType(source, R.id.hotel_query_dialog_clear, "field 'hotelQueryDialogClear'", TextView.class);
    target.hotelQueryDialogConfirm = Utils.findRequiredViewAsType(source, R.id.hotel_query_dialog_confirm, "field 'hotelQueryDialogConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    StarPriceFilterBarViewBinder.ViewHolder target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so this binding cannot act on the holder again.
    this.target = null;

    // Nulling each field releases the holder's references to the inflated views.
    target.hotelQueryDialogStarTitle = null;
    target.hotelQueryDialogStarGv = null;
    target.hotelQueryDialogMinPrice = null;
    target.hotelQueryDialogMaxPrice = null;
    target.priceTitleLl = null;
    target.leftPriceDescTv = null;
    target.hotelDialogPriceBar = null;
    target.hotelPriceDetailGv = null;
    target.hotelQueryDialogClear = null;
    target.hotelQueryDialogConfirm = null;
  }
}
