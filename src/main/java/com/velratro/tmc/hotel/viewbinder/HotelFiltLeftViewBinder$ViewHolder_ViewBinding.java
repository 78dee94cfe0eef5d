/*
 * Copies the item_picker_text view of a row into HotelFiltLeftViewBinder.ViewHolder.itemPickerText
 * and clears it again in unbind. ButterKnife.bind in the holder's constructor creates this object,
 * and unbind may run only once.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelFiltLeftViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private HotelFiltLeftViewBinder.ViewHolder target;

    @UiThread
    public HotelFiltLeftViewBinder$ViewHolder_ViewBinding(HotelFiltLeftViewBinder.ViewHolder target, View source) {
        this.target = target;

        target.itemPickerText = Utils.findRequiredViewAsType(source, R.id.item_picker_text, "field 'itemPickerText'", TextView.class);
    }

    @Override
    public void unbind() {
        HotelFiltLeftViewBinder.ViewHolder target = this.target;
        // A second unbind call throws here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemPickerText = null;
    }
}
