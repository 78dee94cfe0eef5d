/*
 * Shows international itinerary requests, one recycled row each. A row holds the order number,
 * departure and arrival names, a date range, the contact person and a status label. getView caches
 * the six text views in a ViewHolder stored in the view tag and fills them from the ListBean at
 * that position. Numeric status codes 0 to 3 are turned into Chinese labels inside the adapter.
 */
package com.velratro.tmc.personalcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.personalcenter.bean.PlaneInternetSheetBean;

import java.util.List;

/**
 * 国际行程单列表适配器
 */

public class PlaneInterSheetListAdapter extends BaseAdapter {

    private Context context;
    private List<PlaneInternetSheetBean.ListBean> list;
    private LayoutInflater inflater;

    public PlaneInterSheetListAdapter(Context context, List<PlaneInternetSheetBean.ListBean> list) {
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
        // Indexes the list directly, while getCount treats a null list as empty.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_inter_sheet_list, parent, false);
            holder = new ViewHolder();
            holder.tvOrderNo = (TextView) convertView.findViewById(R.id.internet_order_no);
            holder.tvApproveStatu = (TextView) convertView.findViewById(R.id.internet_approve_statu);
            holder.tvFromCity = (TextView) convertView.findViewById(R.id.internet_sheet_from_city);
            holder.tvToCity = (TextView) convertView.findViewById(R.id.internet_sheet_to_city);
            holder.tvTime = (TextView) convertView.findViewById(R.id.internet_time);
            holder.tvPersion = (TextView) convertView.findViewById(R.id.internet_persion);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PlaneInternetSheetBean.ListBean bean = list.get(position);

        // Order number X reads "订单号：X". The date line joins the two days with 至, so A and B give
        // "A 至 B".
        holder.tvOrderNo.setText(String.format("订单号：%s", bean.getOrderno()));
        holder.tvFromCity.setText(bean.getOrgname());
        holder.tvToCity.setText(bean.getArrivename());
        holder.tvTime.setText(bean.getFromday() + " 至 " + bean.getArriveday());
        holder.tvPersion.setText(bean.getLinkman());

        // Starts as null, so a code outside 0 to 3 leaves it null; TextView shows null text as an
        // empty label.
        String status = null;
        switch (bean.getStatus()) {
            case 0:       //待处理
                status = "待处理";
                break;
            case 1:       //处理中
                status = "处理中";
                break;
            case 2:       //已完成
                status = "已完成";
                break;
            case 3:       //已取消
                status = "已取消";
                break;
        }

        holder.tvApproveStatu.setText(status);

        return convertView;
    }

    /**
     * One holder per inflated row, reached through the row's tag.
     */
    class ViewHolder {
        TextView tvOrderNo;
        TextView tvApproveStatu;
        TextView tvFromCity;
        TextView tvToCity;
        TextView tvTime;
        TextView tvPersion;
    }
}
