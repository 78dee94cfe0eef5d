/*
 * Fills flight order rows whose layout depends on a ticket type fixed at construction: 0 for
 * normal orders, 1 for refunds, 2 for changes and 3 for refund-and-change entries. getViewHolder
 * caches the row views. bindViews writes the shared route, flight, departure, passenger and order
 * number fields, then the switch picks the status mapping and the price display. Because
 * ticketType never changes for an adapter, every row goes through the same branch, so visibility
 * changes made in one branch stay consistent on recycled rows.
 */
package com.velratro.tmc.personalcenter.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.adapter.Baseadapter;
import com.velratro.tmc.plane.bean.PlaneOrderListBean;
import com.velratro.tmc.utils.MUtils;

import java.text.DecimalFormat;
import java.util.List;

public class PlaneOrderListAdapter extends Baseadapter<PlaneOrderListBean.ListBean, PlaneOrderListAdapter.ViewHolder> {
    /**
     * Chooses the branch in bindViews. Values other than 0 to 3 leave the status, approval and
     * price views untouched.
     */
    private int ticketType;

    /**
     * The given layout must contain every view id looked up in getViewHolder.
     */
    public PlaneOrderListAdapter(Context context, List<PlaneOrderListBean.ListBean> list, int layoutId, int ticketType) {
        super(context, list, layoutId);
        this.ticketType = ticketType;
    }

    public PlaneOrderListAdapter(Context context, List<PlaneOrderListBean.ListBean> list, int ticketType) {
        super(context, list, R.layout.item_order_list);
        this.ticketType = ticketType;
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        ViewHolder holder = new ViewHolder();
        holder.from = (TextView) convertView.findViewById(R.id.item_order_list_from);
        holder.to = (TextView) convertView.findViewById(R.id.item_order_list_to);
        holder.airline = (TextView) convertView.findViewById(R.id.item_order_list_no);
        holder.offTime = (TextView) convertView.findViewById(R.id.item_order_list_offtime);
        holder.name = (TextView) convertView.findViewById(R.id.item_order_list_name);
        holder.orderStatus = (TextView) convertView.findViewById(R.id.item_order_list_order_status);
        holder.approveStatus = (TextView) convertView.findViewById(R.id.item_order_list_approve_status);
        holder.price = (TextView) convertView.findViewById(R.id.item_order_list_price);
        holder.orderno = (TextView) convertView.findViewById(R.id.item_order_list_orderno);
        holder.tvUsedNo = (TextView) convertView.findViewById(R.id.item_order_list_no_used);
        holder.tvValidity = (TextView) convertView.findViewById(R.id.item_order_list_validity);

        return holder;
    }

    @Override
    protected void bindViews(ViewHolder holder, int position) {
        PlaneOrderListBean.ListBean bean = list.get(position);
        holder.from.setText(bean.getOrgname());
        holder.to.setText(bean.getArriname());
        holder.airline.setText(bean.getAirline());
        holder.offTime.setText("起飞:" + bean.getDeptdate() + " " + bean.getDepttime());
        holder.name.setText(bean.getChencheRen());
        holder.orderno.setText(String.format("订单号:%s", bean.getOrderno()));
        bean.getStatu();
        int orderStatus = bean.getShowStatus();
        switch (ticketType) {
            case 0:
                /*正常订单*/
                holder.orderStatus.setText(MUtils.getPlaneOrderStateByCode(orderStatus));
                holder.approveStatus.setText(MUtils.getApproveStateByCode(bean.getApprovestatus()));
                DecimalFormat decimalFormat0 = new DecimalFormat("0.00");
                // Adding 0.000001 pushes halves up before rounding to two decimals. 1.005 is
                // stored slightly below itself and would print 1.00; with the offset it prints
                // 1.01.
                String priceStr0 = decimalFormat0.format(bean.getTotalPriceTure() + 0.000001);
                holder.price.setText(String.format("¥%s", priceStr0));
                break;
            case 1:
                /*退票订单*/
                holder.orderStatus.setText(MUtils.getReturnOnlyStateByCode(orderStatus));
                holder.approveStatus.setVisibility(View.GONE);
                DecimalFormat decimalFormat1 = new DecimalFormat("0.00");
                String priceStr = bean.getTotalPriceTure() + "";
                priceStr = "¥" + decimalFormat1.format(bean.getTotalPriceTure() + 0.000001);
                // Refund amounts are shown only for status 1; any other status displays - -
                // instead of the price.
                if (orderStatus != 1) priceStr = "- -";
                holder.price.setText(priceStr);
                break;
            case 2:
                /*改签订单*/
                holder.orderStatus.setText(MUtils.getAirAlterOnlyStateByCode(orderStatus));
                // Change orders show no approval state, so the text is cleared while the view
                // stays visible.
                holder.approveStatus.setText("");
                DecimalFormat decimalFormat2 = new DecimalFormat("0.00");
                String priceStr2 = "¥" + decimalFormat2.format(bean.getTotalPriceTure() + 0.000001);
                holder.price.setText(priceStr2);
                break;
            case 3:
                /*退改签*/
                holder.orderno.setText(String.format("航空公司:%s", bean.getCarriername()));
                holder.tvUsedNo.setVisibility(View.VISIBLE);
                holder.tvUsedNo.setText(bean.getAirline());
                holder.airline.setVisibility(View.GONE);
                holder.orderStatus.setText("退改签");
                holder.orderStatus.setTextColor(ContextCompat.getColor(context, R.color.appTheme1));
                holder.offTime.setText("起飞:" + bean.getDepttimes());
                holder.tvValidity.setVisibility(View.VISIBLE);
                holder.tvValidity.setText("有效日期：" + bean.getValidity());
                // No price is shown for this type. The view stays gone on recycled rows because
                // every row of this adapter takes this branch.
                holder.price.setVisibility(View.GONE);
                break;
        }
    }

    class ViewHolder {
        TextView from;
        TextView to;
        TextView airline;
        TextView offTime;
        TextView name;
        TextView orderStatus;
        TextView approveStatus;
        TextView price;
        TextView orderno;
        TextView tvUsedNo, tvValidity;
    }

}
