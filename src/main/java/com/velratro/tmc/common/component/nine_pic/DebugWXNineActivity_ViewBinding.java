/*
 * Fills the eight view fields of DebugWXNineActivity. Each field is found by id in the given root
 * view, checked against its type and stored. unbind clears the fields and the stored target, so
 * the activity stops holding its views.
 */
package com.velratro.tmc.common.component.nine_pic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class DebugWXNineActivity_ViewBinding implements Unbinder {
  private DebugWXNineActivity target;

  @UiThread
  public DebugWXNineActivity_ViewBinding(DebugWXNineActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugWXNineActivity_ViewBinding(DebugWXNineActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, raises an exception whose message names the field
    // in the description string.
    target.www = Utils.findRequiredViewAsType(source, R.id.www, "field 'www'", TextView.class);
    target.testRoot = Utils.findRequiredViewAsType(source, R.id.test_root, "field 'testRoot'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.wwww = Utils.findRequiredViewAsType(source, R.id.wwww, "field 'wwww'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", TextView.class);
    target.cardFragmentLayout = Utils.findRequiredViewAsType(source, R.id.card_fragment_layout, "field 'cardFragmentLayout'", FrameLayout.class);
    target.cardFragmentLayout2 = Utils.findRequiredViewAsType(source, R.id.card_fragment_layout2, "field 'cardFragmentLayout2'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugWXNineActivity target = this.target;
    // Repeat calls fail here, because the first call clears target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.www = null;
    target.testRoot = null;
    target.listView = null;
    target.wwww = null;
    target.titleView = null;
    target.infoView = null;
    target.cardFragmentLayout = null;
    target.cardFragmentLayout2 = null;
  }
}
