/*
 * Renders a two-pane brand filter: a left list of menu entries and a right three-column grid where
 * each group header fills a row above its brand cells. Binding copies the item's entries into the
 * menu and selects the first, which flattens that entry's groups and brands into contentItems and
 * records each group's brand positions in posetionMap. A brand tap finds its group by position and
 * rewrites checked flags; clear resets brands under every entry, and confirm passes the item to
 * submitCallBack. Checked and selected flags live on the bean objects, so they persist while the
 * user switches entries.
 */
package com.velratro.tmc.hotel.viewbinder.FilterBrand;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelNewFileBean;
import com.velratro.tmc.utils.interfaces.OnItemClick;
import com.velratro.tmc.views.recyclerBanner.LinearLayoutManagerX;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.filterbar.FilterBar;
import com.telvobex.filterbar.FilterBarViewBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class FilterBrandFilterBarViewBinder extends FilterBarViewBinder<FilterBrand,
        FilterBrandFilterBarViewBinder.ViewHolder> {
    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.view_filter_brand, null, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, FilterBrand item) {
        // menuAdapter already holds this Items list from the constructor, so clearing and
        // refilling it in place and notifying is enough to refresh the menu.
        holder.menuItems.clear();
        holder.menuItems.addAll(item.datas);
        holder.menuAdapter.notifyDataSetChanged();

        if (!NiceUtil.isEmpty(item.getDatas())) {
            // Passes true so selectMenu skips its own notify, since the menu adapter was just
            // notified above; the content adapter is told of the rebuilt brands here.
            holder.selectMenu(item.getDatas().get(0), true);
            holder.contentAdapter.notifyDataSetChanged();
        }

        // Set on every bind so confirm reports the item now bound, not one from an earlier bind.
        holder.hotelQueryDialogConfirm.setOnClickListener(v -> {
            submitCallBack.run(item);
        });
    }


    /**
     * Owns both adapters and their Items; contentItems is rebuilt by selectMenu and read by
     * position in the span lookup and the brand click handler.
     */
    static class ViewHolder extends FilterBar.ViewHolder {

        RecyclerView menuRv;
        RecyclerView contentRv;
        TextView hotelQueryDialogClear;
        TextView hotelQueryDialogConfirm;

        MultiTypeAdapter menuAdapter = new MultiTypeAdapter();
        MultiTypeAdapter contentAdapter = new MultiTypeAdapter();
        Items menuItems = new Items();
        Items contentItems = new Items();
        // keyed by "start-end" item range of each group in contentItems
        Map<String, HotelNewFileBean> posetionMap = new HashMap<>();

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            menuRv.setLayoutManager(new LinearLayoutManagerX(view.getContext()));

            menuAdapter.setItems(menuItems);
            menuAdapter.register(HotelNewFilterBean.class, new HotelNewFilterBeanViewBinder(new OnItemClick<HotelNewFilterBean>() {
                @Override
                public View.OnClickListener onItemClick(HotelNewFilterBean item, int position) {
                    selectMenu(item);
                    return super.onItemClick(item, position);
                }
            }));

            menuRv.setAdapter(menuAdapter);

            // Three columns: getSpanSize gives a group header all 3 spans so it sits alone on a
            // row, and each brand takes 1 cell.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(view.getContext(), 3);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (contentItems.get(position) instanceof HotelNewFileBean) {
                        return 3;
                    } else {
                        return 1;
                    }
                }
            });
            contentRv.setLayoutManager(gridLayoutManager);
            contentAdapter.setItems(contentItems);
            contentAdapter.register(HotelNewFileBean.class, new HotelNewFileBeanViewBinder());
            contentAdapter.register(HotelNewFileBean.HotelNewBrandBean.class, new HotelNewBrandBeanViewBinder(new OnItemClick<HotelNewFileBean.HotelNewBrandBean>() {
                @Override
                public View.OnClickListener onItemClick(HotelNewFileBean.HotelNewBrandBean item, int position) {
                    // Null when no recorded range contains position; ranges cover only the brand
                    // cells of the entry now shown, and each header sits one before its group's
                    // start.
                    HotelNewFileBean hotelNewFileBean = getHotelNewFileBean(position);
                    if (hotelNewFileBean != null) {
                        // Example: header at 0 and brands at 1 to 4 give start 1, end 4. A tap at
                        // 1 resets positions 1 to 4 so only a "不限" brand stays checked; a tap at 3
                        // takes the else branch.
                        if (hotelNewFileBean.getStart() == position) {
                            selectSome(hotelNewFileBean.getStart(), hotelNewFileBean.getEnd(), contentItems);
                            contentAdapter.notifyDataSetChanged();
                        } else {
                            // Toggles the tapped brand. getLists().get(0) is the same object shown
                            // at start, so checking any other brand unchecks it; unchecking sets
                            // it from the negated forEachR result, whose predicate is true for
                            // each checked brand.
                            item.setChecked(!item.isChecked());

                            contentAdapter.notifyItemChanged(position);

                            if (item.isChecked()) {
                                hotelNewFileBean.getLists().get(0).setChecked(false);
                            } else {
                                hotelNewFileBean.getLists().get(0).setChecked(!NiceUtil.forEachR((ArrayList) hotelNewFileBean.getLists(), item1 -> {
                                    if (item1 instanceof HotelNewFileBean.HotelNewBrandBean) {
                                        HotelNewFileBean.HotelNewBrandBean item2 = (HotelNewFileBean.HotelNewBrandBean) item1;
                                        return item2.isChecked();
                                    }
                                    return false;
                                }));
                                contentAdapter.notifyItemChanged(hotelNewFileBean.getStart());
                            }
                            contentAdapter.notifyItemChanged(hotelNewFileBean.getStart());
                        }

                        contentAdapter.notifyDataSetChanged();

                    }
                    return super.onItemClick(item, position);
                }
            }));

            contentRv.setAdapter(contentAdapter);

            // Resets brands under every menu entry, not only the one shown; the grid is notified
            // because the visible brands are among those reset.
            hotelQueryDialogClear.setOnClickListener(v -> {
                selectSome(menuItems);
                contentAdapter.notifyDataSetChanged();
            });
        }


        /**
         * Returns at once on null or empty; otherwise, for each HotelNewFilterBean in items,
         * resets every group's list from index 0 to its size minus 1.
         */
        public void selectSome(Items items) {
            if (items == null || items.isEmpty()) {
                return;
            }

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof HotelNewFilterBean) {
                    NiceUtil.forEach(((HotelNewFilterBean) items.get(i)).getDatas(), item ->
                            selectSome(0, item.getLists().size() - 1, (ArrayList) item.getLists())
                    );
                }
            }
        }

        /**
         * Non-brand items such as headers are passed over; every brand in the start-end range of
         * lists ends checked exactly when its showName equals "不限".
         */
        public <T> void selectSome(int start, int end, ArrayList<T> lists) {
            NiceUtil.forEachStartAndEnd(lists, start, end, item -> {
                if (item instanceof HotelNewFileBean.HotelNewBrandBean) {
                    HotelNewFileBean.HotelNewBrandBean brandBean = (HotelNewFileBean.HotelNewBrandBean) item;
                    brandBean.setChecked("不限".equals(brandBean.showName()));
                }
            });
        }

        /**
         * Parses each "start-end" key back to two ints and returns the group whose range holds
         * position. Keys come from one selectMenu pass and do not overlap, so at most one matches;
         * an empty group gets a key like "5-4", which matches nothing.
         */
        private HotelNewFileBean getHotelNewFileBean(int position) {
            String[] keys = posetionMap.keySet().toArray(new String[0]);
            for (int i = 0; i < keys.length; i++) {
                String key = keys[i];

                String[] keyName = key.split("-");
                int start = Integer.parseInt(keyName[0]);
                int end = Integer.parseInt(keyName[1]);
                if (start <= position && position <= end) {
                    return posetionMap.get(key);
                }
            }
            return null;
        }

        public void selectMenu(HotelNewFilterBean item) {
            selectMenu(item, false);
        }

        /**
         * Marks item selected and every other menu entry unselected, then replaces contentItems
         * with each group's header followed by its brands.
         */
        public void selectMenu(HotelNewFilterBean item, boolean isInitMenu) {
            contentItems.clear();
            item.setSelect(true);

            for (int i = 0; i < menuItems.size(); i++) {
                HotelNewFilterBean bean = (HotelNewFilterBean) menuItems.get(i);
                bean.setSelect(item == bean);
            }

            posetionMap.clear();
            for (int i = 0; i < item.getDatas().size(); i++) {
                HotelNewFileBean fileBean = item.getDatas().get(i);
                contentItems.add(fileBean);

                // start is the position just after the header. Example: groups of 3 and 2 brands
                // give header 0, brands 1-3 (key "1-3"), header 4, brands 5-6 (key "5-6").
                int start = contentItems.size();
                contentItems.addAll(fileBean.getLists());
                fileBean.setStart(start);
                fileBean.setEnd(contentItems.size() - 1);
                fileBean.setKey(start + "-" + (contentItems.size() - 1));
                posetionMap.put(fileBean.getKey(), fileBean);
            }
            if (isInitMenu) {
                return;
            }
            // The data changed above, so each list is told, scrolling or not; only a layout pass
            // forbids it.
            if (!menuRv.isComputingLayout()) {
                menuAdapter.notifyDataSetChanged();
            }
            if (!contentRv.isComputingLayout()) {
                contentAdapter.notifyDataSetChanged();
            }

        }
    }
}
