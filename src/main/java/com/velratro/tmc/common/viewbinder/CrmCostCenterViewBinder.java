/*
 * Binds a CrmCostCenter into the item_project_costcenter_select row, the layout
 * CrmProjectViewBinder also uses. The name, with a default marker, goes on nameTv and the code on
 * infoTv; taps go to the OnItemClickListener given at construction.
 */
package com.velratro.tmc.common.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.common.bean.newModel.CrmCostCenter;
import com.velratro.tmc.utils.interfaces.OnItemClickListener;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A cost center row of the picker: its name (marked "默认" when it is the traveller's default) with its
 * code under it; a tap picks it.
 */
public class CrmCostCenterViewBinder extends ItemViewBinder<CrmCostCenter, CrmCostCenterViewBinder.ViewHolder> {

    private OnItemClickListener<CrmCostCenter> listener;

    public CrmCostCenterViewBinder(OnItemClickListener<CrmCostCenter> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_project_costcenter_select, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CrmCostCenter item) {
        // A default center named "A" shows as "A（默认）" with full-width brackets; a non-default
        // center shows its bare name.
        holder.nameTv.setText(item.isDefault() ? item.getName() + "（默认）" : item.getName());
        holder.infoTv.setText(item.getCode());
        // Rebound on each bind because holders are recycled, so the lambda always captures the
        // item now shown. With a null listener the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onClick(item);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;
        TextView infoTv;

        ViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            infoTv = itemView.findViewById(R.id.info_tv);
        }
    }
}
