/*
 * Feeds a PinnedHeaderListView with countries grouped by their letter field. It shows an inline
 * letter header on the first row of each group and drives a floating header that follows
 * scrolling. getView and needTitle decide the inline headers by comparing each row's letter with
 * the previous row's. onScroll forwards the first visible item to the list, which then calls
 * getPinnedHeaderState and configurePinnedHeader. Both of those subtract one from the position, so
 * list position 1 maps to data row 0.
 */
package com.velratro.tmc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.common.bean.County;
import com.velratro.tmc.views.PinnedHeaderListView;

import java.util.List;

import net.my.lib.util.StringUtil;

/***
 * 带字母悬停头部的国家列表adapter
 */
public class CityListAdapterPinnedForCounty extends BaseAdapter implements AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {

    private LayoutInflater mInflater;
    private List<County> list;
    private boolean isMutiChose = false;

    public CityListAdapterPinnedForCounty(Context context, List<County> list, boolean isMutiChose) {
        this.list = list;
        this.isMutiChose = isMutiChose;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the passed list itself as the backing data and redraws with it.
     */
    public void refresh(List<County> cityList) {
        this.list = cityList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Inflates the three views and caches them in a ViewHolder only for new rows; recycled
        // rows get them back through the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_city_list, parent, false);

            TextView titleView = (TextView) convertView
                    .findViewById(R.id.city_list_header);
            TextView contentView = (TextView) convertView
                    .findViewById(R.id.city_list_item);
            ImageView iv = (ImageView) convertView
                    .findViewById(R.id.item_psg_sub_check);
            holder = new ViewHolder(titleView, contentView, iv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set on both branches because a recycled row may still show a header from
        // an earlier position.
        if (needTitle(position)) {
            holder.headerView.setVisibility(View.VISIBLE);
            holder.headerView.setText(list.get(position).getLetter());
        } else {
            holder.headerView.setVisibility(View.GONE);
        }
        County city = list.get(position);
        // Rows without a country code show only the Chinese name; otherwise the name and code are
        // joined, e.g. a name X with code FR gives X/FR.
        if (StringUtil.isNullOrEmpty(city.getCountryCode())) {
            holder.itemView.setText(city.getCountryNameCn());
        } else {
            holder.itemView.setText(new StringBuilder(city.getCountryNameCn()).append("/").append(city.getCountryCode()).toString());
        }
        return convertView;
    }

    /**
     * 是否需要show头标签
     */
    private boolean needTitle(int position) {
        // Row 0 always starts a group. For later rows, a header appears only when both rows and
        // both letters are non-null and the letters differ, e.g. letters A, A, B give headers at
        // rows 0 and 2.
        if (position == 0) {
            return true;
        }
        if (position < 0) {
            return false;
        }
        County thisCity = list.get(position);
        County preCity = list.get(position - 1);
        if (null != thisCity && null != preCity) {
            String thisFirstName = thisCity.getLetter();
            String preFirstName = preCity.getLetter();
            if (null != preFirstName && null != thisFirstName) {
                if (!thisFirstName.equals(preFirstName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).controlPinnedHeader(firstVisibleItem);
        }
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // Position 3 reads data rows 2 and 3: if their letters differ it returns 2, otherwise 1.
        // Position 0, or an empty list, returns 0. The last data row never returns 2 because it
        // has no next row.
        int realPosition = position - 1;
        if (realPosition < 0 || getCount() == 0) {
            return 0;
        }
        if (realPosition + 1 < getCount() && isMove(realPosition)) {
            return 2;
        }

        return 1;
    }

    /**
     * Uses the same null-tolerant letter comparison as needTitle, but against the following row;
     * the caller keeps position + 1 in range.
     */
    private boolean isMove(int position) {
        County thisCity = list.get(position);
        County nextCity = list.get(position + 1);
        if (null != thisCity && null != nextCity) {
            String thisFirstName = thisCity.getLetter();
            String nextFirstName = nextCity.getLetter();
            if (null != thisFirstName && null != nextFirstName) {
                if (!thisFirstName.equals(nextFirstName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // Applies the same one-row shift as getPinnedHeaderState; an empty letter leaves the
        // header text as it was.
        String letter = list.get(position - 1).getLetter();
        if (!TextUtils.isEmpty(letter)) {
            TextView headerView = (TextView) header
                    .findViewById(R.id.city_list_header);
            headerView.setText(letter);
        }
    }

    /**
     * Linear scan returning the first row whose letter starts with the character whose code equals
     * section, e.g. section 66 ('B') finds the first B row. Returns -1 when none match. charAt(0)
     * needs each scanned letter to be non-empty.
     */
    public int getPositionForSection(int section) {

        for (int i = 0; i < getCount(); i++) {
            County thisCity = list.get(i);
            char firstChar = thisCity.getLetter().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    private static class ViewHolder {
        public TextView headerView;
        public TextView itemView;
        public ImageView iv;

        public ViewHolder(TextView headerView, TextView itemView, ImageView iv) {
            this.headerView = headerView;
            this.itemView = itemView;
            this.iv = iv;
        }

    }

}
