/*
 * Shows an approval chain as one collapsible group. The header carries a level description and a
 * single overall status icon, and each child row is one approval level, map key childPosition+1,
 * listing that level's approvers. getGroupView reduces each level to approved, rejected or pending
 * and merges the results through getResult. getChildView draws the timeline connectors for a level
 * and passes its approvers to addPsgView. addPsgView adds one row per approver and reports back
 * through a callback whether anyone in the level has acted; that answer colors the connectors and
 * the marker.
 */
package com.velratro.tmc.approve.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.adapter.HotelApproveLevelNewAdapter;
import com.velratro.tmc.hotel.bean.newbean.OrderApproval;
import com.velratro.tmc.utils.Utils;
import com.iolll.telvobex.ifunction.IFunction;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotelApprovePersionStateAdapterNew extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    private Map<Integer, List<OrderApproval>> groupList;
    /**
     * Read on every header bind; an empty value hides the header row.
     */
    public String levelDesc;

    public HotelApprovePersionStateAdapterNew(Context context, Map<Integer, List<OrderApproval>> lists, String leveldesc) {
        this.context = context;
        this.groupList = lists;
        this.levelDesc = leveldesc;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getGroupCount() {
        // There is always exactly one header group, whatever the map holds.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        if (groupList != null && groupList.get(groupPosition + 1) != null) {
            // The child count is the number of levels in the map, not the size of level 1's list;
            // it is 0 when key 1 is absent.
            count = groupList.size();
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
        GroupViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_approve_persion_order_new, parent, false);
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
        if (NiceUtil.isEmpty(levelDesc)) {
            // An empty description hides the whole header; the else branch makes it visible again,
            // which matters when a row is recycled.
            convertView.setVisibility(View.GONE);
            holder.tvGroupLevel.setVisibility(View.GONE);
            holder.ivArrow.setVisibility(View.GONE);
        } else {
            convertView.setVisibility(View.VISIBLE);
            holder.tvGroupLevel.setVisibility(View.VISIBLE);
            holder.ivArrow.setVisibility(View.VISIBLE);
            holder.tvGroupLevel.setText(levelDesc);
        }
        //判断level 状态
        ArrayList<Boolean> list = new ArrayList<>();
        // Within a level the last approver with status 1 or 2 decides and status 0 is skipped:
        // statuses [1,0] give true, [1,2] give false, and [0,0] give null, meaning pending.
        for (Map.Entry<Integer, List<OrderApproval>> entry : groupList.entrySet()) {
            Boolean b = null;
            for (int i = 0; i < entry.getValue().size(); i++) {
                if (entry.getValue().get(i).getStatus() == 1) {
                    b = true;
                } else if (entry.getValue().get(i).getStatus() == 2) {
                    b = false;
                }
            }
            list.add(b);
        }
        Boolean ckclass = getResult(list);
        // The icon is hidden while any level is pending; approved or rejected shows it again.
        if (ckclass == null) {
            //待审批
            holder.ivApproveState.setVisibility(View.GONE);
        } else if (ckclass) {
            //通过
            holder.ivApproveState.setVisibility(View.VISIBLE);
            holder.ivApproveState.setImageResource(R.drawable.car_order_status_21);
        } else {
            //拒绝
            holder.ivApproveState.setVisibility(View.VISIBLE);
            holder.ivApproveState.setImageResource(R.drawable.car_order_status_20);
        }

        if (isExpanded) {
            holder.ivArrow.setImageResource(R.drawable.state_up_g_ic);
        } else {
            holder.ivArrow.setImageResource(R.drawable.state_down_g_ic);
        }
        return convertView;
    }

    /**
     * Scans the levels in order: the first false returns false, the first null returns null, and
     * only an all-true list returns true. [true,null,false] gives null, [true,false,null] gives
     * false, and an empty list gives null.
     */
    public Boolean getResult(ArrayList<Boolean> list) {
        Boolean result = null;
        for (Boolean b : list) {
            if (b != null) {
                if (b == false) {
                    result = false;
                    break;
                }
                result = true;
            } else {
                result = null;
                break;
            }
        }
        return result;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so approver rows from
        // another level never carry over.
        View view = inflater.inflate(R.layout.item_child_approve_persion_old_order_new, parent, false);
        final ChildViewHolder holder = new ChildViewHolder();
        holder.psgLayout = (LinearLayout) view.findViewById(R.id.psg_layout);
        holder.tvLevel = (TextView) view.findViewById(R.id.level_name_tv);
        holder.lineDown = view.findViewById(R.id.line_bottom);
        holder.lineTop = view.findViewById(R.id.line_top);
        holder.mark = (CardView) view.findViewById(R.id.mark);

        holder.psgLayout.removeAllViews();

        // The level label comes from HotelApproveLevelNewAdapter.getLevelName, using the 1-based
        // level number.
        holder.tvLevel.setText(HotelApproveLevelNewAdapter.getLevelName(childPosition + 1));
        // With three levels, row 0 shows only the bottom line, row 1 shows both lines, and row 2
        // shows only the top line; a single level shows neither.
        if (childPosition == 0) {
            holder.lineTop.setVisibility(View.GONE);
            if (getChildrenCount(groupPosition) > 1) {
                holder.lineDown.setVisibility(View.VISIBLE);
            } else {
                holder.lineDown.setVisibility(View.GONE);
            }
        } else {
            holder.lineTop.setVisibility(View.VISIBLE);
            if (getChildrenCount(groupPosition) - 1 == childPosition) {
                holder.lineDown.setVisibility(View.GONE);
            } else {
                holder.lineDown.setVisibility(View.VISIBLE);
            }
        }

        // childPosition+1 selects this level's approvers; the callback runs synchronously inside
        // addPsgView, before the row is returned.
        addPsgView(holder.psgLayout, inflater, groupList.get(childPosition + 1), childPosition, new IFunction.Run<Boolean>() {
            @Override
            public void run(Boolean bool) {
                // The lines and the marker take the first color when any approver in this level
                // has acted, and the second color otherwise.
                holder.lineDown.setBackgroundColor(Color.parseColor(bool ? "#037AFF" : "#E6E6E6"));
                holder.lineTop.setBackgroundColor(Color.parseColor(bool ? "#037AFF" : "#E6E6E6"));
                holder.mark.setCardBackgroundColor(Color.parseColor(bool ? "#037AFF" : "#E6E6E6"));
            }
        });

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    class GroupViewHolder {
        TextView tvGroupLevel;
        TextView tvGroupDeptname;
        TextView tvGroupApprove;
        ImageView ivApproveState;
        ImageView ivArrow;
    }

    class ChildViewHolder {
        TextView tvPersionName;
        TextView tvPhone;
        TextView tvLevel;
        LinearLayout psgLayout;

        View lineTop;
        View lineDown;
        CardView mark;
    }


    /**
     * Inflates one approver row per list entry into layout and then calls bool once with whether
     * any approver has a nonzero status; a null list adds nothing and passes false.
     */
    private void addPsgView(LinearLayout layout, LayoutInflater inflater, List<OrderApproval> orderApprovalList, int childPosition, IFunction.Run<Boolean> bool) {
        boolean result = false;

        if (orderApprovalList != null) {
            for (int i = 0; i < orderApprovalList.size(); i++) {
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.view_taxi_psg_show, layout, false);
                // The divider is hidden only above the first approver.
                view.findViewById(R.id.divider_iv).setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.min_name_tv)).setText(NiceUtil.get2String(orderApprovalList.get(i).getUserName()));
                ((TextView) view.findViewById(R.id.name_tv)).setText(orderApprovalList.get(i).getUserName());
                // The status mark appears only for a nonzero status; status 1 uses the select
                // icon, and any other nonzero status uses the rejection icon.
                view.findViewById(R.id.psg_select_iv).setVisibility(orderApprovalList.get(i).getStatus() == 0 ? View.GONE : View.VISIBLE);

                if (orderApprovalList.get(i).getStatus() != 0) {
                    view.findViewById(R.id.psg_select_iv).setBackground(Utils.getDrawable(orderApprovalList.get(i).getStatus() == 1 ? R.drawable.taxi_psg_select_ic : R.drawable.approve_false_ic));
                    // One acted approver is enough, so a level where one approver has decided and
                    // another is still pending counts as acted.
                    result = true;
                }
                layout.addView(view);
            }
        }
        bool.run(result);
    }


}
