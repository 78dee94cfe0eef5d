/*
 * Shows approvers grouped by approval level in an expandable list, backed by a map from level
 * number to the ApprovedReq entries at that level. Group position n reads map key n + 1, so the
 * keys are expected to run 1, 2, 3 and so on without gaps. Group rows show a level label built
 * from the level number, and child rows show each approver's name and mobile number.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.common.bean.newModel.ApprovedReq;
import com.velratro.tmc.utils.TimeUtils;

import java.util.List;
import java.util.Map;

public class HotelConfirmPersionStateAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    private Map<Integer, List<ApprovedReq>> groupList;

    public HotelConfirmPersionStateAdapter(Context context, Map<Integer, List<ApprovedReq>> groupList) {
        this.context = context;
        this.groupList = groupList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groupList != null ? groupList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        // A missing level key counts as zero children instead of failing.
        if (groupList != null && groupList.size() > 0 && groupList.get(groupPosition + 1) != null)
            count = groupList.get(groupPosition + 1).size();
        return count;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Keys start at 1, so group 0 is level 1; a gap in the keys makes this return null.
        return groupList.get(groupPosition + 1);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition + 1).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The id is the level key itself, not the group position.
        return groupPosition + 1;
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
        GroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_approve_persion_new_ui, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvGroupLevel = (TextView) convertView.findViewById(R.id.item_group_level);
            groupViewHolder.tvGroupDeptname = (TextView) convertView.findViewById(R.id.item_group_deptname);
            groupViewHolder.tvGroupApprove = (TextView) convertView.findViewById(R.id.item_group_approve);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }


        // For an empty or missing level the label is not set, so a recycled view keeps the text of
        // the group it showed before.
        List<ApprovedReq> approves = groupList.get(groupPosition + 1);
        if (approves != null && approves.size() > 0) {
            String levelText = null;
            // The loop matches only i equal to groupPosition + 1, so the label uses the level
            // number; group 1 gets the label for level 2. If groupPosition + 1 exceeds the map
            // size, levelText stays null.
            for (int i = 1; i <= this.groupList.size(); i++) {
                if (groupPosition + 1 == i) {
                    levelText = "第" + TimeUtils.numberUtil(i) + "级审批";
                }
            }
            groupViewHolder.tvGroupLevel.setText(levelText);
        }
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_child_approve_persion_old_new_ui, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.ivChildApproveIcon = (ImageView) convertView.findViewById(R.id.item_child_pass_iv);
            childViewHolder.tvChildName = (TextView) convertView.findViewById(R.id.item_child_name);
            childViewHolder.tvChildApproveStatus = (TextView) convertView.findViewById(R.id.item_child_approve);
            childViewHolder.tvChildPhone = (TextView) convertView.findViewById(R.id.item_child_phone);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Would throw for a missing level key, but getChildrenCount reports zero children for such
        // a level, so no child is requested.
        ApprovedReq approvedReq = groupList.get(groupPosition + 1).get(childPosition);
        // A null entry leaves the name and phone of a recycled row unchanged.
        if (approvedReq != null) {
            childViewHolder.tvChildName.setText(approvedReq.getUserName());
            childViewHolder.tvChildPhone.setText(approvedReq.getMobile());
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are display only and cannot be selected.
        return false;
    }

    class GroupViewHolder {
        TextView tvGroupLevel;
        TextView tvGroupDeptname;
        TextView tvGroupApprove;
    }

    class ChildViewHolder {
        TextView tvChildName;
        TextView tvChildPhone;
        TextView tvChildApproveStatus;
        ImageView ivChildApproveIcon;
    }

}
