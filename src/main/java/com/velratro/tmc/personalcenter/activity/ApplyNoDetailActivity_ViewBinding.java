/*
 * Binds thirty views of ApplyNoDetailActivity's layout to the activity's fields by resource ID and
 * clears them again on unbind. All lookups happen in the constructor, so a missing or mistyped
 * view stops the binding before any field is used. The pairing with unbind is strict: the instance
 * remembers its target only until the first unbind, and a repeated call throws. Several field
 * names differ from their resource IDs, so renaming a field or an ID in the layout must be done on
 * both sides of the mapping here.
 */
package com.velratro.tmc.personalcenter.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;

public class ApplyNoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings were already cleared.
   */
  private ApplyNoDetailActivity target;

  public ApplyNoDetailActivity_ViewBinding(ApplyNoDetailActivity target) {
    // Searches the whole window from its decor view, which requires setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyNoDetailActivity_ViewBinding(ApplyNoDetailActivity target, View source) {
    // The target is stored before the lookups so that unbind later knows which activity's fields
    // to clear.
    this.target = target;

    // The field name and the resource ID do not match here (llBottom and bottom_pass_and_no). The
    // quoted text names the field, so a failure message points at the Java field, not at the ID in
    // the layout.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.bottom_pass_and_no, "field 'llBottom'", LinearLayout.class);
    target.tvPass = Utils.findRequiredViewAsType(source, R.id.tv_approve_pass, "field 'tvPass'", TextView.class);
    target.tvNoPass = Utils.findRequiredViewAsType(source, R.id.tv_approve_no_pass, "field 'tvNoPass'", TextView.class);
    target.recall = Utils.findRequiredViewAsType(source, R.id.recall, "field 'recall'", TextView.class);
    target.modify = Utils.findRequiredViewAsType(source, R.id.modify, "field 'modify'", TextView.class);
    target.resubmit = Utils.findRequiredViewAsType(source, R.id.resubmit, "field 'resubmit'", TextView.class);
    target.approveLayout = Utils.findRequiredViewAsType(source, R.id.chuchai_order_detail_item_approveStatus, "field 'approveLayout'", LinearLayout.class);
    // The class check here and for the other custom list types means the layout must declare
    // MyExpandableListView or a subclass; a plain ExpandableListView under this ID would fail the
    // type check.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.chuchai_approve_detail_lv, "field 'expandableListView'", MyExpandableListView.class);
    // The support-library NestedScrollView and RecyclerView imported above are the classes
    // checked, so the layout must use those same classes for these IDs.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.trip_approve_detail_orderno, "field 'tvOrderNo'", TextView.class);
    target.ivOrderApproveState = Utils.findRequiredViewAsType(source, R.id.trip_approve_detail_state, "field 'ivOrderApproveState'", ImageView.class);
    target.personLv = Utils.findRequiredViewAsType(source, R.id.trip_approve_detail_person_lv, "field 'personLv'", MyListView.class);
    target.tvStartArea = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_start_area_tv, "field 'tvStartArea'", TextView.class);
    target.tvEndArea = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_end_area_tv, "field 'tvEndArea'", TextView.class);
    target.tvTripDate = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_date_tv, "field 'tvTripDate'", TextView.class);
    target.tvTripTotalNum = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_total_num_tv, "field 'tvTripTotalNum'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_approve_date_tv, "field 'tvApplyDate'", TextView.class);
    target.tvApplyPersonName = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_apply_person_name_tv, "field 'tvApplyPersonName'", TextView.class);
    target.tvTripReason = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_reason_tv, "field 'tvTripReason'", TextView.class);
    target.tvTripPrice = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_price, "field 'tvTripPrice'", TextView.class);
    target.tvTripOtherDesc = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_other_item_tv, "field 'tvTripOtherDesc'", TextView.class);
    // routeLv and personLv are both MyListView but are bound from different IDs; swapping the IDs
    // in the layout would still pass the type check and silently bind the wrong list.
    target.routeLv = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_routes_lv, "field 'routeLv'", MyListView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.trip_order_detail_route_arrow, "field 'tvExpand'", TextView.class);
    target.llRouteLayout = Utils.findRequiredViewAsType(source, R.id.ll_routes_layout, "field 'llRouteLayout'", LinearLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TitleView.class);
    // The FrameLayout is only located here; nothing in this class adds a fragment or other content
    // to it.
    target.cardFragmentLayout = Utils.findRequiredViewAsType(source, R.id.card_fragment_layout, "field 'cardFragmentLayout'", FrameLayout.class);
    target.llCertificate = Utils.findRequiredViewAsType(source, R.id.ll_certificate, "field 'llCertificate'", LinearLayout.class);
    target.bookExpenseBtn = Utils.findRequiredViewAsType(source, R.id.bookExpenseBtn, "field 'bookExpenseBtn'", Button.class);
    target.approveReasonRv = Utils.findRequiredViewAsType(source, R.id.approveReasonRv, "field 'approveReasonRv'", RecyclerView.class);
    target.approveReasonLayout = Utils.findRequiredViewAsType(source, R.id.approveReasonLayout, "field 'approveReasonLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyNoDetailActivity target = this.target;
    // Thrown when unbind is called a second time on this instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here. A field added to the constructor
    // also needs a line in this list, or the activity keeps that view reference after unbind.
    target.llBottom = null;
    target.tvPass = null;
    target.tvNoPass = null;
    target.recall = null;
    target.modify = null;
    target.resubmit = null;
    target.approveLayout = null;
    target.expandableListView = null;
    target.scrollView = null;
    target.tvOrderNo = null;
    target.ivOrderApproveState = null;
    target.personLv = null;
    target.tvStartArea = null;
    target.tvEndArea = null;
    target.tvTripDate = null;
    target.tvTripTotalNum = null;
    target.tvApplyDate = null;
    target.tvApplyPersonName = null;
    target.tvTripReason = null;
    target.tvTripPrice = null;
    target.tvTripOtherDesc = null;
    target.routeLv = null;
    target.tvExpand = null;
    target.llRouteLayout = null;
    target.topTitle = null;
    target.cardFragmentLayout = null;
    target.llCertificate = null;
    target.bookExpenseBtn = null;
    target.approveReasonRv = null;
    target.approveReasonLayout = null;
  }
}
