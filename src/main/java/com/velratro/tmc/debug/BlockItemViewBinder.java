/*
 * Renders each BlockItem by inflating item_debug_block_item and binds nothing, because BlockItem
 * has no fields to show; the holder keeps only the root view.
 */
package com.velratro.tmc.debug;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velratro.tmc.R;

import me.drakeet.multitype.ItemViewBinder;

public class BlockItemViewBinder extends ItemViewBinder<BlockItem, BlockItemViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = layoutInflater.inflate(R.layout.item_debug_block_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull BlockItem blockItem) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
