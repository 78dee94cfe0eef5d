/*
 * Shows approval groups as an expandable list. Each group is one HotelNewApprovePsgsBean with a
 * name and a check icon, and its children are the approval levels, each listing the approvers at
 * that level. The constructor sorts every bean's approvers into the bean's newMap by level, and
 * child lookups later read that map with key childPosition + 1, so levels are expected to be
 * numbered 1, 2, 3 without gaps. Clicks on a group's check icon are passed to the registered
 * OnCheckedClickListener with the group index; the adapter itself never changes the check state.
 * Each child row colors its connecting lines and marker through a callback from addPsgView.
 */
package com.velratro.tmc.hotel.adapter;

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
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.utils.Utils;
import com.iolll.telvobex.ifunction.IFunction;

import java.util.ArrayList;
import java.util.List;

public class HotelApproveLevelNewAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<HotelNewApprovePsgsBean> list;
    private LayoutInflater inflater;
    /**
     * Optional; when null, clicks on the group check icon do nothing.
     */
    private OnCheckedClickListener listener;

    public void setOnCheckedClickListener(OnCheckedClickListener listener) {
        this.listener = listener;
    }

    public HotelApproveLevelNewAdapter(Context context, List<HotelNewApprovePsgsBean> list) {
        // Groups approvers by level into each bean's own map, creating an ArrayList on a level's
        // first approver; for approvers at levels 1, 1, 2 the map ends as {1: two approvers, 2:
        // one approver}. Entries already in the map are kept and appended to, and the beans of the
        // passed list are changed in place.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getShenpirens().size(); j++) {
                if (list.get(i).getNewMap().get(list.get(i).getShenpirens().get(j).getLevel()) == null)
                    list.get(i).getNewMap().put(list.get(i).getShenpirens().get(j).getLevel(), new ArrayList<HotelNewApprovePsgsBean.ShenpirensBean>());
                list.get(i).getNewMap().get(list.get(i).getShenpirens().get(j).getLevel()).add(list.get(i).getShenpirens().get(j));
            }

        }
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public List<HotelNewApprovePsgsBean> getList() {
        return list;
    }

    public void setList(List<HotelNewApprovePsgsBean> list) {
        // Replaces the list without grouping approvers and without notifying, so beans given here
        // are shown from whatever their maps already hold.
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the number of distinct levels in the group's map, not the number of
        // approvers.
        int size = 0;
        if (list != null && list.size() > 0) {
            size = list.get(groupPosition).getNewMap().size();
        }
        return size;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Keys start at 1, so child 0 is level 1; a gap in the level numbering makes this return
        // null for a later child.
        return list.get(groupPosition).getNewMap().get(childPosition + 1);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_approve_group_ui_new, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvDeptname = (TextView) convertView.findViewById(R.id.approve_group_deptname);
            groupViewHolder.ivChecked = (ImageView) convertView.findViewById(R.id.approve_group_check_iv);
            groupViewHolder.line = convertView.findViewById(R.id.item_approve_line);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow on the right of the name is set on every bind, since a recycled group view may
        // have been used in the other expanded state.
        if (isExpanded) {
            Utils.setDrawaleRight(groupViewHolder.tvDeptname, Utils.getDrawable(R.drawable.state_up_g_ic));
        } else {
            Utils.setDrawaleRight(groupViewHolder.tvDeptname, Utils.getDrawable(R.drawable.state_down_g_ic));
        }
        if (list != null && list.size() > 0) {
            groupViewHolder.tvDeptname.setText(list.get(groupPosition).getName());
            if (list.get(groupPosition).isCheck()) {
                groupViewHolder.ivChecked.setImageResource(R.drawable.btn_checked_new_img);
            } else {
                groupViewHolder.ivChecked.setImageResource(R.drawable.btn_default_new_img);
            }
            // A new listener is attached on each bind so the captured groupPosition matches the
            // group currently shown in this view.
            groupViewHolder.ivChecked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onCheckedClick(groupPosition);
                }
            });
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so the holder and
        // its approver rows are always built new.
        convertView = inflater.inflate(R.layout.item_approve_child_ui_new_new, parent, false);
        final ChildViewHolder holder = new ChildViewHolder();
        holder.psgLayout = (LinearLayout) convertView.findViewById(R.id.psg_layout);
        holder.tvLevel = (TextView) convertView.findViewById(R.id.level_name_tv);
        holder.lineDown = convertView.findViewById(R.id.line_bottom);
        holder.lineTop = convertView.findViewById(R.id.line_top);
        holder.mark = (CardView) convertView.findViewById(R.id.mark);
        convertView.setTag(holder);

        holder.psgLayout.removeAllViews();
        // The level number is childPosition + 1; getLevelName has text only for levels 1 to 3, so
        // a fourth level gets an empty label.
        holder.tvLevel.setText(getLevelName(childPosition + 1));

        // The lines join the level markers. The first level has no top line and shows a bottom
        // line only if more levels follow; the last level has no bottom line; middle levels show
        // both. With three levels, child 0 shows bottom only, child 1 both, and child 2 top only.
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

        // The callback receives whether any approver at this level has a non-zero status. It
        // paints both lines and the marker card with the first color when true and the second
        // color otherwise.
        addPsgView(holder.psgLayout, inflater, list.get(groupPosition), childPosition, new IFunction.Run<Boolean>() {
            @Override
            public void run(Boolean arg) {
                holder.lineDown.setBackgroundColor(Color.parseColor(arg ? "#037AFF" : "#E6E6E6"));
                holder.lineTop.setBackgroundColor(Color.parseColor(arg ? "#037AFF" : "#E6E6E6"));

                holder.mark.setCardBackgroundColor(Color.parseColor(arg ? "#037AFF" : "#E6E6E6"));
            }
        });
        return convertView;
    }

    /**
     * Adds one inflated row per approver at level childPosition + 1 into psgLayout, hiding the
     * divider on the first row and showing the select icon only for a non-zero status. The
     * callback runs once after all rows are added, and gets false when the level has no approvers.
     */
    private void addPsgView(LinearLayout psgLayout, LayoutInflater inflater, HotelNewApprovePsgsBean psgsBean, int childPosition, final IFunction.Run<Boolean> run) {
        // The cast relies on the list being the ArrayList the constructor stores; any other List
        // type in the map would fail here.
        ArrayList<HotelNewApprovePsgsBean.ShenpirensBean> shenpirens = (ArrayList<HotelNewApprovePsgsBean.ShenpirensBean>) psgsBean.getNewMap().get(childPosition + 1);

        // true once any approver at this level has a non-zero status
        boolean isGreen = false;
        if (shenpirens != null) {
            for (int i = 0; i < shenpirens.size(); i++) {
                LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.view_taxi_psg_show, psgLayout, false);
                View divider = layout.findViewById(R.id.divider_iv);
                divider.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
                TextView tvMinName = (TextView) layout.findViewById(R.id.min_name_tv);
                tvMinName.setText(Utils.get2String(shenpirens.get(i).getName()));
                TextView tvName = (TextView) layout.findViewById(R.id.name_tv);
                tvName.setText(shenpirens.get(i).getName());

                View view = layout.findViewById(R.id.psg_select_iv);
                view.setVisibility(shenpirens.get(i).getStatus() == 0 ? View.GONE : View.VISIBLE);

                if (shenpirens.get(i).getStatus() != 0) {
                    isGreen = true;
                }
                psgLayout.addView(layout);
            }
        }
        run.run(isGreen);
    }

    public interface OnCheckedClickListener {
        /**
         * Receives the group position of the clicked check icon, whatever the parameter name
         * suggests.
         */
        void onCheckedClick(int childPosition);
    }

    /**
     * Maps 1, 2 and 3 to their level labels and every other value to an empty string.
     */
    public static String getLevelName(int level) {
        String levelStr = "";
        switch (level) {
            case 1:
                levelStr = "一级审批";
                break;
            case 2:
                levelStr = "二级审批";
                break;
            case 3:
                levelStr = "三级审批";
                break;
        }
        return levelStr;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are display only and cannot be selected.
        return false;
    }


    class GroupViewHolder {
        TextView tvDeptname;
        ImageView ivChecked;
        View line;
    }


    class ChildViewHolder {
        TextView tvPersionName;
        TextView tvPhone;
        TextView tvLevel;

        LinearLayout psgLayout;

        View lineDown;
        View lineTop;
        CardView mark;
    }


}
