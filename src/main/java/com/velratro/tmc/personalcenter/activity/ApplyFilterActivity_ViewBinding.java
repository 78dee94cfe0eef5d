/*
 * Looks up fourteen views of ApplyFilterActivity's layout by resource ID and stores each one in
 * the matching field of the activity, then sets those same fields back to null on unbind. The
 * constructor does every lookup at once, so the activity's fields can be used only after it
 * returns and until unbind runs. Each binding instance can be unbound successfully only once.
 */
package com.velratro.tmc.personalcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyEdittext;
import com.velratro.tmc.views.NewTitleView;

public class ApplyFilterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  private ApplyFilterActivity target;

  public ApplyFilterActivity_ViewBinding(ApplyFilterActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyFilterActivity_ViewBinding(ApplyFilterActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the ID is absent from
    // source or the view is not of the requested class. A layout change that drops or retypes one
    // of these views therefore fails here, at binding time, and not later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", NewTitleView.class);
    target.applyFilterDate = Utils.findRequiredViewAsType(source, R.id.apply_filter_date, "field 'applyFilterDate'", TextView.class);
    target.applyFilterStartDateTv = Utils.findRequiredViewAsType(source, R.id.apply_filter_start_date_tv, "field 'applyFilterStartDateTv'", TextView.class);
    target.applyFilterEndDateTv = Utils.findRequiredViewAsType(source, R.id.apply_filter_end_date_tv, "field 'applyFilterEndDateTv'", TextView.class);
    target.applyNoFilter = Utils.findRequiredViewAsType(source, R.id.apply_no_filter, "field 'applyNoFilter'", TextView.class);
    target.applyNoFilterEt = Utils.findRequiredViewAsType(source, R.id.apply_no_filter_et, "field 'applyNoFilterEt'", MyEdittext.class);
    target.applyNoPersonFilter = Utils.findRequiredViewAsType(source, R.id.apply_no_Person_filter, "field 'applyNoPersonFilter'", TextView.class);
    target.applyNoPersonFilterEt = Utils.findRequiredViewAsType(source, R.id.apply_no_person_filter_et, "field 'applyNoPersonFilterEt'", MyEdittext.class);
    target.applyNoUsePersonFilter = Utils.findRequiredViewAsType(source, R.id.apply_no_use_person_filter, "field 'applyNoUsePersonFilter'", TextView.class);
    target.applyNoUsePersonFilterEt = Utils.findRequiredViewAsType(source, R.id.apply_no_use_person_filter_et, "field 'applyNoUsePersonFilterEt'", MyEdittext.class);
    target.applyFilterStatus = Utils.findRequiredViewAsType(source, R.id.apply_filter_status, "field 'applyFilterStatus'", TextView.class);
    target.applyFilterStatusTv = Utils.findRequiredViewAsType(source, R.id.apply_filter_status_tv, "field 'applyFilterStatusTv'", TextView.class);
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", LinearLayout.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ApplyFilterActivity target = this.target;
    // A second unbind on the same instance fails here because the first call set this.target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; code that reads them after
    // this point gets null.
    target.titleView = null;
    target.applyFilterDate = null;
    target.applyFilterStartDateTv = null;
    target.applyFilterEndDateTv = null;
    target.applyNoFilter = null;
    target.applyNoFilterEt = null;
    target.applyNoPersonFilter = null;
    target.applyNoPersonFilterEt = null;
    target.applyNoUsePersonFilter = null;
    target.applyNoUsePersonFilterEt = null;
    target.applyFilterStatus = null;
    target.applyFilterStatusTv = null;
    target.cardLayout = null;
    target.submitBtn = null;
  }
}
