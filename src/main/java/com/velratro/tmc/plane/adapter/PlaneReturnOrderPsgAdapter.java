/*
 * Backs an expandable list of the passengers on a refund order detail screen. Each passenger in
 * the list is one group, whose header shows the name and an expand arrow. Each non-null passenger
 * has one child row that shows their contact, certificate, ticket number, department, cost,
 * project and notification details. Both row types cache their subviews in holder objects stored
 * as the view tag, so recycled rows skip the findViewById lookups. The constructor keeps the
 * caller's list object itself, so changes to that list reach the screen only after the caller
 * notifies the adapter.
 */
package com.velratro.tmc.plane.adapter;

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
import com.velratro.tmc.plane.bean.PlaneReturnDetailBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;

import java.util.List;

public class PlaneReturnOrderPsgAdapter extends BaseExpandableListAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * One entry per group. It may be null, and then getGroupCount reports zero groups.
     */
    private List<PlaneReturnDetailBean.TuipiaoPassengersBean> groupLists;

    public PlaneReturnOrderPsgAdapter(Context context, List<PlaneReturnDetailBean.TuipiaoPassengersBean> groups) {
        this.context = context;
        this.groupLists = groups;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return groupLists != null ? groupLists.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each passenger has at most one child row. The result is 1 only when the list is
        // non-empty and the entry at groupPosition is non-null, so a null entry gets a header that
        // expands to nothing.
        return groupLists != null && groupLists.size() > 0 &&
                groupLists.get(groupPosition) != null ? 1 : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The single child carries the same passenger bean as its group, because the child row
        // only shows more fields of that passenger.
        return groupLists.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With at most one child per group, childPosition is 0 here, so child ids are unique only
        // within their group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when the list changes, so they are reported as
        // unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // Only a newly inflated header looks up its views. A recycled convertView brings its
        // holder back through getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_plane_order_detail_psgs_group, parent, false);
            holder = new GroupViewHolder();
            holder.tvGroupName = (TextView) convertView.findViewById(R.id.plane_order_detail_group_name);
            holder.ivGai = (ImageView) convertView.findViewById(R.id.item_plane_order_detail_gai);
            holder.ivTui = (ImageView) convertView.findViewById(R.id.item_plane_order_detail_tui);
            holder.ivNoUsed = (ImageView) convertView.findViewById(R.id.item_plane_order_detail_noused);
            holder.ivClick = (ImageView) convertView.findViewById(R.id.item_plane_order_detail_group_iv);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        PlaneReturnDetailBean.TuipiaoPassengersBean bean = groupLists.get(groupPosition);
        // A null passenger gets a blank name here rather than an exception.
        holder.tvGroupName.setText(bean != null ? bean.getName() : "");
        // The change, refund and unused marker icons are hidden for every row in this list,
        // whatever the passenger's data.
        holder.ivGai.setVisibility(View.GONE);
        holder.ivTui.setVisibility(View.GONE);
        holder.ivNoUsed.setVisibility(View.GONE);
        // The arrow icon is set on every bind because a recycled header may still show the other
        // expansion state.
        if (isExpanded) {
            holder.ivClick.setImageResource(R.mipmap.public_arrow_upward_grey_icon);
        } else {
            holder.ivClick.setImageResource(R.mipmap.public_arrow_downward_grey_icon);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // The child views, including the optional rows and their labels, are looked up once per
        // inflated child and reused through the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_plane_order_detail_psgs_child, parent, false);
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
            holder.llCertName = (LinearLayout) convertView.findViewById(R.id.ll_idcards);
            holder.tvChildCertName = (TextView) convertView.findViewById(R.id.hotel_confirm_child_certname);
            holder.tvChildCertNo = (TextView) convertView.findViewById(R.id.hotel_confirm_child_certno);

            holder.llPiaoHao = (LinearLayout) convertView.findViewById(R.id.ll_piaohao);
            holder.tvChildPiaoHao = (TextView) convertView.findViewById(R.id.plane_order_psgs_piaohao_tv);

            holder.llShowCode = (LinearLayout) convertView.findViewById(R.id.ll_showcode);
            holder.tvChildShowCode = (TextView) convertView.findViewById(R.id.hotel_confirm_child_showcode);

            holder.tvProjectDesc = (TextView) convertView.findViewById(R.id.tv_project_desc);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        PlaneReturnDetailBean.TuipiaoPassengersBean bean = groupLists.get(groupPosition);
        // The show-code row and the project label depend on AppUtils.isBiKeCom. When it returns
        // true, the label reads "SHOWNAME" and the show code is displayed. Otherwise the label
        // goes back to "项目中心" and the show-code text is cleared, so a recycled row keeps no old
        // value.
        if (AppUtils.isBiKeCom(context)) {
            holder.llShowCode.setVisibility(View.VISIBLE);
            holder.tvProjectDesc.setText("SHOWNAME");
            holder.tvChildShowCode.setText(bean.getShowCode());
        } else {
            holder.llShowCode.setVisibility(View.GONE);
            holder.tvProjectDesc.setText("项目中心");
            holder.tvChildShowCode.setText("");
        }

        // Each optional row below follows the same rule: it is VISIBLE with the value when the
        // field is non-empty, and GONE otherwise. TextUtils.isEmpty treats null and "" alike, and
        // every branch sets visibility, so recycled rows are fully reset.
        if (!TextUtils.isEmpty(bean.getPiaohao())) {
            holder.tvChildPiaoHao.setText(bean.getPiaohao());
            holder.llPiaoHao.setVisibility(View.VISIBLE);
        } else {
            holder.llPiaoHao.setVisibility(View.GONE);
        }

        // The certificate row depends only on the certificate number. The type name from
        // AppUtils.getCertTypeName is filled in only when a number exists.
        if (TextUtils.isEmpty(bean.getCertno())) {
            holder.llCertName.setVisibility(View.GONE);
        } else {
            holder.tvChildCertName.setText(AppUtils.getCertTypeName(bean.getCertype()));
            holder.tvChildCertNo.setText(bean.getCertno());
            holder.llCertName.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(bean.getMobile())) {
            holder.tvChildTel.setText(bean.getMobile());
            holder.llTel.setVisibility(View.VISIBLE);
        } else {
            holder.llTel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getEmail())) {
            holder.tvChildEmail.setText(bean.getEmail());
            holder.llEmail.setVisibility(View.VISIBLE);
        } else {
            holder.llEmail.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getDeptname())) {
            holder.tvChildDept.setText(bean.getDeptname());
            holder.llDept.setVisibility(View.VISIBLE);
        } else {
            holder.llDept.setVisibility(View.GONE);
        }
        // Both flags are read from MUtils on every bind. The value "2" hides the cost or project
        // row even when the bean has a value; for example, a costName of "A" with flag "2" leaves
        // llCost GONE.
        String flag = MUtils.setCostCenterFlag(context);
        String ProjectFlag = MUtils.setProjectCenterFlag(context);
        if (!TextUtils.isEmpty(bean.getCostName()) && !"2".equals(flag)) {
            holder.tvChildCost.setText(bean.getCostName());
            holder.llCost.setVisibility(View.VISIBLE);
        } else {
            holder.llCost.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getItemNumber()) && !"2".equals(ProjectFlag)) {
            holder.tvChildProject.setText(bean.getItemNumber());
            holder.llProject.setVisibility(View.VISIBLE);
        } else {
            holder.llProject.setVisibility(View.GONE);
        }
        // The channel label comes from two booleans. Both true gives "短信和邮箱", SMS only gives "短信",
        // email only gives "邮箱", and neither gives empty text.
        if (bean.isSend() && bean.isSendEmail()) {
            holder.tvChildSend.setText("短信和邮箱");
        } else if (bean.isSend() && !bean.isSendEmail()) {
            holder.tvChildSend.setText("短信");
        } else if (!bean.isSend() && bean.isSendEmail()) {
            holder.tvChildSend.setText("邮箱");
        } else {
            holder.tvChildSend.setText("");
        }
        // The row is hidden exactly in the case where neither flag is set, which is the case that
        // produced the empty label above.
        if (bean.isSend() || bean.isSendEmail()) {
            holder.llSendMessage.setVisibility(View.VISIBLE);
        } else {
            holder.llSendMessage.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows only display data, so taps on them are not selectable.
        return false;
    }

    /**
     * Holds the header views, which are found once per inflated header.
     */
    class GroupViewHolder {
        TextView tvGroupName;
        ImageView ivGai, ivNoUsed, ivTui;
        ImageView ivClick;
    }

    /**
     * Holds the child row's text fields and the layouts whose visibility switches each optional
     * section on or off.
     */
    class ChildViewHolder {
        TextView tvChildTel, tvChildEmail, tvChildDept, tvChildCost, tvChildProject, tvChildSend;
        TextView tvChildCertName, tvChildCertNo, tvChildPiaoHao;
        LinearLayout llTel, llEmail, llDept, llCost, llProject, llSendMessage, llCertName, llPiaoHao;
        LinearLayout llShowCode;
        TextView tvChildShowCode;
        TextView tvProjectDesc;
    }
}
