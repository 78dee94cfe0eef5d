/*
 * Turns each AirStopoverDTO in a RecyclerView list into a row. onCreateViewHolder inflates the row
 * layout and wraps it in a ViewHolder whose fields ButterKnife fills. onBindViewHolder copies two
 * times and two terminal names into those text views and attaches a click handler obtained from
 * the listener given to the constructor.
 */
package com.velratro.tmc.usecar.bean;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

/**
 * 航班经停信息列表项的 Binder
 */
public class AirStopoverDTOViewBinder extends BaseClickItemViewBinder<AirStopoverDTO, AirStopoverDTOViewBinder.ViewHolder> {

    public AirStopoverDTOViewBinder(OnItemAllClickListener<AirStopoverDTO> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.car_item_air_stopover_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, AirStopoverDTO item) {
        holder.fromTv.setText(item.getDepttime());
        holder.toTv.setText(item.getArritime());
        holder.from222Tv.setText(item.getOrgtermname());
        holder.to222Tv.setText(item.getDsttermname());
        // This runs on every bind because holders are reused for other items, and the listener
        // returned by onItemClick is built for this item. imageView2 is never set here, so it
        // keeps whatever the layout defines.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item));
    }

    static  class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.from_tv)
        TextView fromTv;
        @BindView(R.id.imageView2)
        ImageView imageView2;
        @BindView(R.id.to_tv)
        TextView toTv;
        @BindView(R.id.to222_tv)
        TextView to222Tv;
        @BindView(R.id.from222_tv)
        TextView from222Tv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class; this must run
            // before onBindViewHolder touches any field.
            ButterKnife.bind(this, itemView);
        }
    }
}
