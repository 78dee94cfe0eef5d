/*
 * Wires the 55 view fields of a BaseAlterReturnTrainOrderDetailActivity to the views with the
 * matching ids, and sets them all back to null on unbind. The two-argument constructor does all
 * the lookups against whatever root it is given. The one-argument form passes the window's decor
 * view, so the activity's content must be set before binding. Every lookup is required, so one
 * absent id or wrong view class stops the whole binding with an exception. The stored target
 * doubles as the bound/unbound flag: unbind clears it first, so a binding can be cleared only
 * once.
 */
package com.velratro.tmc.train.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.TrainDetailCardView;

public class BaseAlterReturnTrainOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The only state this object holds. It stays non-null from construction to unbind, and null
   * afterwards marks the bindings as cleared.
   */
  private BaseAlterReturnTrainOrderDetailActivity target;

  public BaseAlterReturnTrainOrderDetailActivity_ViewBinding(
      BaseAlterReturnTrainOrderDetailActivity target) {
    // Delegating keeps one list of lookups. Searching from the decor view, the top of the
    // activity's window hierarchy, lets ids anywhere in the layout be found.
    this(target, target.getWindow().getDecorView());
  }

  public BaseAlterReturnTrainOrderDetailActivity_ViewBinding(
      BaseAlterReturnTrainOrderDetailActivity target, View source) {
    // Nothing undoes earlier assignments if a later lookup throws. Fields set before the failing
    // one stay set on the activity, while the constructor itself does not complete.
    this.target = target;

    // This untyped lookup, like the one for dd_lay, checks only that the id exists, so any View
    // subclass may back the field. The typed calls below also check the class and fail on a
    // mismatch.
    target.returnTrainConfirmCover = Utils.findRequiredView(source, R.id.return_train_confirm_cover, "field 'returnTrainConfirmCover'");
    // The quoted description after the id is what a failure message names. Keep it in step with
    // the field name when renaming, or errors will point at a field that no longer exists.
    target.returnTrainOrderTitle = Utils.findRequiredViewAsType(source, R.id.return_train_order_title, "field 'returnTrainOrderTitle'", TitleView.class);
    target.alterTrainDetailOrderNo = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_orderNo, "field 'alterTrainDetailOrderNo'", TextView.class);
    target.alterTrainDetailState = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_state, "field 'alterTrainDetailState'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.alterTrainDetailTicketNo = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_ticketNo, "field 'alterTrainDetailTicketNo'", TextView.class);
    target.trainReturnDetailDescrible = Utils.findRequiredViewAsType(source, R.id.train_return_detail_describle, "field 'trainReturnDetailDescrible'", TextView.class);
    target.alterTrainDetailFromCity = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_fromCity, "field 'alterTrainDetailFromCity'", TextView.class);
    target.alterTrainDetailToCity = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_toCity, "field 'alterTrainDetailToCity'", TextView.class);
    target.alterTrainDetailStartDate = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_start_date, "field 'alterTrainDetailStartDate'", TextView.class);
    target.alterTrainDetailStartTime = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_start_time, "field 'alterTrainDetailStartTime'", TextView.class);
    target.alterTrainDetailTrainCode = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_trainCode, "field 'alterTrainDetailTrainCode'", TextView.class);
    target.alterTrainDetailSeattype = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_seattype, "field 'alterTrainDetailSeattype'", TextView.class);
    target.alterTrainDetailArriveDate = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_arrive_date, "field 'alterTrainDetailArriveDate'", TextView.class);
    target.alterTrainDetailArriveTime = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_arrive_time, "field 'alterTrainDetailArriveTime'", TextView.class);
    target.alterTrainDetailItemOldRouteInfo = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_item_oldRouteInfo, "field 'alterTrainDetailItemOldRouteInfo'", LinearLayout.class);
    // Custom views such as TrainDetailCardView and ItemView must appear in the layout as that
    // exact class or a subclass. A plain parent type in the layout fails the class check.
    target.alterTrainDetailCardView = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_cardView, "field 'alterTrainDetailCardView'", TrainDetailCardView.class);
    target.trainAlterOrderDetailJianpiaokou = Utils.findRequiredViewAsType(source, R.id.train_alter_order_detail_jianpiaokou, "field 'trainAlterOrderDetailJianpiaokou'", ItemView.class);
    // Bound as MyExpandableListView. Switching the layout element to a flat list would fail the
    // class check here.
    target.trainAlterOrderPsgLv = Utils.findRequiredViewAsType(source, R.id.train_alter_order_psg_lv, "field 'trainAlterOrderPsgLv'", MyExpandableListView.class);
    target.alterTrainDetailItemPsgs = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_item_psgs, "field 'alterTrainDetailItemPsgs'", LinearLayout.class);
    target.trainAlterOrderDetailInstrance = Utils.findRequiredViewAsType(source, R.id.train_alter_order_detail_instrance, "field 'trainAlterOrderDetailInstrance'", ItemView.class);
    target.trainAlterDetailContact = Utils.findRequiredViewAsType(source, R.id.train_alter_detail_contact, "field 'trainAlterDetailContact'", TextView.class);
    target.trainAlterDetailTel = Utils.findRequiredViewAsType(source, R.id.train_alter_detail_tel, "field 'trainAlterDetailTel'", TextView.class);
    target.trainOrderDetailEmail = Utils.findRequiredViewAsType(source, R.id.train_order_detail_email, "field 'trainOrderDetailEmail'", TextView.class);
    target.trainOrderSendMessage = Utils.findRequiredViewAsType(source, R.id.train_order_send_message, "field 'trainOrderSendMessage'", TextView.class);
    target.llSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_send_message, "field 'llSendMessage'", LinearLayout.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.alterTrainDetailPrice = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_price, "field 'alterTrainDetailPrice'", TextView.class);
    target.alterTrainDetailItemPrice = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_item_price, "field 'alterTrainDetailItemPrice'", LinearLayout.class);
    target.alterTrainDetailGotoOrigin = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_gotoOrigin, "field 'alterTrainDetailGotoOrigin'", TextView.class);
    // The approval section binds both a MyListView and a MyExpandableListView under different ids.
    // Both must exist in the layout for binding to succeed.
    target.trainOrderDetailApproveLv = Utils.findRequiredViewAsType(source, R.id.train_order_detail_approve_lv, "field 'trainOrderDetailApproveLv'", MyListView.class);
    target.trainApproveOrderDetailLv = Utils.findRequiredViewAsType(source, R.id.train_approve_order_detail_lv, "field 'trainApproveOrderDetailLv'", MyExpandableListView.class);
    target.trainOrderDetailItemApproveStatus = Utils.findRequiredViewAsType(source, R.id.train_order_detail_item_approveStatus, "field 'trainOrderDetailItemApproveStatus'", LinearLayout.class);
    // The declared class comes from the android.support.v4 package. The layout must use that same
    // class, not a same-named one from another package, for the class check to pass.
    target.planeAlterReturnDetailRefreshLayout = Utils.findRequiredViewAsType(source, R.id.plane_alter_return_detail_refreshLayout, "field 'planeAlterReturnDetailRefreshLayout'", SwipeRefreshLayout.class);
    target.trainAlterReturnPriceDesc = Utils.findRequiredViewAsType(source, R.id.train_alter_return_price_desc, "field 'trainAlterReturnPriceDesc'", TextView.class);
    target.trainOrderDetailPricePay = Utils.findRequiredViewAsType(source, R.id.train_order_detail_price_pay, "field 'trainOrderDetailPricePay'", TextView.class);
    target.trainOrderDetailButton1 = Utils.findRequiredViewAsType(source, R.id.train_order_detail_button1, "field 'trainOrderDetailButton1'", TextView.class);
    target.trainOrderDetailButton2 = Utils.findRequiredViewAsType(source, R.id.train_order_detail_button2, "field 'trainOrderDetailButton2'", TextView.class);
    target.trainOrderDetailClickBottom = Utils.findRequiredViewAsType(source, R.id.train_order_detail_click_bottom, "field 'trainOrderDetailClickBottom'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.trainAlterPrice = Utils.findRequiredViewAsType(source, R.id.train_alter_price, "field 'trainAlterPrice'", TextView.class);
    target.trainAlterPriceLl = Utils.findRequiredViewAsType(source, R.id.train_alter_price_ll, "field 'trainAlterPriceLl'", LinearLayout.class);
    // Declared as FrameLayout, so changing that element to another container type in the layout
    // breaks the class check at bind time.
    target.activityReturnTrainDetail = Utils.findRequiredViewAsType(source, R.id.activity_return_train_detail, "field 'activityReturnTrainDetail'", FrameLayout.class);
    target.trainOrderDetailBookSomething = Utils.findRequiredViewAsType(source, R.id.train_order_detail_book_something, "field 'trainOrderDetailBookSomething'", ItemView.class);
    target.trainOrderDetailCbReason = Utils.findRequiredViewAsType(source, R.id.train_order_detail_cbReason, "field 'trainOrderDetailCbReason'", ItemView.class);
    target.trainOrderDetailGqReason = Utils.findRequiredViewAsType(source, R.id.train_order_detail_gqReason, "field 'trainOrderDetailGqReason'", ItemView.class);
    target.trainOrderDetailTpReason = Utils.findRequiredViewAsType(source, R.id.train_order_detail_tpReason, "field 'trainOrderDetailTpReason'", ItemView.class);
    target.dd_lay = Utils.findRequiredView(source, R.id.dd_lay, "field 'dd_lay'");
    target.da_je = Utils.findRequiredViewAsType(source, R.id.da_je, "field 'da_je'", TextView.class);
    // The id here is tt12306 while the field is t12306. The id cannot be derived from the field
    // name when searching or renaming.
    target.t12306 = Utils.findRequiredViewAsType(source, R.id.tt12306, "field 't12306'", ItemView.class);
    target.bottomPriceLayout = Utils.findRequiredViewAsType(source, R.id.bottom_price_layout, "field 'bottomPriceLayout'", LinearLayout.class);
    // A RecyclerView from the v7 support package. This binding only finds it and sets no adapter
    // or layout manager.
    target.approveReasonRv = Utils.findRequiredViewAsType(source, R.id.approveReasonRv, "field 'approveReasonRv'", RecyclerView.class);
    target.approveReasonLayout = Utils.findRequiredViewAsType(source, R.id.approveReasonLayout, "field 'approveReasonLayout'", LinearLayout.class);
    target.alterTrainDetailPriceBx = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_price_bx, "field 'alterTrainDetailPriceBx'", TextView.class);
    // Last of the 55 lookups. A field added to the activity and layout needs a line here and a
    // matching null assignment in unbind.
    target.bxLayout = Utils.findRequiredViewAsType(source, R.id.bxLayout, "field 'bxLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the fields can still be reached and cleared after
    // this.target is nulled.
    BaseAlterReturnTrainOrderDetailActivity target = this.target;
    // A second unbind finds null and throws. Callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields is what makes the check above fire on every later call.
    this.target = null;

    // Each of the 55 fields assigned in the constructor is nulled here. After unbind, activity
    // code that touches any of them gets a NullPointerException. The views themselves are left
    // unchanged.
    target.returnTrainConfirmCover = null;
    target.returnTrainOrderTitle = null;
    target.alterTrainDetailOrderNo = null;
    target.alterTrainDetailState = null;
    target.tvDes = null;
    target.alterTrainDetailTicketNo = null;
    target.trainReturnDetailDescrible = null;
    target.alterTrainDetailFromCity = null;
    target.alterTrainDetailToCity = null;
    target.alterTrainDetailStartDate = null;
    target.alterTrainDetailStartTime = null;
    target.alterTrainDetailTrainCode = null;
    target.alterTrainDetailSeattype = null;
    target.alterTrainDetailArriveDate = null;
    target.alterTrainDetailArriveTime = null;
    target.alterTrainDetailItemOldRouteInfo = null;
    target.alterTrainDetailCardView = null;
    target.trainAlterOrderDetailJianpiaokou = null;
    target.trainAlterOrderPsgLv = null;
    target.alterTrainDetailItemPsgs = null;
    target.trainAlterOrderDetailInstrance = null;
    target.trainAlterDetailContact = null;
    target.trainAlterDetailTel = null;
    target.trainOrderDetailEmail = null;
    target.trainOrderSendMessage = null;
    target.llSendMessage = null;
    target.textView4 = null;
    target.alterTrainDetailPrice = null;
    target.alterTrainDetailItemPrice = null;
    target.alterTrainDetailGotoOrigin = null;
    target.trainOrderDetailApproveLv = null;
    target.trainApproveOrderDetailLv = null;
    target.trainOrderDetailItemApproveStatus = null;
    target.planeAlterReturnDetailRefreshLayout = null;
    target.trainAlterReturnPriceDesc = null;
    target.trainOrderDetailPricePay = null;
    target.trainOrderDetailButton1 = null;
    target.trainOrderDetailButton2 = null;
    target.trainOrderDetailClickBottom = null;
    target.textView2 = null;
    target.trainAlterPrice = null;
    target.trainAlterPriceLl = null;
    target.activityReturnTrainDetail = null;
    target.trainOrderDetailBookSomething = null;
    target.trainOrderDetailCbReason = null;
    target.trainOrderDetailGqReason = null;
    target.trainOrderDetailTpReason = null;
    target.dd_lay = null;
    target.da_je = null;
    target.t12306 = null;
    target.bottomPriceLayout = null;
    target.approveReasonRv = null;
    target.approveReasonLayout = null;
    target.alterTrainDetailPriceBx = null;
    // This list must mirror the constructor's. A field left out here keeps its view referenced by
    // the activity after unbind.
    target.bxLayout = null;
  }
}
