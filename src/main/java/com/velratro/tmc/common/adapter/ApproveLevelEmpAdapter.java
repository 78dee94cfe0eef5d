/*
 * The adapter holds the caller's list itself, not a copy, so the caller flips a flow's checked
 * flag in that list and refreshes. Each group row binds the flow's name and a check image picked
 * from isChecked(). Each child row binds one approver's level, name and mobile, hiding the divider
 * under the last child. Ids are plain positions and are declared unstable, and approver rows
 * cannot be selected.
 */
package com.velratro.tmc.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.common.bean.ApproveLevelEmpBean;
import com.velratro.tmc.train.bean.ApproveLevelBean;

import java.util.List;

/**
 * The approval flows an employee can be given: each group is a flow with its check mark, its
 * children the flow's approvers with their level. Tapping the check mark reports the group's
 * position; the caller changes the checked state and refreshes.
 */
public class ApproveLevelEmpAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * A null list counts as zero groups in getGroupCount.
     */
    private List<ApproveLevelEmpBean.ListBean> list;
    private LayoutInflater inflater;
    /**
     * May stay unset; tapping a check mark then does nothing.
     */
    private OnCheckedClickListener listener;

    public ApproveLevelEmpAdapter(Context context, List<ApproveLevelEmpBean.ListBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnCheckedClickListener(OnCheckedClickListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedClickListener {
        void checkedClick(int position);
    }

    /**
     * May return null, which getChildrenCount counts as zero children.
     */
    private List<ApproveLevelBean.ShenpirensBean> children(int groupPosition) {
        return list.get(groupPosition).getShenpirens();
    }

    @Override
    public int getGroupCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ApproveLevelBean.ShenpirensBean> children = children(groupPosition);
        return children != null ? children.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, which is why hasStableIds returns false.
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
        // A new row is inflated only when there is no view to reuse; its holder rides in the tag
        // so a reused row skips the lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.item_approve_group, viewGroup, false);
            holder = new GroupViewHolder();
            holder.tvName = view.findViewById(R.id.approve_group_deptname);
            holder.ivChecked = view.findViewById(R.id.approve_group_check_iv);
            view.setTag(holder);
        } else {
            holder = (GroupViewHolder) view.getTag();
        }
        ApproveLevelEmpBean.ListBean bean = list.get(groupPosition);
        holder.tvName.setText(bean.getName());
        // The image is chosen again on every bind, so after the caller flips isChecked and
        // refreshes, the row shows the new state.
        holder.ivChecked.setImageResource(bean.isChecked() ? R.drawable.btn_checked_new_img : R.drawable.btn_default_new_img);
        // The listener is set again on every bind, so a reused row reports the group it shows now,
        // not the one it was built for.
        holder.ivChecked.setOnClickListener(v -> {
            if (listener != null) listener.checkedClick(groupPosition);
        });
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        ChildViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_approve_child_new, viewGroup, false);
            holder = new ChildViewHolder();
            holder.tvLevel = view.findViewById(R.id.approve_child_level);
            holder.tvName = view.findViewById(R.id.approve_child_persion_name);
            holder.tvPhone = view.findViewById(R.id.approve_child_phone);
            holder.divider = view.findViewById(R.id.divider);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }
        ApproveLevelBean.ShenpirensBean child = children(groupPosition).get(childPosition);
        holder.tvLevel.setText(String.valueOf(child.getLevel()));
        holder.tvName.setText(child.getName());
        holder.tvPhone.setText(child.getMobile());
        // Every child row except the last gets a divider, so the group ends without a trailing
        // line.
        holder.divider.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Approver rows are not selectable; only the group's check mark reacts to a tap.
        return false;
    }

    class GroupViewHolder {
        TextView tvName;
        ImageView ivChecked;
    }

    class ChildViewHolder {
        TextView tvLevel;
        TextView tvName;
        TextView tvPhone;
        View divider;
    }
}
