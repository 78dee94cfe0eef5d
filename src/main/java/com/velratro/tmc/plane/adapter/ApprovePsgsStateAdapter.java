/*
 * Adapts a list of ApproveLevelBean objects to an ExpandableListView: each bean is a group row
 * showing its name, and each entry of its getShenpirens() list is a child row showing that entry's
 * name. The icon and status label on every child come from the parent group's getStatus(), so all
 * children of one group show the same state. Rows are recycled through holder objects kept in each
 * view's tag, and the list passed to the constructor is stored by reference and read on every
 * call.
 */
package com.velratro.tmc.plane.adapter;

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

public class ApprovePsgsStateAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ApproveLevelBean> groupList;

    public ApprovePsgsStateAdapter(Context context, List<ApproveLevelBean> groupList) {
        this.context = context;
        this.groupList = groupList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups instead of throwing.
        return (groupList != null ? groupList.size() : 0);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list or a null group bean yields zero children; otherwise the count is the size
        // of that group's getShenpirens() list.
        return (groupList != null && groupList.get(groupPosition) != null ? groupList.get(groupPosition).getShenpirens().size() : 0);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition).getShenpirens().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids; with hasStableIds returning false the list does not rely on
        // them staying the same across data changes.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder;
        // A fresh row is inflated and its subviews looked up once; a recycled convertView reuses
        // the holder stored in its tag instead.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_approve_persion, parent, false);
            groupHolder = new GroupViewHolder();
            groupHolder.tvGroupLevel = (TextView) convertView.findViewById(R.id.item_group_level);
            groupHolder.tvGroupDeptname = (TextView) convertView.findViewById(R.id.item_group_deptname);
            groupHolder.tvGroupApprove = (TextView) convertView.findViewById(R.id.item_group_approve);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder) convertView.getTag();
        }
        ApproveLevelBean groupBean = groupList.get(groupPosition);
        // Only the level text is filled; a null group bean leaves whatever text the recycled row
        // last showed.
        if (groupBean != null) {
            groupHolder.tvGroupLevel.setText(groupBean.getName());
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_child_approve_persion_old, parent, false);
            childHolder = new ChildViewHolder();
            childHolder.ivChildApproveIcon = (ImageView) convertView.findViewById(R.id.item_child_pass_iv);
            childHolder.tvChildName = (TextView) convertView.findViewById(R.id.item_child_name);
            childHolder.tvChildApproveStatus = (TextView) convertView.findViewById(R.id.item_child_approve);
            childHolder.tvChildPhone = (TextView) convertView.findViewById(R.id.item_child_phone);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }

        ApproveLevelBean.ShenpirensBean childBean = groupList.get(groupPosition).getShenpirens().get(childPosition);
        if (childBean != null) {
            childHolder.tvChildName.setText(childBean.getName());
            // Status is read from the group, not from the child bean, so siblings always share it.
            int status = groupList.get(groupPosition).getStatus();
            String str = null;
            // Statuses 1 and 2 set the same icon and differ only in the label; any other value
            // leaves str null, so the label is cleared while the icon keeps whatever the recycled
            // row last had.
            if (status == 0) {
                childHolder.ivChildApproveIcon.setImageResource(R.mipmap.public_status_unapprove_icon);
                str = "未审批";
            } else if (status == 1) {
                childHolder.ivChildApproveIcon.setImageResource(R.mipmap.public_status_approve_icon);
                str = "审批通过";
            } else if (status == 2) {
                childHolder.ivChildApproveIcon.setImageResource(R.mipmap.public_status_approve_icon);
                str = "审批否决";
            }
            childHolder.tvChildApproveStatus.setText(str);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means the list does not treat child rows as selectable items.
        return false;
    }

    class GroupViewHolder {
        TextView tvGroupLevel, tvGroupDeptname, tvGroupApprove;
    }

    class ChildViewHolder {
        ImageView ivChildApproveIcon;
        TextView tvChildName, tvChildPhone, tvChildApproveStatus;
    }
}
