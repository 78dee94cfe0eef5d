/*
 * Shows a trip request's approval chain as an expandable list. Each group is one approval level
 * and its children are that level's approvers. Group position p always reads map key p+1, so the
 * map must hold a list under each key from 1 to its size. A group header shows the ordinal level
 * label and an icon taken from the first approver's opstatus. Each child row shows the approver's
 * name, phone number and status text.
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
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformApprove;
import com.velratro.tmc.utils.TimeUtils;

import java.util.List;
import java.util.Map;

public class ApprovePersionChuchaiAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Keys are 1-based level numbers; group position 0 reads key 1.
     */
    private Map<Integer, List<CrmAppformApprove>> groupList;// 标题列表数据

    public ApprovePersionChuchaiAdapter(Context context, Map<Integer, List<CrmAppformApprove>> groupList) {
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
        // Only the map itself is null-checked. A missing key returns null here and the size call
        // throws NullPointerException.
        return groupList != null ? groupList.get(groupPosition + 1).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition + 1);
    }

    //child对象,若用自定义的实体类来封装对象，在这要修改父条目的实体类，一般都是list<>列表
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupList.get(groupPosition + 1).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the level number, one more than the position.
        return groupPosition + 1;
    }

    //孩子的id
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child position is used as its id; hasStableIds returns false, so these ids are not
        // expected to survive changes.
        return childPosition;
    }

    //true:可以有稳定的id， 一般都是false
    @Override
    public boolean hasStableIds() {
        return false;
    }

    //获取每一个group 标题的Layout
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // The group row is inflated with the parent for layout parameters but not attached, and
        // its holder is kept in the tag for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_approve_persion_order, parent, false);
            holder = new GroupViewHolder();
            holder.tvGroupLevel = (TextView) convertView.findViewById(R.id.item_group_level);
            holder.tvGroupDeptname = (TextView) convertView.findViewById(R.id.item_group_deptname);
            holder.tvGroupApprove = (TextView) convertView.findViewById(R.id.item_group_approve);
            holder.ivArrow = (ImageView) convertView.findViewById(R.id.arrow_up_down_iv);
            holder.ivApproveState = (ImageView) convertView.findViewById(R.id.item_group_approve_iv);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        List<CrmAppformApprove> approveList = groupList.get(groupPosition + 1);
        // A null or empty level list leaves the level text and the icon unchanged.
        if (approveList != null && approveList.size() > 0) {
            String levelCount = null;
            // 父条目显示刷新级别
            for (int i = 1; i <= groupList.size(); i++) {
                if ((groupPosition + 1) == i) {
                    levelCount = "第" + TimeUtils.numberUtil(i) + "级审批";
                }
            }
            holder.tvGroupLevel.setText(levelCount);
            // 只按第一条的状态显示图标
            for (CrmAppformApprove bean : approveList) {
                if (bean.getOpstatus() == 1) {
                    holder.ivApproveState.setImageResource(R.drawable.approve_pass_status_icon);
                } else if (bean.getOpstatus() == 2) {
                    holder.ivApproveState.setImageResource(R.drawable.approve_refuse_status_icon);
                } else if (bean.getOpstatus() == 5) {
                    holder.ivApproveState.setImageResource(R.drawable.approve_no_status_icon);
                } else {
                    holder.ivApproveState.setImageResource(R.drawable.approve_no_status_icon);
                }
                break;
            }
        }
        // The arrow points up while the group is expanded and down while it is collapsed.
        if (isExpanded) {
            holder.ivArrow.setImageResource(R.mipmap.public_arrow_upward_grey_icon);
        } else {
            holder.ivArrow.setImageResource(R.mipmap.public_arrow_downward_grey_icon);
        }
        return convertView;
    }

    //获取每一个child 子条目的Layout
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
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
        // 子条目显示数据
        CrmAppformApprove bean = groupList.get(groupPosition + 1).get(childPosition);
        if (bean != null) {
            holder.tvChildName.setText(bean.getName());
            holder.tvChildPhone.setText(bean.getMobile());
            String status = null;
            // Status 0 is pending, 1 approved and 2 vetoed. Any other value leaves status null,
            // and null is then passed to setText.
            switch (bean.getStatus()) {
                case 0:
                    status = "待审批";
                    break;
                case 1:
                    status = "审批通过";
                    break;
                case 2:
                    status = "审批否决";
                    break;
            }
            holder.tvChildApproveStatus.setText(status);
        }
        return convertView;
    }

    //child是否可选
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means the list does not treat approver rows as selectable items.
        return false;
    }

    /**
     * Caches the header views found at inflation time.
     */
    class GroupViewHolder {
        TextView tvGroupLevel;
        TextView tvGroupDeptname;
        TextView tvGroupApprove;
        ImageView ivArrow;
        ImageView ivApproveState;
    }

    /**
     * Caches the approver row views found at inflation time.
     */
    class ChildViewHolder {
        ImageView ivChildApproveIcon;
        TextView tvChildName;
        ImageView shandow;
        TextView tvChildApproveStatus;
        TextView tvChildPhone;
    }

}
