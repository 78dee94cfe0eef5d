/*
 * Binds a list of UserBean passengers to an expandable list. Each passenger is one group row,
 * which shows the certificate name and, when there is more than one passenger, a 1-based index
 * badge. Expanding a row shows exactly one child row with that passenger's details. Both view
 * methods inflate a layout only when no recycled view is given, and they keep the found views in a
 * holder stored as the view's tag. The child row hides each detail line whose value is empty, and
 * it hides the cost and project lines when app-level flags read through MUtils say so.
 */
package com.velratro.tmc.hotel.viewbinder.plane;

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
import com.velratro.tmc.train.bean.UserBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.Utils;

import java.util.List;

public class PlaneConfirmPsgAdapter extends BaseExpandableListAdapter {

    /**
     * Caches the header row's views, found once at inflation, so recycled rows skip repeated
     * findViewById calls.
     */
    class GroupViewHolder {
        TextView tvGroupName;
        ImageView ivClick;
        TextView psg_index_tv;
        View psg_index_bg;
    }

    /**
     * Caches the detail row's views; each LinearLayout wraps one label/value line and is the part
     * that gets shown or hidden.
     */
    class ChildViewHolder {
        TextView tvChildCertName;
        TextView tvChildCertNo;
        TextView tvChildTel;
        TextView tvChildEmail;
        TextView tvChildDept;
        TextView tvChildCost;
        TextView tvChildProject;
        TextView tvChildSend;
        TextView tvChildShowCode;
        LinearLayout llTel;
        LinearLayout llEmail;
        LinearLayout llDept;
        LinearLayout llCost;
        LinearLayout llProject;
        LinearLayout llSendMessage;
        LinearLayout llCertName;
        LinearLayout llShowCode;
        TextView tvProjectDesc;
    }

    private Context context;
    /**
     * Passengers, one per group, held by reference; a null list is reported as zero groups.
     */
    private List<UserBean> groupLists;
    private LayoutInflater inflater;

    public PlaneConfirmPsgAdapter(Context context, List<UserBean> groupLists) {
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
        // Gives one child for a non-null passenger and none for a null entry, so a null entry
        // yields a header that expands to nothing.
        return groupLists != null && groupLists.size() > 0 && groupLists.get(groupPosition) != null ? 1 : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child is the same UserBean as its group, because the detail row describes that
        // passenger; childPosition is not used.
        return groupLists.get(groupPosition);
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
        // Ids are plain positions, so they are declared unstable and the list does not rely on
        // them across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it; the holder goes into the tag for later reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_plane_confirm_group, parent, false);
            holder = new GroupViewHolder();
            holder.tvGroupName = (TextView) convertView.findViewById(R.id.hotel_confirm_group_name);
            holder.ivClick = (ImageView) convertView.findViewById(R.id.hotel_confirm_group_iv);
            holder.psg_index_tv = (TextView) convertView.findViewById(R.id.psg_index_tv);
            holder.psg_index_bg = convertView.findViewById(R.id.psg_index_bg);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // Shows the index only for several passengers: with 3 passengers the second row reads "2"
        // with its background visible, while a single passenger gets empty text and a GONE
        // background. Both values are set on every call because recycled rows keep their earlier
        // state.
        holder.psg_index_tv.setText(getGroupCount() > 1 ? (groupPosition + 1) + "" : "");
        holder.psg_index_bg.setVisibility(getGroupCount() > 1 ? View.VISIBLE : View.GONE);
        holder.tvGroupName.setText(groupLists.get(groupPosition) != null ? groupLists.get(groupPosition).getCertName() : "");
        // The arrow icon follows isExpanded: up when open, down when closed.
        holder.ivClick.setImageDrawable(Utils.getDrawable(isExpanded ? R.drawable.state_up_g_ic : R.drawable.state_down_g_ic));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_plane_confirm_child, parent, false);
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
            holder.llShowCode = (LinearLayout) convertView.findViewById(R.id.ll_showcode);
            holder.tvChildShowCode = (TextView) convertView.findViewById(R.id.hotel_confirm_child_showcode);
            holder.tvProjectDesc = (TextView) convertView.findViewById(R.id.tv_project_desc);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // No null check is needed here, since getChildrenCount gives 0 children for a null entry.
        UserBean bean = groupLists.get(groupPosition);
        //showcode
        if (AppUtils.isBiKeCom(context)) {
            holder.llShowCode.setVisibility(View.VISIBLE);
            holder.tvProjectDesc.setText("SHOWNAME");
            holder.tvChildShowCode.setText(bean.getShowCode());
        } else {
            holder.llShowCode.setVisibility(View.GONE);//没开启SHOWNAME 默认用项目中心
            holder.tvProjectDesc.setText("项目中心");
            holder.tvChildShowCode.setText("");
        }
        //证件类型
        if (TextUtils.isEmpty(bean.getCerttypeName()) && TextUtils.isEmpty(bean.getCertno())) {
            holder.llCertName.setVisibility(View.GONE);
        } else {
            holder.tvChildCertName.setText(bean.getCerttypeName());
            holder.tvChildCertNo.setText(bean.getCertno());
            holder.llCertName.setVisibility(View.VISIBLE);
        }
        // Text is written only when the line is shown; a hidden line may still hold text from a
        // recycled row, but it is not visible.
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

        // Both flags are read from the context on every bind. A value of "2" hides the line
        // whatever the bean holds: a cost name "A" with costFlag "2" stays hidden.
        String costFlag = MUtils.setCostCenterFlag(context);
        String projectFlag = MUtils.setProjectCenterFlag(context);
        if (TextUtils.isEmpty(bean.getCostName()) || "2".equals(costFlag)) {
            holder.llCost.setVisibility(View.GONE);
        } else {
            holder.tvChildCost.setText(bean.getCostName());
            holder.llCost.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(bean.getItemNumber()) || "2".equals(projectFlag)) {
            holder.llProject.setVisibility(View.GONE);
        } else {
            holder.tvChildProject.setText(bean.getItemNumber());
            holder.llProject.setVisibility(View.VISIBLE);
        }

        // Picks the label from the two send flags: SMS and email together, SMS only, email only,
        // or empty. For example, isSend true with isSendEmail false gives the SMS-only text.
        if (bean.isSend() && bean.isSendEmail()) {
            holder.tvChildSend.setText("短信和邮箱");
        } else if (bean.isSend() && !bean.isSendEmail()) {
            holder.tvChildSend.setText("短信");
        } else if (!bean.isSend() && bean.isSendEmail()) {
            holder.tvChildSend.setText("邮箱");
        } else {
            holder.tvChildSend.setText("");
        }

        // The line is hidden exactly when neither flag is set, the same case in which the label
        // above is emptied.
        if (!bean.isSend() && !bean.isSendEmail()) {
            holder.llSendMessage.setVisibility(View.GONE);
        } else {
            holder.llSendMessage.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Detail rows cannot be selected, so taps on them produce no child click through the list.
        return false;
    }

}
