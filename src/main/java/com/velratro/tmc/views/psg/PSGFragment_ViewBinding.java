/*
 * Binds the passenger fragment's five view fields to their layout views by id and clears them on
 * unbind. ButterKnife.bind in onCreateView creates this object, and the fragment keeps it as the
 * Unbinder it calls in onDestroyView.
 */
package com.velratro.tmc.views.psg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PSGFragment_ViewBinding implements Unbinder {
  private PSGFragment target;

  public PSGFragment_ViewBinding(PSGFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails when the view is created instead of leaving a null field.
    target.addOftenBtn = Utils.findRequiredViewAsType(source, R.id.add_often_btn, "field 'addOftenBtn'", Button.class);
    target.addPeopleBtn = Utils.findRequiredViewAsType(source, R.id.add_people_btn, "field 'addPeopleBtn'", Button.class);
    target.psgRv = Utils.findRequiredViewAsType(source, R.id.psg_rv, "field 'psgRv'", RecyclerView.class);
    target.btnsLayout = Utils.findRequiredViewAsType(source, R.id.btns_layout, "field 'btnsLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PSGFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.addOftenBtn = null;
    target.addPeopleBtn = null;
    target.psgRv = null;
    target.btnsLayout = null;
    target.title = null;
  }
}
