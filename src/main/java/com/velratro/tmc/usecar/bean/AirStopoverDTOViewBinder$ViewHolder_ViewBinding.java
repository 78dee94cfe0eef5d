/*
 * Connects an AirStopoverDTOViewBinder.ViewHolder to the views of its row layout. The constructor
 * looks up five views by resource ID and stores them, cast to their types, in the holder's fields;
 * unbind later clears those fields. The holder must have fields with exactly these names and
 * types.
 */
package com.velratro.tmc.usecar.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class AirStopoverDTOViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private AirStopoverDTOViewBinder.ViewHolder target;

  @UiThread
  public AirStopoverDTOViewBinder$ViewHolder_ViewBinding(AirStopoverDTOViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type; the quoted
    // field text is used only in that error message.
    target.fromTv = Utils.findRequiredViewAsType(source, R.id.from_tv, "field 'fromTv'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.toTv = Utils.findRequiredViewAsType(source, R.id.to_tv, "field 'toTv'", TextView.class);
    target.to222Tv = Utils.findRequiredViewAsType(source, R.id.to222_tv, "field 'to222Tv'", TextView.class);
    target.from222Tv = Utils.findRequiredViewAsType(source, R.id.from222_tv, "field 'from222Tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirStopoverDTOViewBinder.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromTv = null;
    target.imageView2 = null;
    target.toTv = null;
    target.to222Tv = null;
    target.from222Tv = null;
  }
}
