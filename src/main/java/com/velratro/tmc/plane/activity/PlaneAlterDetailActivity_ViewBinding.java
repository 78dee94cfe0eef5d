/*
 * Binds the views of the flight change-detail activity's layout to fields on that activity, and
 * clears those fields again on unbind. The constructor finds each view by its resource id under a
 * root view and assigns it straight to the matching activity field, so the fields are filled by
 * the time the constructor returns. unbind() is the only other entry point: it nulls every field,
 * and it can run only once per binding object. The target reference is the only state shared
 * between the two steps.
 */
package com.velratro.tmc.plane.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;

public class PlaneAlterDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; a null here means the bindings are already
   * cleared, and unbind() checks for that.
   */
  private PlaneAlterDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window content;
   * setContentView must already have run, or the required lookups will not find their ids.
   */
  public PlaneAlterDetailActivity_ViewBinding(PlaneAlterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws at once if the id is missing under source, and the quoted "field
   * '…'" text only names the field in that error message, so one missing view aborts the whole
   * binding.
   */
  public PlaneAlterDetailActivity_ViewBinding(PlaneAlterDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the found view to the given class, so a layout element of
    // another type fails here rather than later in the activity.
    target.orderNo_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_orderno, "field 'orderNo_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_status, "field 'status_tv'", TextView.class);
    target.contact_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_contact, "field 'contact_tv'", TextView.class);
    target.tel_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_tel, "field 'tel_tv'", TextView.class);
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_email, "field 'email_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_priceall, "field 'price_tv'", TextView.class);
    target.psgs_elv = Utils.findRequiredViewAsType(source, R.id.plane_order_alter_psg_lv, "field 'psgs_elv'", MyExpandableListView.class);
    target.lv_approve = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_approve_lv, "field 'lv_approve'", ListView.class);
    target.lv_approve_chose = Utils.findRequiredViewAsType(source, R.id.approve_chose_lv, "field 'lv_approve_chose'", ListView.class);
    target.insurance_iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_insurance, "field 'insurance_iv'", ItemView.class);
    target.applyNo_iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_applyNo, "field 'applyNo_iv'", ItemView.class);
    target.reason_iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_reason, "field 'reason_iv'", ItemView.class);
    // plane_alter_detail_weiItem and plane_alter_detail_weiitem further down are separate resource
    // ids, because ids are case-sensitive, so the layout must contain both views.
    target.weiItem_iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_weiItem, "field 'weiItem_iv'", ItemView.class);
    target.weiReason_iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_weiReason, "field 'weiReason_iv'", ItemView.class);
    // findRequiredView does no cast, so these fields receive a plain View and the activity sees
    // only the View API for them.
    target.approveInfo_vg = Utils.findRequiredView(source, R.id.plane_alter_detail_approveinfo, "field 'approveInfo_vg'");
    target.approveStatus_vg = Utils.findRequiredView(source, R.id.plane_alter_detail_item_approveStatus, "field 'approveStatus_vg'");
    target.priceDetail_vg = Utils.findRequiredView(source, R.id.plane_alter_detail_pricedetail, "field 'priceDetail_vg'");
    target.bt1 = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_bt1, "field 'bt1'", TextView.class);
    target.bt2 = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_bt2, "field 'bt2'", TextView.class);
    target.approve_chose_vg = Utils.findRequiredView(source, R.id.layout_approve_chose, "field 'approve_chose_vg'");
    target.alter_notice = Utils.findRequiredView(source, R.id.plane_alter_detail_notice, "field 'alter_notice'");
    target. swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.plane_order_alter_detail_refreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvGoOrigin = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_gotoOrigin, "field 'tvGoOrigin'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_title, "field 'titleView'", TitleView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.plane_approve_alter_order_detail_lv, "field 'expandableListView'", MyExpandableListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_empty, "field 'emptyView'", EmptyView.class);
    target.tvDescrible = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_describle, "field 'tvDescrible'", TextView.class);
    target.llContanctSend = Utils.findRequiredViewAsType(source, R.id.ll_send_message, "field 'llContanctSend'", LinearLayout.class);
    target.tvSendMessage = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_send_message, "field 'tvSendMessage'", TextView.class);
    // The banner and its indicator container are bound separately; the layout must define both,
    // like every other id here.
    target.bannerRV = Utils.findRequiredViewAsType(source, R.id.bannerRV, "field 'bannerRV'", BannerRecyclerView.class);
    target.indicatorContainer = Utils.findRequiredViewAsType(source, R.id.indicatorContainer, "field 'indicatorContainer'", RecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.planeAlterDetailPriceLogo = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_price_logo, "field 'planeAlterDetailPriceLogo'", TextView.class);
    target.activityPlaneReturnDetail = Utils.findRequiredViewAsType(source, R.id.activity_plane_return_detail, "field 'activityPlaneReturnDetail'", LinearLayout.class);
    target.itemAlterReason = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_alter_reason, "field 'itemAlterReason'", ItemView.class);
    target.itemAlterDesc = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_alter_desc, "field 'itemAlterDesc'", ItemView.class);
    target.itemWeiItem = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_weiitem, "field 'itemWeiItem'", ItemView.class);
    target.itemWeiReason = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_weireason, "field 'itemWeiReason'", ItemView.class);
    target.approveReasonLayouts = Utils.findRequiredViewAsType(source, R.id.approveReasonLayouts, "field 'approveReasonLayouts'", LinearLayout.class);
    target.pay_typegwk = Utils.findRequiredViewAsType(source, R.id.pay_typegwk, "field 'pay_typegwk'", ItemView.class);
    target.approveReasonRv = Utils.findRequiredViewAsType(source, R.id.approveReasonRV, "field 'approveReasonRv'", RecyclerView.class);
  }

  /**
   * Must be called once the views are no longer needed, so that the activity stops holding the
   * view hierarchy through these fields.
   */
  @Override
  public void unbind() {
    // Copies the field into a local first, so the field can be cleared before the nulling begins
    // while the local still reaches the activity.
    PlaneAlterDetailActivity target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor assigned, with the same set of fields in both places;
    // a field added to the constructor needs a matching line here, or its view stays referenced.
    target.orderNo_tv = null;
    target.status_tv = null;
    target.contact_tv = null;
    target.tel_tv = null;
    target.email_tv = null;
    target.price_tv = null;
    target.psgs_elv = null;
    target.lv_approve = null;
    target.lv_approve_chose = null;
    target.insurance_iv = null;
    target.applyNo_iv = null;
    target.reason_iv = null;
    target.weiItem_iv = null;
    target.weiReason_iv = null;
    target.approveInfo_vg = null;
    target.approveStatus_vg = null;
    target.priceDetail_vg = null;
    target.bt1 = null;
    target.bt2 = null;
    target.approve_chose_vg = null;
    target.alter_notice = null;
    target.swipeRefreshLayout = null;
    target.tvGoOrigin = null;
    target.titleView = null;
    target.expandableListView = null;
    target.emptyView = null;
    target.tvDescrible = null;
    target.llContanctSend = null;
    target.tvSendMessage = null;
    target.bannerRV = null;
    target.indicatorContainer = null;
    target.layout = null;
    target.textView2 = null;
    target.planeAlterDetailPriceLogo = null;
    target.activityPlaneReturnDetail = null;
    target.itemAlterReason = null;
    target.itemAlterDesc = null;
    target.itemWeiItem = null;
    target.itemWeiReason = null;
    target.approveReasonLayouts = null;
    target.pay_typegwk = null;
    target.approveReasonRv = null;
  }
}
