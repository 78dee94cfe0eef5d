/*
 * Shows the sort panel of a FilterBar as a vertical list of FilterSortCellData rows with single
 * selection. onBindViewHolder loads the FilterSort's items into the holder, keeps the FilterSort
 * and its selected index, and installs the submit callback. A tapped row then moves the selection
 * inside that FilterSort and hands it to the callback. A bind must come before any tap, since
 * filterSort and run are set only there.
 */
package com.velratro.tmc.hotel.viewbinder.FilterSort;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.recyclerBanner.LinearLayoutManagerX;
import com.iolll.telvobex.ifunction.IFunction;
import com.telvobex.filterbar.FilterBar;
import com.telvobex.filterbar.FilterBarViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class FilterSortFilterBarViewBinder extends FilterBarViewBinder<FilterSort, FilterSortFilterBarViewBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater) {
        return new ViewHolder(inflater.inflate(R.layout.view_filter_sort, null, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, FilterSort data) {
        // There is no null check here, so data and its bean list must both be non-null.
        holder.items.clear();
        holder.items.addAll(data.getSelectBeans());
        holder.adapter.notifyDataSetChanged();
        holder.filterSort = data;
        // If several items are flagged as selected, the last one wins. If none is, num keeps its
        // earlier value.
        for (int i = 0; i < data.getSelectBeans().size(); i++) {
            if (data.getSelectBeans().get(i).isSelect()) {
                holder.filterSort.setNum(i);
            }
        }
        holder.setViewSubmit(s -> submitCallBack.run(s));
    }


    static class ViewHolder extends FilterBar.ViewHolder {
        RecyclerView recyclerView;
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        Items items = new Items();
        IFunction.Run<FilterSort> run;
        FilterSort filterSort;

        ViewHolder(View itemView) {
            super(itemView);
            // The list is found by id directly rather than through a field binding.
            recyclerView = (RecyclerView) itemView.findViewById(R.id.filter_sort_rv);
            recyclerView.setLayoutManager(new LinearLayoutManagerX(itemView.getContext()));
            adapter.setItems(items);
            adapter.register(FilterSortCellData.class, new FilterSortCellDataViewBinder(new OnItemClick<FilterSortCellData>() {
                @Override
                public View.OnClickListener onItemClick(FilterSortCellData s, int position) {
                    // Example: num is 1 and row 3 is tapped while the list is idle. Item 1 is
                    // unselected and redrawn, num becomes 3, and item 3 is selected and redrawn.
                    // Then run receives the FilterSort. A num of -1 skips the clearing step.
                    if (filterSort.getNum() != -1) {
                        setData(filterSort.getNum(), false);
                        filterSort.getSelectBeans().get(filterSort.getNum()).setSelect(false);
                        adapter.notifyItemChanged(filterSort.getNum());
                    }
                    filterSort.setNum(position);
                    // Scroll state 0 is idle. A tap during a scroll still sets num and fires run,
                    // but it leaves the new row unmarked.
                    if (recyclerView.getScrollState() == 0) {
                        setData(filterSort.getNum(), true);
                        filterSort.getSelectBeans().get(filterSort.getNum()).setSelect(true);
                        adapter.notifyItemChanged(filterSort.getNum());
                    }
                    run.run(filterSort);
                    return super.onItemClick(s, position);
                }

            }));
            recyclerView.setAdapter(adapter);

        }

        /**
         * The item is changed only when it is a FilterSortCellData; setting it back at the same
         * index keeps the list holding that object.
         */
        private void setData(int newPosition, boolean bool) {
            Object object = items.get(newPosition);
            if (object instanceof FilterSortCellData) {
                FilterSortCellData obj = (FilterSortCellData) object;
                obj.setSelect(bool);
                items.set(newPosition, obj);
            }
        }

        public void setViewSubmit(IFunction.Run<FilterSort> run) {
            this.run = run;
        }
    }
}
