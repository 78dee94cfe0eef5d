/*
 * Shows the guests entered on the hotel booking form as an expandable list, with one group row per
 * guest and one detail row under it. Both rows read the same CustomerReqModel from groupLists by
 * group position. The group row shows the guest name, an arrow that follows the expanded state,
 * and a room label. That label is shown and numbered from the mapping values of this guest and the
 * guest before it. The detail row shows or hides each info line depending on whether its field is
 * filled and on two flags read through MUtils.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.common.bean.newModel.CustomerReqModel;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.KeyToStringUtil;
import com.velratro.tmc.utils.MUtils;
import com.iolll.telvobex.niceutil.NiceUtil;

import java.util.List;

/**
 * 酒店填写资料页面  客户信息ListView的适配器
 */

public class HotelConfirmPsgAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Backing list indexed by group position; a null list counts as zero groups, and a null entry
     * gets no detail row.
     */
    private List<CustomerReqModel> groupLists;
    private LayoutInflater inflater;

    /**
     * The inflater is built once here and reused for every group and child row this adapter
     * creates.
     */
    public HotelConfirmPsgAdapter(Context context, List<CustomerReqModel> groupLists) {
        this.context = context;
        this.groupLists = groupLists;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        if (groupLists != null) {
            return groupLists.size();
        } else {
            return 0;
        }
    }

    /**
     * Each non-null guest has exactly one detail row, so the child position passed to the other
     * methods is always 0.
     */
    @Override
    public int getChildrenCount(int i) {
        if (groupLists != null && groupLists.size() > 0 && groupLists.get(i) != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int i) {
        return groupLists.get(i);
    }

    /**
     * The child is the same guest model as its group; the child position is ignored because there
     * is only one.
     */
    @Override
    public Object getChild(int i, int i1) {
        return groupLists.get(i);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Reuses the holder stored in the view's tag when the list hands back a recycled row, so the
     * lookups run only once per inflated view.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hotel_confirm_group_new_ui_mappring, parent, false);
            holder = new GroupViewHolder();
            holder.tvGroupName = (TextView) convertView.findViewById(R.id.hotel_confirm_group_name);
            holder.ivClick = (ImageView) convertView.findViewById(R.id.hotel_confirm_group_iv);
            holder.tvRoomNo = (TextView) convertView.findViewById(R.id.item_group_room_no_tv);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.tvGroupName.setText(groupLists.get(groupPosition).getUname());
        if (isExpanded) {
            holder.ivClick.setImageResource(R.mipmap.public_arrow_upward_grey_icon);
        } else {
            holder.ivClick.setImageResource(R.mipmap.public_arrow_downward_grey_icon);
        }
        // Shows the room label on the first guest, on any guest whose mapping differs from the
        // previous guest's, and on any guest whose mapping is 0. For example, mappings [3, 3, 0,
        // 0] show the label at positions 0, 2 and 3 and hide it at 1.
        if (groupPosition == 0) {
            holder.tvRoomNo.setVisibility(View.VISIBLE);
        } else {
            if (groupLists.get(groupPosition).getMappring() != groupLists.get(groupPosition - 1).getMappring()) {
                holder.tvRoomNo.setVisibility(View.VISIBLE);
            } else {
                if (groupLists.get(groupPosition).getMappring() == 0) {
                    holder.tvRoomNo.setVisibility(View.VISIBLE);
                } else {
                    holder.tvRoomNo.setVisibility(View.GONE);
                }
            }
        }
        // The text is set even while the label is hidden, so a recycled view never keeps an old
        // number. The number is worked out from the mappings of the groups up to this position,
        // so it does not depend on the order in which groups are drawn.
        holder.tvRoomNo.setText("房间 " + roomNoAt(groupPosition));

        return convertView;
    }

    /**
     * Counts rooms by starting at 1 and adding one for each position from 1 up to groupPosition
     * that meets the same rule that makes the label visible. So the number always matches the
     * count of visible labels so far. With mappings [3, 3, 0, 5, 5]: position 1 adds nothing, 2
     * adds one (3 to 0), 3 adds one (0 to 5), 4 adds nothing, which gives rooms 1, 1, 2, 3, 3. The
     * cost grows with the position, since each call rescans the list from the start.
     */
    private int roomNoAt(int groupPosition) {
        int no = 1;
        for (int i = 1; i <= groupPosition; i++) {
            if (groupLists.get(i).getMappring() != groupLists.get(i - 1).getMappring()
                    || groupLists.get(i).getMappring() == 0) {
                no++;
            }
        }
        return no;
    }

    /**
     * Fills the single detail row from the guest at groupPosition. Every block below sets its own
     * visibility in both branches, so a recycled row never shows another guest's lines.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hotel_confirm_child_new_ui, parent, false);
            holder = new ChildViewHolder();
            holder.tvChildTel = (TextView) convertView.findViewById(R.id.hotel_confirm_child_tel);
            holder.tvChildEmail = (TextView) convertView.findViewById(R.id.hotel_confirm_child_email);
            holder.tvChildDept = (TextView) convertView.findViewById(R.id.hotel_confirm_child_dept);
            holder.tvChildCost = (TextView) convertView.findViewById(R.id.hotel_confirm_child_cost);
            holder.tvChildProject = (TextView) convertView.findViewById(R.id.hotel_confirm_child_project);
            holder.tvChildSend = (TextView) convertView.findViewById(R.id.hotel_confirm_child_send);
            holder.llTel = (LinearLayout) convertView.findViewById(R.id.ll_tel);
            holder.llEmail = (LinearLayout) convertView.findViewById(R.id.ll_email);
            holder.llDept = (LinearLayout) convertView.findViewById(R.id.ll_dept);
            holder.llCost = (LinearLayout) convertView.findViewById(R.id.ll_cost);
            holder.llProject = (LinearLayout) convertView.findViewById(R.id.ll_project);
            holder.llSendMessage = (LinearLayout) convertView.findViewById(R.id.send_message_ll);
            holder.llCertInfo = (LinearLayout) convertView.findViewById(R.id.ll_idcards);
            holder.certTypeTv = (TextView) convertView.findViewById(R.id.hotel_confirm_child_certname);
            holder.certNoTv = (TextView) convertView.findViewById(R.id.hotel_confirm_child_certno);
            holder.llShowCode = (LinearLayout) convertView.findViewById(R.id.ll_showcode);
            holder.tvChildShowCode = (TextView) convertView.findViewById(R.id.hotel_confirm_child_showcode);
            holder.tvProjectDesc = (TextView) convertView.findViewById(R.id.tv_project_desc);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        CustomerReqModel customerInfo = groupLists.get(groupPosition);
        // The ID block appears only when both the number and the type are non-empty; the type is
        // turned into a display name through KeyToStringUtil.
        if (!NiceUtil.isEmpty(customerInfo.getCertNo()) && !NiceUtil.isEmpty(customerInfo.getCertType())) {
            holder.llCertInfo.setVisibility(View.VISIBLE);
            holder.certTypeTv.setText(KeyToStringUtil.getCertName(customerInfo.getCertType()));
            holder.certNoTv.setText(customerInfo.getCertNo());
        } else {
            holder.llCertInfo.setVisibility(View.GONE);
        }
        // The same label view reads "SHOWNAME" and shows the show-code line when
        // AppUtils.isBiKeCom is true. Otherwise it reads "项目中心", and the show-code line is hidden
        // and cleared.
        if (AppUtils.isBiKeCom(context)) {
            holder.llShowCode.setVisibility(View.VISIBLE);
            holder.tvProjectDesc.setText("SHOWNAME");
            holder.tvChildShowCode.setText(customerInfo.getShowCode());
        } else {
            holder.llShowCode.setVisibility(View.GONE);
            holder.tvProjectDesc.setText("项目中心");
            holder.tvChildShowCode.setText("");
        }
        // Phone, email and department all follow one rule: set the text and show the line when the
        // value is non-empty, otherwise hide the line and leave its old text unseen.
        if (!TextUtils.isEmpty(customerInfo.getPhone())) {
            holder.tvChildTel.setText(customerInfo.getPhone());
            holder.llTel.setVisibility(View.VISIBLE);
        } else {
            holder.llTel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(customerInfo.getEmail())) {
            holder.tvChildEmail.setText(customerInfo.getEmail());
            holder.llEmail.setVisibility(View.VISIBLE);
        } else {
            holder.llEmail.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(customerInfo.getDeptName())) {
            holder.tvChildDept.setText(customerInfo.getDeptName());
            holder.llDept.setVisibility(View.VISIBLE);
        } else {
            holder.llDept.setVisibility(View.GONE);
        }
        // Both flags are read on every bind. A value of "2" hides the matching cost-centre or
        // project line even when the guest has a value for it.
        String costCenterFlag = MUtils.setCostCenterFlag(context);
        String projectCenterFlag = MUtils.setProjectCenterFlag(context);
        if (!TextUtils.isEmpty(customerInfo.getCostName()) && !"2".equals(costCenterFlag)) {
            holder.tvChildCost.setText(customerInfo.getCostName());
            holder.llCost.setVisibility(View.VISIBLE);
        } else {
            holder.llCost.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(customerInfo.getItemNumber()) && !"2".equals(projectCenterFlag)) {
            holder.tvChildProject.setText(customerInfo.getItemNumber());
            holder.llProject.setVisibility(View.VISIBLE);
        } else {
            holder.llProject.setVisibility(View.GONE);
        }

        // The notice text depends on the two booleans: both true gives "短信和邮箱", only isSend gives
        // "短信", only sendEmail gives "邮箱", and neither gives an empty string.
        if (customerInfo.getIsSend() && customerInfo.getSendEmail()) {
            holder.tvChildSend.setText("短信和邮箱");
        } else {
            if (customerInfo.getIsSend() && !customerInfo.getSendEmail()) {
                //短信
                holder.tvChildSend.setText("短信");

            } else {
                if (!customerInfo.getIsSend() && customerInfo.getSendEmail()) {
                    //邮箱
                    holder.tvChildSend.setText("邮箱");
                } else {
                    holder.tvChildSend.setText("");
                }
            }
        }
        // Hidden on the same both-false case that gives the empty text above, so an empty notice
        // line is never shown.
        if (!customerInfo.getIsSend() && !customerInfo.getSendEmail()) {
            holder.llSendMessage.setVisibility(View.GONE);
        } else {
            holder.llSendMessage.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Detail rows take no clicks; the list only expands and collapses through the group rows.
     */
    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    /**
     * Caches the views of a group row so that a recycled row skips the findViewById calls.
     */
    class GroupViewHolder {
        TextView tvGroupName, tvRoomNo;
        ImageView ivClick;
    }

    /**
     * Caches every line and its container in the detail row; each container is shown or hidden on
     * its own in getChildView.
     */
    class ChildViewHolder {
        TextView tvChildTel;
        TextView tvChildEmail;
        TextView tvChildDept;
        TextView tvChildCost;
        TextView tvChildProject;
        TextView tvChildSend;
        LinearLayout llTel;
        LinearLayout llEmail;
        LinearLayout llDept;
        LinearLayout llCost;
        LinearLayout llProject;
        LinearLayout llSendMessage;
        LinearLayout llCertInfo;
        LinearLayout llShowCode;
        TextView certTypeTv;
        TextView certNoTv;
        TextView tvChildShowCode;
        TextView tvProjectDesc;
    }
}
