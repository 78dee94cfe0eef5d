/*
 * Shows one row per trip application in a list. getView inflates a row only when no recycled view
 * is passed, caches its views in a ViewHolder stored as the row's tag, and fills them from the
 * ItemsModel at that position. getCount treats a null list as empty, while getItem and getView
 * index the list directly. The approval status code picks one of five status icons.
 */
package com.velratro.tmc.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;

import java.util.List;

/**
 * 行程列表adapter
 */

public class ApplyListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing rows, held by reference, so the caller's later changes to the list show once
     * notifyDataSetChanged is called.
     */
    private List<CrmAppform.ItemsModel> list;
    private LayoutInflater inflater;

    public ApplyListAdapter(Context context, List<CrmAppform.ItemsModel> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. The layout is inflated against
        // parent without attaching, and its views are looked up once; later calls get them back
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_apply_trip_list_layout, parent, false);
            holder = new ViewHolder();
            holder.tvOrderNo = (TextView) convertView.findViewById(R.id.item_trip_order_no);
            holder.tvOrderPersonName = (TextView) convertView.findViewById(R.id.item_trip_list_person_name);
            holder.tvTripDate = (TextView) convertView.findViewById(R.id.item_trip_date);
            holder.tvTripReason = (TextView) convertView.findViewById(R.id.item_trip_reason);
            holder.tvTripApprovePerson = (TextView) convertView.findViewById(R.id.item_trip_apply_person_name);
            holder.ivApproveState = (ImageView) convertView.findViewById(R.id.item_trip_approve_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CrmAppform.ItemsModel bean = list.get(position);
        holder.tvOrderNo.setText(bean.getApprovalno());
        holder.tvOrderPersonName.setText("出差人 " + bean.getApprovalempname());
        // The date line joins the two times with " - ", so a start of "A" and an end of "B" show
        // "A - B".
        holder.tvTripDate.setText(bean.getStartTime() + " - " + bean.getEndTime());
        holder.tvTripReason.setText("原因 " + bean.getTravelreason());
        holder.tvTripApprovePerson.setText("申请人 " + bean.getEmpname());

        // Status codes 0 to 4 each map to one icon. Any other value matches no case and leaves the
        // image as it is.
        switch (bean.getApprovestatus()) {
            case 0:  //未审批
                holder.ivApproveState.setImageResource(R.drawable.approve_no_status_icon);
                break;
            case 1:  //审批通过
                holder.ivApproveState.setImageResource(R.drawable.approve_pass_status_icon);
                break;
            case 2:  //审批不通过
                holder.ivApproveState.setImageResource(R.drawable.approve_refuse_status_icon);
                break;
            case 3:  //作废
                holder.ivApproveState.setImageResource(R.drawable.no_approve_status_icon);
                break;
            case 4:  //提交审批
                holder.ivApproveState.setImageResource(R.drawable.approve_ing_status_icon);
                break;
        }


        return convertView;
    }

    //缓冲控件
    class ViewHolder {
        TextView tvOrderNo;
        TextView tvOrderPersonName;
        TextView tvTripDate;
        TextView tvTripReason;
        TextView tvTripApprovePerson;
        ImageView ivApproveState;
    }
}
