/*
 * Binds the flight change-query activity's route, date and cabin-type views to its fields and
 * wires three clickable rows to its handler methods. The constructor looks up each view under a
 * root, keeps the clickable views in its own fields, and attaches debouncing listeners that call
 * the captured activity. unbind() may run once: it nulls the activity fields and detaches and
 * drops those listeners.
 */
package com.velratro.tmc.plane.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PlaneAlterQueryActivity_ViewBinding implements Unbinder {
  private PlaneAlterQueryActivity target;

  /**
   * These three fields exist only so that unbind() can reach the clicked views again and remove
   * their listeners.
   */
  private View planeTypeClickView;

  private View dateClickView;

  private View queryClickView;

  public PlaneAlterQueryActivity_ViewBinding(PlaneAlterQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaneAlterQueryActivity_ViewBinding(final PlaneAlterQueryActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn; its value is copied into a field before
    // the next lookup overwrites it.
    View view;
    target.fromCity = Utils.findRequiredViewAsType(source, R.id.alter_plane_from, "field 'fromCity'", TextView.class);
    target.toCity = Utils.findRequiredViewAsType(source, R.id.alter_plane_to, "field 'toCity'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.alter_plane_date, "field 'date'", TextView.class);
    target.carbinType_tv = Utils.findRequiredViewAsType(source, R.id.alter_plane_carbintype, "field 'carbinType_tv'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.plane_home_datedesc, "field 'tvWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alter_plane_query_click_planetype, "field 'llPlaneType' and method 'onCarbinTypeClick'");
    // castView casts the view that was just found, so the same element serves as the llPlaneType
    // field and carries the click listener.
    target.llPlaneType = Utils.castView(view, R.id.alter_plane_query_click_planetype, "field 'llPlaneType'", LinearLayout.class);
    planeTypeClickView = view;
    // The listener captures the final target, so the view keeps the activity reachable until
    // unbind() clears the listener; DebouncingOnClickListener filters rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCarbinTypeClick();
      }
    });
    // This row has no field on the activity, so dateClickView holds the only reference this
    // binding keeps to it.
    view = Utils.findRequiredView(source, R.id.alter_plane_query_click_date, "method 'onDateItemClick'");
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateItemClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.alter_plane_click_query, "method 'onSureClick'");
    queryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSureClick();
      }
    });
  }

  @Override
  public void unbind() {
    PlaneAlterQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromCity = null;
    target.toCity = null;
    target.date = null;
    target.carbinType_tv = null;
    target.tvWeek = null;
    target.llPlaneType = null;

    // The listeners are removed before the references are dropped, so the views no longer point
    // back to the activity through the captured target.
    planeTypeClickView.setOnClickListener(null);
    planeTypeClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    queryClickView.setOnClickListener(null);
    queryClickView = null;
  }
}
