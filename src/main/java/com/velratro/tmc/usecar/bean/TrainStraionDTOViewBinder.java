package com.velratro.tmc.usecar.bean;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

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
        TextView textView = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TrainStraionDTO item) {
        holder.nameTv.setText(item.getTrainName());
        holder.nameTv.setTextColor(item.isSelect() ? 0xFFD21478 : 0xFF383F4F);
        holder.itemView.setOnClickListener(v -> {
            for (Object o : getAdapter().getItems()) {
                if (o instanceof TrainStraionDTO) ((TrainStraionDTO) o).setSelect(false);
            }
            item.setSelect(true);
            getAdapter().notifyDataSetChanged();
            if (clickListener != null) clickListener.onItemClick(item).onClick(v);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTv;

        ViewHolder(TextView itemView) {
            super(itemView);
            nameTv = itemView;
        }
    }
}
