/*
 * Binds the little order detail screen's views into HotelLittleOrderDetailActivity fields: text
 * views for state, order numbers and contact details, plus an item view, a list, a card view and
 * the price rows. The only interaction wired here is a debounced click on the price row, which
 * calls showPriceDialog. That row is the only view this object keeps, so unbind nulls every
 * activity field and then detaches that one listener.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.HotelDetailCardView;
import com.velratro.tmc.views.ItemView;

public class HotelLittleOrderDetailActivity_ViewBinding implements Unbinder {
  private HotelLittleOrderDetailActivity target;

  /**
   * This is the single retained view, because price_ll is the only view that receives a listener.
   */
  private View view2131231850;

  public HotelLittleOrderDetailActivity_ViewBinding(HotelLittleOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so the layout must contain all of these ids with compatible types,
   * or construction fails at the first one that is missing or mismatched.
   */
  public HotelLittleOrderDetailActivity_ViewBinding(final HotelLittleOrderDetailActivity target,
                                                    View source) {
    this.target = target;

    View view;
    target.state = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_state, "field 'state'", TextView.class);
    target.orderNo_top = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_orderno_top, "field 'orderNo_top'", TextView.class);
    target.orderNo_bottom = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_orderno_bottom, "field 'orderNo_bottom'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_contact, "field 'contact'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_tel, "field 'tel'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_email, "field 'email'", TextView.class);
    target.timeKeep = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_time_keep, "field 'timeKeep'", ItemView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_lv, "field 'lv'", ListView.class);
    // state_rl and guarantee_ll are stored as plain Views with no type check, so any view type
    // works at those ids.
    target.state_rl = Utils.findRequiredView(source, R.id.hotel_little_detail_state_rl, "field 'state_rl'");
    target.cv = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_cv, "field 'cv'", HotelDetailCardView.class);
    // The clickable price-detail row is both a field and the click source; its description names
    // both, so a missing view reports the field and the method.
    view = Utils.findRequiredView(source, R.id.hotel_little_detail_click_pricedetail, "field 'price_ll' and method 'showPriceDialog'");
    target.price_ll = view;
    view2131231850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPriceDialog();
      }
    });
    // guarantee_ll and the three price text views are bound after the click wiring, but they carry
    // no listeners, so their order doesn't matter to unbind.
    target.guarantee_ll = Utils.findRequiredView(source, R.id.hotel_little_detail_guarantee_price_ll, "field 'guarantee_ll'");
    target.price_name = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_price_name, "field 'price_name'", TextView.class);
    target.price_pay = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_price, "field 'price_pay'", TextView.class);
    target.price_guarantee = Utils.findRequiredViewAsType(source, R.id.hotel_little_detail_price_guarantee, "field 'price_guarantee'", TextView.class);
  }

  /**
   * Throws if the bindings were already cleared; otherwise it nulls all fifteen activity fields
   * before releasing the listener.
   */
  @Override
  public void unbind() {
    HotelLittleOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state = null;
    target.orderNo_top = null;
    target.orderNo_bottom = null;
    target.contact = null;
    target.tel = null;
    target.email = null;
    target.timeKeep = null;
    target.lv = null;
    target.state_rl = null;
    target.cv = null;
    target.price_ll = null;
    target.guarantee_ll = null;
    target.price_name = null;
    target.price_pay = null;
    target.price_guarantee = null;

    // Removing the listener drops the captured target, so the row no longer keeps the activity
    // reachable.
    view2131231850.setOnClickListener(null);
    view2131231850 = null;
  }
}
