/*
 * Renders a single-choice list of HotelCheckedBean rows, showing each bean's content text. Only
 * the row whose index equals the stored checked position gets a different text color and a visible
 * check icon. The checked index is given at construction and can be moved later through
 * setCheckedPosition, which redraws the list. Rows are recycled through a ViewHolder kept in the
 * view tag.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelCheckedBean;

import java.util.List;

public class DialogListAdapter extends BaseAdapter {
    private Context context;
    private List<HotelCheckedBean> lists;
    /**
     * Index of the checked row; a value that matches no row index, such as -1, leaves every row
     * unchecked.
     */
    private int mPosition;
    private LayoutInflater inflater;

    public DialogListAdapter(Context context, List<HotelCheckedBean> lists, int mPosition) {
        this.context = context;
        this.lists = lists;
        this.mPosition = mPosition;
        inflater = LayoutInflater.from(context);
    }

    public void setCheckedPosition(int mPosition) {
        this.mPosition = mPosition;
        // Without this notification the previously checked row would keep its check icon until it
        // happened to be rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView and getItem are not reached for it.
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_dialog_list_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.item_dialog_name_tv);
            viewHolder.ivCheckedState = (ImageView) convertView.findViewById(R.id.item_dialog_checked_state_iv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        HotelCheckedBean bean = lists.get(position);
        viewHolder.tvContent.setText(bean.getContent());
        // Both branches set the color and the icon visibility, since a recycled row may still
        // carry the checked state of the row it showed before.
        if (position == mPosition) {//已选择状态
            viewHolder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.text_color_d21478));
            viewHolder.ivCheckedState.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_333));
            viewHolder.ivCheckedState.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvContent;
        ImageView ivCheckedState;
    }
}
