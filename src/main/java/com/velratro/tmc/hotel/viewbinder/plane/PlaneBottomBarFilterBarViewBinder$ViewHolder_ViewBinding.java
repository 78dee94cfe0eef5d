/*
 * Binds the views of the bottom bar to its ViewHolder by resource id, and unbind sets them back to
 * null. A second unbind throws an IllegalStateException.
 */
package com.velratro.tmc.hotel.viewbinder.plane;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PlaneBottomBarFilterBarViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private PlaneBottomBarFilterBarViewBinder.ViewHolder target;

  public PlaneBottomBarFilterBarViewBinder$ViewHolder_ViewBinding(
      PlaneBottomBarFilterBarViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when the id is missing or the
    // view is not of the requested type.
    target.hotelBookPriceGuarantee = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_guarantee, "field 'hotelBookPriceGuarantee'", TextView.class);
    target.hotelBookGuaranteePriceLl = Utils.findRequiredViewAsType(source, R.id.hotel_book_guarantee_price_ll, "field 'hotelBookGuaranteePriceLl'", LinearLayout.class);
    target.hotelBookPrice = Utils.findRequiredViewAsType(source, R.id.hotel_book_price, "field 'hotelBookPrice'", TextView.class);
    target.hotelBookClickPricedetail = Utils.findRequiredViewAsType(source, R.id.hotel_book_click_pricedetail, "field 'hotelBookClickPricedetail'", LinearLayout.class);
    target.hotelBookCommit = Utils.findRequiredViewAsType(source, R.id.hotel_book_commit, "field 'hotelBookCommit'", TextView.class);
    target.hotelBookCommit2 = Utils.findRequiredViewAsType(source, R.id.hotel_book_commit2, "field 'hotelBookCommit2'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    // The field named getHotelBookPriceName is a TextView bound to the hotel_book_price_name id.
    target.getHotelBookPriceName = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_name, "field 'getHotelBookPriceName'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaneBottomBarFilterBarViewBinder.ViewHolder target = this.target;
    // The null target marks an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the holder with no references to these views.
    target.hotelBookPriceGuarantee = null;
    target.hotelBookGuaranteePriceLl = null;
    target.hotelBookPrice = null;
    target.hotelBookClickPricedetail = null;
    target.hotelBookCommit = null;
    target.hotelBookCommit2 = null;
    target.statusTv = null;
    target.getHotelBookPriceName = null;
  }
}
