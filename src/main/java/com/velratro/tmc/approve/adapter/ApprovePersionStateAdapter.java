/*
 * Shows approval levels and their approvers as an expandable list, with each group position p
 * mapped to map key p+1. The group header shows the ordinal level label and a status text taken
 * from the first approver's opstatus. Each child row shows the approver's name, phone number, a
 * status icon and a status text. getChildrenCount checks for a missing level, but getChild and
 * getChildView expect every key from 1 to the map size to hold a list.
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
import com.velratro.tmc.train.bean.ApprovesBean;
import com.velratro.tmc.utils.TimeUtils;

import java.util.List;
import java.util.Map;

public class ApprovePersionStateAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Keys are 1-based level numbers; group position 0 reads key 1.
     */
    private Map<Integer, List<ApprovesBean>> groupList;// 标题列表数据

    public ApprovePersionStateAdapter(Context context, Map<Integer, List<ApprovesBean>> groupList) {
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
        // Returns 0 for a null map, an empty map or a missing level key, so a gap in the keys
        // shows that group with no children.
        return groupList != null && groupList.size() > 0 && groupList.get(groupPosition + 1) != null ?
                groupList.get(groupPosition + 1).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // A missing key gives null here through Map.get.
        return groupList.get(groupPosition + 1);
    }

    //child对象,若用自定义的实体类来封装对象，在这要修改父条目的实体类，一般都是list<>列表
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, there is no guard here; a missing key throws
        // NullPointerException.
        return groupList.get(groupPosition + 1).get(childPosition);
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
            convertView = inflater.inflate(R.layout.item_group_approve_persion, parent, false);
            holder = new GroupViewHolder();
            holder.tvGroupLevel = (TextView) convertView.findViewById(R.id.item_group_level);
            holder.tvGroupDeptname = (TextView) convertView.findViewById(R.id.item_group_deptname);
            holder.tvGroupApprove = (TextView) convertView.findViewById(R.id.item_group_approve);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        List<ApprovesBean> approveList = groupList.get(groupPosition + 1);
        // A null or empty level list leaves the header texts unchanged.
        if (approveList != null && approveList.size() > 0) {
            String levelCount = null;
            // 父条目显示刷新级别
            for (int i = 1; i <= groupList.size(); i++) {
                if ((groupPosition + 1) == i) {
                    levelCount = "第" + TimeUtils.numberUtil(i) + "级审批";
                }
            }
            holder.tvGroupLevel.setText(levelCount);
            // 只按第一条的状态显示
            for (ApprovesBean bean : approveList) {
                if (bean.getOpstatus() == 1) {
                    holder.tvGroupApprove.setText("审批通过");
                } else if (bean.getOpstatus() == 2) {
                    holder.tvGroupApprove.setText("审批否决");
                } else if (bean.getOpstatus() == 5) {
                    holder.tvGroupApprove.setText("待审批");
                } else {
                    holder.tvGroupApprove.setText("待审批");
                }
                break;
            }


        }
        return convertView;
    }

    //获取每一个child 子条目的Layout
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_child_approve_persion_old, parent, false);
            holder = new ChildViewHolder();
            holder.ivChildApproveIcon = (ImageView) convertView.findViewById(R.id.item_child_pass_iv);
            holder.tvChildName = (TextView) convertView.findViewById(R.id.item_child_name);
            holder.tvChildApproveStatus = (TextView) convertView.findViewById(R.id.item_child_approve);
            holder.tvChildPhone = (TextView) convertView.findViewById(R.id.item_child_phone);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // 子条目显示数据
        ApprovesBean bean = groupList.get(groupPosition + 1).get(childPosition);
        if (bean != null) {
            holder.tvChildName.setText(bean.getName());
            holder.tvChildPhone.setText(bean.getMobile());
            String status = null;
            // Status 0 shows the unapproved icon and text. Both 1 and 2 show the approved icon
            // with different texts. Any other value leaves the icon unchanged and passes null to
            // setText.
            switch (bean.getStatus()) {
                case 0:
                    holder.ivChildApproveIcon.setImageResource(R.mipmap.public_status_unapprove_icon);
                    status = "未审批";
                    break;
                case 1:
                    holder.ivChildApproveIcon.setImageResource(R.mipmap.public_status_approve_icon);
                    status = "审批通过";
                    break;
                case 2:
                    holder.ivChildApproveIcon.setImageResource(R.mipmap.public_status_approve_icon);
                    status = "审批否决";
                    break;
            }
            holder.tvChildApproveStatus.setText(status);
        }
        return convertView;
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

    //child是否可选
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false means the list does not treat approver rows as selectable items.
        return false;
    }

    /**
     * Caches the header text views found at inflation time.
     */
    class GroupViewHolder {
        TextView tvGroupLevel;
        TextView tvGroupDeptname;
        TextView tvGroupApprove;
    }

    /**
     * Caches the icon and text views of an approver row found at inflation time.
     */
    class ChildViewHolder {
        ImageView ivChildApproveIcon;
        TextView tvChildName;
        TextView tvChildApproveStatus;
        TextView tvChildPhone;
    }

}
