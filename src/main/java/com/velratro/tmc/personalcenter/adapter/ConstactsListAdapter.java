/*
 * Lists saved contacts with name, certificate number and mobile, optionally with a selection icon.
 * Rows are recycled through a ViewHolder kept in the view tag, and each bind reads the ListBean at
 * that position. The constructor flag fixes whether the icon column shows. Which icon shows
 * follows each bean's checked state, so toggling a bean and calling notifyDataSetChanged redraws
 * it.
 */
package com.velratro.tmc.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.personalcenter.bean.ConstactsListBean;

import java.util.List;

/**
 * 常用联系人列表数据适配器
 */

public class ConstactsListAdapter extends BaseAdapter {


    private Context context;
    private List<ConstactsListBean.ListBean> lists;
    private LayoutInflater inflater;
    /**
     * Set once at construction, and the class offers no setter, so switching modes needs a new
     * adapter.
     */
    private boolean isShowChecked;

    public ConstactsListAdapter(Context context, List<ConstactsListBean.ListBean> lists, boolean isShowChecked) {
        this.context = context;
        this.lists = lists;
        this.isShowChecked = isShowChecked;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list; an index past the end still throws from List.get.
        return lists != null ? lists.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_constacts_list, parent, false);
            holder = new ViewHolder();
            holder.tvConstactsName = (TextView) convertView.findViewById(R.id.item_constacts_list_tv_constacts_name);
            holder.tvConstactsId = (TextView) convertView.findViewById(R.id.item_constacts_list_tv_constacts_id);
            holder.tvConstactsTel = (TextView) convertView.findViewById(R.id.item_constacts_list_tv_constacts_tel);
            holder.ivCheck = (ImageView) convertView.findViewById(R.id.contacts_psg_sub_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ConstactsListBean.ListBean bean = lists.get(position);
        holder.tvConstactsName.setText(bean.getUsername());
        holder.tvConstactsId.setText(bean.getCertno());
        holder.tvConstactsTel.setText(bean.getMobile());

        // Both branches set visibility, and the checked branch sets the image too, so a recycled
        // row never keeps the icon state of the row it showed last.
        if (isShowChecked) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            if (lists.get(position).isChecked()) {
                holder.ivCheck.setImageResource(R.mipmap.article_selected_icon);
            } else {
                holder.ivCheck.setImageResource(R.mipmap.icon_default_state);
            }
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the four row views; one is created per inflated row.
     */
    class ViewHolder {
        private TextView tvConstactsName;
        private TextView tvConstactsId;
        private TextView tvConstactsTel;
        private ImageView ivCheck;
    }
}
