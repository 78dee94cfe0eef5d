/*
 * Binds the single title TextView of the row holder. It takes the row view as its source and sets
 * no listener, so unbind only nulls that one field and throws on a second call.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class OneStringViewHolder$ViewHolder_ViewBinding implements Unbinder {
    private OneStringViewHolder.ViewHolder target;

    public OneStringViewHolder$ViewHolder_ViewBinding(OneStringViewHolder.ViewHolder target, View source) {
        this.target = target;

        // Throws during binding if the row layout lacks title_tv or if that view is not a
        // TextView.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        OneStringViewHolder.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
    }
}
