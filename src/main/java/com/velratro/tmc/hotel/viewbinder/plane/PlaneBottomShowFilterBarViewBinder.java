/*
 * Shows the price breakdown of the chosen routes inside a filter bar. Each holder owns a nested
 * list whose adapter draws every PlaneRouteBeanWF with its own BottomPricePlaneRouteViewBinder.
 * Binding replaces that list with the data's routes. A single route gets the one-way layout and
 * fee rules, and two or more get the round-trip ones.
 */
package com.velratro.tmc.hotel.viewbinder.plane;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.plane.bean.PlaneRouteBeanWF;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.RecyclerViewDivider;
import com.velratro.tmc.views.recyclerBanner.LinearLayoutManagerX;
import com.telvobex.filterbar.FilterBar;
import com.telvobex.filterbar.FilterBarViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PlaneBottomShowFilterBarViewBinder extends FilterBarViewBinder<PlaneBottomBarData, PlaneBottomShowFilterBarViewBinder.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater) {

        View root = inflater.inflate(R.layout.view_filter_plane_bottom_show, null, false);

        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PlaneBottomBarData data) {
        // clear and addAll keep the same Items object that was given to adapter.setItems, so the
        // adapter sees the new routes after the notify; null routes leave the list empty.
        holder.items.clear();
        if (data.getRoutes() != null)holder.items.addAll(data.getRoutes());
        holder.adapter.notifyDataSetChanged();
    }


    static class ViewHolder extends FilterBar.ViewHolder {

        @BindView(R.id.titleTv)
        TextView titleTv;
        /**
         * This field has no annotation and is assigned in the constructor after bind.
         */
        RecyclerView routePricesRecyclerView;
        MultiTypeAdapter adapter;
        Items items;
        ViewHolder(@NonNull View view) {
            super(view);
            // Each holder gets its own adapter, list and route binder, so firstFwf is kept per
            // holder and not shared between holders.
            adapter =  new MultiTypeAdapter();
            items = new Items();
            ButterKnife.bind(this, view);
            routePricesRecyclerView = (RecyclerView) view.findViewById(R.id.routePricesRecyclerView);

            LinearLayoutManagerX linearLayoutManagerX = new LinearLayoutManagerX(view.getContext());
            // Auto-measure lets the nested list take the height of its rows.
            linearLayoutManagerX.setAutoMeasureEnabled(true);
            routePricesRecyclerView.setLayoutManager(linearLayoutManagerX);
            adapter.setItems(items);

            // The click handler only calls the base onClick.
            adapter.register(PlaneRouteBeanWF.class, new BottomPricePlaneRouteViewBinder(new OnItemClick<PlaneRouteBeanWF>() {
                @Override
                public void onClick(PlaneRouteBeanWF planeRouteBeanWF, int position) {
                    super.onClick(planeRouteBeanWF, position);
                }
            }));
            routePricesRecyclerView.setAdapter(adapter);
            // Adds a divider between route rows.
            routePricesRecyclerView.addItemDecoration(new RecyclerViewDivider(view.getContext(),
                    0, 1, "#E6E6E6", 0, 0));
        }
    }
}
