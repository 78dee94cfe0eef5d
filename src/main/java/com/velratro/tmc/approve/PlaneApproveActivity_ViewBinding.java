/*
 * Binds the views of a flight approval screen's layout into fields of PlaneApproveActivity and
 * later releases them. The constructor stores the activity in target, then fills each field by
 * looking up its resource id under a root view. unbind nulls the same set of fields and clears
 * target. target is the only state the two methods share, so construction must come before unbind,
 * and unbind can run only once because a second call finds target null and throws. Fields are
 * assigned and reset in the same order, so a field added to one list must also be added to the
 * other.
 */
package com.velratro.tmc.approve;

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
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release every view reference
 * with one unbind call without knowing which fields were set.
 */
public class PlaneApproveActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor before any lookup and cleared at the start of unbind; a null value here
   * means the bindings are already released.
   */
  private PlaneApproveActivity target;

  /**
   * Searches from the window's decor view, so each id is looked up across the whole window. The
   * layout must already be set on the activity, or the first required lookup fails.
   */
  public PlaneApproveActivity_ViewBinding(PlaneApproveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the lookups can be limited to any view tree that contains these ids.
   */
  public PlaneApproveActivity_ViewBinding(PlaneApproveActivity target, View source) {
    // Stored before the lookups. If one of them throws, the fields assigned before it stay set on
    // the activity, and the caller never receives a binding object that could release them.
    this.target = target;

    // Each findRequiredViewAsType call finds the view with the given id under source and casts it
    // to the given class. A missing id, or a view of another class, raises an exception whose
    // message includes the quoted field description.
    target.planeApproveDetailTitle = Utils.findRequiredViewAsType(source, R.id.plane_approve_detail_title, "field 'planeApproveDetailTitle'", TitleView.class);
    target.planeApproveDetailEmpty = Utils.findRequiredViewAsType(source, R.id.plane_approve_detail_empty, "field 'planeApproveDetailEmpty'", EmptyView.class);
    target.planeOrderDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_orderNo, "field 'planeOrderDetailOrderNo'", TextView.class);
    target.planeOrderDetailTicketStatus = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_ticket_status, "field 'planeOrderDetailTicketStatus'", TextView.class);
    target.planeOrderDetailApproveStatus = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_approve_status, "field 'planeOrderDetailApproveStatus'", TextView.class);
    target.bannerRV = Utils.findRequiredViewAsType(source, R.id.bannerRV, "field 'bannerRV'", BannerRecyclerView.class);
    // Typed as the plain support RecyclerView, so the view behind this id passes the cast if it is
    // a RecyclerView or any subclass of it.
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicatorContainer, "field 'indicatorContainer'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.planeOrderDetailPsgLv = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_psg_lv, "field 'planeOrderDetailPsgLv'", MyExpandableListView.class);
    target.planeOrderDetailEnsurance = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_ensurance, "field 'planeOrderDetailEnsurance'", ItemView.class);
    target.planeOrderDetailPeisongAddr = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_peisong_addr, "field 'planeOrderDetailPeisongAddr'", ItemView.class);
    target.planeOrderDetailApplyNo = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_applyNo, "field 'planeOrderDetailApplyNo'", ItemView.class);
    target.planeOrderDetailReason = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_reason, "field 'planeOrderDetailReason'", ItemView.class);
    target.planeOrderDetailWeiItem = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_weiItem, "field 'planeOrderDetailWeiItem'", ItemView.class);
    target.planeOrderDetailWeiReason = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_weiReason, "field 'planeOrderDetailWeiReason'", ItemView.class);
    target.planeOrderDetailApproveInfo = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_approve_info, "field 'planeOrderDetailApproveInfo'", LinearLayout.class);
    target.planeOrderDetailApproveLv = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_approve_lv, "field 'planeOrderDetailApproveLv'", MyListView.class);
    target.planeApproveDetailLv = Utils.findRequiredViewAsType(source, R.id.plane_approve_detail_lv, "field 'planeApproveDetailLv'", MyExpandableListView.class);
    target.planeOrderDetailItemApproveStatus = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_item_approveStatus, "field 'planeOrderDetailItemApproveStatus'", LinearLayout.class);
    target.planeOrderDetailContact = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_contact, "field 'planeOrderDetailContact'", TextView.class);
    target.planeOrderDetailTel = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_tel, "field 'planeOrderDetailTel'", TextView.class);
    target.planeOrderDetailEmail = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_email, "field 'planeOrderDetailEmail'", TextView.class);
    target.planeOrderDetailPriceall = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_priceall, "field 'planeOrderDetailPriceall'", TextView.class);
    target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow, "field 'tvArrow'", TextView.class);
    target.planeOrderDetailClickPricedetail = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_click_pricedetail, "field 'planeOrderDetailClickPricedetail'", LinearLayout.class);
    target.planeOrderDetailButton1 = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_button1, "field 'planeOrderDetailButton1'", TextView.class);
    target.planeOrderDetailButton2 = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_button2, "field 'planeOrderDetailButton2'", TextView.class);
    target.activityPlaneOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_plane_order_detail, "field 'activityPlaneOrderDetail'", LinearLayout.class);
    // The description string holds the field name rather than the id name. If the field is
    // renamed, its string must be updated too, or error messages will name the wrong member.
    target.itemReturnAlterReason = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_return_alter_reason, "field 'itemReturnAlterReason'", ItemView.class);
    target.itemReturnAlterDesc = Utils.findRequiredViewAsType(source, R.id.plane_order_detail_return_alter_desc, "field 'itemReturnAlterDesc'", ItemView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.approve_plane_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.approveReasonRv = Utils.findRequiredViewAsType(source, R.id.approveReasonRv, "field 'approveReasonRv'", RecyclerView.class);
    target.approveReasonLayout = Utils.findRequiredViewAsType(source, R.id.approveReasonLayout, "field 'approveReasonLayout'", LinearLayout.class);
    // Like every lookup here, this one is required: if a layout variant leaves out the id, binding
    // fails during construction instead of leaving the field null.
    target.pay_typegwk = Utils.findRequiredViewAsType(source, R.id.pay_typegwk, "field 'pay_typegwk'", ItemView.class);
    target.returnTitleTv = Utils.findRequiredViewAsType(source, R.id.returnTitleTv, "field 'returnTitleTv'", TextView.class);
    target.planeTuiPriceNew = Utils.findRequiredViewAsType(source, R.id.plane_tui_price_new, "field 'planeTuiPriceNew'", TextView.class);
    target.returnTitleLay = Utils.findRequiredViewAsType(source, R.id.returnTitleLay, "field 'returnTitleLay'", LinearLayout.class);
    target.plane_return_detail_gotoOrigin = Utils.findRequiredViewAsType(source, R.id.plane_return_detail_gotoOrigin, "field 'plane_return_detail_gotoOrigin'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the fields can still be reset after the member reference is cleared
    // just below.
    PlaneApproveActivity target = this.target;
    // Makes release one-shot: the first call nulls target, so a second call on the same binding
    // throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference means the activity no longer holds its views, and any code that
    // reads these fields after unbind gets null.
    target.planeApproveDetailTitle = null;
    target.planeApproveDetailEmpty = null;
    target.planeOrderDetailOrderNo = null;
    target.planeOrderDetailTicketStatus = null;
    target.planeOrderDetailApproveStatus = null;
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
    target.planeApproveDetailLv = null;
    target.planeOrderDetailItemApproveStatus = null;
    target.planeOrderDetailContact = null;
    target.planeOrderDetailTel = null;
    target.planeOrderDetailEmail = null;
    target.planeOrderDetailPriceall = null;
    target.tvArrow = null;
    target.planeOrderDetailClickPricedetail = null;
    target.planeOrderDetailButton1 = null;
    target.planeOrderDetailButton2 = null;
    target.activityPlaneOrderDetail = null;
    target.itemReturnAlterReason = null;
    target.itemReturnAlterDesc = null;
    target.bottomLayout = null;
    target.approveReasonRv = null;
    target.approveReasonLayout = null;
    target.pay_typegwk = null;
    target.returnTitleTv = null;
    target.planeTuiPriceNew = null;
    target.returnTitleLay = null;
    // This last reset matches the last assignment in the constructor; the two lists keep the same
    // order and length.
    target.plane_return_detail_gotoOrigin = null;
  }
}
