/*
 * Finds each of CommonCenterActivity's six bound views in a root view and assigns them to its
 * fields, then sets them back to null on unbind. The one-argument constructor uses the window's
 * decor view as that root. findRequiredViewAsType fails with the quoted field name when a view is
 * missing or has the wrong type.
 */
package com.velratro.tmc.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonCenterActivity_ViewBinding implements Unbinder {
  private CommonCenterActivity target;

  public CommonCenterActivity_ViewBinding(CommonCenterActivity target) {
    // Uses the whole window as the search root, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CommonCenterActivity_ViewBinding(CommonCenterActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.project_costcenter_lv, "field 'list'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.project_costcenter_list_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.projectCostcenterEt = Utils.findRequiredViewAsType(source, R.id.project_costcenter_et, "field 'projectCostcenterEt'", EditText.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.common_center_title_name, "field 'titleView'", TitleView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.common_center_delet_iv, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonCenterActivity target = this.target;
    // Because target is cleared below, unbind can succeed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the activity and its views be collected once the fields
    // are cleared.
    this.target = null;

    target.list = null;
    target.smartRefreshLayout = null;
    target.projectCostcenterEt = null;
    target.emptyView = null;
    target.titleView = null;
    target.ivDelete = null;
  }
}
