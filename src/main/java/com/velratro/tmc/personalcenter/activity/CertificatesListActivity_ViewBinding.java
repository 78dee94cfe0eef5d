/*
 * Finds the list and title views in the activity's window and assigns them to its fields, then
 * sets both to null on unbind.
 */
package com.velratro.tmc.personalcenter.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.NewTitleView;

public class CertificatesListActivity_ViewBinding implements Unbinder {
  private CertificatesListActivity target;

  public CertificatesListActivity_ViewBinding(CertificatesListActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CertificatesListActivity_ViewBinding(CertificatesListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of the wrong type.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", NewTitleView.class);
  }

  @Override
  public void unbind() {
    CertificatesListActivity target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.titleView = null;
  }
}
