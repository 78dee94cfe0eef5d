/*
 * Shows one SimilarityOrderModel as a row of six labeled lines: guests with the order number,
 * check-in and check-out dates, hotel name, room name and creator name. onCreateViewHolder
 * inflates the row and the ViewHolder constructor binds its TextViews; onBindViewHolder then only
 * sets text and keeps no state between binds.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.SimilarityOrderModel;
import com.velratro.tmc.utils.TimeUtil;

import me.drakeet.multitype.ItemViewBinder;

public class SimilarityOrderModelViewBinder extends ItemViewBinder<SimilarityOrderModel, SimilarityOrderModelViewBinder.ViewHolder> {
    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_similarity_order_model, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, SimilarityOrderModel item) {
        // String.format writes "null" into the line for any null getter value.
        holder.tvNames.setText(String.format("%s已预订酒店订单  订单号：%s", item.getGuests(), item.getOrderNo()));
        // The stored date string is converted by TimeUtil.stringToString into the pattern
        // yyyy年MM月dd日, with the same handling as the check-out line below.
        holder.tvInDate.setText(String.format("入住日期：%s", TimeUtil.stringToString(item.getCheckIn(), "yyyy年MM月dd日")));
        holder.tvOutDate.setText(String.format("离店日期：%s", TimeUtil.stringToString(item.getCheckOut(), "yyyy年MM月dd日")));
        holder.tvHotelName.setText(String.format("酒店名称：%s", item.getHotelName()));
        holder.tvBadTypeName.setText(String.format("房型：%s", item.getRoomName()));
        holder.tvCreatorName.setText(String.format("预订人：%s", item.getCreatName()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNames;
        TextView tvInDate;
        TextView tvOutDate;
        TextView tvHotelName;
        TextView tvBadTypeName;
        TextView tvCreatorName;

        /**
         * ButterKnife.bind fills the six fields above from itemView by resource id.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
