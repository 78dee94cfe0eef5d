/*
 * Shows approval levels in an expandable list: each ApproveLevelBean is a group row with its name
 * and a check icon, and each entry of its getShenpirens() list is a child row with a level and a
 * name. The adapter reads the check state but never changes it. A tap on the icon only reports the
 * group position to the registered OnCheckedClickListener. For the icon to change, isCheck must be
 * updated elsewhere and the list redrawn.
 */
package com.velratro.tmc.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.train.bean.ApproveLevelBean;

import java.util.List;

public class ChoseApproveLevelNewAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<ApproveLevelBean> list;
    private LayoutInflater inflater;
    /**
     * Optional; while it is null, taps on the check icon do nothing.
     */
    private OnCheckedClickListener listener;

    public void setOnCheckedClickListener(OnCheckedClickListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedClickListener {
        void onCheckedClick(int groupPosition);
    }

    public ChoseApproveLevelNewAdapter(Context context, List<ApproveLevelBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public List<ApproveLevelBean> getList() {
        return list;
    }

    /**
     * Only replaces the reference. Rows are redrawn from the new list when notifyDataSetChanged is
     * called.
     */
    public void setList(List<ApproveLevelBean> list) {
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups, so the list view requests no group or child rows.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list != null ? list.get(groupPosition).getShenpirens().size() : 0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getShenpirens().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they shift when the list changes; that is why hasStableIds
        // reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_approve_group, viewGroup, false);
            holder = new GroupViewHolder();
            holder.tvDeptname = (TextView) view.findViewById(R.id.approve_group_deptname);
            holder.ivChecked = (ImageView) view.findViewById(R.id.approve_group_check_iv);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }

        if (list == null || list.size() <= 0) return view;

        holder.tvDeptname.setText(list.get(groupPosition).getName());
        if (list.get(groupPosition).isCheck()) {
            holder.ivChecked.setImageResource(R.drawable.btn_checked_new_img);
        } else {
            holder.ivChecked.setImageResource(R.drawable.btn_default_new_img);
        }

        // The listener is set again on every bind because convertView is recycled across groups. A
        // view first shown for group 0 and reused for group 3 must report 3, which the freshly
        // captured groupPosition ensures.
        holder.ivChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCheckedClick(groupPosition);
            }
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_approve_child_new, viewGroup, false);
            holder = new ChildViewHolder();
            holder.tvLevel = (TextView) view.findViewById(R.id.approve_child_level);
            holder.tvPersionName = (TextView) view.findViewById(R.id.approve_child_persion_name);
            holder.tvPhone = (TextView) view.findViewById(R.id.approve_child_phone);
            holder.shandow = (ImageView) view.findViewById(R.id.shandow);
            holder.divider = view.findViewById(R.id.divider);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }

        if (list == null || list.size() <= 0) return view;

        if (childPosition == list.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Only the first child under a group gets the shadow drawable. Later children get a plain
        // color, so a recycled row that was once first loses its shadow.
        if (childPosition == 0) {
            holder.shandow.setBackground(context.getResources().getDrawable(R.drawable.shandow));
        } else {
            holder.shandow.setBackgroundColor(context.getResources().getColor(R.color.color_fff));
        }

        List<ApproveLevelBean.ShenpirensBean> children = list.get(groupPosition).getShenpirens();
        if (children == null || children.size() <= 0) return view;
        // Concatenating with an empty string hands setText a String, so the level is shown as
        // text.
        holder.tvLevel.setText(children.get(childPosition).getLevel() + "");
        holder.tvPersionName.setText(children.get(childPosition).getName());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows take no selection; only the group's check icon reacts to taps.
        return false;
    }

    class GroupViewHolder {
        TextView tvDeptname;
        ImageView ivChecked;
    }

    class ChildViewHolder {
        TextView tvLevel;
        TextView tvPersionName;
        TextView tvPhone;
        View divider;
        ImageView shandow;
    }
}
