/*
 * Fills six view fields of HotelBreakActivity from its layout and nulls them on unbind. The
 * one-argument constructor searches from the window's decor view, so the activity's content view
 * must be set before it is called.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelBreakActivity_ViewBinding implements Unbinder
{
    /**
     * Held only until unbind; null afterwards marks the binding as released.
     */
    private HotelBreakActivity target;

    public HotelBreakActivity_ViewBinding(HotelBreakActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public HotelBreakActivity_ViewBinding(HotelBreakActivity target, View source)
    {
        this.target = target;

        // Each lookup throws, naming the field, if the ID is missing or the view is of another
        // type.
        target.name = Utils.findRequiredViewAsType(source, R.id.hotel_breck_name, "field 'name'", TextView.class);
        target.pay_name = Utils.findRequiredViewAsType(source, R.id.hotel_breck_pay_type, "field 'pay_name'", TextView.class);
        target.add_bed = Utils.findRequiredViewAsType(source, R.id.hotel_breck_bed, "field 'add_bed'", TextView.class);
        target.pay_rule = Utils.findRequiredViewAsType(source, R.id.hotel_breck_pay_desc, "field 'pay_rule'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.hotel_break_lv, "field 'lv'", ListView.class);
        target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.hotel_breck_cancel_rule, "field 'cancel_tv'", TextView.class);
    }

    @Override
    public void unbind()
    {
        HotelBreakActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call hit the check above and throw.
        this.target = null;

        target.name = null;
        target.pay_name = null;
        target.add_bed = null;
        target.pay_rule = null;
        target.lv = null;
        target.cancel_tv = null;
    }
}
