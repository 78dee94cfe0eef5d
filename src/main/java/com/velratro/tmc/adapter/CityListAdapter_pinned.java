/*
 * Adapter for a city list split into letter sections. Each row's letter comes from letter(), and a
 * row shows its letter header only when that letter differs from the previous row's. onScroll
 * passes the first visible position to a PinnedHeaderListView. The two pinned-header callbacks
 * take list positions that count one header row before the first city, so both subtract one to
 * reach a city index. getPositionForSection turns a letter into the first matching city, for
 * jumping from an index.
 */
package com.velratro.tmc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.train.bean.CitiesBean;
import com.velratro.tmc.views.PinnedHeaderListView;

import java.util.List;

/**
 * City list grouped by the first letter of the pinyin, with the current letter pinned on top.
 */
public class CityListAdapter_pinned extends BaseAdapter implements AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {

    private final LayoutInflater mInflater;
    private List<CitiesBean.CityBean> list;
    private final boolean isMutiChose;

    public CityListAdapter_pinned(Context context, List<CitiesBean.CityBean> list, boolean isMutiChose) {
        this.list = list;
        this.isMutiChose = isMutiChose;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The new list replaces the old reference and every row is redrawn. A null list is allowed and
     * counts as empty in getCount.
     */
    public void refresh(List<CitiesBean.CityBean> cityList) {
        this.list = cityList;
        notifyDataSetChanged();
    }

    /**
     * The section letter of a city: the first letter of its sort key, or of its pinyin.
     */
    private static String letter(CitiesBean.CityBean city) {
        // A non-empty sort key h wins; otherwise the full pinyin is used. A null city, or one with
        // both empty, falls to "#". For example, with h empty and fullp "beijing" the letter is
        // "B".
        String key = city == null ? null : (TextUtils.isEmpty(city.getH()) ? city.getFullp() : city.getH());
        return TextUtils.isEmpty(key) ? "#" : key.substring(0, 1).toUpperCase();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_city_list, parent, false);
            holder = new ViewHolder();
            holder.headerView = convertView.findViewById(R.id.city_list_header);
            holder.itemView = convertView.findViewById(R.id.city_list_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A header starts each run of equal letters. Position 0 always has one; after that, a
        // header appears wherever the letter changes. For example, rows with letters A, A, B show
        // headers at positions 0 and 2 only.
        if (position == 0 || !letter(list.get(position)).equals(letter(list.get(position - 1)))) {
            holder.headerView.setVisibility(View.VISIBLE);
            holder.headerView.setText(letter(list.get(position)));
        } else {
            holder.headerView.setVisibility(View.GONE);
        }
        holder.itemView.setText(list.get(position).getName());
        return convertView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView receives the first visible position; any other list leaves
        // the scroll unhandled here.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).controlPinnedHeader(firstVisibleItem);
        }
    }

    /**
     * The list has a header row, so position - 1 is the city at the top: 0 no pinned header, 2
     * the header is being pushed out by the next letter, 1 pinned.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        // List position 5 is city index 4. Position 0 is the header row, which gives -1 and so
        // state 0, as does an empty list.
        int realPosition = position - 1;
        if (realPosition < 0 || getCount() == 0) {
            return 0;
        }
        // When the next city starts a new letter, the state is 2 so the header is pushed out. For
        // example, cities at index 4 "C" and index 5 "D" give 2. The last city has no next one and
        // stays at 1.
        if (realPosition + 1 < getCount()
                && !letter(list.get(realPosition)).equals(letter(list.get(realPosition + 1)))) {
            return 2;
        }
        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // Positions without a city, such as the header row at 0 or anything past the end, leave
        // the header as it is.
        if (position - 1 < 0 || position - 1 >= getCount()) {
            return;
        }
        TextView headerView = header.findViewById(R.id.city_list_header);
        headerView.setText(letter(list.get(position - 1)));
    }

    /**
     * Position of the first city whose letter is section, or -1.
     */
    public int getPositionForSection(char section) {
        // This is a linear scan on the first character. letter() upper-cases it, so section must
        // be an uppercase letter or '#'. For example, 'X' with no X cities returns -1.
        for (int i = 0; i < getCount(); i++) {
            if (letter(list.get(i)).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    private static class ViewHolder {
        TextView headerView;
        TextView itemView;
    }
}
