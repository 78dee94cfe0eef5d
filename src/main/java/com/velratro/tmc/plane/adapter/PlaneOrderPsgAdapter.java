/*
 * Backs an expandable list of an order's passengers, with one group row per passenger and a single
 * detail child under each non-null entry. Group rows show the name, an expand arrow and up to
 * three status icons that are worked out from the order bean. Child rows show optional contact,
 * certificate, ticket, department, cost, project and notification fields, and each field's row is
 * hidden when its value is empty. The passenger list and the optional order bean are fixed at
 * construction, and the status icons can be shown only when an order bean was passed in and the
 * hiding flag was not set. Rows are recycled through view holders kept in each view's tag.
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
import com.velratro.tmc.plane.bean.PlaneOrderDetailBean;
import com.velratro.tmc.plane.interfaces.IPassenger;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;

import java.util.List;

public class PlaneOrderPsgAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Read through IPassenger so the same rendering serves any passenger type; the group and the
     * child at a position both resolve to this same entry.
     */
    private List<? extends IPassenger> groupLists;
    /**
     * Order bean that drives the status icons; only the bean-taking constructor sets it, so with
     * the other two constructors it stays null and the branches that show the icons never run.
     */
    private PlaneOrderDetailBean mBean;
    /**
     * When true, all three status icons are cleared after they have been computed; it stays false
     * unless the second constructor passes true.
     */
    private boolean hideStatusIcons;

    /**
     * Takes the order's own passenger beans but no order bean, so the gai and tui icons are always
     * set gone.
     */
    public PlaneOrderPsgAdapter(Context context, List<PlaneOrderDetailBean.PassengersBean> lists) {
        this.context = context;
        this.groupLists = lists;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Accepts any IPassenger list; passing true for hideStatusIcons hides every status icon
     * whatever the data says.
     */
    public PlaneOrderPsgAdapter(Context context, List<? extends IPassenger> lists, boolean hideStatusIcons) {
        this.context = context;
        this.groupLists = lists;
        this.hideStatusIcons = hideStatusIcons;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Reads the passengers from the bean itself, so the bean must be non-null here; this is the
     * only constructor that enables the status icons.
     */
    public PlaneOrderPsgAdapter(Context context, PlaneOrderDetailBean bean) {
        this.context = context;
        this.mBean = bean;
        groupLists = bean.getPassengers();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups.
        return groupLists != null ? groupLists.size()  : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group has one child when its passenger entry is non-null, and none otherwise. A null
        // entry therefore renders only as a group header, with an empty name.
        return groupLists != null && groupLists.size() > 0
                && groupLists.get(groupPosition) != null ? 1 : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the passenger itself, the same object as getGroup, because the single child only
        // shows more fields of that passenger.
        return groupLists.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0 in practice, since each group has at most one child.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Group and child ids are plain positions, so they are not reported as stable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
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
        // The entry may be null; in that case the name is blank and the id below falls back to 0.
        IPassenger bean = groupLists.get(groupPosition);
        holder.tvGroupName.setText(bean != null ? bean.getNameI() : "");


        // This id, which is 0 when the entry is null, is what the status lookups and the no-show
        // check receive.
        int id = bean != null ? bean.getIdI() : 0;
        int gaiqianstatus = MUtils.getGaiqianstatusByPsgId(mBean,
                id);
        int tuipiaostatus = MUtils.getTuipiaostatusByPsgId(mBean,
                id);


        // An icon is shown only when there is an order bean and the status is non-zero. Otherwise
        // it is set gone, so a recycled row does not keep an earlier passenger's icon.
        if (mBean != null && gaiqianstatus != 0) {
            holder.ivGai.setVisibility(View.VISIBLE);
        } else {
            holder.ivGai.setVisibility(View.GONE);
        }

        if (mBean != null && tuipiaostatus != 0) {
            holder.ivTui.setVisibility(View.VISIBLE);
        } else {
            holder.ivTui.setVisibility(View.GONE);
        }
        // The no-show icon is updated only when the order has a non-empty route list; otherwise
        // its visibility is left as it was.
        if (mBean != null && mBean.getRoutePass() != null
                && mBean.getRoutePass().size() > 0) {
            if (AppUtils.checkNoShowOfUser(id,
                    mBean.getRoutePass())) {
                holder.ivNoUsed.setVisibility(View.VISIBLE);
            } else {
                holder.ivNoUsed.setVisibility(View.GONE);
            }
        }
        // Runs after all three icon checks so that it overrides whatever they chose.
        if (hideStatusIcons) {
            holder.ivTui.setVisibility(View.GONE);
            holder.ivGai.setVisibility(View.GONE);
            holder.ivNoUsed.setVisibility(View.GONE);
        }
        // The arrow points up while the group is expanded and down while it is collapsed.
        if (isExpanded) {
            holder.ivClick.setImageResource(R.mipmap.public_arrow_upward_grey_icon);
        } else {
            holder.ivClick.setImageResource(R.mipmap.public_arrow_downward_grey_icon);
        }
        return convertView;
    }

    /**
     * Used only for groups whose entry is non-null, because getChildrenCount returns 0 for the
     * others; the entry is therefore used below without a null check. Each optional field either
     * fills and shows its row or hides it, so a recycled child row shows no value left over from
     * another passenger.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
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
        IPassenger bean = groupLists.get(groupPosition);

        // The show-code row and the project label switch together on this check. When it passes,
        // the label reads "SHOWNAME" and the show code is filled in; when it fails, the label
        // returns to the project-center text and the code is cleared.
        if (AppUtils.isBiKeCom(context)) {
            holder.llShowCode.setVisibility(View.VISIBLE);
            holder.tvProjectDesc.setText("SHOWNAME");
            holder.tvChildShowCode.setText(bean.getShowCodeI());
        } else {
            holder.llShowCode.setVisibility(View.GONE);
            holder.tvProjectDesc.setText("项目中心");
            holder.tvChildShowCode.setText("");
        }

        if (!TextUtils.isEmpty(bean.getPiaoHaoI())) {
            holder.tvChildPiaoHao.setText(bean.getPiaoHaoI());
            holder.llPiaoHao.setVisibility(View.VISIBLE);
        } else {
            holder.llPiaoHao.setVisibility(View.GONE);
        }

        // The certificate row is shown when either the type name or the number is present, and
        // both texts are set even if one of them is empty.
        if (!TextUtils.isEmpty(bean.getCertTypeNameI()) || !TextUtils.isEmpty(bean.getCernoI())) {
            holder.tvChildCertName.setText(bean.getCertTypeNameI());
            holder.tvChildCertNo.setText(bean.getCernoI());
            holder.llCertName.setVisibility(View.VISIBLE);
        } else {
            holder.llCertName.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(bean.getPhoneI())) {
            holder.tvChildTel.setText(bean.getPhoneI());
            holder.llTel.setVisibility(View.VISIBLE);
        } else {
            holder.llTel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getEmailI())) {
            holder.tvChildEmail.setText(bean.getEmailI());
            holder.llEmail.setVisibility(View.VISIBLE);
        } else {
            holder.llEmail.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getDeptNameI())) {
            holder.tvChildDept.setText(bean.getDeptNameI());
            holder.llDept.setVisibility(View.VISIBLE);
        } else {
            holder.llDept.setVisibility(View.GONE);
        }

        // A flag of "2" hides the cost or project row even when the passenger has a name for it.
        // Any other flag value, including null, leaves the decision to whether the name is empty.
        String costCenterFlag = MUtils.setCostCenterFlag(context);
        String projectCenterFlag = MUtils.setProjectCenterFlag(context);
        if (TextUtils.isEmpty(bean.getCostNameI()) || "2".equals(costCenterFlag)) {
            holder.llCost.setVisibility(View.GONE);
        } else {
            holder.tvChildCost.setText(bean.getCostNameI());
            holder.llCost.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(bean.getProjectNameI()) || "2".equals(projectCenterFlag)) {
            holder.llProject.setVisibility(View.GONE);
        } else {
            holder.tvChildProject.setText(bean.getProjectNameI());
            holder.llProject.setVisibility(View.VISIBLE);
        }

        // Four cases come from the two booleans: both true gives the combined label, exactly one
        // true gives that channel's label, and neither clears the text. For example, getSendI true
        // and getSendEmailI false gives "短信".
        if (bean.getSendI() && bean.getSendEmailI()) {
            holder.tvChildSend.setText("短信和邮箱");
        } else if (bean.getSendI() && !bean.getSendEmailI()) {
            holder.tvChildSend.setText("短信");
        } else if (!bean.getSendI() && bean.getSendEmailI()) {
            holder.tvChildSend.setText("邮箱");
        } else {
            holder.tvChildSend.setText("");
        }

        // The row is visible exactly when at least one channel is on, which is when the label
        // above is non-empty.
        if (bean.getSendI() || bean.getSendEmailI()) {
            holder.llSendMessage.setVisibility(View.VISIBLE);
        } else {
            holder.llSendMessage.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Detail rows are reported as not selectable.
        return false;
    }

    /**
     * Child-row views, looked up once when the row is inflated and reused through the view tag.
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
        LinearLayout llCertName;
        TextView tvChildCertName;
        TextView tvChildCertNo;
        LinearLayout llPiaoHao;
        TextView tvChildPiaoHao;
        LinearLayout llShowCode;
        TextView tvChildShowCode;
        TextView tvProjectDesc;
    }

    /**
     * Group-row views, looked up once when the row is inflated and reused through the view tag.
     */
    class GroupViewHolder {
        TextView tvGroupName;
        ImageView ivGai;
        ImageView ivTui;
        ImageView ivNoUsed;
        ImageView ivClick;
    }
}
