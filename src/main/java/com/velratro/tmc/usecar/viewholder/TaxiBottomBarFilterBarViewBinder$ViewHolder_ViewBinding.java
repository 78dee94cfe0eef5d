/*
 * Finds the eight views of a TaxiBottomBarFilterBarViewBinder.ViewHolder by resource id, assigns
 * them to the holder's fields, and nulls them in unbind. Construction throws on a missing or
 * wrongly typed view. The target reference is dropped before the fields are cleared, which is why
 * a second unbind fails.
 */
package com.velratro.tmc.usecar.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class TaxiBottomBarFilterBarViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private TaxiBottomBarFilterBarViewBinder.ViewHolder target;

  public TaxiBottomBarFilterBarViewBinder$ViewHolder_ViewBinding(
      TaxiBottomBarFilterBarViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type, TextView or LinearLayout. A layout whose
    // view under that id has a different class makes construction throw.
    target.hotelBookPriceGuarantee = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_guarantee, "field 'hotelBookPriceGuarantee'", TextView.class);
    target.hotelBookGuaranteePriceLl = Utils.findRequiredViewAsType(source, R.id.hotel_book_guarantee_price_ll, "field 'hotelBookGuaranteePriceLl'", LinearLayout.class);
    target.hotelBookPrice = Utils.findRequiredViewAsType(source, R.id.hotel_book_price, "field 'hotelBookPrice'", TextView.class);
    target.hotelBookClickPricedetail = Utils.findRequiredViewAsType(source, R.id.hotel_book_click_pricedetail, "field 'hotelBookClickPricedetail'", LinearLayout.class);
    target.hotelBookCommit = Utils.findRequiredViewAsType(source, R.id.hotel_book_commit, "field 'hotelBookCommit'", TextView.class);
    target.hotelBookCommit2 = Utils.findRequiredViewAsType(source, R.id.hotel_book_commit2, "field 'hotelBookCommit2'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    // The string names the field exactly as declared, so the error message matches the holder.
    target.getHotelBookPriceName = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_name, "field 'getHotelBookPriceName'", TextView.class);
  }

  @Override
  public void unbind() {
    TaxiBottomBarFilterBarViewBinder.ViewHolder target = this.target;
    // Throwing here catches a second unbind, or an unbind after one that already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
