/*
 * Binds the nineteen views of the price-detail holder from an inflated layout and releases them
 * again. Fourteen of them are looked up with a checked class. The five layout and line fields use
 * findRequiredView, which accepts any View. unbind nulls every field and can succeed only once.
 */
package com.velratro.tmc.hotel.viewbinder.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelBottomShowFilterBarViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private HotelBottomShowFilterBarViewBinder.ViewHolder target;

  public HotelBottomShowFilterBarViewBinder$ViewHolder_ViewBinding(
      HotelBottomShowFilterBarViewBinder.ViewHolder target, View source) {
    this.target = target;

    // This lookup and the one for priceTv pass an integer literal where the rest pass R.id
    // constants. They resolve only while the inflated layout's view carries that exact id.
    target.titleTv = Utils.findRequiredViewAsType(source, 2131233634, "field 'titleTv'", TextView.class);
    target.guaranteePriceDescTv = Utils.findRequiredViewAsType(source, R.id.guaranteePriceDescTv, "field 'guaranteePriceDescTv'", TextView.class);
    target.guaranteePriceTv = Utils.findRequiredViewAsType(source, R.id.guaranteePriceTv, "field 'guaranteePriceTv'", TextView.class);
    target.guaranteeLayout = Utils.findRequiredViewAsType(source, R.id.guaranteeLayout, "field 'guaranteeLayout'", LinearLayout.class);
    target.priceDescTv = Utils.findRequiredViewAsType(source, R.id.priceDescTv, "field 'priceDescTv'", TextView.class);
    target.roomNumTv = Utils.findRequiredViewAsType(source, R.id.roomNumTv, "field 'roomNumTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, 2131233251, "field 'priceTv'", TextView.class);
    target.roomListTv = Utils.findRequiredViewAsType(source, R.id.roomListTv, "field 'roomListTv'", TextView.class);
    target.roomPriceListTv = Utils.findRequiredViewAsType(source, R.id.roomPriceListTv, "field 'roomPriceListTv'", TextView.class);
    target.fuwufeePriceDescTv = Utils.findRequiredViewAsType(source, R.id.fuwufeePriceDescTv, "field 'fuwufeePriceDescTv'", TextView.class);
    target.fuwufeePriceTv = Utils.findRequiredViewAsType(source, R.id.fuwufeePriceTv, "field 'fuwufeePriceTv'", TextView.class);
    target.fuwufeeLayout = Utils.findRequiredViewAsType(source, R.id.fuwufeeLayout, "field 'fuwufeeLayout'", LinearLayout.class);
    target.qyf = Utils.findRequiredViewAsType(source, R.id.qyf, "field 'qyf'", TextView.class);
    target.grf = Utils.findRequiredViewAsType(source, R.id.grf, "field 'grf'", TextView.class);
    // No class check is done here, because these fields are declared as plain View.
    target.cbzf_lay = Utils.findRequiredView(source, R.id.cbzf_lay, "field 'cbzf_lay'");
    target.grf_lay = Utils.findRequiredView(source, R.id.grf_lay, "field 'grf_lay'");
    target.grf_line = Utils.findRequiredView(source, R.id.grf_line, "field 'grf_line'");
    target.qyf_lay = Utils.findRequiredView(source, R.id.qyf_lay, "field 'qyf_lay'");
    target.qyf_line = Utils.findRequiredView(source, R.id.qyf_line, "field 'qyf_line'");
  }

  @Override
  public void unbind() {
    HotelBottomShowFilterBarViewBinder.ViewHolder target = this.target;
    // A second unbind throws here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields are cleared so the holder no longer references views from the released
    // layout.
    target.titleTv = null;
    target.guaranteePriceDescTv = null;
    target.guaranteePriceTv = null;
    target.guaranteeLayout = null;
    target.priceDescTv = null;
    target.roomNumTv = null;
    target.priceTv = null;
    target.roomListTv = null;
    target.roomPriceListTv = null;
    target.fuwufeePriceDescTv = null;
    target.fuwufeePriceTv = null;
    target.fuwufeeLayout = null;
    target.qyf = null;
    target.grf = null;
    target.cbzf_lay = null;
    target.grf_lay = null;
    target.grf_line = null;
    target.qyf_lay = null;
    target.qyf_line = null;
  }
}
