/*
 * Shows the room-count choices as RecyclerView items, each a SelectionBean name followed by "间".
 * The item at the selected index is drawn in the theme color and border, and the others in grey.
 * The selected index is kept in roomPosition and only read while binding. Clicks pass their
 * position to the listener and do not change the selection themselves.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.train.bean.SelectionBean;

import java.util.List;

public class HotelRoomNumAdapter extends RecyclerView.Adapter<HotelRoomNumAdapter.RoomNumViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<SelectionBean> roomNumLists;
    private OnRoomNumClickListener listener;
    /**
     * Defaults to 0, so the first item looks selected until a position is set.
     */
    private int roomPosition;

    //房间数选中的position
    public void setRoomPosition(int roomPosition) {
        // Nothing is redrawn here; the new selection appears only after the items are bound again,
        // for example once the caller notifies the adapter.
        this.roomPosition = roomPosition;
    }

    public HotelRoomNumAdapter(Context context, List<SelectionBean> roomNumLists) {
        this.context = context;
        this.roomNumLists = roomNumLists;
        inflater = LayoutInflater.from(context);
    }


    public void setOnRoomNumClickListener(OnRoomNumClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RoomNumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoomNumViewHolder(inflater.inflate(R.layout.item_hotel_room_num, parent, false));
    }

    @Override
    public void onBindViewHolder(RoomNumViewHolder holder, final int position) {
        SelectionBean bean = roomNumLists.get(position);
        holder.tvRoom.setText(bean.getName() + "间");

        // Both branches set text color and background because holders are recycled and may still
        // carry the other state.
        if (roomPosition == position) {
            holder.tvRoom.setTextColor(ContextCompat.getColor(context, R.color.appTheme1));
            holder.tvRoom.setBackgroundResource(R.drawable.shape_border_apptheme);
        } else {
            holder.tvRoom.setTextColor(ContextCompat.getColor(context, R.color.color_333));
            holder.tvRoom.setBackgroundResource(R.drawable.shape_border_gray_ccc);
        }

        holder.tvRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time; a null listener makes the tap a
                // no-op.
                if (listener != null) listener.onRoomNumClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items.
        return roomNumLists != null ? roomNumLists.size() : 0;
    }

    class RoomNumViewHolder extends RecyclerView.ViewHolder {

        TextView tvRoom;

        public RoomNumViewHolder(View itemView) {
            super(itemView);
            tvRoom = (TextView) itemView.findViewById(R.id.item_hotel_room_num_tv);
        }
    }


    public interface OnRoomNumClickListener {
        void onRoomNumClick(int position);
    }
}
