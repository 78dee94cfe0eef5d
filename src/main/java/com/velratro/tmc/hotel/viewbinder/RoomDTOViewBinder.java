/*
 * Renders one room of a hotel room list for a MultiType RecyclerView adapter and passes taps on a
 * row to the listener given at construction. onCreateViewHolder inflates the row layout and stores
 * the parent's context, which onBindViewHolder later hands to Glide, so a holder must be created
 * before any bind. onBindViewHolder sets the room name, one description line built from window
 * code, floor, area and bed text, the price and its color, three badge visibilities and the room
 * image.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.newbean.RoomDTO;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import me.drakeet.multitype.ItemViewBinder;

public class RoomDTOViewBinder extends ItemViewBinder<RoomDTO, RoomDTOViewBinder.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder; null until the first holder is created.
     */
    private Context                 context;
    /**
     * Receives the bound RoomDTO whenever its row is tapped.
     */
    private OnItemClickListener<RoomDTO> listener;

    public RoomDTOViewBinder(OnItemClickListener<RoomDTO> listener) {
        this.listener = listener;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_hotel_detail_roomlist, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, final RoomDTO roomDTO) {
        holder.itemHotelRoomListName.setText(roomDTO.getRname());

        // An empty or null window code is replaced with "" on the model itself, because a switch
        // on a null String throws NullPointerException.
        if (TextUtils.isEmpty(roomDTO.getWindows())) {
            roomDTO.setWindows("");
        }

        String windows = roomDTO.getWindows();
        // Maps the code to a label ending in a separator; any other code contributes nothing. For
        // example code "1", floor "5", area "20" and bed text "大床" give "有窗 | 5楼层 | 20平米 | 大床";
        // with empty bed text the line keeps its trailing " | ".
        switch (windows) {
            case "0"://无窗
                windows = "无窗 | ";
                break;
            case "1":
                windows = "有窗 | ";
                break;
            case "2":
                windows = "部分有 | ";
                break;
            default:
                windows = "";
                break;
        }

        if (!TextUtils.isEmpty(roomDTO.getFloor()))
            windows += roomDTO.getFloor() + "楼层 | ";

        if (!TextUtils.isEmpty(roomDTO.getArea()))
            windows += roomDTO.getArea() + "平米 | ";


        if (!TextUtils.isEmpty(roomDTO.getBedDesc()))
            windows += roomDTO.getBedDesc();
        holder.itemHotelRoomListDesc.setText(windows);

        // 满房时价格置灰
        if (roomDTO.isOutOfStock()) {
            // Both branches set the color because holders are reused, and a grey price from a full
            // room would otherwise carry over to an available one.
            holder.itemHotelRoomListPrice.setTextColor(Utils.getColor(R.color.color_999));
            holder.itemHotelRoomListPriceUnit.setTextColor(Utils.getColor(R.color.color_999));
        } else {
            holder.itemHotelRoomListPrice.setTextColor(Utils.getColor(R.color.price));
            holder.itemHotelRoomListPriceUnit.setTextColor(Utils.getColor(R.color.price));
        }
        // The average is rounded to a whole number before formatting, so 199.6 becomes "200",
        // which is then passed to keepNSecimal with 2.
        holder.itemHotelRoomListPrice.setText(AppUtils.keepNSecimal(String.valueOf(Math.round(roomDTO.getLowAverage().doubleValue())), 2));
        // Each badge is explicitly shown or hidden on every bind so a recycled row never keeps the
        // previous item's state.
        holder.itemHotelRoomInfoPay.setVisibility(roomDTO.isEnterprise() ? View.VISIBLE : View.GONE);
        holder.itemHotelRoomInfoZhixiao.setVisibility(roomDTO.isD() ? View.VISIBLE : View.GONE);
        holder.itemHotelRoomListMark.setVisibility(roomDTO.isAgreement() ? View.VISIBLE : View.GONE);

        // 加载图片
        Glide.with(context)
                .asBitmap()
                .load(roomDTO.getImageUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.hoteldetails_roomtypeslist_defaultpicture)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.itemHotelRoomListIcon);

        // A new click handler is attached on each bind, capturing the final roomDTO, so a recycled
        // row reports the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(roomDTO);
            }
        });
    }

    /**
     * Holds the row's views; the constructor fills the fields through ButterKnife, which looks
     * them up by resource id.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView itemHotelRoomListIcon;
        TextView  itemHotelRoomListMark;
        TextView itemHotelRoomListName;
        TextView  itemHotelRoomListPriceUnit;
        TextView  itemHotelRoomListPrice;
        TextView  itemHotelRoomListQi;
        TextView itemHotelRoomListDesc;
        TextView  itemHotelRoomInfoPay;
        TextView  itemHotelRoomInfoZhixiao;
        TextView  itemHotelRoomListWei;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
