/*
 * Feeds an ExpandableListView with one group per refund passenger and a single detail child under
 * each. Group rows show the passenger name and an arrow that flips with expansion. The child row
 * fills in contact, certificate, seat, department, cost, project and notification fields, and
 * hides each labelled row whose value is empty. Both views reuse inflated layouts through holders
 * kept in the view tag, so every bind call resets the text and visibility of each field it owns.
 * The list passed to the constructor is held by reference, not copied.
 */
package com.velratro.tmc.train.adapter;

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
import com.velratro.tmc.train.bean.ReturnOrderDetailBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;

import java.util.List;

public class TrainReturnOrderPsgsAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    /**
     * Shared source for groups and children; when it is null, getGroupCount returns 0 and no rows
     * are ever built.
     */
    private List<ReturnOrderDetailBean.TuipiaoUserBean> groupLists;
   /**
    * Passed to the AppUtils and MUtils lookups each time a child row is bound.
    */
   private Context context;
    public TrainReturnOrderPsgsAdapter(Context context, List<ReturnOrderDetailBean.TuipiaoUserBean> groupLists) {
        this.context = context;
        this.groupLists = groupLists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groupLists != null ? groupLists.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each non-null passenger gets exactly one child, its own detail block, while a null entry
        // gets none, so getChildView is only reached for non-null beans.
        return groupLists != null && groupLists.size() > 0 && groupLists.get(groupPosition) != null ? 1 : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupLists.get(groupPosition);
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is the same bean as its group, because the only child position is 0.
        return groupLists.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Ids are plain positions and hasStableIds reports false, so the list does not rely on them to
     * track items across data changes.
     */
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
        // Inflate and look up the views once, keep them in a holder stored as the tag, and let
        // recycled views take that holder back instead of searching again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_plane_order_detail_psgs_group, parent, false);
            holder = new GroupViewHolder();
            holder.tvGroupName = (TextView) convertView.findViewById(R.id.plane_order_detail_group_name);
            holder.ivGai = (ImageView) convertView.findViewById(R.id.item_plane_order_detail_gai);
            holder.ivTui = (ImageView) convertView.findViewById(R.id.item_plane_order_detail_tui);
            holder.ivClick = (ImageView) convertView.findViewById(R.id.item_plane_order_detail_group_iv);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        ReturnOrderDetailBean.TuipiaoUserBean bean = groupLists.get(groupPosition);
        // A null entry still gets a group row, shown with a blank name.
        holder.tvGroupName.setText(bean != null ? bean.getUserName() : "");
        // The two extra badge icons in this shared group layout are always hidden for refund
        // passengers.
        holder.ivGai.setVisibility(View.GONE);
        holder.ivTui.setVisibility(View.GONE);

        // The arrow points up while the group is open and down while it is closed, and it is reset
        // on every bind so recycled rows match their state.
        if (isExpanded) {
            holder.ivClick.setImageResource(R.mipmap.public_arrow_upward_grey_icon);
        } else {
            holder.ivClick.setImageResource(R.mipmap.public_arrow_downward_grey_icon);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_train_order_detail_psgs_child, parent, false);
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

          // Not null here, since getChildrenCount gives a null entry no child.
          ReturnOrderDetailBean.TuipiaoUserBean bean = groupLists.get(groupPosition);
        // When AppUtils.isBiKeCom is true, the show-code row is visible and the project label
        // reads SHOWNAME; otherwise the row is hidden, its text cleared and the default label
        // restored.
        if(AppUtils.isBiKeCom(context)){
            holder.llShowCode.setVisibility(View.VISIBLE);
            holder.tvProjectDesc.setText("SHOWNAME");
            holder.tvChildShowCode.setText(bean.getShowCode());

        }else{
            holder.llShowCode.setVisibility(View.GONE);
            holder.tvProjectDesc.setText("项目中心");
            holder.tvChildShowCode.setText("");

        }
        // Carriage and seat are joined with no separator, so box 05 and seat 12A display as 0512A;
        // the row is hidden only when both are empty.
        holder.tvChildPiaoHao.setText(bean.getTrainBox()+bean.getSeatNo());
        if(TextUtils.isEmpty(bean.getTrainBox()) && TextUtils.isEmpty(bean.getSeatNo())){
            holder.llPiaoHao.setVisibility(View.GONE);
        }else{
            holder.llPiaoHao.setVisibility(View.VISIBLE);
        }
        // The certificate row is keyed on getUserId, which is shown as the number, and the type
        // label comes from AppUtils.getCertTypeName on getIdsType; when the row is hidden, its old
        // texts are left untouched.
        if (TextUtils.isEmpty(bean.getUserId())) {
            holder.llCertName.setVisibility(View.GONE);
        } else {
            holder.tvChildCertName.setText(AppUtils.getCertTypeName(bean.getIdsType()));
            holder.tvChildCertNo.setText(bean.getUserId());
            holder.llCertName.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(bean.getUserPhone())) {
            holder.tvChildTel.setText(bean.getUserPhone());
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
        // Both flags are fetched on every child bind, and a value of "2" hides the matching row
        // even when the bean has a cost name or an item number.
        String costCenterFlag = MUtils.setCostCenterFlag(context);
        String projectCenterFlag=MUtils.setProjectCenterFlag(context);
        if (!TextUtils.isEmpty(bean.getCostName()) && !"2".equals(costCenterFlag)) {
            holder.tvChildCost.setText(bean.getCostName());
            holder.llCost.setVisibility(View.VISIBLE);
        } else {
            holder.llCost.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getItemNumber() )&& !"2".equals(projectCenterFlag)) {
            holder.tvChildProject.setText(bean.getItemNumber());
            holder.llProject.setVisibility(View.VISIBLE);
        } else {
            holder.llProject.setVisibility(View.GONE);
        }
        // The label names the notification channels in use: both, SMS only, email only, or an
        // empty string when neither is on.
        if (bean.isSend() && bean.isSendEmail()) {
            holder.tvChildSend.setText("短信和邮箱");
        } else if (bean.isSend() && !bean.isSendEmail()) {
            holder.tvChildSend.setText("短信");
        } else if (!bean.isSend() && bean.isSendEmail()) {
            holder.tvChildSend.setText("邮箱");
        } else {
            holder.tvChildSend.setText("");
        }
        // The row is shown only when at least one channel is on, so the empty label from the last
        // branch above never appears on screen.
        if(bean.isSend()||bean.isSendEmail()){
            holder.llSendMessage.setVisibility(View.VISIBLE);
        }else{
            holder.llSendMessage.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are display-only and cannot be selected.
        return false;
    }

    /**
     * Caches the group row's views so recycled rows skip the findViewById lookups.
     */
    class GroupViewHolder {
        TextView tvGroupName;
        ImageView ivGai;
        ImageView ivTui;
        ImageView ivClick;
    }

    /**
     * Each field is bound once at inflation to the view id of the same role and is then reused for
     * every passenger drawn into that row.
     */
    class ChildViewHolder {
        TextView tvChildTel, tvChildEmail, tvChildDept, tvChildCost, tvChildProject, tvChildSend,tvChildCertName,tvChildCertNo
                ,tvChildPiaoHao,tvChildShowCode,tvProjectDesc;
        LinearLayout llTel, llEmail, llDept, llCost, llProject, llSendMessage,llCertName,llPiaoHao,llShowCode;
    }
}
