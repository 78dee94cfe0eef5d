/*
 * Attaches the title and description text views of a keyword-search row to
 * HotelKeywordSearchNodeViewBinder.ViewHolder and detaches both in unbind. The holder's
 * ButterKnife.bind call builds this object once per holder.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelKeywordSearchNodeViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private HotelKeywordSearchNodeViewBinder.ViewHolder target;

    @UiThread
    public HotelKeywordSearchNodeViewBinder$ViewHolder_ViewBinding(HotelKeywordSearchNodeViewBinder.ViewHolder target, View source) {
        this.target = target;

        target.itemPickerText = Utils.findRequiredViewAsType(source, R.id.item_picker_text, "field 'itemPickerText'", TextView.class);
        // Both views are required, so a row layout without item_desc_text fails when the holder is
        // created, not when it is bound.
        target.itemDescText = Utils.findRequiredViewAsType(source, R.id.item_desc_text, "field 'itemDescText'", TextView.class);
    }

    @Override
    public void unbind() {
        HotelKeywordSearchNodeViewBinder.ViewHolder target = this.target;
        // Setting target to null before clearing the fields makes any repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemPickerText = null;
        target.itemDescText = null;
    }
}
