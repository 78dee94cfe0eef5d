/*
 * Binds the booking confirmation screen: every view is found under a root view and written to a
 * field of the activity, and no listeners are attached. With no listeners, the binding keeps no
 * view references of its own, and unbind only nulls the activity's fields. Several ids, such as
 * hotel_book_name, bottom_filter_bar and readLv, are the same ones the booking screen's binding
 * uses. The price views here use hotel_order_detail ids instead.
 */
package com.velratro.tmc.hotel.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.NewTitleView;
import com.telvobex.filterbar.FilterBar;

public class HotelBookConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The only state. It is set in the constructor and nulled by unbind, which uses it to detect a
   * second call.
   */
  private HotelBookConfirmActivity target;

  public HotelBookConfirmActivity_ViewBinding(HotelBookConfirmActivity target) {
    // Searches the window's decor view, so the layout must be set before this constructor runs or
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public HotelBookConfirmActivity_ViewBinding(HotelBookConfirmActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has a different
    // class. The quoted field name in that message says which field failed.
    target.hotel_name = Utils.findRequiredViewAsType(source, R.id.hotel_book_name, "field 'hotel_name'", TextView.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.hotel_book_mark, "field 'mark'", TextView.class);
    target.room_info = Utils.findRequiredViewAsType(source, R.id.hotel_book_roominfo, "field 'room_info'", TextView.class);
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.hotel_book_check_in_date, "field 'tvCheckInDate'", TextView.class);
    target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.hotel_book_check_out_date, "field 'tvCheckOutDate'", TextView.class);
    target.tvTotalNight = Utils.findRequiredViewAsType(source, R.id.hotel_book_total_num, "field 'tvTotalNight'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.hotel_book_location, "field 'ivLocation'", ImageView.class);
    // price_pay, price_guarantee and price_name use hotel_order_detail ids here, while the booking
    // binding uses hotel_book ids for fields with the same names.
    target.price_pay = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_price_pay, "field 'price_pay'", TextView.class);
    target.price_guarantee = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_price_guarantee, "field 'price_guarantee'", TextView.class);
    target.price_name = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_price_name, "field 'price_name'", TextView.class);
    target.button1_tv = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_button1, "field 'button1_tv'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.contact_name_tv, "field 'tvContactName'", TextView.class);
    target.tel_item = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_tel, "field 'tel_item'", ItemView.class);
    target.email_item = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_email, "field 'email_item'", ItemView.class);
    target.applyNo_iv = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_applyNo, "field 'applyNo_iv'", ItemView.class);
    target.reason_iv = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_reason, "field 'reason_iv'", ItemView.class);
    target.weiReason_iv = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_weiReason, "field 'weiReason_iv'", ItemView.class);
    target.over_item = Utils.findRequiredViewAsType(source, R.id.hotel_confirm_over_item, "field 'over_item'", ItemView.class);
    target.psgs_lv = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_psg_lv, "field 'psgs_lv'", MyExpandableListView.class);
    // approveStatus_vg, guarantee_ll and numLineV are fetched as plain View with no class check,
    // so any view type with these ids is accepted.
    target.approveStatus_vg = Utils.findRequiredView(source, R.id.hotel_order_detail_approveStatus_ll, "field 'approveStatus_vg'");
    target.guarantee_ll = Utils.findRequiredView(source, R.id.hotel_order_detail_guarantee_price_ll, "field 'guarantee_ll'");
    // timeKeep is an ItemViewCorner as on the booking screen, but here it gets no click listener.
    target.timeKeep = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_time_keep, "field 'timeKeep'", ItemViewCorner.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_title, "field 'titleView'", NewTitleView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.hotel_approve_order_detail_lv, "field 'expandableListView'", MyExpandableListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_scrollview, "field 'scrollView'", ScrollView.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_click_pricedetail, "field 'llBottomPrice'", LinearLayout.class);
    target.itemSendMesg = Utils.findRequiredViewAsType(source, R.id.hotel_confirm_send, "field 'itemSendMesg'", ItemView.class);
    target.tvApprovename = Utils.findRequiredViewAsType(source, R.id.hotel_info_confirm_approve_name, "field 'tvApprovename'", TextView.class);
    target.llChaiLv = Utils.findRequiredViewAsType(source, R.id.ll_chailv_info, "field 'llChaiLv'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.tvCardRoomNums = Utils.findRequiredViewAsType(source, R.id.hotel_card_view_total_num, "field 'tvCardRoomNums'", TextView.class);
    // line1 and line2 must both be LinearLayouts; a layout that uses another view type for these
    // ids fails here.
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.numLineV = Utils.findRequiredView(source, R.id.num_line_v, "field 'numLineV'");
    target.hotelBookPayTypeTv = Utils.findRequiredViewAsType(source, R.id.hotel_book_payType_tv, "field 'hotelBookPayTypeTv'", TextView.class);
    target.chailvInfoTv = Utils.findRequiredViewAsType(source, R.id.chailv_info_tv, "field 'chailvInfoTv'", TextView.class);
    target.hotelOrderDetailApproveLl = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_approve_ll, "field 'hotelOrderDetailApproveLl'", LinearLayout.class);
    // The screen root must be a ConstraintLayout for this lookup to succeed.
    target.activityHotelOrderDetail = Utils.findRequiredViewAsType(source, R.id.activity_hotel_order_detail, "field 'activityHotelOrderDetail'", ConstraintLayout.class);
    target.bottomBarDataFilterBar = Utils.findRequiredViewAsType(source, R.id.bottom_filter_bar, "field 'bottomBarDataFilterBar'", FilterBar.class);
    target.readLv = Utils.findRequiredViewAsType(source, R.id.readLv, "field 'readLv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotelBookConfirmActivity target = this.target;
    // The first call already set this.target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor so the activity stops referencing the views; there
    // are no listeners to remove.
    target.hotel_name = null;
    target.mark = null;
    target.room_info = null;
    target.tvCheckInDate = null;
    target.tvCheckOutDate = null;
    target.tvTotalNight = null;
    target.ivLocation = null;
    target.price_pay = null;
    target.price_guarantee = null;
    target.price_name = null;
    target.button1_tv = null;
    target.tvContactName = null;
    target.tel_item = null;
    target.email_item = null;
    target.applyNo_iv = null;
    target.reason_iv = null;
    target.weiReason_iv = null;
    target.over_item = null;
    target.psgs_lv = null;
    target.approveStatus_vg = null;
    target.guarantee_ll = null;
    target.timeKeep = null;
    target.titleView = null;
    target.expandableListView = null;
    target.scrollView = null;
    target.llBottomPrice = null;
    target.itemSendMesg = null;
    target.tvApprovename = null;
    target.llChaiLv = null;
    target.llOther = null;
    target.tvCardRoomNums = null;
    target.line1 = null;
    target.line2 = null;
    target.numLineV = null;
    target.hotelBookPayTypeTv = null;
    target.chailvInfoTv = null;
    target.hotelOrderDetailApproveLl = null;
    target.activityHotelOrderDetail = null;
    target.bottomBarDataFilterBar = null;
    target.readLv = null;
  }
}
