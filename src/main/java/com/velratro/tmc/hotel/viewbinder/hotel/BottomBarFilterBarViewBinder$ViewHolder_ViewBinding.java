/*
 * Binds the nine views of the bottom booking bar's holder from an inflated layout and releases
 * them again. The constructor resolves every field from the source view. unbind nulls the same
 * fields and can succeed only once per binding.
 */
package com.velratro.tmc.hotel.viewbinder.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class BottomBarFilterBarViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private BottomBarFilterBarViewBinder.ViewHolder target;

  public BottomBarFilterBarViewBinder$ViewHolder_ViewBinding(
      BottomBarFilterBarViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of a different class, makes the lookup
    // throw, and the quoted field name identifies which binding failed.
    target.hotelBookPriceGuarantee = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_guarantee, "field 'hotelBookPriceGuarantee'", TextView.class);
    target.hotelBookGuaranteePriceLl = Utils.findRequiredViewAsType(source, R.id.hotel_book_guarantee_price_ll, "field 'hotelBookGuaranteePriceLl'", LinearLayout.class);
    target.hotelBookPriceName = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_name, "field 'hotelBookPriceName'", TextView.class);
    target.hotelBookPrice = Utils.findRequiredViewAsType(source, R.id.hotel_book_price, "field 'hotelBookPrice'", TextView.class);
    target.hotelBookClickPricedetail = Utils.findRequiredViewAsType(source, R.id.hotel_book_click_pricedetail, "field 'hotelBookClickPricedetail'", LinearLayout.class);
    target.hotelBookCommit = Utils.findRequiredViewAsType(source, R.id.hotel_book_commit, "field 'hotelBookCommit'", TextView.class);
    target.hotelBookCommit2 = Utils.findRequiredViewAsType(source, R.id.hotel_book_commit2, "field 'hotelBookCommit2'", TextView.class);
    target.hotelBookCommit3 = Utils.findRequiredViewAsType(source, R.id.hotel_book_commit3, "field 'hotelBookCommit3'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomBarFilterBarViewBinder.ViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the holder stops referencing views from the
    // released layout.
    target.hotelBookPriceGuarantee = null;
    target.hotelBookGuaranteePriceLl = null;
    target.hotelBookPriceName = null;
    target.hotelBookPrice = null;
    target.hotelBookClickPricedetail = null;
    target.hotelBookCommit = null;
    target.hotelBookCommit2 = null;
    target.hotelBookCommit3 = null;
    target.statusTv = null;
  }
}
