/*
 * Connects the order detail screen's view fields to views in its inflated layout, and later cuts
 * those links again. Either constructor looks up each layout id under a root view, casts the view
 * to the field's declared type and assigns it straight onto the activity's field. The activity
 * must therefore declare every one of these fields, and the layout must contain every id. The
 * activity reference is the binding's only state: unbind() uses it once, clears it and nulls every
 * field the constructor set, so each binding supports exactly one unbind() call.
 */
package com.velratro.tmc.plane.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.MySwipeRefreshLayout;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;

/**
 * Implements Unbinder so the activity can hold this object and release all of its view references
 * through one unbind() call.
 */
public class PlaneOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind() runs, and null
   * afterwards marks the bindings as cleared.
   */
  private PlaneOrderDetailActivity target;

  /**
   * Uses the activity's window decor view as the search root, so it only works once the content
   * view has been set; before that, the required lookups below find nothing and fail.
   */
  public PlaneOrderDetailActivity_ViewBinding(PlaneOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup is required, so one missing id or a view of
   * another type stops the constructor with an exception, and the fields assigned before it stay
   * set.
   */
  public PlaneOrderDetailActivity_ViewBinding(PlaneOrderDetailActivity target, View source) {
    this.target = target;

    // Each call passes a description naming the target field. The library puts that description
    // into its error message when the id is missing or the view cannot be cast, so the failure
    // points at the field rather than the id.
    target.planeOrderDetailTitle = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_title, "field 'planeOrderDetailTitle'", TitleView.class);
    target.planeOrderDetailEmpty = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_empty, "field 'planeOrderDetailEmpty'", EmptyView.class);
    target.planeOrderDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_orderNo, "field 'planeOrderDetailOrderNo'", TextView.class);
    target.planeOrderDetailTicketStatus = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_ticket_status, "field 'planeOrderDetailTicketStatus'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.planeOrderDetailApproveStatus = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_approve_status, "field 'planeOrderDetailApproveStatus'", TextView.class);
    target.planeOrderDetailDescrible = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_describle, "field 'planeOrderDetailDescrible'", TextView.class);
    // The banner and its indicator are bound as separate views. The indicator is a plain
    // RecyclerView, while the banner uses the custom subclass.
    target.bannerRV = Utils.findRequiredViewAsType(source, R.id.bannerRV, "field 'bannerRV'", BannerRecyclerView.class);
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicatorContainer, "field 'indicatorContainer'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // Two fields use the expandable list subclass and one uses the custom list view. The
    // activity's declared field types must be compatible with these classes, or the assignment
    // does not compile.
    target.planeOrderDetailPsgLv = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_psg_lv, "field 'planeOrderDetailPsgLv'", MyExpandableListView.class);
    target.planeOrderDetailEnsurance = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_ensurance, "field 'planeOrderDetailEnsurance'", ItemView.class);
    target.planeOrderDetailPeisongAddr = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_peisong_addr, "field 'planeOrderDetailPeisongAddr'", ItemView.class);
    target.planeOrderDetailApplyNo = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_applyNo, "field 'planeOrderDetailApplyNo'", ItemView.class);
    target.planeOrderDetailReason = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_reason, "field 'planeOrderDetailReason'", ItemView.class);
    target.planeOrderDetailWeiItem = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_weiItem, "field 'planeOrderDetailWeiItem'", ItemView.class);
    target.planeOrderDetailWeiReason = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_weiReason, "field 'planeOrderDetailWeiReason'", ItemView.class);
    target.planeOrderDetailApproveInfo = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_approve_info, "field 'planeOrderDetailApproveInfo'", LinearLayout.class);
    target.planeOrderDetailApproveLv = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_approve_lv, "field 'planeOrderDetailApproveLv'", MyListView.class);
    target.planeApproveOrderDetailLv = Utils.findRequiredViewAsType(source, R.id.plane_approve_order_detail_lv, "field 'planeApproveOrderDetailLv'", MyExpandableListView.class);
    target.planeOrderDetailItemApproveStatus = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_item_approveStatus, "field 'planeOrderDetailItemApproveStatus'", LinearLayout.class);
    target.approveReasonLayout = Utils.findRequiredViewAsType(source, R.id.approveReasonLayout, "field 'approveReasonLayout'", LinearLayout.class);
    target.approveReasonRv = Utils.findRequiredViewAsType(source, R.id.approveReasonRv, "field 'approveReasonRv'", RecyclerView.class);
    target.planeOrderDetailContact = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_contact, "field 'planeOrderDetailContact'", TextView.class);
    target.planeOrderDetailTel = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_tel, "field 'planeOrderDetailTel'", TextView.class);
    target.planeOrderDetailEmail = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_email, "field 'planeOrderDetailEmail'", TextView.class);
    target.planeOrderDetailSendMessage = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_send_message, "field 'planeOrderDetailSendMessage'", TextView.class);
    target.llSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_send_message, "field 'llSendMessage'", LinearLayout.class);
    target.planeOrderRefreshLayout = Utils.findRequiredViewAsType(source, R.id.plane_order_refreshLayout, "field 'planeOrderRefreshLayout'", MySwipeRefreshLayout.class);
    target.planeOrderDetailPriceall = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_priceall, "field 'planeOrderDetailPriceall'", TextView.class);
    target.planeOrderDetailClickPricedetail = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_click_pricedetail, "field 'planeOrderDetailClickPricedetail'", LinearLayout.class);
    target.planeOrderDetailButton1 = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_button1, "field 'planeOrderDetailButton1'", TextView.class);
    target.planeOrderDetailButton2 = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_button2, "field 'planeOrderDetailButton2'", TextView.class);
    // The field name and the id differ here (bottomLayout versus layout_bottom), so renaming
    // either one means changing this line too.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'bottomLayout'", LinearLayout.class);
    // Binds the screen's root layout itself. A source view that is only a child of that root would
    // fail this lookup.
    target.activityPlaneOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_plane_order_detail, "field 'activityPlaneOrderDetail'", ConstraintLayout.class);
    target.pay_typegwk = Utils.findRequiredViewAsType(source, R.id.pay_typegwk, "field 'pay_typegwk'", ItemView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so the nulling below still has a reference after the
    // field is cleared.
    PlaneOrderDetailActivity target = this.target;
    // A second unbind() call fails here, because the first call already cleared the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so the binding drops its hold on the activity.
    this.target = null;

    // Sets each field bound in the constructor back to null, so the activity no longer refers to
    // the views. Any field added to the constructor needs a matching line here.
    target.planeOrderDetailTitle = null;
    target.planeOrderDetailEmpty = null;
    target.planeOrderDetailOrderNo = null;
    target.planeOrderDetailTicketStatus = null;
    target.tvDes = null;
    target.planeOrderDetailApproveStatus = null;
    target.planeOrderDetailDescrible = null;
    target.bannerRV = null;
    target.indicatorContainer = null;
    target.layout = null;
    target.planeOrderDetailPsgLv = null;
    target.planeOrderDetailEnsurance = null;
    target.planeOrderDetailPeisongAddr = null;
    target.planeOrderDetailApplyNo = null;
    target.planeOrderDetailReason = null;
    target.planeOrderDetailWeiItem = null;
    target.planeOrderDetailWeiReason = null;
    target.planeOrderDetailApproveInfo = null;
    target.planeOrderDetailApproveLv = null;
    target.planeApproveOrderDetailLv = null;
    target.planeOrderDetailItemApproveStatus = null;
    target.approveReasonLayout = null;
    target.approveReasonRv = null;
    target.planeOrderDetailContact = null;
    target.planeOrderDetailTel = null;
    target.planeOrderDetailEmail = null;
    target.planeOrderDetailSendMessage = null;
    target.llSendMessage = null;
    target.planeOrderRefreshLayout = null;
    target.planeOrderDetailPriceall = null;
    target.planeOrderDetailClickPricedetail = null;
    target.planeOrderDetailButton1 = null;
    target.planeOrderDetailButton2 = null;
    target.bottomLayout = null;
    target.activityPlaneOrderDetail = null;
    // After this line, activity code that reads any of these fields gets null.
    target.pay_typegwk = null;
  }
}
