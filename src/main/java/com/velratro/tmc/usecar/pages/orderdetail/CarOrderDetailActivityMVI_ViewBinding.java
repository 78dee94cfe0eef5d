/*
 * Looks up each view that CarOrderDetailActivityMVI uses, by resource id under a root view, and
 * stores it in the matching field of that activity; unbind later clears those same fields. The
 * constructor does every lookup at once, so the layout must already be inflated and must contain
 * every id listed. The private target reference links the two steps: the constructor sets it, and
 * unbind reads it, checks it and nulls it. As a result, unbind can succeed only once per instance.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.velratro.tmc.views.TitleView;

public class CarOrderDetailActivityMVI_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until the first unbind
   * and null afterwards, which is how unbind detects a repeat call.
   */
  private CarOrderDetailActivityMVI target;

  /**
   * Searches the activity's whole window through its decor view, so call this only after the
   * content view is set; before that the ids are absent and the required lookups throw.
   */
  public CarOrderDetailActivityMVI_ViewBinding(CarOrderDetailActivityMVI target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException when an id is
   * absent under source or the found view is not of the given class, and the quoted field name
   * appears in that message. A failure stops construction partway, leaving earlier fields assigned
   * and later ones unchanged.
   */
  public CarOrderDetailActivityMVI_ViewBinding(CarOrderDetailActivityMVI target, View source) {
    this.target = target;

    // The lookups are independent of one another, so adding or removing a binding here needs a
    // matching line in unbind.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.showMsgTv = Utils.findRequiredViewAsType(source, R.id.show_msg_tv, "field 'showMsgTv'", TextView.class);
    target.showMsgLayout = Utils.findRequiredViewAsType(source, R.id.showMsgLayout, "field 'showMsgLayout'", LinearLayout.class);
    target.carTypeNameTv = Utils.findRequiredViewAsType(source, R.id.car_type_name_tv, "field 'carTypeNameTv'", TextView.class);
    target.xingliTv = Utils.findRequiredViewAsType(source, R.id.xingli_tv, "field 'xingliTv'", TextView.class);
    target.dateTimeTv = Utils.findRequiredViewAsType(source, R.id.date_time_tv, "field 'dateTimeTv'", TextView.class);
    target.dateTimeIc = Utils.findRequiredViewAsType(source, R.id.date_time_ic, "field 'dateTimeIc'", ImageView.class);
    target.carDateTimeTv = Utils.findRequiredViewAsType(source, R.id.car_date_time_tv, "field 'carDateTimeTv'", TextView.class);
    target.locationStartIc = Utils.findRequiredViewAsType(source, R.id.location_start_ic, "field 'locationStartIc'", ImageView.class);
    target.locationEndIc = Utils.findRequiredViewAsType(source, R.id.location_end_ic, "field 'locationEndIc'", ImageView.class);
    // Bound without a type argument, so any View subclass at location_line_v is accepted and only
    // its presence is checked.
    target.locationLineV = Utils.findRequiredView(source, R.id.location_line_v, "field 'locationLineV'");
    target.carLocationStartTv = Utils.findRequiredViewAsType(source, R.id.car_location_start_tv, "field 'carLocationStartTv'", TextView.class);
    target.carLocationEndTv = Utils.findRequiredViewAsType(source, R.id.car_location_end_tv, "field 'carLocationEndTv'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.carDescribleRuleTv = Utils.findRequiredViewAsType(source, R.id.car_describle_rule_tv, "field 'carDescribleRuleTv'", TextView.class);
    target.carOrderTitleTv = Utils.findRequiredViewAsType(source, R.id.carOrderTitleTv, "field 'carOrderTitleTv'", TextView.class);
    target.orderStatusImg = Utils.findRequiredViewAsType(source, R.id.order_status_img, "field 'orderStatusImg'", ImageView.class);
    target.carPlaneNoTv = Utils.findRequiredViewAsType(source, R.id.car_plane_no_tv, "field 'carPlaneNoTv'", TextView.class);
    target.carModelTv = Utils.findRequiredViewAsType(source, R.id.car_model_tv, "field 'carModelTv'", TextView.class);
    target.carUserNameTv = Utils.findRequiredViewAsType(source, R.id.car_user_name_tv, "field 'carUserNameTv'", TextView.class);
    target.carUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.car_user_phone_tv, "field 'carUserPhoneTv'", TextView.class);
    // recyclerViewExpend is only found and stored here; no adapter or layout manager is attached
    // by this binding.
    target.recyclerViewExpend = Utils.findRequiredViewAsType(source, R.id.recycler_view_expend, "field 'recyclerViewExpend'", RecyclerView.class);
    target.createNameTv = Utils.findRequiredViewAsType(source, R.id.create_name_tv, "field 'createNameTv'", TextView.class);
    target.createPhoneTv = Utils.findRequiredViewAsType(source, R.id.create_phone_tv, "field 'createPhoneTv'", TextView.class);
    target.applyNoTv = Utils.findRequiredViewAsType(source, R.id.applyNo_tv, "field 'applyNoTv'", TextView.class);
    target.applyNoLayout = Utils.findRequiredViewAsType(source, R.id.applyNoLayout, "field 'applyNoLayout'", LinearLayout.class);
    target.applyNoReasonTv = Utils.findRequiredViewAsType(source, R.id.applyNoReason_tv, "field 'applyNoReasonTv'", TextView.class);
    target.applyNoReasonLayout = Utils.findRequiredViewAsType(source, R.id.applyNoReasonLayout, "field 'applyNoReasonLayout'", LinearLayout.class);
    target.overproofTv = Utils.findRequiredViewAsType(source, R.id.overproof_tv, "field 'overproofTv'", TextView.class);
    target.overproofLayout = Utils.findRequiredViewAsType(source, R.id.overproofLayout, "field 'overproofLayout'", LinearLayout.class);
    target.overproofReasonTv = Utils.findRequiredViewAsType(source, R.id.overproofReason_tv, "field 'overproofReasonTv'", TextView.class);
    target.overproofReasonLayout = Utils.findRequiredViewAsType(source, R.id.overproofReasonLayout, "field 'overproofReasonLayout'", LinearLayout.class);
    target.travelLayout = Utils.findRequiredViewAsType(source, R.id.travel_layout, "field 'travelLayout'", LinearLayout.class);
    target.createLayout = Utils.findRequiredViewAsType(source, R.id.create_layout, "field 'createLayout'", LinearLayout.class);
    target.contentScrollLayout = Utils.findRequiredViewAsType(source, R.id.content_scroll_layout, "field 'contentScrollLayout'", NestedScrollView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.carInfoLayout = Utils.findRequiredViewAsType(source, R.id.car_info_layout, "field 'carInfoLayout'", LinearLayout.class);
    // This is the last lookup; reaching past it means all forty-one fields hold views from source.
    target.orderDetailRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_refreshLayout, "field 'orderDetailRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local so the field can be cleared first while the views are still nulled
    // through the local reference.
    CarOrderDetailActivityMVI target = this.target;
    // A second unbind on the same instance throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree. Any later dereference
    // of these fields in the activity throws NullPointerException, so the activity must not use
    // them after unbind.
    target.titleView = null;
    target.countdownView = null;
    target.showMsgTv = null;
    target.showMsgLayout = null;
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
    target.carDescribleRuleTv = null;
    target.carOrderTitleTv = null;
    target.orderStatusImg = null;
    target.carPlaneNoTv = null;
    target.carModelTv = null;
    target.carUserNameTv = null;
    target.carUserPhoneTv = null;
    target.recyclerViewExpend = null;
    target.createNameTv = null;
    target.createPhoneTv = null;
    target.applyNoTv = null;
    target.applyNoLayout = null;
    target.applyNoReasonTv = null;
    target.applyNoReasonLayout = null;
    target.overproofTv = null;
    target.overproofLayout = null;
    target.overproofReasonTv = null;
    target.overproofReasonLayout = null;
    target.travelLayout = null;
    target.createLayout = null;
    target.contentScrollLayout = null;
    target.priceTv = null;
    target.submitBtn = null;
    target.bottomLayout = null;
    target.carInfoLayout = null;
    // This list mirrors the constructor's one for one; a field bound there but missing here would
    // keep its view reachable from the activity.
    target.orderDetailRefreshLayout = null;
  }
}
