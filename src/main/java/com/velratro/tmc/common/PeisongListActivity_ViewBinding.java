/*
 * Binds PeisongListActivity's list and empty view from a source view and routes list item clicks
 * to the activity's onItemClick. Only the click position is passed on. The list view is kept in
 * lvView so unbind can remove the listener it set.
 */
package com.velratro.tmc.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.EmptyView;

public class PeisongListActivity_ViewBinding implements Unbinder {
  private PeisongListActivity target;

  private View lvView;

  public PeisongListActivity_ViewBinding(PeisongListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PeisongListActivity_ViewBinding(final PeisongListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the lv field and the click binding, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.peisong_list_lv, "field 'lv' and method 'onItemClick'");
    target.lv = Utils.castView(view, R.id.peisong_list_lv, "field 'lv'", ListView.class);
    // Stored only so unbind can detach the click listener after target.lv has been cleared.
    lvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the parent view, the row view and the id are dropped.
        target.onItemClick(p2);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    PeisongListActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.emptyView = null;

    ((AdapterView<?>) lvView).setOnItemClickListener(null);
    lvView = null;
  }
}
