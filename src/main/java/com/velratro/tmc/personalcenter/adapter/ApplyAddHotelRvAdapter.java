/*
 * Shows each hotel stay of a trip application as a numbered row of check-in date, check-out date
 * and city. Taps on those fields and on the delete icon go to one listener as a position plus a
 * field type. The list is held by reference from the constructor or setRefreshDatas. The adapter
 * never edits that list or calls a notify method itself, so whoever changes the list must also
 * notify the adapter before rows update.
 */
package com.velratro.tmc.personalcenter.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformHotel;

import java.util.List;

/**
 * The hotel stays being entered in a trip application: check-in date (type 0), check-out date
 * (type 1) and city (type 2) of each, tapped to pick them, and a delete button.
 */
public class ApplyAddHotelRvAdapter extends RecyclerView.Adapter<ApplyAddHotelRvAdapter.ViewHolder> {

    private Context context;
    private List<CrmAppformHotel> list;
    private OnHotelTextViewClickListener listener;

    public ApplyAddHotelRvAdapter(Context context, List<CrmAppformHotel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only swaps the reference; rows already on screen keep their old values until the adapter is
     * notified of the change.
     */
    public void setRefreshDatas(List<CrmAppformHotel> list) {
        this.list = list;
    }

    /**
     * Null is allowed: every click handler checks for a listener and does nothing without one.
     */
    public void setOnHotelTextViewClickListener(OnHotelTextViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnHotelTextViewClickListener {
        void onContent(int pos, int type);

        /**
         * Receives the adapter's own list, not a copy, so removing the item at pos from it changes
         * what getItemCount and onBindViewHolder see next.
         */
        void onDelHotelItem(int pos, List<CrmAppformHotel> list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_apply_add_hotel_route_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        CrmAppformHotel hotel = list.get(position);
        // The number comes from the bound position, so the first row reads 酒店行程1; after a removal,
        // later rows show new numbers only once they are rebound.
        holder.tvTitle.setText("酒店行程" + (position + 1));
        holder.tvStartDate.setHint("入住日期");
        // Null or empty values become "", which lets the hint show and overwrites text left by a
        // recycled row.
        holder.tvStartDate.setText(TextUtils.isEmpty(hotel.getStarttime()) ? "" : hotel.getStarttime());
        holder.tvEndDate.setHint("离店日期");
        holder.tvEndDate.setText(TextUtils.isEmpty(hotel.getEndtime()) ? "" : hotel.getEndtime());
        holder.tvCity.setHint("入住城市");
        holder.tvCity.setText(TextUtils.isEmpty(hotel.getCityname()) ? "" : hotel.getCityname());
        // Handlers are set again on every bind, so a recycled view never keeps the previous row's
        // handlers. Each one reads getAdapterPosition at tap time, which follows later inserts and
        // removals but gives RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.tvStartDate.setOnClickListener(v -> {
            if (listener != null) listener.onContent(holder.getAdapterPosition(), 0);
        });
        holder.tvEndDate.setOnClickListener(v -> {
            if (listener != null) listener.onContent(holder.getAdapterPosition(), 1);
        });
        holder.tvCity.setOnClickListener(v -> {
            if (listener != null) listener.onContent(holder.getAdapterPosition(), 2);
        });
        holder.ivDel.setOnClickListener(v -> {
            if (listener != null) listener.onDelHotelItem(holder.getAdapterPosition(), list);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvStartDate;
        TextView tvEndDate;
        TextView tvCity;
        ImageView ivDel;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.item_trip_route_hotel_title);
            tvStartDate = itemView.findViewById(R.id.item_trip_route_start_date);
            tvEndDate = itemView.findViewById(R.id.item_trip_route_hotel_date);
            tvCity = itemView.findViewById(R.id.item_trip_route_hotel_start_city);
            ivDel = itemView.findViewById(R.id.item_train_book_psg_del);
        }
    }
}
