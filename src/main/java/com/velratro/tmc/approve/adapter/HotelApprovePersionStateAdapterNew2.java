/*
 * Renders an approval chain as a single expandable header over one child row per approval level,
 * using ShenpirensBean approvers keyed by level numbers starting at 1. The header shows levelDesc
 * and one combined status icon: each level is reduced to approved, rejected or pending, and
 * getResult merges those per-level results. Each child row shows level childPosition+1, draws its
 * top and bottom connectors by position, and fills its approvers through addPsgView. addPsgView
 * reports through a callback whether any approver of the level has acted, and that answer recolors
 * the connectors and marker. Status 0 means pending, 1 approved and 2 rejected.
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
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.utils.Utils;
import com.iolll.telvobex.ifunction.IFunction;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HotelApprovePersionStateAdapterNew2 extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    private Map<Integer, List<HotelNewApprovePsgsBean.ShenpirensBean>> groupList;
    /**
     * Checked on every header bind; when it is empty the header row is hidden.
     */
    public String levelDesc;

    public HotelApprovePersionStateAdapterNew2(Context context, Map<Integer, List<HotelNewApprovePsgsBean.ShenpirensBean>> lists, String leveldesc) {
        this.context = context;
        this.groupList = lists;
        this.levelDesc = leveldesc;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getGroupCount() {
        // The list always has a single header group.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        if (groupList != null && groupList.get(groupPosition + 1) != null) {
            // Returns the number of levels held in the map, provided key 1 exists; otherwise 0.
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
            // An empty description hides the header entirely; the else branch restores visibility
            // on a recycled row.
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
        // The last approver with status 1 or 2 sets the level's result, and pending approvers are
        // skipped: [0,1] gives true, [2,1] gives true, [2,0] gives false, and [0] gives null.
        for (Map.Entry<Integer, List<HotelNewApprovePsgsBean.ShenpirensBean>> entry : groupList.entrySet()) {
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
        // Any pending level hides the icon; approved or rejected shows it again.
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
     * Stops at the first level that is rejected (false) or pending (null) and returns that value;
     * true comes back only when every level is approved. An empty list returns null, and
     * [null,false] returns null because the pending level comes first.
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
        // The row is inflated fresh for each call instead of reusing convertView, so approver
        // views from a previous level are never left behind.
        View view = inflater.inflate(R.layout.item_child_approve_persion_old_order_new, parent, false);
        final ChildViewHolder holder = new ChildViewHolder();
        holder.psgLayout = (LinearLayout) view.findViewById(R.id.psg_layout);
        holder.tvLevel = (TextView) view.findViewById(R.id.level_name_tv);
        holder.lineDown = view.findViewById(R.id.line_bottom);
        holder.lineTop = view.findViewById(R.id.line_top);
        holder.mark = (CardView) view.findViewById(R.id.mark);

        holder.psgLayout.removeAllViews();

        // The label uses the 1-based level number through
        // HotelApproveLevelNewAdapter.getLevelName.
        holder.tvLevel.setText(HotelApproveLevelNewAdapter.getLevelName(childPosition + 1));
        // The first row has no top connector and has a bottom one only if more levels follow; the
        // last row has no bottom connector. With two levels, row 0 shows only bottom and row 1
        // shows only top.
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

        // The level's approvers come from key childPosition+1, and the callback fires
        // synchronously before getChildView returns.
        addPsgView(holder.psgLayout, inflater, groupList.get(childPosition + 1), childPosition, new IFunction.Run<Boolean>() {
            @Override
            public void run(Boolean bool) {
                // The first color marks a level where at least one approver has a nonzero status;
                // the second marks a level with no action yet.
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
     * Adds one row per approver to layout, each showing the name twice, once through
     * NiceUtil.get2String and once in full. It then calls bool exactly once with whether any
     * approver has a nonzero status; a null list adds no rows and passes false.
     */
    private void addPsgView(LinearLayout layout, LayoutInflater inflater, List<HotelNewApprovePsgsBean.ShenpirensBean> orderApprovalList, int childPosition, IFunction.Run<Boolean> bool) {
        boolean result = false;

        if (orderApprovalList != null) {
            for (int i = 0; i < orderApprovalList.size(); i++) {
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.view_taxi_psg_show, layout, false);
                // Every approver except the first gets a divider above it.
                view.findViewById(R.id.divider_iv).setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                ((TextView) view.findViewById(R.id.min_name_tv)).setText(NiceUtil.get2String(orderApprovalList.get(i).getName()));
                ((TextView) view.findViewById(R.id.name_tv)).setText(orderApprovalList.get(i).getName());
                // Pending approvers (status 0) get no mark; status 1 gets the select icon and any
                // other nonzero status gets the rejection icon.
                view.findViewById(R.id.psg_select_iv).setVisibility(orderApprovalList.get(i).getStatus() == 0 ? View.GONE : View.VISIBLE);

                if (orderApprovalList.get(i).getStatus() != 0) {
                    view.findViewById(R.id.psg_select_iv).setBackground(Utils.getDrawable(orderApprovalList.get(i).getStatus() == 1 ? R.drawable.taxi_psg_select_ic : R.drawable.approve_false_ic));
                    // Set by any single nonzero status, so a partly decided level is reported as
                    // acted.
                    result = true;
                }
                layout.addView(view);
            }
        }
        bool.run(result);
    }


}
