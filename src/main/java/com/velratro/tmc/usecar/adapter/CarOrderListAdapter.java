/*
 * Binds taxi order records to rows of a list. getViewHolder looks up the row's text views once,
 * and bindViews fills them from the order at the given position in the inherited list. The info
 * line joins the area name, a platform display name, the service name and the car type with
 * hyphens. The start and end texts prefer the route's actual addresses and fall back to the
 * planned depart and arrive values.
 */
package com.velratro.tmc.usecar.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.adapter.Baseadapter;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.StringUtil;
import com.velratro.tmc.utils.TimeUtils;

import java.util.List;

public class CarOrderListAdapter extends Baseadapter<TaxiOrderDetail,CarOrderListAdapter.ViewHolder> {
    /**
     * The builder is rebuilt on every bind, so this field only ever holds the text of the row
     * bound last.
     */
    private StringBuilder stringBuilder;
    public CarOrderListAdapter(Context context, List<? extends TaxiOrderDetail> list) {
        super(context, list, R.layout.item_car_order_list);
    }

    @Override
    protected ViewHolder getViewHolder(View convertView) {
        ViewHolder holder = new ViewHolder();
        holder.state = (TextView) convertView.findViewById(R.id.item_hotel_order_list_state);
        holder.tvPayType = (TextView) convertView.findViewById(R.id.taxi_pay_type_tv);
        holder.price = (TextView) convertView.findViewById(R.id.item_hotel_order_list_price);
        holder.info = (TextView) convertView.findViewById(R.id.item_hotel_order_list_name);//地区-平台-服务类型-车型
        holder.tvDate = (TextView) convertView.findViewById(R.id.item_taxi_list_date);
        holder.tvStartArea = (TextView) convertView.findViewById(R.id.item_taxi_order_list_start_area);
        holder.tvEndArea = (TextView) convertView.findViewById(R.id.item_taxi_order_list_end_area);
        return holder;
    }

    @Override
    protected void bindViews(CarOrderListAdapter.ViewHolder holder, int position) {
        TaxiOrderDetail taxiOrderDetail = list.get(position);

        // Only the platform codes DD, SZ and SQ get a display name. Any other code, or null,
        // leaves this empty, so the info line reads like "area--service-car".
        String sourceName = "";
        if ("DD".equals(taxiOrderDetail.getPlatform())){
            sourceName="滴滴出行";
        }else if ("SZ".equals(taxiOrderDetail.getPlatform())){
            sourceName="神州专车";
        }
        else if ("SQ".equals(taxiOrderDetail.getPlatform())){
            sourceName="首汽专车";
        }


        stringBuilder = new StringBuilder();
        // StringBuilder.append writes a null String as the text "null", so a missing area, service
        // or car type name shows up literally in the row.
        stringBuilder.append(taxiOrderDetail.getGeoName()).append("-").append(sourceName).append("-").append(AppUtils.getTaxiServiceName(taxiOrderDetail.getServiceType())).append("-").append(taxiOrderDetail.getCarTypeName());

        holder.info.setText(stringBuilder.toString());
        holder.state.setText(AppUtils.getTaxiOrderStatusName(taxiOrderDetail.getShowStatus()));
        holder.tvDate.setText(TimeUtils.getyyyyMMddHHmm(taxiOrderDetail.getTripDate()));
        holder.price.setText(StringUtil.getPrice(taxiOrderDetail.getPriceDes(),taxiOrderDetail.getShowPrice()));

        // With no route object, both ends use the planned addresses. Otherwise each end is chosen
        // on its own: TextUtils.isEmpty counts null as empty, so a missing real departure still
        // falls back to getDepart while a present real arrival is shown.
        if(taxiOrderDetail.getRoutes() == null){
            holder.tvStartArea.setText(taxiOrderDetail.getDepart());
            holder.tvEndArea.setText(taxiOrderDetail.getArrive());
        }else {
            if(TextUtils.isEmpty(taxiOrderDetail.getRoutes().getRealDepart())){
                holder.tvStartArea.setText(taxiOrderDetail.getDepart());
            }else {
                holder.tvStartArea.setText(taxiOrderDetail.getRoutes().getRealDepart());
            }

            if(TextUtils.isEmpty(taxiOrderDetail.getRoutes().getRealArrive())){
                holder.tvEndArea.setText(taxiOrderDetail.getArrive());
            }else {
                holder.tvEndArea.setText(taxiOrderDetail.getRoutes().getRealArrive());
            }
        }
    }

    /**
     * The fields are filled by getViewHolder and read by bindViews.
     */
    public static class ViewHolder{
        TextView state,tvPayType,info,price, tvStartArea,tvEndArea,tvDate;
    }
}
