/*
 * A BaseAdapter over a list of UserBean held by reference, where each row uses the same contacts
 * layout as the employee picker. The check icon is always drawn checked, because every row here
 * has already been picked. Edit taps go to one OnEditClickListener along with the row position,
 * which also serves as the item id. The adapter only reads the list; removals happen in the
 * caller's list, followed by notifyDataSetChanged.
 */
package com.velratro.tmc.common.adapter;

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
 * The people picked so far, in the sheet over a person picker: name, certificate number, phone
 * and department of each; users who may edit employees (addempflage "1") get an edit button that
 * reports the row's position. Tapping a row (handled by the list) takes the person out.
 */
public class PsgChosedListViewAdapter extends BaseAdapter {

    private Context context;
    private List<UserBean> lists;
    private LayoutInflater inflater;
    private OnEditClickListener listener;

    public PsgChosedListViewAdapter(Context context, List<UserBean> lists) {
        this.context = context;
        // The list is kept and not copied, so the caller's additions and removals appear after
        // notifyDataSetChanged.
        this.lists = lists;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnEditClickListener(OnEditClickListener listener) {
        this.listener = listener;
    }

    public interface OnEditClickListener {
        void editClick(int position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView index the list directly, so they are
        // only reached for positions below this count.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change after a removal: once row 0 is removed, the
        // person formerly at 1 gets id 0.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The layout is inflated only for a new row, and its views are cached in the tag
            // holder for reuse.
            convertView = inflater.inflate(R.layout.item_constacts_list, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.item_constacts_list_tv_constacts_name);
            holder.tvId = convertView.findViewById(R.id.item_constacts_list_tv_constacts_id);
            holder.tvTel = convertView.findViewById(R.id.item_constacts_list_tv_constacts_tel);
            holder.tvDeptname = convertView.findViewById(R.id.constacts_deptname_tv);
            holder.ivCheck = convertView.findViewById(R.id.contacts_psg_sub_check);
            holder.ivEdit = convertView.findViewById(R.id.constacts_edit_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserBean bean = lists.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvId.setText(bean.getCertno());
        holder.tvTel.setText(bean.getMobile());
        holder.tvDeptname.setText(bean.getDeptname());
        // The checked icon is fixed, but it is still set on every bind because the layout is
        // shared with the picker rows.
        holder.ivCheck.setImageResource(R.drawable.checked_state_with_corner_icon);
        // The stored user is read from SpUtil on every bind. With no stored user, or an
        // addempflage other than "1", the edit button is hidden.
        UserBean user = SpUtil.getObject(context, UserBean.class);
        holder.ivEdit.setVisibility(user != null && "1".equals(user.getAddempflage()) ? View.VISIBLE : View.GONE);
        holder.ivEdit.setOnClickListener(v -> {
            // The position is the final parameter captured at bind time. Because the listener is
            // replaced on each bind, a recycled row reports its new position.
            if (listener != null) listener.editClick(position);
        });
        return convertView;
    }

    class ViewHolder {
        TextView tvName;
        TextView tvId;
        TextView tvTel;
        TextView tvDeptname;
        ImageView ivCheck;
        ImageView ivEdit;
    }
}
