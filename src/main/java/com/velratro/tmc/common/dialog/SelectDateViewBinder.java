/*
 * Renders a SelectDate in the item_ios_call_phone row layout. On tap, it hands the item to the
 * listener passed to the constructor, which is kept in the inherited clickListener.
 */
package com.velratro.tmc.common.dialog;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

/**
 * Shows an hour choice as "H:00"; a tap reports the choice.
 */
public class SelectDateViewBinder extends BaseClickItemViewBinder<SelectDate, SelectDateViewBinder.ViewHolder> {

    public SelectDateViewBinder(OnItemAllClickListener<SelectDate> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_ios_call_phone, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SelectDate item) {
        // No zero padding: 9 shows as "9:00" and 23 as "23:00".
        holder.titleTv.setText(item.getTime() + ":00");
        // Set on every bind because holders are recycled. The listener from onItemClick(item)
        // carries this row's item, so a tap reports the hour currently shown.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;

        ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
        }
    }
}
