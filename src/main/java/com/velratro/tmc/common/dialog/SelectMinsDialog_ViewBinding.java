/*
 * Binds the minute picker dialog's views: each lookup by resource id in the source view fills the
 * matching dialog field, including the start and end labels and the single minute list. unbind
 * sets those same ten fields back to null. The one-argument constructor searches the window's
 * decor view, so the content must already be set; SelectMinsDialog.onCreate calls setContentView
 * before ButterKnife.bind(this).
 */
package com.velratro.tmc.common.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;

public class SelectMinsDialog_ViewBinding implements Unbinder {
  private SelectMinsDialog target;

  public SelectMinsDialog_ViewBinding(SelectMinsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectMinsDialog_ViewBinding(SelectMinsDialog target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has the wrong class, and
    // names the quoted field in the message.
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.minRecyclerView = Utils.findRequiredViewAsType(source, R.id.min_recyclerView, "field 'minRecyclerView'", BannerRecyclerView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'endTv'", TextView.class);
    target.selectLine1 = Utils.findRequiredView(source, R.id.select_line1, "field 'selectLine1'");
    target.selectLine2 = Utils.findRequiredView(source, R.id.select_line2, "field 'selectLine2'");
  }

  @Override
  public void unbind() {
    SelectMinsDialog target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding is released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.titleTv = null;
    target.submitBtn = null;
    target.linearLayout2 = null;
    target.divider = null;
    target.startTv = null;
    target.minRecyclerView = null;
    target.endTv = null;
    target.selectLine1 = null;
    target.selectLine2 = null;
  }
}
