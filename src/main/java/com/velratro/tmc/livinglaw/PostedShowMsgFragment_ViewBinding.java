/*
 * Looks up three views of the fragment's layout and assigns them to its moreBtn, listView and
 * cardView fields. A missing view, or one of the wrong type, throws an exception that names the
 * field. unbind sets the three fields back to null.
 */
package com.velratro.tmc.livinglaw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PostedShowMsgFragment_ViewBinding implements Unbinder {
  private PostedShowMsgFragment target;

  @UiThread
  public PostedShowMsgFragment_ViewBinding(PostedShowMsgFragment target, View source) {
    // Kept so that unbind can find the fragment whose fields it must clear.
    this.target = target;

    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.more_btn, "field 'moreBtn'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostedShowMsgFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreBtn = null;
    target.listView = null;
    target.cardView = null;
  }
}
