/*
 * A row binder for a list of TrainStraionDTO items. onCreateViewHolder inflates item_train_station
 * and lets ButterKnife fill the holder; onBindViewHolder shows the item's name and colour and
 * installs the tap handler. The chosen state lives on the items themselves (isSelect), so a tap
 * rewrites the flag of every item in the adapter and redraws all rows.
 */
package com.velratro.tmc.usecar.bean;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

/**
 * One row of the list to pick from: the name of the TrainStraionDTO (the chosen one in the theme colour). A tap
 * marks it chosen alone and tells the click listener.
 */
public class TrainStraionDTOViewBinder extends BaseClickItemViewBinder<TrainStraionDTO, TrainStraionDTOViewBinder.ViewHolder> {

    public TrainStraionDTOViewBinder(OnItemAllClickListener<TrainStraionDTO> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_train_station, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TrainStraionDTO item) {
        holder.trainNameTv.setText(item.getTrainName());
        // Both colours are opaque ARGB: 0xFFD21478 for the chosen row, 0xFF383F4F for the rest.
        holder.trainNameTv.setTextColor(item.isSelect() ? 0xFFD21478 : 0xFF383F4F);
        holder.itemView.setOnClickListener(v -> {
            // Every TrainStraionDTO in the adapter is unset first, so after the tap only this item
            // is chosen; items of other types are skipped.
            for (Object o : getAdapter().getItems()) {
                if (o instanceof TrainStraionDTO) ((TrainStraionDTO) o).setSelect(false);
            }
            item.setSelect(true);
            // A full refresh is needed because the row that was chosen before must also be rebound
            // to its plain colour.
            getAdapter().notifyDataSetChanged();
            // onItemClick returns a click listener, which is then run with the tapped view;
            // without a listener the tap only moves the choice.
            if (clickListener != null) clickListener.onItemClick(item).onClick(v);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.train_name_tv)
        TextView trainNameTv;

        ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
