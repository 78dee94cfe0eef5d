/*
 * Finds the date and time picker dialog's views by resource id inside a source view and stores
 * each one in the matching dialog field, then sets those fields back to null on unbind. The
 * one-argument constructor searches the dialog window's decor view, so the window must exist and
 * its content must be set before it runs. The two-argument constructor does the actual lookups.
 * Each instance can be unbound only once, because unbind clears its stored target before touching
 * the fields.
 */
package com.velratro.tmc.common.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;

public class SelectDateTimeDialog_ViewBinding implements Unbinder {
  private SelectDateTimeDialog target;

  public SelectDateTimeDialog_ViewBinding(SelectDateTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDateTimeDialog_ViewBinding(SelectDateTimeDialog target, View source) {
    this.target = target;

    // Each required lookup throws an exception when the id is missing or the view is not of the
    // given class. The quoted field name is what that error message reports.
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    // The divider, both selection lines and the day, hour and minute views are taken as plain
    // View, so no class check applies to them.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.dayRecyclerView = Utils.findRequiredViewAsType(source, R.id.day_recyclerView, "field 'dayRecyclerView'", BannerRecyclerView.class);
    target.hourRecyclerView = Utils.findRequiredViewAsType(source, R.id.hour_recyclerView, "field 'hourRecyclerView'", BannerRecyclerView.class);
    target.minRecyclerView = Utils.findRequiredViewAsType(source, R.id.min_recyclerView, "field 'minRecyclerView'", BannerRecyclerView.class);
    target.selectLine1 = Utils.findRequiredView(source, R.id.select_line1, "field 'selectLine1'");
    target.selectLine2 = Utils.findRequiredView(source, R.id.select_line2, "field 'selectLine2'");
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.dayView = Utils.findRequiredView(source, R.id.day_view, "field 'dayView'");
    target.hourView = Utils.findRequiredView(source, R.id.hour_view, "field 'hourView'");
    target.minView = Utils.findRequiredView(source, R.id.min_view, "field 'minView'");
  }

  @Override
  public void unbind() {
    SelectDateTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second call fail the check above and throw.
    this.target = null;

    target.cancelBtn = null;
    target.titleTv = null;
    target.submitBtn = null;
    target.divider = null;
    target.dayRecyclerView = null;
    target.hourRecyclerView = null;
    target.minRecyclerView = null;
    target.selectLine1 = null;
    target.selectLine2 = null;
    target.linearLayout2 = null;
    target.dayView = null;
    target.hourView = null;
    target.minView = null;
  }
}
