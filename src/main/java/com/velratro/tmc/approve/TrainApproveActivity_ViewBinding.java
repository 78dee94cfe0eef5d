/*
 * Binds the views of a train approval screen's layout into fields of TrainApproveActivity and
 * releases them again. The constructor first records the activity in target, then looks up each
 * required id under a root view and assigns the typed view to the matching field. unbind checks
 * target, clears it, and then nulls the same fields. target is the only shared state, so a binding
 * is built once, after the layout exists, and unbound at most once. The assignment and reset lists
 * run in the same order, and a field must appear in both to be bound and released.
 */
package com.velratro.tmc.approve;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/**
 * ButterKnife's Unbinder contract lets the owner release all these references with a single unbind
 * call.
 */
public class TrainApproveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what makes a second unbind fail.
   */
  private TrainApproveActivity target;

  /**
   * Searches from the window's decor view, so ids anywhere in the window are found. This works
   * only after the content layout has been set; before that, the first lookup throws.
   */
  public TrainApproveActivity_ViewBinding(TrainApproveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root is passed in so the same field list can be filled from any view tree that holds these
   * ids.
   */
  public TrainApproveActivity_ViewBinding(TrainApproveActivity target, View source) {
    // Recorded before the lookups. If a later lookup throws, the fields already assigned stay set,
    // and the caller never receives a binding it could use to unbind them.
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class. It
    // throws an exception quoting the field description when the id is missing or the view has
    // another type.
    target.trainApproveDetailTitle = Utils.findRequiredViewAsType(source, R.id.train_approve_detail_title, "field 'trainApproveDetailTitle'", TitleView.class);
    target.trainApproveDetailEmpty = Utils.findRequiredViewAsType(source, R.id.train_approve_detail_empty, "field 'trainApproveDetailEmpty'", EmptyView.class);
    target.approveOrderState = Utils.findRequiredViewAsType(source, R.id.approve_order_state, "field 'approveOrderState'", TextView.class);
    target.approveOrderTicketNo = Utils.findRequiredViewAsType(source, R.id.approve_order_ticketNo, "field 'approveOrderTicketNo'", TextView.class);
    target.approveOrderOrderNo = Utils.findRequiredViewAsType(source, R.id.approve_order_orderNo, "field 'approveOrderOrderNo'", TextView.class);
    target.trainDetailStartDate = Utils.findRequiredViewAsType(source, R.id.train_detail_start_date, "field 'trainDetailStartDate'", TextView.class);
    target.trainDetailStartTime = Utils.findRequiredViewAsType(source, R.id.train_detail_start_time, "field 'trainDetailStartTime'", TextView.class);
    target.trainDetailStartStation = Utils.findRequiredViewAsType(source, R.id.train_detail_start_station, "field 'trainDetailStartStation'", TextView.class);
    target.planeDetailAirline = Utils.findRequiredViewAsType(source, R.id.plane_detail_airline, "field 'planeDetailAirline'", TextView.class);
    target.trainDetailTime = Utils.findRequiredViewAsType(source, R.id.train_detail_time, "field 'trainDetailTime'", TextView.class);
    target.trainDetailRuntime = Utils.findRequiredViewAsType(source, R.id.train_detail_runtime, "field 'trainDetailRuntime'", TextView.class);
    target.trainDetailEndDate = Utils.findRequiredViewAsType(source, R.id.train_detail_end_date, "field 'trainDetailEndDate'", TextView.class);
    target.trainDetailEndTime = Utils.findRequiredViewAsType(source, R.id.train_detail_end_time, "field 'trainDetailEndTime'", TextView.class);
    target.trainDetailEndStation = Utils.findRequiredViewAsType(source, R.id.train_detail_end_station, "field 'trainDetailEndStation'", TextView.class);
    // Typed as FrameLayout, so the id must resolve to a FrameLayout or a subclass for the cast to
    // succeed.
    target.approveOrderDetailContainer = Utils.findRequiredViewAsType(source, R.id.approve_order_detail_container, "field 'approveOrderDetailContainer'", FrameLayout.class);
    target.trainApproveDetailPsgLv = Utils.findRequiredViewAsType(source, R.id.train_approve_detail_psg_lv, "field 'trainApproveDetailPsgLv'", MyExpandableListView.class);
    target.trainApproveDetailInstrance = Utils.findRequiredViewAsType(source, R.id.train_approve_detail_instrance, "field 'trainApproveDetailInstrance'", ItemView.class);
    target.approveOrderApplyNo = Utils.findRequiredViewAsType(source, R.id.approve_order_applyNo, "field 'approveOrderApplyNo'", TextView.class);
    target.approveOrderItemApplyNo = Utils.findRequiredViewAsType(source, R.id.approve_order_item_applyNo, "field 'approveOrderItemApplyNo'", LinearLayout.class);
    target.approveOrderReason = Utils.findRequiredViewAsType(source, R.id.approve_order_reason, "field 'approveOrderReason'", TextView.class);
    // The only ImageView in this list; if the layout changes this id to another widget type,
    // binding breaks during construction.
    target.approveOrderReasonArrow = Utils.findRequiredViewAsType(source, R.id.approve_order_reason_arrow, "field 'approveOrderReasonArrow'", ImageView.class);
    target.approveOrderItemReason = Utils.findRequiredViewAsType(source, R.id.approve_order_item_reason, "field 'approveOrderItemReason'", LinearLayout.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.approveOrderWeiItem = Utils.findRequiredViewAsType(source, R.id.approve_order_weiItem, "field 'approveOrderWeiItem'", TextView.class);
    target.approveOrderItemWeiItem = Utils.findRequiredViewAsType(source, R.id.approve_order_item_weiItem, "field 'approveOrderItemWeiItem'", LinearLayout.class);
    target.approveOrderWeiReason = Utils.findRequiredViewAsType(source, R.id.approve_order_weiReason, "field 'approveOrderWeiReason'", TextView.class);
    target.approveOrderItemWeiReason = Utils.findRequiredViewAsType(source, R.id.approve_order_item_weiReason, "field 'approveOrderItemWeiReason'", LinearLayout.class);
    target.approveOrderApproveLv = Utils.findRequiredViewAsType(source, R.id.approve_order_approve_lv, "field 'approveOrderApproveLv'", MyListView.class);
    target.trainApproveDetailLv = Utils.findRequiredViewAsType(source, R.id.train_approve_detail_lv, "field 'trainApproveDetailLv'", MyExpandableListView.class);
    target.approveOrderItemApproveStatus = Utils.findRequiredViewAsType(source, R.id.approve_order_item_approveStatus, "field 'approveOrderItemApproveStatus'", LinearLayout.class);
    target.approveOrderContact = Utils.findRequiredViewAsType(source, R.id.approve_order_contact, "field 'approveOrderContact'", TextView.class);
    target.approveOrderTel = Utils.findRequiredViewAsType(source, R.id.approve_order_tel, "field 'approveOrderTel'", TextView.class);
    target.approveOrderEmail = Utils.findRequiredViewAsType(source, R.id.approve_order_email, "field 'approveOrderEmail'", TextView.class);
    target.trainApproveDetailSendMessage = Utils.findRequiredViewAsType(source, R.id.train_approve_detail_send_message, "field 'trainApproveDetailSendMessage'", TextView.class);
    target.llSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_send_message, "field 'llSendMessage'", LinearLayout.class);
    target.approveOrderApproveinfo = Utils.findRequiredViewAsType(source, R.id.approve_order_approveinfo, "field 'approveOrderApproveinfo'", LinearLayout.class);
    // NestedScrollView comes from the support v4 library, and the cast succeeds only if the layout
    // uses this class or a subclass of it.
    target.approveSv = Utils.findRequiredViewAsType(source, R.id.approve_sv, "field 'approveSv'", NestedScrollView.class);
    // findRequiredView only checks that the id exists and returns a plain View without a cast, so
    // the layout may use any widget type for this id.
    target.trainOrderDetailCover = Utils.findRequiredView(source, R.id.train_order_detail_cover, "field 'trainOrderDetailCover'");
    target.approveOrderPriceall = Utils.findRequiredViewAsType(source, R.id.approve_order_priceall, "field 'approveOrderPriceall'", TextView.class);
    target.trainOrderDetailClickBottom = Utils.findRequiredViewAsType(source, R.id.train_order_detail_click_bottom, "field 'trainOrderDetailClickBottom'", LinearLayout.class);
    target.approveOrderCommit = Utils.findRequiredViewAsType(source, R.id.approve_order_commit, "field 'approveOrderCommit'", TextView.class);
    target.approveOrderCancle = Utils.findRequiredViewAsType(source, R.id.approve_order_cancle, "field 'approveOrderCancle'", TextView.class);
    target.activityTrainOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_train_order_detail, "field 'activityTrainOrderDetail'", LinearLayout.class);
    target.trainOrderDetailBottom = Utils.findRequiredViewAsType(source, R.id.train_order_detail_bottom, "field 'trainOrderDetailBottom'", LinearLayout.class);
    target.llPersion = Utils.findRequiredViewAsType(source, R.id.ll_persion, "field 'llPersion'", LinearLayout.class);
    target.weiReasonTitle = Utils.findRequiredViewAsType(source, R.id.wei_reason_title, "field 'weiReasonTitle'", TextView.class);
    // These two ids use the same names as in the flight approval binding. The description strings
    // still name this activity's fields, so errors point at this class.
    target.approveReasonRv = Utils.findRequiredViewAsType(source, R.id.approveReasonRv, "field 'approveReasonRv'", RecyclerView.class);
    target.approveReasonLayout = Utils.findRequiredViewAsType(source, R.id.approveReasonLayout, "field 'approveReasonLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local before the member is cleared, so the fields below can still be reached.
    TrainApproveActivity target = this.target;
    // One-shot guard: the first call nulls target, so calling unbind again on the same object
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each reset drops the activity's hold on a view, and code that reads these fields after
    // unbind sees null.
    target.trainApproveDetailTitle = null;
    target.trainApproveDetailEmpty = null;
    target.approveOrderState = null;
    target.approveOrderTicketNo = null;
    target.approveOrderOrderNo = null;
    target.trainDetailStartDate = null;
    target.trainDetailStartTime = null;
    target.trainDetailStartStation = null;
    target.planeDetailAirline = null;
    target.trainDetailTime = null;
    target.trainDetailRuntime = null;
    target.trainDetailEndDate = null;
    target.trainDetailEndTime = null;
    target.trainDetailEndStation = null;
    target.approveOrderDetailContainer = null;
    target.trainApproveDetailPsgLv = null;
    target.trainApproveDetailInstrance = null;
    target.approveOrderApplyNo = null;
    target.approveOrderItemApplyNo = null;
    target.approveOrderReason = null;
    target.approveOrderReasonArrow = null;
    target.approveOrderItemReason = null;
    target.textView3 = null;
    target.approveOrderWeiItem = null;
    target.approveOrderItemWeiItem = null;
    target.approveOrderWeiReason = null;
    target.approveOrderItemWeiReason = null;
    target.approveOrderApproveLv = null;
    target.trainApproveDetailLv = null;
    target.approveOrderItemApproveStatus = null;
    target.approveOrderContact = null;
    target.approveOrderTel = null;
    target.approveOrderEmail = null;
    target.trainApproveDetailSendMessage = null;
    target.llSendMessage = null;
    target.approveOrderApproveinfo = null;
    target.approveSv = null;
    // The cover view was bound without a type check, but it is released here like the others.
    target.trainOrderDetailCover = null;
    target.approveOrderPriceall = null;
    target.trainOrderDetailClickBottom = null;
    target.approveOrderCommit = null;
    target.approveOrderCancle = null;
    target.activityTrainOrderDetail = null;
    target.trainOrderDetailBottom = null;
    target.llPersion = null;
    target.weiReasonTitle = null;
    target.approveReasonRv = null;
    // This final reset pairs with the last constructor assignment. When fields are added or
    // removed, the reset list must change along with the assignment list.
    target.approveReasonLayout = null;
  }
}
