/*
 * Shows an order's approvers grouped by approval level in an expandable list, reading a map whose
 * Integer keys are level numbers starting at 1. Each group position p reads key p+1. The group row
 * gets an ordinal label built through TimeUtils.numberUtil and a status icon taken from the first
 * approver of that level. Each child row shows one approver's name, mobile number and status text,
 * with status 0 pending, 1 approved and 2 rejected. Group and child rows are recycled through view
 * holders stored as view tags.
 */
package com.velratro.tmc.approve.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.newbean.OrderApproval;
import com.velratro.tmc.utils.TimeUtils;

import java.util.List;
import java.util.Map;

public class HotelApprovePersionStateAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Keys are 1-based level numbers, while list positions are 0-based, so every lookup below adds
     * 1 to the group position.
     */
    private Map<Integer, List<OrderApproval>> groupList;


    public HotelApprovePersionStateAdapter(Context context, Map<Integer, List<OrderApproval>> lists) {
        this.context = context;
        this.groupList = lists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // One group per map entry; a null map gives an empty list instead of failing.
        return groupList != null ? groupList.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        // A level key absent from the map gives zero children rather than a null dereference.
        if (groupList != null && groupList.get(groupPosition + 1) != null) {
            count = groupList.get(groupPosition + 1).size();
        }
        return count;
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
        // The id is the level key itself, e.g. position 0 gives id 1.
        return groupPosition + 1;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are computed from positions rather than taken from the data, so they are not
        // reported as stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // Views are inflated and looked up only for a fresh row; a recycled row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_approve_persion_order, parent, false);
            holder = new GroupViewHolder();
            holder.tvGroupLevel = (TextView) convertView.findViewById(R.id.item_group_level);
            holder.tvGroupDeptname = (TextView) convertView.findViewById(R.id.item_group_deptname);
            holder.tvGroupApprove = (TextView) convertView.findViewById(R.id.item_group_approve);
            holder.ivApproveState = (ImageView) convertView.findViewById(R.id.item_group_approve_iv);
            holder.ivArrow = (ImageView) convertView.findViewById(R.id.arrow_up_down_iv);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

//      设置第级数字

        List<OrderApproval> orderApprovals = null;
        // For example, group position 2 reads the approvers of level 3.
        orderApprovals = groupList.get(groupPosition + 1);
        String str = null;
        if (orderApprovals != null && orderApprovals.size() > 0) {

            // Group positions run from 0 to size-1, so exactly one i equals groupPosition+1; e.g.
            // position 1 matches i = 2 and labels the second level.
            for (int i = 1; i <= groupList.size(); i++) {
                if ((groupPosition + 1) == i) {
                    str = "第" + TimeUtils.numberUtil(i) + "级审批";
                }
            }
            holder.tvGroupLevel.setText(str);
            // 只看第一个审批人的状态
            for (OrderApproval orderApproval : orderApprovals) {
                // The unconditional break below ends the loop after one pass, so only the first
                // approver's status chooses the icon.
                if (orderApproval.getStatus() == 1) {
//                通过
                    holder.ivApproveState.setVisibility(View.VISIBLE);
                    holder.ivApproveState.setImageResource(R.drawable.approve_pass_status_icon);

                } else if (orderApproval.getStatus() == 2) {
//                拒绝
                    holder.ivApproveState.setVisibility(View.VISIBLE);
                    holder.ivApproveState.setImageResource(R.drawable.approve_refuse_status_icon);
                } else {
                    // The other branches set visibility back to VISIBLE, so a recycled view that
                    // hid the icon shows it again when needed.
                    holder.ivApproveState.setVisibility(View.GONE);
                }
                break;
            }
        }
        // The arrow is reset on every bind, so a recycled row always matches its current expanded
        // state.
        if (isExpanded) {
            holder.ivArrow.setImageResource(R.mipmap.public_arrow_upward_grey_icon);
        } else {
            holder.ivArrow.setImageResource(R.mipmap.public_arrow_downward_grey_icon);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_child_approve_persion_old_order, parent, false);
            holder = new ChildViewHolder();
            holder.tvChildName = (TextView) convertView.findViewById(R.id.item_child_name);
            holder.tvChildApproveStatus = (TextView) convertView.findViewById(R.id.item_child_approve);
            holder.tvChildPhone = (TextView) convertView.findViewById(R.id.item_child_phone);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The child position indexes straight into this level's approver list.
        OrderApproval orderApproval = groupList.get(groupPosition + 1).get(childPosition);
        if (orderApproval != null) {
            holder.tvChildName.setText(orderApproval.getUserName());
            holder.tvChildPhone.setText(orderApproval.getMobile());
            String str = null;
            // A status other than 0, 1 or 2 leaves str null, which clears the text of a recycled
            // row.
            if (orderApproval.getStatus() == 0) {
                str = "待审批";
            } else if (orderApproval.getStatus() == 1) {
                str = "审批通过";
            } else if (orderApproval.getStatus() == 2) {
                str = "审批否决";
            }
            holder.tvChildApproveStatus.setText(str);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are display-only and cannot be selected.
        return false;
    }

    /**
     * Holds the group row's views so getGroupView skips findViewById on recycled rows.
     */
    class GroupViewHolder {
        TextView tvGroupLevel;
        TextView tvGroupDeptname;
        TextView tvGroupApprove;
        ImageView ivApproveState;
        ImageView ivArrow;
    }

    /**
     * Holds the child row's views so getChildView skips findViewById on recycled rows.
     */
    class ChildViewHolder {
        TextView tvChildName;
        TextView tvChildPhone;
        TextView tvChildApproveStatus;
    }
}
