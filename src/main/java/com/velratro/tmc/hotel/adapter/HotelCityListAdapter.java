/*
 * Backs a letter-sectioned city list whose section header stays pinned at the top while scrolling.
 * Each row shows the city name and, when it starts a new letter group, a header with that letter.
 * In multi-choice mode a row also shows a check icon taken from the bean's check flag. Scroll
 * events go to a PinnedHeaderListView, which calls getPinnedHeaderState and configurePinnedHeader
 * for the header state and text; both treat the position as one past the list index.
 * getPositionForSection finds the first row of a letter for index jumps.
 */
package com.velratro.tmc.hotel.adapter;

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
import com.velratro.tmc.hotel.bean.HotelNewCityBean;
import com.velratro.tmc.views.PinnedHeaderListView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HotelCityListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {

    private LayoutInflater mInflater;
    private List<HotelNewCityBean.CityListBean> list;
    /**
     * Fixed at construction; it decides for every row whether the check icon is shown.
     */
    private boolean isMutiChose = false;

    public HotelCityListAdapter(Context ctx, List<HotelNewCityBean.CityListBean> list, boolean isMutiChose) {
        this.list = list;
        this.isMutiChose = isMutiChose;
        mInflater = LayoutInflater.from(ctx);
    }

    /**
     * 替换新的数据源
     * adapter 维护新的数据源
     * 刷新界面
     *
     * @param newlist
     */
    public void refresh(List<HotelNewCityBean.CityListBean> newlist) {
        this.list = newlist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
            TextView headerView = (TextView) convertView.findViewById(R.id.city_list_header);
            TextView itemView = (TextView) convertView.findViewById(R.id.city_list_item);
            ImageView iv = (ImageView) convertView.findViewById(R.id.item_psg_sub_check);
            holder = new ViewHolder(headerView, itemView, iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Header visibility is set both ways because a recycled row may have shown a header
        // before.
        if (needTitle(position)) {
            holder.headerView.setVisibility(View.VISIBLE);
            holder.headerView.setText(list.get(position).getLetter());
        } else {
            holder.headerView.setVisibility(View.GONE);
        }
        holder.itemView.setText(list.get(position).getNameCn());
        if (isMutiChose) {
            holder.iv.setVisibility(View.VISIBLE);
            if (list.get(position).isCheck()) {
                holder.iv.setImageResource(R.mipmap.article_selected_icon);
            } else {
                holder.iv.setImageResource(R.mipmap.icon_default_state);
            }
        } else {
            holder.iv.setVisibility(View.GONE);
        }
        return convertView;
    }

    private static class ViewHolder {

        public ViewHolder(TextView headerView, TextView itemView, ImageView iv) {
            this.headerView = headerView;
            this.itemView = itemView;
            this.iv = iv;
        }

        public TextView headerView;
        public TextView itemView;
        public ImageView iv;
    }

    /**
     * A row gets a header when it is first or when its letter differs from the previous row's;
     * letters A, A, B give headers at rows 0 and 2. A null bean or null letter on either side
     * yields no header.
     */
    private boolean needTitle(int position) {
        // Returning early for row 0 keeps the lookup of the previous row from reading index -1.
        if (position == 0) {
            return true;
        }
        if (position < 0) {
            return false;
        }

        HotelNewCityBean.CityListBean bean = list.get(position);
        HotelNewCityBean.CityListBean preItem = list.get(position - 1);
        if (null != bean && null != preItem) {
            String letters = bean.getLetter();
            String preLetters = preItem.getLetter();

            if (null != preLetters && null != letters) {
                if (!letters.equals(preLetters)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView receives the first visible position; other list views ignore
        // the event.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).controlPinnedHeader(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public int getPinnedHeaderState(int position) {
        // The list position is one past the data index, so position 1 reads row 0.
        int realPosition = position - 1;
        // 0 is returned for an empty list or when the position is below 1.
        if (getCount() == 0 || realPosition < 0) {
            return 0;
        }
        // The header should get pushed up if the top item shown
        // is the last item in a section for a particular letter.
        if (realPosition + 1 < getCount() && isMove(realPosition)) {
            return 2;
        }

        return 1;
    }

    /**
     * True when this row and the next have different non-null letters; the caller ensures position
     * + 1 is within the list.
     */
    private boolean isMove(int position) {
        HotelNewCityBean.CityListBean bean = list.get(position);
        HotelNewCityBean.CityListBean nextItem = list.get(position + 1);
        if (null != bean && null != nextItem) {
            String letters = bean.getLetter();
            String nextLetters = nextItem.getLetter();
            if (letters != null && nextLetters != null) {
                if (!letters.equals(nextLetters)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // Uses the same one-off mapping as getPinnedHeaderState, so position must be at least 1;
        // an empty letter leaves the header text as it was.
        String title = list.get(position - 1).getLetter();
        if (!TextUtils.isEmpty(title)) {
            TextView tv = (TextView) header.findViewById(R.id.city_list_header);
            tv.setText(title);
        }

    }

    /**
     * section is compared with the first character of each letter as a char code, so passing 'B'
     * with letters A, A, B returns 2; -1 means no row's letter starts with it.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < this.getCount(); i++) {
            String sortStr = list.get(i).getLetter();
            if (StringUtils.isNotEmpty(sortStr) && sortStr.charAt(0) == section) {
                return i;
            }
        }

        return -1;
    }

}
