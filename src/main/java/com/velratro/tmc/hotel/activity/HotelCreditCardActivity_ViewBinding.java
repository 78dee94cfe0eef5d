/*
 * Binds four views of HotelCreditCardActivity's layout, an image, two texts and a title bar, into
 * its fields, and releases them on unbind; the single-argument constructor searches from the
 * window's decor view.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.TitleView;

public class HotelCreditCardActivity_ViewBinding implements Unbinder
{
    private HotelCreditCardActivity target;

    public HotelCreditCardActivity_ViewBinding(HotelCreditCardActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public HotelCreditCardActivity_ViewBinding(HotelCreditCardActivity target, View source)
    {
        this.target = target;

        // A missing ID or mismatched view type makes the lookup throw with the quoted field name
        // in its message.
        target.iv = Utils.findRequiredViewAsType(source, R.id.credit_card_iv, "field 'iv'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.credit_card_tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.credit_card_tv2, "field 'tv2'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.credit_card_title, "field 'title'", TitleView.class);
    }

    @Override
    public void unbind()
    {
        HotelCreditCardActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a repeated unbind throws rather than clearing
        // twice.
        this.target = null;

        target.iv = null;
        target.tv1 = null;
        target.tv2 = null;
        target.title = null;
    }
}
