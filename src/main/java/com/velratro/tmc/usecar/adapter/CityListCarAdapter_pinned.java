/*
 * Shows a city list grouped by each city's getH value. A header text is shown above the first row
 * of each group, and a pinned header stays at the top of a PinnedHeaderListView. getView decides
 * header visibility through needTitle and, in multi-choice mode, shows a checked or unchecked
 * icon. onScroll passes the first visible position to the list view, which then calls
 * getPinnedHeaderState and configurePinnedHeader. Both of those methods read the item at position
 * - 1.
 */
package com.velratro.tmc.usecar.adapter;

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
import com.velratro.tmc.usecar.bean.CarCitiesBean;
import com.velratro.tmc.views.PinnedHeaderListView;

import java.util.List;

public class CityListCarAdapter_pinned extends BaseAdapter implements AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {

    private LayoutInflater mInflater;
    private List<CarCitiesBean.CityBean> list;
    /**
     * Set once in the constructor; it decides whether the check icon is visible at all.
     */
    private boolean isMutiChose = false;

    public CityListCarAdapter_pinned(Context context, List<CarCitiesBean.CityBean> list, boolean isMutiChose) {
        this.list = list;
        this.isMutiChose = isMutiChose;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and redraws; the adapter keeps the caller's list rather than a
     * copy of its own.
     */
    public void refresh(List<CarCitiesBean.CityBean> list) {
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows are inflated with the parent only for layout params and tagged with their
        // holder; recycled rows reuse that holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_city_list, parent, false);
            TextView headerView = (TextView) convertView.findViewById(R.id.city_list_header);
            TextView itemView = (TextView) convertView.findViewById(R.id.city_list_item);
            ImageView iv_select = (ImageView) convertView.findViewById(R.id.item_psg_sub_check);
            holder = new ViewHolder(headerView, itemView, iv_select);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every branch sets visibility, so a recycled row never keeps a header from the position
        // it showed before.
        if (needTitle(position)) {
            holder.headerView.setVisibility(View.VISIBLE);
            holder.headerView.setText(list.get(position).getH());
        } else {
            holder.headerView.setVisibility(View.GONE);
        }
        holder.itemView.setText(list.get(position).getName());
        if (isMutiChose) {
            holder.iv.setVisibility(View.VISIBLE);
            if (list.get(position).isCheck()) {
                holder.iv.setImageResource(R.mipmap.article_selected_icon);
            } else {
                holder.iv.setImageResource(R.mipmap.article_noselect_icon);
            }
        } else {
            holder.iv.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Position 0 always starts a group. Later rows start one only when both neighbours and both
     * getH values are non-null and differ. For getH values A, A, B, positions 0 and 2 show
     * headers.
     */
    private boolean needTitle(int position) {
        if (position == 0) {
            return true;
        }
        if (position < 0) {
            return false;
        }
        CarCitiesBean.CityBean holder = list.get(position);
        CarCitiesBean.CityBean fontholder = list.get(position - 1);
        if (holder != null && fontholder != null) {
            final String cur = holder.getH();
            final String pre = fontholder.getH();
            if (pre == null || cur == null) {
                return false;
            }
            return !cur.equals(pre);
        } else {
            return false;
        }
    }

    @Override
    public void configurePinnedHeader(View v, int position, int alpha) {
        // Reading position - 1 means the position passed in must be at least 1. An empty title
        // leaves the header's previous text in place.
        String title = list.get(position - 1).getH();// 重要！--由于header需要比当前的item提前一个，所以这里position-1
        if (!TextUtils.isEmpty(title)) {
            ((TextView) v.findViewById(R.id.city_list_header)).setText(title);
        }
    }

    /**
     * Stored as the row's tag so findViewById runs once per inflated row.
     */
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


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView is told about the scroll; any other list view ignores it.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).controlPinnedHeader(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {

    }

    /**
     * Returns 0 when position is 0 or the list is empty, and 2 when the item at position - 1 ends
     * its group and another item follows. Otherwise it returns 1. With getH values A, A, B and
     * position 2, realPosition is 1, and isMove(1) compares A with B, so the result is 2.
     */
    @Override
    public int getPinnedHeaderState(int position) {
        int realPosition = position - 1;
        if (realPosition < 0 || getCount() == 0) {
            return 0;
        }
        if (realPosition + 1 < getCount() && isMove(realPosition)) {
            return 2;// 如果下一个position和当前position不一样，则说明当前view即将离开界面顶端，头部需要执行移动动画
        }
        return 1;// 头部view正常展示
    }

    /**
     * Compares the item with the next one, using the same null rules as needTitle. The caller's
     * bound check keeps position + 1 inside the list.
     */
    private boolean isMove(int position) {
        CarCitiesBean.CityBean holder = list.get(position);
        CarCitiesBean.CityBean fontholder = list.get(position + 1);// 注意这里是用当前position的下一个position
        if (holder != null && fontholder != null) {
            final String cur = holder.getH();
            final String pre = fontholder.getH();
            if (pre == null || cur == null) {
                return false;
            }
            return !cur.equals(pre);
        } else {
            return false;
        }


    }

    // 返回首字母为section的分类首次出现的位置
    public int getPositionForSection(int section) {
        // The section is compared as a character code against the first character of each getH.
        // For example, 'B' on A, A, B gives 2, and -1 means no match. Every getH must be
        // non-empty.
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getH().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
