/*
 * Registers ItemSpace with a MultiType list as a row whose look comes entirely from the inflated
 * layout. Binding sets nothing, so every blank row is identical.
 */
package com.velratro.tmc.common.dialog;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velratro.tmc.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Draws an ItemSpace as an empty row.
 */
public class ItemSpaceViewBinder extends ItemViewBinder<ItemSpace, ItemSpaceViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.dialog_item_3d_empty, parent, false));
    }

    /**
     * There is nothing to bind, since ItemSpace has no fields.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemSpace item) {
    }

    /**
     * A plain holder, since the row needs no view references.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
