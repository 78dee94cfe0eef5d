/*
 * Declares a multitype item binder for RatePlanDTO items. onCreateViewHolder inflates
 * item_hotel_rate_plan without attaching it to the parent. The holder binds thirteen views through
 * ButterKnife when it is constructed.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.newbean.RatePlanDTO;

import me.drakeet.multitype.ItemViewBinder;

public class RatePlanDTOViewBinder extends ItemViewBinder<RatePlanDTO, RatePlanDTOViewBinder.ViewHolder> {

    /**
     * Unlike the other binders here it takes no listener, so the binder holds no state.
     */
    public RatePlanDTOViewBinder() {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve while
        // the RecyclerView adds the view itself.
        View root = inflater.inflate(R.layout.item_hotel_rate_plan, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final RatePlanDTO ratePlanDTO) {

    }


    /**
     * ButterKnife.bind in the constructor fills these fields by locating
     * RatePlanDTOViewBinder$ViewHolder_ViewBinding by name. Renaming or moving this class, or its
     * fields, must keep both classes in step.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hotel_room_info_breckfast)
        TextView hotelRoomInfoBreckfast;
        @BindView(R.id.hotel_room_info_cancelable)
        TextView hotelRoomInfoCancelable;
        @BindView(R.id.item_hotel_room_info_wei)
        TextView itemHotelRoomInfoWei;
        @BindView(R.id.item_hotel_room_info_price)
        TextView itemHotelRoomInfoPrice;
        @BindView(R.id.item_hotel_room_info_ll)
        LinearLayout itemHotelRoomInfoLl;
        @BindView(R.id.hotel_room_info_other_ll)
        LinearLayout hotelRoomInfoOtherLl;
        @BindView(R.id.item_hotel_room_info_fan)
        TextView itemHotelRoomInfoFan;
        @BindView(R.id.hotel_room_info_lastnum)
        TextView hotelRoomInfoLastnum;
        @BindView(R.id.item_hotel_room_info_book_tv)
        TextView itemHotelRoomInfoBookTv;
        @BindView(R.id.item_hotel_room_info_paytype)
        TextView itemHotelRoomInfoPaytype;
        @BindView(R.id.item_hotel_room_info_out)
        TextView itemHotelRoomInfoOut;
        @BindView(R.id.item_hotel_room_info_book)
        LinearLayout itemHotelRoomInfoBook;
        @BindView(R.id.item_hotel_room_info_guarantee)
        TextView itemHotelRoomInfoGuarantee;

        ViewHolder(View itemView) {
            super(itemView);
            // The Unbinder returned by bind is discarded, so these view references stay set for as
            // long as the holder lives.
            ButterKnife.bind(this, itemView);
        }
    }
}
