/*
 * Shows the city panel of a FilterBar as a vertical list of HotelListLocationBean rows with single
 * selection. onBindViewHolder loads the FilterCity's beans into the holder's list, keeps the
 * FilterCity and its selected index, and installs the submit callback. A tap on a row then moves
 * the selection inside that same FilterCity and passes it to the callback. The click handler needs
 * a bind to have run first, because filterCity and run are both set there.
 */
package com.velratro.tmc.hotel.viewbinder.FilterCity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelListLocationBean;
import com.velratro.tmc.hotel.viewbinder.FilterSort.FilterSortCellData;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.recyclerBanner.LinearLayoutManagerX;
import com.iolll.telvobex.ifunction.IFunction;
import com.telvobex.filterbar.FilterBar;
import com.telvobex.filterbar.FilterBarViewBinder;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class FilterCityFilterBarViewBinder extends FilterBarViewBinder<FilterCity, FilterCityFilterBarViewBinder.ViewHolder> {

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater) {
        return new ViewHolder(inflater.inflate(R.layout.view_filter_city, null, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, FilterCity data) {
        // Null data or a null bean list leaves the holder untouched, so it keeps any earlier
        // FilterCity and callback.
        if (data == null || data.getSelectBeans() == null) {
            return;
        }
        holder.items.clear();
        holder.items.addAll(data.getSelectBeans());
        holder.adapter.notifyDataSetChanged();
        holder.filterCity = data;
        // If several beans are flagged as selected, the last one wins. If none is, num keeps
        // whatever value the FilterCity already had.
        for (int i = 0; i < data.getSelectBeans().size(); i++) {
            if (data.getSelectBeans().get(i).isSelect()) {
                holder.filterCity.setNum(i);
            }
        }
        // Every tap's FilterCity is forwarded to the bar's submitCallBack.
        holder.setViewSubmit(s -> submitCallBack.run(s));
    }


    static class ViewHolder extends FilterBar.ViewHolder {
        @BindView(R.id.filter_city_rv)
        RecyclerView filterCityRv;
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        Items items = new Items();
        IFunction.Run<FilterCity> run;
        FilterCity filterCity;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            filterCityRv.setLayoutManager(new LinearLayoutManagerX(itemView.getContext()));
            adapter.setItems(items);
            adapter.register(HotelListLocationBean.class, new FilterCityCellDataViewBinder(new OnItemClick<HotelListLocationBean>() {
                @Override
                public View.OnClickListener onItemClick(HotelListLocationBean s, int position) {
                    // Example: num is 2 and row 5 is tapped while the list is idle. Bean 2 is
                    // unselected and redrawn, num becomes 5, and bean 5 is stored as the data,
                    // selected and redrawn. Then run receives the FilterCity. A num of -1 means
                    // nothing is selected, so the clearing step is skipped.
                    if (filterCity.getNum() != -1) {
                        setData(filterCity.getNum(), false);
                        filterCity.getSelectBeans().get(filterCity.getNum()).setSelect(false);
                        adapter.notifyItemChanged(filterCity.getNum());
                    }
                    filterCity.setNum(position);
                    // Scroll state 0 is idle. A tap during a scroll still records num and fires
                    // run, but it leaves the new row unmarked and the data unchanged.
                    if (filterCityRv.getScrollState() == 0) {
                        setData(filterCity.getNum(), true);
                        filterCity.setData(s);
                        filterCity.getSelectBeans().get(filterCity.getNum()).setSelect(true);
                        adapter.notifyItemChanged(filterCity.getNum());
                    }
                    run.run(filterCity);
                    return super.onItemClick(s, position);
                }

            }));
            filterCityRv.setAdapter(adapter);

        }

        /**
         * Only FilterSortCellData entries are changed; items of any other type are left as they
         * are.
         */
        private void setData(int newPosition, boolean bool) {
            Object object = items.get(newPosition);
            if (object instanceof FilterSortCellData) {
                FilterSortCellData obj = (FilterSortCellData) object;
                obj.setSelect(bool);
                items.set(newPosition, obj);
            }
        }

        public void setViewSubmit(IFunction.Run<FilterCity> run) {
            this.run = run;
        }
    }
}
