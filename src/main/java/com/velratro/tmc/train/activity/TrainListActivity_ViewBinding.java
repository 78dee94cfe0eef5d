/*
 * Connects views from a TrainListActivity layout to the activity's fields and sends clicks on five
 * of those views to the activity's onClick; unbind reverses both. The constructor looks up each
 * view by id under a root view and casts it where a typed field needs that. It also keeps a
 * reference to each clickable view so that unbind can detach its listener later. unbind works only
 * once, because it clears target before anything else.
 */
package com.velratro.tmc.train.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.TitleView;

public class TrainListActivity_ViewBinding implements Unbinder {
  private TrainListActivity target;

  /**
   * Kept only so unbind can remove the click listener from the before view; the other view fields
   * play the same role for their own views.
   */
  private View view4744;

  private View view4743;

  private View view4745;

  private View view4758;

  private View view4757;

  public TrainListActivity_ViewBinding(TrainListActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public TrainListActivity_ViewBinding(final TrainListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.train_list_before, "field 'before' and method 'onClick'");
    target.before = Utils.castView(view, R.id.train_list_before, "field 'before'", TextView.class);
    view4744 = view;
    // The debouncing listener ignores a click that arrives too soon after another, then calls
    // doClick, which forwards the clicked view so onClick can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_list_after, "field 'after' and method 'onClick'");
    target.after = Utils.castView(view, R.id.train_list_after, "field 'after'", TextView.class);
    view4743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_list_calendar, "field 'calendar' and method 'onClick'");
    target.calendar = Utils.castView(view, R.id.train_list_calendar, "field 'calendar'", TextView.class);
    view4745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get fields but no listener, so unbind has no stored view to clear for them.
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.train_list_calendar_week, "field 'weekTv'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.train_list_rg, "field 'rg'", RadioGroup.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.train_list_lv, "field 'lv'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.train_list_title, "field 'title'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.train_list_filt, "field 'filt' and method 'onClick'");
    target.filt = Utils.castView(view, R.id.train_list_filt, "field 'filt'", TextView.class);
    view4758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // empty_view is left as a plain View with no cast.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // This view has no field and only a listener, so view4757 is the only reference unbind can use
    // to detach it.
    view = Utils.findRequiredView(source, R.id.train_list_calendar_11, "method 'onClick'");
    view4757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainListActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.before = null;
    target.after = null;
    target.calendar = null;
    target.weekTv = null;
    target.rg = null;
    target.lv = null;
    target.title = null;
    target.filt = null;
    target.empty_view = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // already null.
    view4744.setOnClickListener(null);
    view4744 = null;
    view4743.setOnClickListener(null);
    view4743 = null;
    view4745.setOnClickListener(null);
    view4745 = null;
    view4758.setOnClickListener(null);
    view4758 = null;
    view4757.setOnClickListener(null);
    view4757 = null;
  }
}
