/*
 * Wires HomeActivity's views. eventList is assigned to the activity's field, and eight tiles each
 * get a click listener that forwards the tapped view to target.onClick. The constructor does all
 * lookups at once, and unbind, allowed only once, detaches every listener and drops every
 * reference. The tile views are kept in this class's own fields so unbind can reach them.
 */
package com.velratro.tmc.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Held only so unbind can remove their listeners; the activity keeps no field for these views.
   */
  private View viewHomePlane;
  private View viewHomeHotel;
  private View viewHomeTrain;
  private View viewHomeChuchaiApply;
  private View viewHomePersonal;
  private View viewHomeCallPhone;
  private View viewHomeApprove;
  private View viewHomeInternateSheet;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, which holds the layout once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Reused for each lookup; the matching field keeps each found view.
    View view;
    // Throws if event_list is missing or is not a RecyclerView, so a layout without it fails at
    // bind time.
    target.eventList = Utils.findRequiredViewAsType(source, R.id.event_list, "field 'eventList'", RecyclerView.class);
    // The "method 'onClick'" text is used only in the exception message, to say why the view was
    // required.
    view = Utils.findRequiredView(source, R.id.home_plane, "method 'onClick'");
    viewHomePlane = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its posted
    // re-enable, so a fast double tap reaches onClick once. The flag is shared by all such
    // listeners, so a tap on another tile in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every tile calls the same method with the tapped view, so tiles are told apart by p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_hotel, "method 'onClick'");
    viewHomeHotel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_train, "method 'onClick'");
    viewHomeTrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_chuchai_apply, "method 'onClick'");
    viewHomeChuchaiApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_personal, "method 'onClick'");
    viewHomePersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_call_phone, "method 'onClick'");
    viewHomeCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_approve, "method 'onClick'");
    viewHomeApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_internate_sheet, "method 'onClick'");
    viewHomeInternateSheet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // target is set to null next, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's reference to the list, so the activity no longer points at views from
    // this binding.
    target.eventList = null;

    // Removing each listener drops the anonymous class that holds target, and then the view
    // reference is released.
    viewHomePlane.setOnClickListener(null);
    viewHomePlane = null;
    viewHomeHotel.setOnClickListener(null);
    viewHomeHotel = null;
    viewHomeTrain.setOnClickListener(null);
    viewHomeTrain = null;
    viewHomeChuchaiApply.setOnClickListener(null);
    viewHomeChuchaiApply = null;
    viewHomePersonal.setOnClickListener(null);
    viewHomePersonal = null;
    viewHomeCallPhone.setOnClickListener(null);
    viewHomeCallPhone = null;
    viewHomeApprove.setOnClickListener(null);
    viewHomeApprove = null;
    viewHomeInternateSheet.setOnClickListener(null);
    viewHomeInternateSheet = null;
  }
}
