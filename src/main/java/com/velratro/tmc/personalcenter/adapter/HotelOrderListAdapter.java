/*
 * Fills hotel order rows in a list. getViewHolder looks up the row's TextViews once per inflated
 * view. bindViews then writes one HotelOrderDetail into them: the hotel, guests, status text,
 * night count, stay dates, total price and creation time.
 */
package com.velratro.tmc.personalcenter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.adapter.Baseadapter;
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetail;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.List;

public class HotelOrderListAdapter extends Baseadapter<HotelOrderDetail, HotelOrderListAdapter.ViewHolder> {


    public HotelOrderListAdapter(Context context, List<? extends HotelOrderDetail> list) {
        super(context, list, R.layout.item_hotel_order_list);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        ViewHolder holder = new ViewHolder();
        holder.name = (TextView) convertView.findViewById(R.id.item_hotel_order_list_name);
        holder.users = (TextView) convertView.findViewById(R.id.item_hotel_order_list_users);
        holder.state = (TextView) convertView.findViewById(R.id.item_hotel_order_list_state);
        holder.price = (TextView) convertView.findViewById(R.id.item_hotel_order_list_price);
        holder.booktime = (TextView) convertView.findViewById(R.id.item_hotel_order_list_booktime);
        holder.tvTotalNight = (TextView) convertView.findViewById(R.id.item_hotel_list_total_night);
        holder.tvDate = (TextView) convertView.findViewById(R.id.item_hotel_list_checkin_checkout_date);
        return holder;
    }

    @Override
    protected void bindViews(ViewHolder holder, int position) {
        HotelOrderDetail bean = list.get(position);
        holder.name.setText(bean.getHotelName());
        holder.state.setText(MUtils.checkOrderStatus(bean.getOrderStatus()));
        holder.users.setText(bean.getGuests());
        //总间夜数
        String inDate = bean.getCheckIn();
        String outDate = bean.getCheckOut();
        // The night count comes from TimeUtils.compareDay on the raw check-in and check-out
        // strings and is shown in the form 共N晚.
        int night = TimeUtils.compareDay(inDate, outDate);
        holder.tvTotalNight.setText("共" + night + "晚");
        //入住，离店日期
        holder.tvDate.setText(inDate + " - " + outDate);
        /*总金额*/
        DecimalFormat decimalFormat1 = new DecimalFormat("0.00");
        // The tiny offset pushes halves upward before two-decimal formatting. DecimalFormat rounds
        // half-even by default, so 0.125 would print 0.12, while 0.125001 prints 0.13.
        holder.price.setText(decimalFormat1.format(bean.getTotalPriceTure() + 0.000001));
        /*下单时间*/
        holder.booktime.setText(String.format("下单时间：%s", TimeUtils.SimpleDateFormatToLong2(String.valueOf(bean.getCreateTime()))));
    }


    public static class ViewHolder {
        TextView name;
        TextView users;
        TextView state;
        TextView price;
        TextView booktime;
        TextView tvTotalNight;
        TextView tvDate;
    }

}
