/*
 * Connects each view field of a RoomDTOViewBinder.ViewHolder to its child view in the inflated
 * row, and clears those references again on unbind. The constructor looks up all ten views by
 * resource id through the ButterKnife helper, which throws if a view is absent or of another type.
 * unbind nulls the same ten fields and works only once per instance.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class RoomDTOViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private RoomDTOViewBinder.ViewHolder target;

  public RoomDTOViewBinder$ViewHolder_ViewBinding(RoomDTOViewBinder.ViewHolder target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when source has no view with this
    // id or the view is not an ImageView.
    target.itemHotelRoomListIcon = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_list_icon, "field 'itemHotelRoomListIcon'", ImageView.class);
    target.itemHotelRoomListMark = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_list_mark, "field 'itemHotelRoomListMark'", TextView.class);
    target.itemHotelRoomListName = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_list_name, "field 'itemHotelRoomListName'", TextView.class);
    target.itemHotelRoomListPriceUnit = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_list_price_unit, "field 'itemHotelRoomListPriceUnit'", TextView.class);
    target.itemHotelRoomListPrice = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_list_price, "field 'itemHotelRoomListPrice'", TextView.class);
    target.itemHotelRoomListQi = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_list_qi, "field 'itemHotelRoomListQi'", TextView.class);
    target.itemHotelRoomListDesc = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_list_desc, "field 'itemHotelRoomListDesc'", TextView.class);
    target.itemHotelRoomInfoPay = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_pay, "field 'itemHotelRoomInfoPay'", TextView.class);
    target.itemHotelRoomInfoZhixiao = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_zhixiao, "field 'itemHotelRoomInfoZhixiao'", TextView.class);
    target.itemHotelRoomListWei = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_list_wei, "field 'itemHotelRoomListWei'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the method clear this.target and still null the holder's
    // fields below; a repeated call finds null and throws.
    RoomDTOViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor set, so the holder keeps no references to the
    // row's views.
    target.itemHotelRoomListIcon = null;
    target.itemHotelRoomListMark = null;
    target.itemHotelRoomListName = null;
    target.itemHotelRoomListPriceUnit = null;
    target.itemHotelRoomListPrice = null;
    target.itemHotelRoomListQi = null;
    target.itemHotelRoomListDesc = null;
    target.itemHotelRoomInfoPay = null;
    target.itemHotelRoomInfoZhixiao = null;
    target.itemHotelRoomListWei = null;
  }
}
