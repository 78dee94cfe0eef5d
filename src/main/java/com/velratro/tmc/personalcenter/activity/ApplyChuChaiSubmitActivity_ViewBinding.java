/*
 * Looks up every widget of the trip-application submit screen by id and assigns each one to the
 * matching field of ApplyChuChaiSubmitActivity. unbind later nulls the same fields. No listeners
 * are set here, so the activity's own code has to wire any clicks on these views.
 */
package com.velratro.tmc.personalcenter.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyListView;

public class ApplyChuChaiSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a non-null value is what allows unbind to run.
   */
  private ApplyChuChaiSubmitActivity target;

  public ApplyChuChaiSubmitActivity_ViewBinding(ApplyChuChaiSubmitActivity target) {
    // With no root given, lookups search the whole window, so this must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is not in the layout or the view is of another type, and the
   * quoted field name appears in that error.
   */
  public ApplyChuChaiSubmitActivity_ViewBinding(ApplyChuChaiSubmitActivity target, View source) {
    this.target = target;

    // Date range inputs; the activity reads their contained EditTexts.
    target.startDateInpute = Utils.findRequiredViewAsType(source, R.id.apply_trip_start_date_input_layout, "field 'startDateInpute'", TextInputLayout.class);
    target.endDateInpute = Utils.findRequiredViewAsType(source, R.id.apply_trip_end_date_input_layout, "field 'endDateInpute'", TextInputLayout.class);
    // Text views for the departure and destination areas.
    target.tvFromArea = Utils.findRequiredViewAsType(source, R.id.apply_trip_start_area_tv, "field 'tvFromArea'", TextView.class);
    target.tvToArea = Utils.findRequiredViewAsType(source, R.id.apply_trip_end_area_tv, "field 'tvToArea'", TextView.class);
    // The layout widget with this id must be an ImageView.
    target.ivAddTripPerson = Utils.findRequiredViewAsType(source, R.id.apply_trip_add_psg_iv, "field 'ivAddTripPerson'", ImageView.class);
    // MyListView that holds the travellers of the trip.
    target.tripPsgListView = Utils.findRequiredViewAsType(source, R.id.apply_trip_psg_listview, "field 'tripPsgListView'", MyListView.class);
    // One container layout for each route kind, plane, train and hotel, each paired with the
    // RecyclerView and add icon bound below.
    target.planeRouteLayout = Utils.findRequiredViewAsType(source, R.id.apply_trip_route_plane_ll, "field 'planeRouteLayout'", LinearLayout.class);
    target.trainRouteLayout = Utils.findRequiredViewAsType(source, R.id.apply_trip_route_train_ll, "field 'trainRouteLayout'", LinearLayout.class);
    target.hotelRouteLayout = Utils.findRequiredViewAsType(source, R.id.apply_trip_route_hotel_ll, "field 'hotelRouteLayout'", LinearLayout.class);
    // These RecyclerViews list the routes of each kind.
    target.planeRouteRv = Utils.findRequiredViewAsType(source, R.id.apply_trip_route_plane_rv, "field 'planeRouteRv'", RecyclerView.class);
    target.trainRouteRv = Utils.findRequiredViewAsType(source, R.id.apply_trip_route_train_rv, "field 'trainRouteRv'", RecyclerView.class);
    target.hotelRouteRv = Utils.findRequiredViewAsType(source, R.id.apply_trip_route_hotel_rv, "field 'hotelRouteRv'", RecyclerView.class);
    // One add icon for each route kind, bound as ImageViews.
    target.ivPlaneRouteAdd = Utils.findRequiredViewAsType(source, R.id.trip_plane_route_add, "field 'ivPlaneRouteAdd'", ImageView.class);
    target.ivTrainRouteAdd = Utils.findRequiredViewAsType(source, R.id.trip_train_route_add, "field 'ivTrainRouteAdd'", ImageView.class);
    target.ivHotelRouteAdd = Utils.findRequiredViewAsType(source, R.id.trip_hotel_route_add, "field 'ivHotelRouteAdd'", ImageView.class);
    // Free-text inputs for amount, reason and remark.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_chuchai_reason, "field 'etReason'", EditText.class);
    target.etBeiZhu = Utils.findRequiredViewAsType(source, R.id.et_chuchai_beizhu, "field 'etBeiZhu'", EditText.class);
    // The submit control is bound as a LinearLayout, not a Button.
    target.llSubmitChuChaiApply = Utils.findRequiredViewAsType(source, R.id.submit_chuchai_apply, "field 'llSubmitChuChaiApply'", LinearLayout.class);
    // llYusuan and routeTotalLayout are bound as plain containers.
    target.llYusuan = Utils.findRequiredViewAsType(source, R.id.ll_yusuan, "field 'llYusuan'", LinearLayout.class);
    target.routeTotalLayout = Utils.findRequiredViewAsType(source, R.id.trip_route_total_ll, "field 'routeTotalLayout'", LinearLayout.class);
    // The dictionary label and its arrow icon are bound as separate views.
    target.dictionary = Utils.findRequiredViewAsType(source, R.id.dictionary, "field 'dictionary'", TextView.class);
    target.dictionaryArrow = Utils.findRequiredViewAsType(source, R.id.dictionary_arrow, "field 'dictionaryArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ApplyChuChaiSubmitActivity target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared here; nothing else needs detaching because the constructor sets no
    // listeners.
    target.startDateInpute = null;
    target.endDateInpute = null;
    target.tvFromArea = null;
    target.tvToArea = null;
    target.ivAddTripPerson = null;
    target.tripPsgListView = null;
    target.planeRouteLayout = null;
    target.trainRouteLayout = null;
    target.hotelRouteLayout = null;
    target.planeRouteRv = null;
    target.trainRouteRv = null;
    target.hotelRouteRv = null;
    target.ivPlaneRouteAdd = null;
    target.ivTrainRouteAdd = null;
    target.ivHotelRouteAdd = null;
    target.etMoney = null;
    target.etReason = null;
    target.etBeiZhu = null;
    target.llSubmitChuChaiApply = null;
    target.llYusuan = null;
    target.routeTotalLayout = null;
    target.dictionary = null;
    target.dictionaryArrow = null;
  }
}
