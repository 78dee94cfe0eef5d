/*
 * Fills the view fields of CarOrderDetailActivity by looking up each one by resource id under a
 * root view, and empties them again in unbind. The constructor performs all fifty-six lookups at
 * once. The activity's layout must therefore already be in place and include every id listed, each
 * with a view of the declared class. The private target reference ties the two steps together:
 * construction sets it, and unbind reads, checks and clears it. This allows exactly one successful
 * unbind per instance.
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
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.NewTitleView;

public class CarOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind, and null afterwards, which unbind uses to
   * reject repeat calls.
   */
  private CarOrderDetailActivity target;

  /**
   * Uses the window's decor view as the search root, covering the whole activity; call it only
   * once the content view is set, or the required lookups throw.
   */
  public CarOrderDetailActivity_ViewBinding(CarOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets a caller choose a different root; every id below must be found
   * somewhere beneath it.
   */
  public CarOrderDetailActivity_ViewBinding(CarOrderDetailActivity target, View source) {
    this.target = target;

    // Each call is required: Utils throws IllegalStateException if the id is missing under source
    // or the view is not an instance of the given class, quoting the field description. An
    // exception midway leaves earlier fields assigned and later ones as they were.
    target.hotelApproveOrderDetailLv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_order_detail_lv, "field 'hotelApproveOrderDetailLv'", MyExpandableListView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.vetoBtn = Utils.findRequiredViewAsType(source, R.id.veto_btn, "field 'vetoBtn'", Button.class);
    target.weiReasonTitle = Utils.findRequiredViewAsType(source, R.id.wei_reason_title, "field 'weiReasonTitle'", TextView.class);
    // titleView is bound as NewTitleView, so the view at title_view in this activity's layout must
    // be that class or a subclass, or the type check fails.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", NewTitleView.class);
    target.carDescribleRuleTv = Utils.findRequiredViewAsType(source, R.id.car_describle_rule_tv, "field 'carDescribleRuleTv'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.showMsgTv = Utils.findRequiredViewAsType(source, R.id.show_msg_tv, "field 'showMsgTv'", TextView.class);
    target.showMsgLayout = Utils.findRequiredViewAsType(source, R.id.showMsgLayout, "field 'showMsgLayout'", LinearLayout.class);
    target.orderStatusImg = Utils.findRequiredViewAsType(source, R.id.order_status_img, "field 'orderStatusImg'", ImageView.class);
    // topSpace expects an android.widget.Space, so the layout must use that class or a subclass at
    // this id.
    target.topSpace = Utils.findRequiredViewAsType(source, R.id.topSpace, "field 'topSpace'", Space.class);
    target.carDriverNameTv = Utils.findRequiredViewAsType(source, R.id.car_driver_name_tv, "field 'carDriverNameTv'", TextView.class);
    target.carTypeNameTv = Utils.findRequiredViewAsType(source, R.id.car_type_name_tv, "field 'carTypeNameTv'", TextView.class);
    target.carTypeNTv = Utils.findRequiredViewAsType(source, R.id.car_type_n_tv, "field 'carTypeNTv'", TextView.class);
    target.carUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.car_user_phone_tv, "field 'carUserPhoneTv'", TextView.class);
    target.xingliTv = Utils.findRequiredViewAsType(source, R.id.xingli_tv, "field 'xingliTv'", TextView.class);
    target.taxiPlaneNoTv = Utils.findRequiredViewAsType(source, R.id.taxi_plane_no_tv, "field 'taxiPlaneNoTv'", TextView.class);
    target.dateTimeTv = Utils.findRequiredViewAsType(source, R.id.date_time_tv, "field 'dateTimeTv'", TextView.class);
    target.markerLayout = Utils.findRequiredViewAsType(source, R.id.marker_layout, "field 'markerLayout'", LinearLayout.class);
    target.carDateTimeTv = Utils.findRequiredViewAsType(source, R.id.car_date_time_tv, "field 'carDateTimeTv'", TextView.class);
    target.locationStartIc = Utils.findRequiredViewAsType(source, R.id.location_start_ic, "field 'locationStartIc'", ImageView.class);
    target.locationEndIc = Utils.findRequiredViewAsType(source, R.id.location_end_ic, "field 'locationEndIc'", ImageView.class);
    // This is the only untyped lookup: any View at location_line_v passes, and it is checked for
    // presence only.
    target.locationLineV = Utils.findRequiredView(source, R.id.location_line_v, "field 'locationLineV'");
    target.carLocationStartTv = Utils.findRequiredViewAsType(source, R.id.car_location_start_tv, "field 'carLocationStartTv'", TextView.class);
    target.carLocationEndTv = Utils.findRequiredViewAsType(source, R.id.car_location_end_tv, "field 'carLocationEndTv'", TextView.class);
    target.carOrderTitleTv = Utils.findRequiredViewAsType(source, R.id.carOrderTitleTv, "field 'carOrderTitleTv'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.recyclerViewExpend = Utils.findRequiredViewAsType(source, R.id.recycler_view_expend, "field 'recyclerViewExpend'", RecyclerView.class);
    target.card3 = Utils.findRequiredViewAsType(source, R.id.card3, "field 'card3'", CardView.class);
    target.applyNoTv = Utils.findRequiredViewAsType(source, R.id.applyNo_tv, "field 'applyNoTv'", TextView.class);
    target.applyNoLayout = Utils.findRequiredViewAsType(source, R.id.applyNoLayout, "field 'applyNoLayout'", LinearLayout.class);
    target.applyNoReasonTv = Utils.findRequiredViewAsType(source, R.id.applyNoReason_tv, "field 'applyNoReasonTv'", TextView.class);
    target.applyNoReasonLayout = Utils.findRequiredViewAsType(source, R.id.applyNoReasonLayout, "field 'applyNoReasonLayout'", LinearLayout.class);
    target.overproofTv = Utils.findRequiredViewAsType(source, R.id.overproof_tv, "field 'overproofTv'", TextView.class);
    target.overproofLayout = Utils.findRequiredViewAsType(source, R.id.overproofLayout, "field 'overproofLayout'", LinearLayout.class);
    target.overproofReasonTv = Utils.findRequiredViewAsType(source, R.id.overproofReason_tv, "field 'overproofReasonTv'", TextView.class);
    target.overproofReasonLayout = Utils.findRequiredViewAsType(source, R.id.overproofReasonLayout, "field 'overproofReasonLayout'", LinearLayout.class);
    target.card4 = Utils.findRequiredViewAsType(source, R.id.card4, "field 'card4'", CardView.class);
    target.createNameTv = Utils.findRequiredViewAsType(source, R.id.create_name_tv, "field 'createNameTv'", TextView.class);
    target.createPhoneTv = Utils.findRequiredViewAsType(source, R.id.create_phone_tv, "field 'createPhoneTv'", TextView.class);
    target.createLayout = Utils.findRequiredViewAsType(source, R.id.create_layout, "field 'createLayout'", LinearLayout.class);
    target.card5 = Utils.findRequiredViewAsType(source, R.id.card5, "field 'card5'", CardView.class);
    target.cancelReasonTv = Utils.findRequiredViewAsType(source, R.id.cancel_reason_tv, "field 'cancelReasonTv'", TextView.class);
    target.cancelResLayout = Utils.findRequiredViewAsType(source, R.id.cancel_ResLayout, "field 'cancelResLayout'", LinearLayout.class);
    target.cancelReasonLayout = Utils.findRequiredViewAsType(source, R.id.cancel_reason_layout, "field 'cancelReasonLayout'", LinearLayout.class);
    // contentScrollLayout and orderDetailRefreshLayout are typed as the support-library
    // NestedScrollView and SwipeRefreshLayout, so the layout must use those classes or subclasses
    // at these ids.
    target.contentScrollLayout = Utils.findRequiredViewAsType(source, R.id.content_scroll_layout, "field 'contentScrollLayout'", NestedScrollView.class);
    target.orderDetailRefreshLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_refreshLayout, "field 'orderDetailRefreshLayout'", SwipeRefreshLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // carContactsName and carContactsPhone are both ItemViewCorner, so a different class at either
    // id fails construction.
    target.carContactsName = Utils.findRequiredViewAsType(source, R.id.car_contacts_name, "field 'carContactsName'", ItemViewCorner.class);
    target.carContactsPhone = Utils.findRequiredViewAsType(source, R.id.car_contacts_phone, "field 'carContactsPhone'", ItemViewCorner.class);
    target.card6 = Utils.findRequiredViewAsType(source, R.id.card6, "field 'card6'", CardView.class);
    // approveReasonRv is only found and stored; this binding sets no adapter or layout manager on
    // it.
    target.approveReasonRv = Utils.findRequiredViewAsType(source, R.id.approveReasonRv, "field 'approveReasonRv'", RecyclerView.class);
    // This is the last lookup; past it, all fifty-six fields hold views from source.
    target.approveReasonLayout = Utils.findRequiredViewAsType(source, R.id.approveReasonLayout, "field 'approveReasonLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so this.target can be cleared before the fields are nulled through it.
    CarOrderDetailActivity target = this.target;
    // Throws on any unbind after the first, instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's hold on the view tree, so the activity must not
    // dereference these fields after unbind or it gets a NullPointerException.
    target.hotelApproveOrderDetailLv = null;
    target.rootLayout = null;
    target.submitBtn = null;
    target.vetoBtn = null;
    target.weiReasonTitle = null;
    target.titleView = null;
    target.carDescribleRuleTv = null;
    target.countdownView = null;
    target.showMsgTv = null;
    target.showMsgLayout = null;
    target.orderStatusImg = null;
    target.topSpace = null;
    target.carDriverNameTv = null;
    target.carTypeNameTv = null;
    target.carTypeNTv = null;
    target.carUserPhoneTv = null;
    target.xingliTv = null;
    target.taxiPlaneNoTv = null;
    target.dateTimeTv = null;
    target.markerLayout = null;
    target.carDateTimeTv = null;
    target.locationStartIc = null;
    target.locationEndIc = null;
    target.locationLineV = null;
    target.carLocationStartTv = null;
    target.carLocationEndTv = null;
    target.carOrderTitleTv = null;
    target.card = null;
    target.recyclerViewExpend = null;
    target.card3 = null;
    target.applyNoTv = null;
    target.applyNoLayout = null;
    target.applyNoReasonTv = null;
    target.applyNoReasonLayout = null;
    target.overproofTv = null;
    target.overproofLayout = null;
    target.overproofReasonTv = null;
    target.overproofReasonLayout = null;
    target.card4 = null;
    target.createNameTv = null;
    target.createPhoneTv = null;
    target.createLayout = null;
    target.card5 = null;
    target.cancelReasonTv = null;
    target.cancelResLayout = null;
    target.cancelReasonLayout = null;
    target.contentScrollLayout = null;
    target.orderDetailRefreshLayout = null;
    target.priceTv = null;
    target.cancelBtn = null;
    target.bottomLayout = null;
    target.carContactsName = null;
    target.carContactsPhone = null;
    target.card6 = null;
    target.approveReasonRv = null;
    // This list matches the constructor's entry for entry; a binding added there without a line
    // here leaves that view referenced after unbind.
    target.approveReasonLayout = null;
  }
}
