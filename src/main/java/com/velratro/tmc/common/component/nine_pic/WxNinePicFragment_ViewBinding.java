/*
 * Attaches the fragment's four bound views from the inflated layout by resource id and detaches
 * them again. ButterKnife.bind in onCreateView creates it, and unbind in onDestroyView reverses
 * it.
 */
package com.velratro.tmc.common.component.nine_pic;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class WxNinePicFragment_ViewBinding implements Unbinder {
  private WxNinePicFragment target;

  @UiThread
  public WxNinePicFragment_ViewBinding(WxNinePicFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    WxNinePicFragment target = this.target;
    // The target is cleared after the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.infoView = null;
    target.listView = null;
    target.cardView = null;
  }
}
