/*
 * Looks up the sixteen views of a room row and stores them in RoomDTODialogViewBinder.ViewHolder:
 * thirteen text views, one button and two linear layouts. unbind clears them again. The holder's
 * constructor creates this object through ButterKnife.bind, so the lookups run once per holder and
 * onBindViewHolder only reads the stored fields.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class RoomDTODialogViewBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. After that, null marks the bindings as
     * cleared.
     */
    private RoomDTODialogViewBinder.ViewHolder target;

    @UiThread
    public RoomDTODialogViewBinder$ViewHolder_ViewBinding(RoomDTODialogViewBinder.ViewHolder target, View source) {
        this.target = target;

        target.roomNameTv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
        target.ratePlanNameTv = Utils.findRequiredViewAsType(source, R.id.rate_plan_name_tv, "field 'ratePlanNameTv'", TextView.class);
        target.window = Utils.findRequiredViewAsType(source, R.id.window, "field 'window'", TextView.class);
        target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", TextView.class);
        target.pingmi = Utils.findRequiredViewAsType(source, R.id.pingmi, "field 'pingmi'", TextView.class);
        target.bed = Utils.findRequiredViewAsType(source, R.id.bed, "field 'bed'", TextView.class);
        target.renshu = Utils.findRequiredViewAsType(source, R.id.renshu, "field 'renshu'", TextView.class);
        target.louceng = Utils.findRequiredViewAsType(source, R.id.louceng, "field 'louceng'", TextView.class);
        target.cancelType = Utils.findRequiredViewAsType(source, R.id.cancel_type, "field 'cancelType'", TextView.class);
        target.cancelRe = Utils.findRequiredViewAsType(source, R.id.cancel_re, "field 'cancelRe'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        // This is the only Button lookup, so the view under reserve_btn must be a Button or a
        // subclass of it, or the lookup fails.
        target.reserveBtn = Utils.findRequiredViewAsType(source, R.id.reserve_btn, "field 'reserveBtn'", Button.class);
        // This layout and info_layout below are the pair that onBindViewHolder shows or hides
        // according to room.isInfo().
        target.reservationLayout = Utils.findRequiredViewAsType(source, R.id.reservation_layout, "field 'reservationLayout'", LinearLayout.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.seePriceTv = Utils.findRequiredViewAsType(source, R.id.see_price_tv, "field 'seePriceTv'", TextView.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RoomDTODialogViewBinder.ViewHolder target = this.target;
        // A second unbind throws instead of doing nothing, because the first one already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the holder no longer points at the
        // row's views.
        target.roomNameTv = null;
        target.ratePlanNameTv = null;
        target.window = null;
        target.wifi = null;
        target.pingmi = null;
        target.bed = null;
        target.renshu = null;
        target.louceng = null;
        target.cancelType = null;
        target.cancelRe = null;
        target.priceTv = null;
        target.reserveBtn = null;
        target.reservationLayout = null;
        target.descTv = null;
        target.seePriceTv = null;
        target.infoLayout = null;
    }
}
