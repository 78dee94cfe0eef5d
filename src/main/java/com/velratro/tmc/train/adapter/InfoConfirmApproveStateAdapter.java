/*
 * Maps expandable-list positions onto a map keyed by level from 1: group position p reads key p +
 * 1, so the keys must run 1 to n without gaps for each group to find its list. Every row shows a
 * pending state: groups read "待审批", and children read "未审批" with the unapproved icon, whatever the
 * approvers did. Only the name and mobile of each approver are read, and no row is selectable.
 */
package com.velratro.tmc.train.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.train.bean.ApproveLevelBean;
import com.velratro.tmc.utils.TimeUtils;

import java.util.List;
import java.util.Map;

/**
 * Approvers of the chosen approval rule on an order check page, grouped by level (keys 1, 2, ...):
 * each group is a level, its children the approvers of that level with their phones.
 */
public class InfoConfirmApproveStateAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater inflater;
    /**
     * May be null; getGroupCount then returns 0, so the other lookups are never reached with it.
     */
    private final Map<Integer, List<ApproveLevelBean.ShenpirensBean>> groupList;

    public InfoConfirmApproveStateAdapter(Context context, Map<Integer, List<ApproveLevelBean.ShenpirensBean>> groupList) {
        this.groupList = groupList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groupList != null ? groupList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For map keys {1, 2}, group 0 reads key 1 and group 1 reads key 2; a missing key counts
        // as no children.
        List<ApproveLevelBean.ShenpirensBean> list = groupList.get(groupPosition + 1);
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition + 1);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition + 1).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id equals the level key.
        return groupPosition + 1;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are derived from positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and both texts are set on every bind, so no earlier level's
        // text is left behind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_approve_persion, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_group_level)).setText("第" + TimeUtils.numberUtil(groupPosition + 1) + "级审批");
        ((TextView) convertView.findViewById(R.id.item_group_approve)).setText("待审批");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_child_approve_persion_old, parent, false);
        }
        // Uses the same +1 offset as getChildrenCount.
        ApproveLevelBean.ShenpirensBean bean = groupList.get(groupPosition + 1).get(childPosition);
        ((TextView) convertView.findViewById(R.id.item_child_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.item_child_phone)).setText(bean.getMobile());
        ((TextView) convertView.findViewById(R.id.item_child_approve)).setText("未审批");
        ((ImageView) convertView.findViewById(R.id.item_child_pass_iv)).setImageResource(R.mipmap.public_status_unapprove_icon);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
