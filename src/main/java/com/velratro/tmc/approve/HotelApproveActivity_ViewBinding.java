/*
 * Wires a HotelApproveActivity's view fields to views found by id under a root view, and sends
 * clicks on three of them to the activity's onButtonClick. Unbind then undoes all of this. The
 * constructor looks up each required view and casts it to the field's declared type. It keeps the
 * three clickable views so their listeners can be removed later. The target field is the shared
 * state: unbind clears it first, so a second call throws. Construct after the layout exists, and
 * unbind once when the views are no longer needed.
 */
package com.velratro.tmc.approve;

import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.HotelDetailCardView;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.TitleView;

public class HotelApproveActivity_ViewBinding implements Unbinder {
  private HotelApproveActivity target;

  /**
   * Each of these three clickable views is kept only so unbind can detach its listener; the
   * price-detail view is not stored on the activity at all.
   */
  private View button1View;
  private View button2View;
  private View pricedetailView;

  public HotelApproveActivity_ViewBinding(HotelApproveActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HotelApproveActivity_ViewBinding(final HotelApproveActivity target, View source) {
    this.target = target;

    View view;
    target.orderNo_tv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_orderno, "field 'orderNo_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_state, "field 'status_tv'", TextView.class);
    target.price_pay = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_price_pay, "field 'price_pay'", TextView.class);
    target.price_guarantee = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_price_guarantee, "field 'price_guarantee'", TextView.class);
    target.price_name = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_price_name, "field 'price_name'", TextView.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both so a missing id produces a clear error.
    view = Utils.findRequiredView(source, R.id.hotel_approve_detail_button1, "field 'button1_tv' and method 'onButtonClick'");
    // castView checks that the found view really is a TextView and fails with the field
    // description if it is not.
    target.button1_tv = Utils.castView(view, R.id.hotel_approve_detail_button1, "field 'button1_tv'", TextView.class);
    button1View = view;
    // The debouncing listener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap reaches onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call this same method with the clicked view, so the activity
        // must tell them apart by that argument.
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_approve_detail_button2, "field 'button2_tv' and method 'onButtonClick'");
    target.button2_tv = Utils.castView(view, R.id.hotel_approve_detail_button2, "field 'button2_tv'", TextView.class);
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    target.contact_tv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_contact, "field 'contact_tv'", TextView.class);
    target.tel_tv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_tel, "field 'tel_tv'", TextView.class);
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_email, "field 'email_tv'", TextView.class);
    target.applyNo_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_applyNo, "field 'applyNo_iv'", ItemView.class);
    target.costCenter_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_costcenter, "field 'costCenter_iv'", ItemView.class);
    target.project_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_project, "field 'project_iv'", ItemView.class);
    target.reason_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_reason, "field 'reason_iv'", ItemView.class);
    target.weiItem_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_weiItem, "field 'weiItem_iv'", ItemView.class);
    target.weiReason_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_weiReason, "field 'weiReason_iv'", ItemView.class);
    target.psgs_lv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_psg_lv, "field 'psgs_lv'", ListView.class);
    target.approve_lv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_approve_lv, "field 'approve_lv'", ListView.class);
    // These three are plain View lookups with no cast, so any view type in the layout satisfies
    // them.
    target.approveInfo_vg = Utils.findRequiredView(source, R.id.hotel_approve_detail_approve_ll, "field 'approveInfo_vg'");
    target.approveStatus_vg = Utils.findRequiredView(source, R.id.hotel_approve_detail_approveStatus_ll, "field 'approveStatus_vg'");
    target.guarantee_ll = Utils.findRequiredView(source, R.id.hotel_approve_detail_guarantee_price_ll, "field 'guarantee_ll'");
    target.cv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_cv, "field 'cv'", HotelDetailCardView.class);
    target.timeKeep = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_time_keep, "field 'timeKeep'", ItemView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_title, "field 'titleView'", TitleView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_lv, "field 'expandableListView'", MyExpandableListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scrollView'", ScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_empty, "field 'emptyView'", EmptyView.class);
    // This view gets only a click handler and no field, which is why the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.hotel_approve_detail_click_pricedetail, "method 'onButtonClick'");
    pricedetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HotelApproveActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener views that
    // the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is cleared before anything else, so the guard fires on any later call even if
    // the nulling below were interrupted.
    this.target = null;

    target.orderNo_tv = null;
    target.status_tv = null;
    target.price_pay = null;
    target.price_guarantee = null;
    target.price_name = null;
    target.button1_tv = null;
    target.button2_tv = null;
    target.contact_tv = null;
    target.tel_tv = null;
    target.email_tv = null;
    target.applyNo_iv = null;
    target.costCenter_iv = null;
    target.project_iv = null;
    target.reason_iv = null;
    target.weiItem_iv = null;
    target.weiReason_iv = null;
    target.psgs_lv = null;
    target.approve_lv = null;
    target.approveInfo_vg = null;
    target.approveStatus_vg = null;
    target.guarantee_ll = null;
    target.cv = null;
    target.timeKeep = null;
    target.titleView = null;
    target.expandableListView = null;
    target.scrollView = null;
    target.emptyView = null;

    // Removing each listener stops the view from holding the anonymous listener, which in turn
    // holds the activity; only after that are the stored views dropped.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    pricedetailView.setOnClickListener(null);
    pricedetailView = null;
  }
}
