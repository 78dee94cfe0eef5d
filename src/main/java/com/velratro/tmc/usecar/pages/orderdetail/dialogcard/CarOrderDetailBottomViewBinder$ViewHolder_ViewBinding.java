/*
 * Connects each view field of the bottom-dialog price card holder to its view in an inflated
 * layout, and clears those fields again later. The constructor looks up fourteen views by resource
 * id and stores each one on the holder. unbind nulls the same fields. unbind can run only once per
 * binding, because its first call clears the stored holder reference.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class CarOrderDetailBottomViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. unbind sets it to null, and a null value means the
   * bindings are already cleared.
   */
  private CarOrderDetailBottomViewBinder.ViewHolder target;

  /**
   * Each lookup searches source for the id and casts the view to the stated class. If the view is
   * missing or has another type, ButterKnife throws an exception whose message includes the quoted
   * field description. So a layout that lacks any of these ids fails when the holder is created,
   * not later when data is bound.
   */
  @UiThread
  public CarOrderDetailBottomViewBinder$ViewHolder_ViewBinding(
      CarOrderDetailBottomViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.cancelReasonTv = Utils.findRequiredViewAsType(source, R.id.cancel_reason_tv, "field 'cancelReasonTv'", TextView.class);
    target.cancelResLayout = Utils.findRequiredViewAsType(source, R.id.cancel_ResLayout, "field 'cancelResLayout'", LinearLayout.class);
    target.cancelReasonLayout = Utils.findRequiredViewAsType(source, R.id.cancel_reason_layout, "field 'cancelReasonLayout'", CardView.class);
    target.sellingPriceTitleTv = Utils.findRequiredViewAsType(source, R.id.selling_price_title_tv, "field 'sellingPriceTitleTv'", TextView.class);
    target.sellingPriceTv = Utils.findRequiredViewAsType(source, R.id.selling_price_tv, "field 'sellingPriceTv'", TextView.class);
    target.sellingPriceLayout = Utils.findRequiredViewAsType(source, R.id.selling_price_layout, "field 'sellingPriceLayout'", LinearLayout.class);
    target.fuwufeePriceTitleTv = Utils.findRequiredViewAsType(source, R.id.fuwufee_price_title_tv, "field 'fuwufeePriceTitleTv'", TextView.class);
    target.fuwufeePriceTv = Utils.findRequiredViewAsType(source, R.id.fuwufee_price_tv, "field 'fuwufeePriceTv'", TextView.class);
    target.fuwufeePriceLayout = Utils.findRequiredViewAsType(source, R.id.fuwufee_price_layout, "field 'fuwufeePriceLayout'", LinearLayout.class);
    target.totalPriceTitleTv = Utils.findRequiredViewAsType(source, R.id.total_price_title_tv, "field 'totalPriceTitleTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.total_price_layout, "field 'totalPriceLayout'", LinearLayout.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.contentScrollLayout = Utils.findRequiredViewAsType(source, R.id.content_scroll_layout, "field 'contentScrollLayout'", LinearLayout.class);
  }

  /**
   * The holder reference is read and cleared before any field is touched. A second call then finds
   * null and throws IllegalStateException, so it cannot run the clearing a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarOrderDetailBottomViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the holder no longer references the view tree. After this the
    // holder cannot be bound with data, because every view field it would use is null.
    target.cancelReasonTv = null;
    target.cancelResLayout = null;
    target.cancelReasonLayout = null;
    target.sellingPriceTitleTv = null;
    target.sellingPriceTv = null;
    target.sellingPriceLayout = null;
    target.fuwufeePriceTitleTv = null;
    target.fuwufeePriceTv = null;
    target.fuwufeePriceLayout = null;
    target.totalPriceTitleTv = null;
    target.totalPriceTv = null;
    target.totalPriceLayout = null;
    target.priceLayout = null;
    target.contentScrollLayout = null;
  }
}
