/*
 * Connects a TerminalDTOViewBinder.ViewHolder to its row views. The constructor finds both
 * TextViews in the source view and stores them on the holder, and unbind clears them again. unbind
 * is allowed to run only once per binding.
 */
package com.velratro.tmc.usecar.bean;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

/**
 * Binds terminalNameTv and airportNameTv by id. Both must exist in the row layout with matching
 * types, or the lookup throws.
 */
public class TerminalDTOViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private TerminalDTOViewBinder.ViewHolder target;

  @UiThread
  public TerminalDTOViewBinder$ViewHolder_ViewBinding(TerminalDTOViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.terminalNameTv = Utils.findRequiredViewAsType(source, R.id.terminal_name_tv, "field 'terminalNameTv'", TextView.class);
    target.airportNameTv = Utils.findRequiredViewAsType(source, R.id.airport_name_tv, "field 'airportNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TerminalDTOViewBinder.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the view fields marks this binding as used.
    this.target = null;

    target.terminalNameTv = null;
    target.airportNameTv = null;
  }
}
