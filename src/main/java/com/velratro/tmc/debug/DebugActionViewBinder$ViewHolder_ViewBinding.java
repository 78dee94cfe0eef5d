/*
 * Fills nameTv and switchView of a DebugActionViewBinder.ViewHolder by id from the item view and
 * clears them on unbind; the holder's constructor reaches it through ButterKnife.bind(this,
 * itemView).
 */
package com.velratro.tmc.debug;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class DebugActionViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private DebugActionViewBinder.ViewHolder target;

    @UiThread
    public DebugActionViewBinder$ViewHolder_ViewBinding(DebugActionViewBinder.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.switchView = Utils.findRequiredViewAsType(source, R.id.switch_view, "field 'switchView'", Switch.class);
    }

    @Override
    public void unbind() {
        DebugActionViewBinder.ViewHolder target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.switchView = null;
    }
}
