/*
 * Connects each view field of CarOrderDetailViewBinder.ViewHolder to a child of the item layout,
 * and later disconnects them. The constructor runs once per holder. It looks up every field by its
 * resource id in source and casts it to the field's declared type. A missing id or a wrong type
 * raises an exception that names the field through its description string. The holder is kept in
 * target, which unbind reads, clears and then uses to null every field the constructor set. Calls
 * must go constructor first, then unbind at most once, because a second unbind finds target null
 * and throws.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.support.annotation.CallSuper;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyExpandableListView;

/**
 * Implements ButterKnife's Unbinder, so the holder of this binding can release the view references
 * once the item is no longer used.
 */
public class CarOrderDetailViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value is the marker that the bindings were
   * already cleared.
   */
  private CarOrderDetailViewBinder.ViewHolder target;

  /**
   * source is the item's root view and every lookup searches its hierarchy. Each id listed below
   * must therefore exist in that layout, or construction stops with an IllegalStateException.
   */
  public CarOrderDetailViewBinder$ViewHolder_ViewBinding(CarOrderDetailViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text only feeds the error message. For example, a missing car_describle_rule_tv
    // is reported as field 'carDescribleRuleTv'.
    target.carDescribleRuleTv = Utils.findRequiredViewAsType(source, R.id.car_describle_rule_tv, "field 'carDescribleRuleTv'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.showMsgTv = Utils.findRequiredViewAsType(source, R.id.show_msg_tv, "field 'showMsgTv'", TextView.class);
    target.showMsgLayout = Utils.findRequiredViewAsType(source, R.id.showMsgLayout, "field 'showMsgLayout'", LinearLayout.class);
    target.carOrderTitleTv = Utils.findRequiredViewAsType(source, R.id.carOrderTitleTv, "field 'carOrderTitleTv'", TextView.class);
    target.orderStatusImg = Utils.findRequiredViewAsType(source, R.id.order_status_img, "field 'orderStatusImg'", ImageView.class);
    target.carTypeNameTv = Utils.findRequiredViewAsType(source, R.id.car_type_name_tv, "field 'carTypeNameTv'", TextView.class);
    target.xingliTv = Utils.findRequiredViewAsType(source, R.id.xingli_tv, "field 'xingliTv'", TextView.class);
    target.dateTimeTv = Utils.findRequiredViewAsType(source, R.id.date_time_tv, "field 'dateTimeTv'", TextView.class);
    target.dateTimeIc = Utils.findRequiredViewAsType(source, R.id.date_time_ic, "field 'dateTimeIc'", ImageView.class);
    target.carDateTimeTv = Utils.findRequiredViewAsType(source, R.id.car_date_time_tv, "field 'carDateTimeTv'", TextView.class);
    target.locationStartIc = Utils.findRequiredViewAsType(source, R.id.location_start_ic, "field 'locationStartIc'", ImageView.class);
    target.locationEndIc = Utils.findRequiredViewAsType(source, R.id.location_end_ic, "field 'locationEndIc'", ImageView.class);
    // locationLineV is declared as a plain View, so the untyped lookup is enough and no cast check
    // is needed.
    target.locationLineV = Utils.findRequiredView(source, R.id.location_line_v, "field 'locationLineV'");
    target.carLocationStartTv = Utils.findRequiredViewAsType(source, R.id.car_location_start_tv, "field 'carLocationStartTv'", TextView.class);
    target.carLocationEndTv = Utils.findRequiredViewAsType(source, R.id.car_location_end_tv, "field 'carLocationEndTv'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.carPlaneNoTv = Utils.findRequiredViewAsType(source, R.id.car_plane_no_tv, "field 'carPlaneNoTv'", TextView.class);
    target.carModelTv = Utils.findRequiredViewAsType(source, R.id.car_model_tv, "field 'carModelTv'", TextView.class);
    target.carUserNameTv = Utils.findRequiredViewAsType(source, R.id.car_user_name_tv, "field 'carUserNameTv'", TextView.class);
    target.carUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.car_user_phone_tv, "field 'carUserPhoneTv'", TextView.class);
    target.carInfoLayout = Utils.findRequiredViewAsType(source, R.id.car_info_layout, "field 'carInfoLayout'", LinearLayout.class);
    target.recyclerViewExpend = Utils.findRequiredViewAsType(source, R.id.recycler_view_expend, "field 'recyclerViewExpend'", RecyclerView.class);
    target.applyNoTv = Utils.findRequiredViewAsType(source, R.id.applyNo_tv, "field 'applyNoTv'", TextView.class);
    target.applyNoLayout = Utils.findRequiredViewAsType(source, R.id.applyNoLayout, "field 'applyNoLayout'", LinearLayout.class);
    target.applyNoReasonTv = Utils.findRequiredViewAsType(source, R.id.applyNoReason_tv, "field 'applyNoReasonTv'", TextView.class);
    target.applyNoReasonLayout = Utils.findRequiredViewAsType(source, R.id.applyNoReasonLayout, "field 'applyNoReasonLayout'", LinearLayout.class);
    target.overproofTv = Utils.findRequiredViewAsType(source, R.id.overproof_tv, "field 'overproofTv'", TextView.class);
    target.overproofLayout = Utils.findRequiredViewAsType(source, R.id.overproofLayout, "field 'overproofLayout'", LinearLayout.class);
    target.weiReasonTitle = Utils.findRequiredViewAsType(source, R.id.wei_reason_title, "field 'weiReasonTitle'", TextView.class);
    target.overproofReasonTv = Utils.findRequiredViewAsType(source, R.id.overproofReason_tv, "field 'overproofReasonTv'", TextView.class);
    target.overproofReasonLayout = Utils.findRequiredViewAsType(source, R.id.overproofReasonLayout, "field 'overproofReasonLayout'", LinearLayout.class);
    target.travelLayout = Utils.findRequiredViewAsType(source, R.id.travel_layout, "field 'travelLayout'", LinearLayout.class);
    target.createNameTv = Utils.findRequiredViewAsType(source, R.id.create_name_tv, "field 'createNameTv'", TextView.class);
    target.createPhoneTv = Utils.findRequiredViewAsType(source, R.id.create_phone_tv, "field 'createPhoneTv'", TextView.class);
    target.createLayout = Utils.findRequiredViewAsType(source, R.id.create_layout, "field 'createLayout'", LinearLayout.class);
    // The view at this id must be a MyExpandableListView or a subclass of it. Any other type fails
    // the cast and aborts the whole binding.
    target.hotelApproveOrderDetailLv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_order_detail_lv, "field 'hotelApproveOrderDetailLv'", MyExpandableListView.class);
    target.hotelOrderDetailApproveStatusLl = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_approveStatus_ll, "field 'hotelOrderDetailApproveStatusLl'", LinearLayout.class);
    target.cancelReasonTv = Utils.findRequiredViewAsType(source, R.id.cancel_reason_tv, "field 'cancelReasonTv'", TextView.class);
    target.cancelResLayout = Utils.findRequiredViewAsType(source, R.id.cancel_ResLayout, "field 'cancelResLayout'", LinearLayout.class);
    target.cancelReasonLayout = Utils.findRequiredViewAsType(source, R.id.cancel_reason_layout, "field 'cancelReasonLayout'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.contentScrollLayout = Utils.findRequiredViewAsType(source, R.id.content_scroll_layout, "field 'contentScrollLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOrderDetailViewBinder.ViewHolder target = this.target;
    // Guards against a double unbind: the second call sees the null left by the next line and
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are nulled; the local copy above keeps the holder
    // reachable for the nulling that follows.
    this.target = null;

    // Every field the constructor set is nulled here, 45 in all, so the holder keeps no reference
    // to these views after unbinding.
    target.carDescribleRuleTv = null;
    target.countdownView = null;
    target.showMsgTv = null;
    target.showMsgLayout = null;
    target.carOrderTitleTv = null;
    target.orderStatusImg = null;
    target.carTypeNameTv = null;
    target.xingliTv = null;
    target.dateTimeTv = null;
    target.dateTimeIc = null;
    target.carDateTimeTv = null;
    target.locationStartIc = null;
    target.locationEndIc = null;
    target.locationLineV = null;
    target.carLocationStartTv = null;
    target.carLocationEndTv = null;
    target.card = null;
    target.carPlaneNoTv = null;
    target.carModelTv = null;
    target.carUserNameTv = null;
    target.carUserPhoneTv = null;
    target.carInfoLayout = null;
    target.recyclerViewExpend = null;
    target.applyNoTv = null;
    target.applyNoLayout = null;
    target.applyNoReasonTv = null;
    target.applyNoReasonLayout = null;
    target.overproofTv = null;
    target.overproofLayout = null;
    target.weiReasonTitle = null;
    target.overproofReasonTv = null;
    target.overproofReasonLayout = null;
    target.travelLayout = null;
    target.createNameTv = null;
    target.createPhoneTv = null;
    target.createLayout = null;
    target.hotelApproveOrderDetailLv = null;
    target.hotelOrderDetailApproveStatusLl = null;
    target.cancelReasonTv = null;
    target.cancelResLayout = null;
    target.cancelReasonLayout = null;
    target.priceTv = null;
    target.cancelBtn = null;
    target.bottomLayout = null;
    target.contentScrollLayout = null;
  }
}
