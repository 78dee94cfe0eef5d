/*
 * Renders a TravailInfo as a row that holds its own nested list of TravailInfoCell rows. Each
 * holder owns an Items list and a MultiTypeAdapter, which its constructor wires to the nested
 * RecyclerView with a vertical LinearLayoutManager. Binding registers a cell binder keyed to the
 * holder's position, replaces the list contents with the group's cells, and refreshes that
 * adapter. The group at position 0 gets cells built with isShowTop true, which hides their
 * top_line.
 */
package com.velratro.tmc.personalcenter.bean;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TravailInfoViewBinder extends ItemViewBinder<TravailInfo, TravailInfoViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_travail_info, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TravailInfo info) {
        // The flag comes from the holder's current position on every bind: position 0 passes true,
        // and any other position passes false.
        holder.adapter.register(TravailInfoCell.class, new TravailInfoCellViewBinder(getPosition(holder) == 0));
        // Cells replace any earlier ones, so a recycled holder shows only this group's cells, and the
        // adapter is notified here.
        holder.items.clear();
        holder.items.addAll(info.getCells());
        holder.adapter.notifyDataSetChanged();

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_rv)
        RecyclerView itemRv;
        /**
         * This is the same instance handed to the adapter in the constructor, so editing it and
         * then notifying the adapter refreshes the nested list.
         */
        Items items = new Items();
        MultiTypeAdapter adapter = new MultiTypeAdapter();

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // A cell binder is registered before any bind so the adapter already has one for
            // TravailInfoCell when the nested list is first attached.
            adapter.register(TravailInfoCell.class, new TravailInfoCellViewBinder(true));
            adapter.setItems(items);
            itemRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            itemRv.setAdapter(adapter);
        }
    }
}
