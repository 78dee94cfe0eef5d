/*
 * Lists passengers on an order page as recycled rows. Each row shows the name, certificate number,
 * mobile and department, plus a checked or unchecked icon taken from each UserBean. On every bind
 * it also reads the stored user through SpUtil and shows the edit icon only when that user's
 * addempflage is "1". Tapping edit reports the row position to an optional OnContastsEditListener.
 * The click handler reads that field at tap time, so the listener can be set or replaced at any
 * point.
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
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.SpUtil;

import java.util.List;

/**
 * 订单页面常用联系人的适配器
 */

public class OrderConstactsListAdapter extends BaseAdapter {
    private Context context;
    private List<UserBean> lists;
    private LayoutInflater inflater;
    /**
     * Stays null until setOnContastsEditListener is called; edit taps before then do nothing.
     */
    private OnContastsEditListener listener;

    public OrderConstactsListAdapter(Context context, List<UserBean> lists) {
        this.context = context;
        this.lists = lists;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Also takes effect for rows already on screen, since each click handler reads this field when
     * tapped.
     */
    public void setOnContastsEditListener(OnContastsEditListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return lists != null ? lists.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_constacts_list, parent, false);
            holder = new ViewHolder();
            holder.tvConstactsName = (TextView) convertView.findViewById(R.id.item_constacts_list_tv_constacts_name);
            holder.tvConstactsId = (TextView) convertView.findViewById(R.id.item_constacts_list_tv_constacts_id);
            holder.tvConstactsTel = (TextView) convertView.findViewById(R.id.item_constacts_list_tv_constacts_tel);
            holder.ivCheck = (ImageView) convertView.findViewById(R.id.contacts_psg_sub_check);
            holder.ivEdit = (ImageView) convertView.findViewById(R.id.constacts_edit_iv);
            holder.tvConstactDeptname = (TextView) convertView.findViewById(R.id.constacts_deptname_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserBean bean = lists.get(position);
        holder.tvConstactsName.setText(bean.getName());
        String certno = bean.getCertno();
        holder.tvConstactsId.setText(certno);
        holder.tvConstactsTel.setText(bean.getMobile());
        holder.tvConstactDeptname.setText(bean.getDeptname());
        // Both branches set the image, so the icon always matches this bean and not the row's
        // previous occupant.
        if (lists.get(position).isChecked()) {
            holder.ivCheck.setImageResource(R.drawable.checked_state_with_corner_icon);
        } else {
            holder.ivCheck.setImageResource(R.drawable.default_state_with_corner_icon);
        }

        // The stored user is read on every bind. A "1" flag shows the edit icon and any other
        // value hides it. If no user is stored, the visibility is left as the layout or the last
        // binding set it.
        UserBean object = SpUtil.getObject(context, UserBean.class);
        if (object != null) {
            String addempflage = object.getAddempflage();
            if ("1".equals(addempflage)) {
                holder.ivEdit.setVisibility(View.VISIBLE);
            } else {
                holder.ivEdit.setVisibility(View.GONE);
            }
        }


        // A new listener replaces the old one on each bind, so the captured position always
        // belongs to the bean now shown.
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditClick(position);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        private TextView tvConstactsName;
        private TextView tvConstactsId;
        private TextView tvConstactsTel;
        private TextView tvConstactDeptname;
        private ImageView ivCheck;
        private ImageView ivEdit;
    }

    /**
     * 常用联系人编辑的监听事件
     */
    public interface OnContastsEditListener {
        /**
         * Receives the adapter position of the row whose edit icon was tapped; getItem with it
         * returns that UserBean.
         */
        void onEditClick(int position);
    }
}
