/*
 * Binds the hotel booking screen: each required view is found under a root view and written to an
 * activity field, and seven of them also get a click listener. Every listener passes the clicked
 * view to onViewClick, so the activity tells them apart by the view it receives. The binding keeps
 * its own reference to each clickable view, so unbind can clear those listeners after the
 * activity's fields are nulled. unbind may run only once.
 */
package com.velratro.tmc.hotel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyGridView;
import com.velratro.tmc.views.NewTitleView;
import com.telvobex.filterbar.FilterBar;

public class HotelBookActivity_ViewBinding implements Unbinder {
  private HotelBookActivity target;

  /**
   * Each of these holds a view that received a click listener in the constructor. They are the
   * only views unbind touches besides the activity's fields.
   */
  private View timeKeepClickView;
  private View applyNoClickView;
  private View ivLocationClickView;
  private View pricedetailClickView;
  private View commitClickView;
  private View ivAddClickView;
  private View ivMinusClickView;

  public HotelBookActivity_ViewBinding(HotelBookActivity target) {
    // Searches from the window's decor view, so this must run after the activity's layout is set;
    // otherwise the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public HotelBookActivity_ViewBinding(final HotelBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted description goes into that error message to name the failing field.
    target.hotel_name = Utils.findRequiredViewAsType(source, R.id.hotel_book_name, "field 'hotel_name'", TextView.class);
    target.room_info = Utils.findRequiredViewAsType(source, R.id.hotel_book_roominfo, "field 'room_info'", TextView.class);
    target.price_pay = Utils.findRequiredViewAsType(source, R.id.hotel_book_price, "field 'price_pay'", TextView.class);
    target.price_guarantee = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_guarantee, "field 'price_guarantee'", TextView.class);
    target.price_name = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_name, "field 'price_name'", TextView.class);
    // Bound as a plain View with no class check, so any view type carrying this id is accepted.
    target.guarantee_ll = Utils.findRequiredView(source, R.id.hotel_book_guarantee_price_ll, "field 'guarantee_ll'");
    target.contact = Utils.findRequiredViewAsType(source, R.id.hotel_book_contact, "field 'contact'", ItemView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.hotel_book_tel, "field 'tel'", ItemView.class);
    // Looked up once and reused: castView checks the type for the field, and the same object gets
    // the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.hotel_book_room_keep, "field 'timeKeep' and method 'onViewClick'");
    target.timeKeep = Utils.castView(view, R.id.hotel_book_room_keep, "field 'timeKeep'", ItemViewCorner.class);
    timeKeepClickView = view;
    // The debouncing listener disables clicks and posts a step that re-enables them, so taps that
    // arrive before that step runs never reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onViewClick can branch on its id; all seven listeners
        // in this constructor make this same call.
        target.onViewClick(p0);
      }
    });
    target.email = Utils.findRequiredViewAsType(source, R.id.hotel_book_email, "field 'email'", ItemView.class);
    target.psgExpandableListView = Utils.findRequiredViewAsType(source, R.id.hotel_book_expl, "field 'psgExpandableListView'", MyExpandableListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.hotel_book_title, "field 'title'", NewTitleView.class);
    view = Utils.findRequiredView(source, R.id.hotel_book_applyNo, "field 'applyNo' and method 'onViewClick'");
    target.applyNo = Utils.castView(view, R.id.hotel_book_applyNo, "field 'applyNo'", ItemViewCorner.class);
    applyNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.hotel_book_rg, "field 'rg'", RadioGroup.class);
    // chuchaiReason and weiItem have the same class as timeKeep and applyNo, but this binding sets
    // no listener on them.
    target.chuchaiReason = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_reason, "field 'chuchaiReason'", ItemViewCorner.class);
    target.weiItem = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_weiItem, "field 'weiItem'", ItemViewCorner.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.approve_chose_elv, "field 'expandableListView'", MyExpandableListView.class);
    target.itemWeiReason = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_item_weiReason, "field 'itemWeiReason'", LinearLayout.class);
    target.itemApprove = Utils.findRequiredViewAsType(source, R.id.layout_approve_chose, "field 'itemApprove'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.activity_hotel_book, "field 'contentLayout'", RelativeLayout.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.hotel_book_mark, "field 'mark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hotel_book_location, "field 'ivLocation' and method 'onViewClick'");
    target.ivLocation = Utils.castView(view, R.id.hotel_book_location, "field 'ivLocation'", ImageView.class);
    ivLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The click target here is the LinearLayout itself, so a tap anywhere inside that layout
    // reaches onViewClick.
    view = Utils.findRequiredView(source, R.id.hotel_book_click_pricedetail, "field 'hotelBookClickPricedetail' and method 'onViewClick'");
    target.hotelBookClickPricedetail = Utils.castView(view, R.id.hotel_book_click_pricedetail, "field 'hotelBookClickPricedetail'", LinearLayout.class);
    pricedetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_book_commit, "field 'hotelBookCommit' and method 'onViewClick'");
    target.hotelBookCommit = Utils.castView(view, R.id.hotel_book_commit, "field 'hotelBookCommit'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.btmSend = Utils.findRequiredViewAsType(source, R.id.btm_send, "field 'btmSend'", LinearLayout.class);
    target.cbSendMsg = Utils.findRequiredViewAsType(source, R.id.cb_phone_message, "field 'cbSendMsg'", CheckBox.class);
    target.cbSendEmail = Utils.findRequiredViewAsType(source, R.id.cb_email, "field 'cbSendEmail'", CheckBox.class);
    target.tvCheckInDate = Utils.findRequiredViewAsType(source, R.id.hotel_book_check_in_date, "field 'tvCheckInDate'", TextView.class);
    target.tvCheckOutDate = Utils.findRequiredViewAsType(source, R.id.hotel_book_check_out_date, "field 'tvCheckOutDate'", TextView.class);
    target.tvTotalNight = Utils.findRequiredViewAsType(source, R.id.hotel_book_total_num, "field 'tvTotalNight'", TextView.class);
    target.violateGv = Utils.findRequiredViewAsType(source, R.id.violate_gv, "field 'violateGv'", MyGridView.class);
    // ivAdd and ivMinus only forward clicks to onViewClick; this binding does not read or change
    // tvRoomNum.
    view = Utils.findRequiredView(source, R.id.hotel_book_room_add, "field 'ivAdd' and method 'onViewClick'");
    target.ivAdd = Utils.castView(view, R.id.hotel_book_room_add, "field 'ivAdd'", ImageView.class);
    ivAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.hotel_room_total_num, "field 'tvRoomNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hotel_book_room_minus, "field 'ivMinus' and method 'onViewClick'");
    target.ivMinus = Utils.castView(view, R.id.hotel_book_room_minus, "field 'ivMinus'", ImageView.class);
    ivMinusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.hotelBookPaytype = Utils.findRequiredViewAsType(source, R.id.hotel_book_paytype, "field 'hotelBookPaytype'", LinearLayout.class);
    target.weiReasonTitle = Utils.findRequiredViewAsType(source, R.id.wei_reason_title, "field 'weiReasonTitle'", TextView.class);
    target.hotelBookPayTypeTv = Utils.findRequiredViewAsType(source, R.id.hotel_book_payType_tv, "field 'hotelBookPayTypeTv'", TextView.class);
    target.bottomFilterBar = Utils.findRequiredViewAsType(source, R.id.bottom_filter_bar, "field 'bottomFilterBar'", FilterBar.class);
    target.TitleLeftIV = Utils.findRequiredViewAsType(source, R.id.img_title_default_left_back, "field 'TitleLeftIV'", ImageView.class);
    target.showAllBtn = Utils.findRequiredViewAsType(source, R.id.showAllBtn, "field 'showAllBtn'", TextView.class);
    target.readLv = Utils.findRequiredViewAsType(source, R.id.readLv, "field 'readLv'", RecyclerView.class);
    target.dictionary = Utils.findRequiredViewAsType(source, R.id.dictionary, "field 'dictionary'", TextView.class);
    target.dictionaryArrow = Utils.findRequiredViewAsType(source, R.id.dictionary_arrow, "field 'dictionaryArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    HotelBookActivity target = this.target;
    // The first call sets this.target to null, so a later call throws here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, so the activity stops referencing the views after
    // unbind.
    target.hotel_name = null;
    target.room_info = null;
    target.price_pay = null;
    target.price_guarantee = null;
    target.price_name = null;
    target.guarantee_ll = null;
    target.contact = null;
    target.tel = null;
    target.timeKeep = null;
    target.email = null;
    target.psgExpandableListView = null;
    target.title = null;
    target.applyNo = null;
    target.rg = null;
    target.chuchaiReason = null;
    target.weiItem = null;
    target.expandableListView = null;
    target.itemWeiReason = null;
    target.itemApprove = null;
    target.contentLayout = null;
    target.mark = null;
    target.ivLocation = null;
    target.hotelBookClickPricedetail = null;
    target.hotelBookCommit = null;
    target.btmSend = null;
    target.cbSendMsg = null;
    target.cbSendEmail = null;
    target.tvCheckInDate = null;
    target.tvCheckOutDate = null;
    target.tvTotalNight = null;
    target.violateGv = null;
    target.ivAdd = null;
    target.tvRoomNum = null;
    target.ivMinus = null;
    target.hotelBookPaytype = null;
    target.weiReasonTitle = null;
    target.hotelBookPayTypeTv = null;
    target.bottomFilterBar = null;
    target.TitleLeftIV = null;
    target.showAllBtn = null;
    target.readLv = null;
    target.dictionary = null;
    target.dictionaryArrow = null;

    // Reads the stored views rather than target.timeKeep and the others, which were nulled above.
    // Removing each listener drops the activity that the anonymous listener captured as target,
    // and the stored reference is then cleared too.
    timeKeepClickView.setOnClickListener(null);
    timeKeepClickView = null;
    applyNoClickView.setOnClickListener(null);
    applyNoClickView = null;
    ivLocationClickView.setOnClickListener(null);
    ivLocationClickView = null;
    pricedetailClickView.setOnClickListener(null);
    pricedetailClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
    ivMinusClickView.setOnClickListener(null);
    ivMinusClickView = null;
  }
}
