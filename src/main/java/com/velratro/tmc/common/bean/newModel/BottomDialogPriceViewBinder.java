/*
 * Renders each BottomDialogPrice item as one list row of three text fields for a multitype
 * RecyclerView adapter. onCreateViewHolder inflates the row layout, and ButterKnife fills the
 * holder's views. onBindViewHolder then copies the item's type, key and value into those views on
 * every bind, including when a row is reused.
 */
package com.velratro.tmc.common.bean.newModel;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;

import me.drakeet.multitype.ItemViewBinder;

public class BottomDialogPriceViewBinder extends ItemViewBinder<BottomDialogPrice, BottomDialogPriceViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the XML layout params apply.
        View root = inflater.inflate(R.layout.item_bottom_dialog_price, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BottomDialogPrice item) {
        holder.typeTv.setText(item.getType());
        holder.keyTv.setText(item.getKey());
        holder.valueTv.setText(item.getValue());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.key_tv)
        TextView keyTv;
        @BindView(R.id.value_tv)
        TextView valueTv;

        ViewHolder(View root) {
            super(root);
            // Must run before the holder is used, since the three TextView fields stay null until
            // it fills them.
            ButterKnife.bind(this, root);
        }
    }
}
