/*
 * Binds the views of a SelectDateTimeDialogForTaxiCopy to its layout. The constructor looks up
 * fourteen ids in a source view and stores each result in a field of the dialog, and unbind sets
 * all of them back to null. The layout must contain every listed id before binding, and each
 * binding can be unbound only once.
 */
package com.velratro.tmc.common.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;

public class SelectDateTimeDialogForTaxiCopy_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind runs. A null value means the bindings were already cleared.
   */
  private SelectDateTimeDialogForTaxiCopy target;

  public SelectDateTimeDialogForTaxiCopy_ViewBinding(SelectDateTimeDialogForTaxiCopy target) {
    // Uses the decor view of the dialog's window as the lookup root, so the dialog's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectDateTimeDialogForTaxiCopy_ViewBinding(SelectDateTimeDialogForTaxiCopy target,
      View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is missing or has the wrong view
    // type. A layout change therefore fails here instead of leaving a null field for later.
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    // The divider, both select lines and the day, hour and minute views are bound as plain View,
    // so any widget type fits these ids.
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
    SelectDateTimeDialogForTaxiCopy target = this.target;
    // Because the field is cleared before the nulling below, calling unbind a second time throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.titleTv = null;
    target.infoTv = null;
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
