/*
 * Fills the thirteen view fields of RatePlanDTOViewBinder.ViewHolder, ten text views and three
 * linear layouts, from the row root handed to the holder, and sets them to null again in unbind.
 * The holder's constructor creates this object through ButterKnife.bind, so each lookup runs once
 * per holder and not on every bind.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class RatePlanDTOViewBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are written. It is kept only until unbind, which sets it to null to
     * mark that the bindings are gone.
     */
    private RatePlanDTOViewBinder.ViewHolder target;

    /**
     * Runs once per holder. If any of the thirteen ids is missing from the row, or belongs to a
     * view of another class, Utils.findRequiredViewAsType throws, and the description string names
     * the field in the error.
     */
    @UiThread
    public RatePlanDTOViewBinder$ViewHolder_ViewBinding(RatePlanDTOViewBinder.ViewHolder target, View source) {
        this.target = target;

        target.hotelRoomInfoBreckfast = Utils.findRequiredViewAsType(source, R.id.hotel_room_info_breckfast, "field 'hotelRoomInfoBreckfast'", TextView.class);
        target.hotelRoomInfoCancelable = Utils.findRequiredViewAsType(source, R.id.hotel_room_info_cancelable, "field 'hotelRoomInfoCancelable'", TextView.class);
        target.itemHotelRoomInfoWei = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_wei, "field 'itemHotelRoomInfoWei'", TextView.class);
        target.itemHotelRoomInfoPrice = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_price, "field 'itemHotelRoomInfoPrice'", TextView.class);
        // These three lookups cast to LinearLayout, so the views with these ids must be
        // LinearLayout instances.
        target.itemHotelRoomInfoLl = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_ll, "field 'itemHotelRoomInfoLl'", LinearLayout.class);
        target.hotelRoomInfoOtherLl = Utils.findRequiredViewAsType(source, R.id.hotel_room_info_other_ll, "field 'hotelRoomInfoOtherLl'", LinearLayout.class);
        target.itemHotelRoomInfoFan = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_fan, "field 'itemHotelRoomInfoFan'", TextView.class);
        target.hotelRoomInfoLastnum = Utils.findRequiredViewAsType(source, R.id.hotel_room_info_lastnum, "field 'hotelRoomInfoLastnum'", TextView.class);
        target.itemHotelRoomInfoBookTv = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_book_tv, "field 'itemHotelRoomInfoBookTv'", TextView.class);
        target.itemHotelRoomInfoPaytype = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_paytype, "field 'itemHotelRoomInfoPaytype'", TextView.class);
        target.itemHotelRoomInfoOut = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_out, "field 'itemHotelRoomInfoOut'", TextView.class);
        target.itemHotelRoomInfoBook = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_book, "field 'itemHotelRoomInfoBook'", LinearLayout.class);
        target.itemHotelRoomInfoGuarantee = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_guarantee, "field 'itemHotelRoomInfoGuarantee'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is read into a local before the field is nulled, so the clearing below still
        // reaches the holder.
        RatePlanDTOViewBinder.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared in the same order as the lookups above. A new @BindView field
        // needs an entry in both the constructor and unbind.
        target.hotelRoomInfoBreckfast = null;
        target.hotelRoomInfoCancelable = null;
        target.itemHotelRoomInfoWei = null;
        target.itemHotelRoomInfoPrice = null;
        target.itemHotelRoomInfoLl = null;
        target.hotelRoomInfoOtherLl = null;
        target.itemHotelRoomInfoFan = null;
        target.hotelRoomInfoLastnum = null;
        target.itemHotelRoomInfoBookTv = null;
        target.itemHotelRoomInfoPaytype = null;
        target.itemHotelRoomInfoOut = null;
        target.itemHotelRoomInfoBook = null;
        target.itemHotelRoomInfoGuarantee = null;
    }
}
