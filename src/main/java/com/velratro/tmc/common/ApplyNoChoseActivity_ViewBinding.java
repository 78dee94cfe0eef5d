/*
 * Binds an ApplyNoChoseActivity's list, empty view and refresh layout, and passes list item clicks
 * to target.onItemClick as a position only. unbind clears the fields and the listener, and it can
 * run only once.
 */
package com.velratro.tmc.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyNoChoseActivity_ViewBinding implements Unbinder {
  private ApplyNoChoseActivity target;

  private View view2131230946;

  public ApplyNoChoseActivity_ViewBinding(ApplyNoChoseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyNoChoseActivity_ViewBinding(final ApplyNoChoseActivity target, View source) {
    this.target = target;

    View view;
    // The list is looked up once as a plain View, then cast to ListView for the field and to
    // AdapterView for the listener.
    view = Utils.findRequiredView(source, R.id.apply_no_chose_lv, "field 'lv' and method 'onItemClick'");
    target.lv = Utils.castView(view, R.id.apply_no_chose_lv, "field 'lv'", ListView.class);
    view2131230946 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position p2 is passed on; the clicked row view and its id are dropped.
        target.onItemClick(p2);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplyNoChoseActivity target = this.target;
    // target is set to null below, so a repeat call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.emptyView = null;
    target.refreshLayout = null;

    ((AdapterView<?>) view2131230946).setOnItemClickListener(null);
    view2131230946 = null;
  }
}
