/*
 * Builds on RelatedEmployeeAdapter's mixed list. Department rows stay with the parent's getView,
 * and this class draws only employee rows, using the contacts row layout. For those rows it gets
 * the UserBean from the parent's getItem and the employee's index from getItemId. The edit
 * callback therefore reports what getItemId returns, not the list position. Whether the edit
 * button shows is decided on each bind from the UserBean stored through SpUtil.
 */
package com.velratro.tmc.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.common.bean.PassengerNewBean;
import com.velratro.tmc.personalcenter.adapter.RelatedEmployeeAdapter;
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.SpUtil;

import java.util.List;

/**
 * The traveller picker's list: the departments of the level shown (as in RelatedEmployeeAdapter),
 * then its employees with their check mark and, for users who may edit employees
 * (addempflage "1"), an edit button that reports the employee's index.
 */
public class PassengerNewAdapter extends RelatedEmployeeAdapter {

    /**
     * This field serves the SpUtil lookup in getView.
     */
    private Context context;
    private LayoutInflater inflater;
    private OnPassengerEditListener listener;

    public PassengerNewAdapter(Context context, List<PassengerNewBean.ListBean> lists) {
        super(context, lists);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnPassengerEditListener(OnPassengerEditListener listener) {
        this.listener = listener;
    }

    public interface OnPassengerEditListener {
        void onEditInfo(int position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Department rows are drawn entirely by the parent.
        if (getItemViewType(position) == LIST_TYPE_DEPT) {
            return super.getView(position, convertView, parent);
        }
        ViewHolder holder;
        // A new row inflates the layout and caches its views in a tag holder, while a recycled row
        // reuses that holder. Every field below is therefore set on each bind, so nothing from the
        // previous employee remains.
        if (convertView == null) {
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
        // The cast relies on the parent answering a UserBean for every position that is not a
        // department row.
        UserBean userBean = (UserBean) getItem(position);
        // The long from getItemId is narrowed to int and captured once per bind. This value, not
        // position, is what onEditInfo receives.
        final int employeeIndex = (int) getItemId(position);
        holder.tvName.setText(userBean.getName());
        holder.tvId.setText(userBean.getCertno());
        holder.tvTel.setText(userBean.getMobile());
        holder.tvDeptname.setText(userBean.getDeptname());
        holder.ivCheck.setImageResource(userBean.isChecked()
                ? R.drawable.checked_state_with_corner_icon : R.drawable.default_state_with_corner_icon);
        // The stored user is read from SpUtil on every bind. With no stored user, or an
        // addempflage other than "1", the button is hidden.
        UserBean user = SpUtil.getObject(context, UserBean.class);
        holder.ivEdit.setVisibility(user != null && "1".equals(user.getAddempflage()) ? View.VISIBLE : View.GONE);
        // Each bind replaces the click listener, so a recycled row reports its current employee's
        // index.
        holder.ivEdit.setOnClickListener(v -> {
            if (listener != null) listener.onEditInfo(employeeIndex);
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
