/*
 * Renders RoutesBean items as PlaneDetailCardViewOld cards in a multitype RecyclerView list.
 * onCreateViewHolder inflates the row, stores the parent's context, and lets the
 * BannerAdapterHelper prepare the root view. onBindViewHolder first passes the position and item
 * count to that helper. It then copies route fields onto the card: marks, dates, times, airports,
 * meal, stops, shared flight, distance, discount, luggage and rules. setReturnAlterRules uses the
 * context saved at creation, so a bind depends on some holder having been created first.
 */
package com.velratro.tmc.plane.bean;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.views.PlaneDetailCardViewOld;
import com.velratro.tmc.views.recyclerBanner.BannerAdapterHelper;

import me.drakeet.multitype.ItemViewBinder;

import org.apache.commons.lang3.StringUtils;

public class RoutesBeanViewBinder extends ItemViewBinder<RoutesBean, RoutesBeanViewBinder.ViewHolder> {

    /**
     * A single helper instance serves every row this binder creates and binds.
     */
    private BannerAdapterHelper mBannerAdapterHelper = new BannerAdapterHelper();
    /**
     * Filled from the parent in onCreateViewHolder and null until the first row is created.
     */
    private Context context;


    @NonNull
    @Override
    protected RoutesBeanViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_routes_bean, parent, false);
        context = parent.getContext();
        mBannerAdapterHelper.onCreateViewHolder(parent, root);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull RoutesBeanViewBinder.ViewHolder holder, @NonNull RoutesBean item) {
        // The helper gets each row's adapter position and the total item count on every bind.
        mBannerAdapterHelper.onBindViewHolder(holder.itemView, getPosition(holder), getAdapter().getItemCount());
        // Both marks are reset before the checks below, so a recycled card drops a mark left by an
        // earlier item.
        holder.cardView.setShowChangeMark(false);
        holder.cardView.setShowReturnMark(false);
        if (item.getOrderno() != null) {
            // "AG" is checked before "AT", so an order number containing both can only get the
            // change mark. The mark shows when ischange is null or 1; a value of 0 hides it.
            if (item.getOrderno().contains("AG")) {
                holder.cardView.setShowChangeMark((item.getIschange() == null) || (item.getIschange() == 1) ? true : false);

            } else if (item.getOrderno().contains("AT")) {
                // The return mark follows the same rule with isTuiRoute: it shows for null or 1
                // and is hidden for any other value.
                holder.cardView.setShowReturnMark(item.getIsTuiRoute() == null || item.getIsTuiRoute() == 1 ? true : false);
            }
        }
        holder.cardView.setBgColor(R.color.transparent);
        holder.cardView.setFlightName(item.getCarriername() + item.getAirline());
        if (!TextUtils.isEmpty(item.getDeptdate()) && !TextUtils.isEmpty(item.getArridate())) {
            // substring(5) drops the first five characters, so a yyyy-MM-dd value is shown as
            // MM-dd. Both dates are set only when both strings are non-empty.
            holder.cardView.setDate0(item.getDeptdate().substring(5));
            holder.cardView.setDate1(item.getArridate().substring(5));
        }
        holder.cardView.setTime0(item.getDepttime());
        holder.cardView.setTime1(item.getArritime());
        holder.cardView.setPort0(item.getDepartCityName() + item.getOrgname() + item.getDeptterm());
        holder.cardView.setPort1(item.getArriveCityName() + item.getArriname() + item.getArriterm());
        if (StringUtils.isNotEmpty(item.getMealcode())) {
            // Meal code "1" gives "有餐", "0" gives "无餐", and any other non-empty code is shown as
            // it is.
            String meal = item.getMealcode().equals("1") ? "有餐" : item.getMealcode().equals("0") ? "无餐" : item.getMealcode();
            holder.cardView.setFood(meal);
        }
        // Without a trip type, the label is derived. Stopnumber "0" or an empty stop city gives
        // "通程"; for example, stopnumber "1" with a stop city gives "经停". A non-null trip type is
        // shown as given.
        if (item.getTripType() == null) {
            holder.cardView.setShowJt(item.getStopnumber().equals("0") || TextUtils.isEmpty(item.getStopCity()) ? "通程" : "经停");
        } else {
            holder.cardView.setShowJt(item.getTripType());
        }
        // The stop city is set only when the stop count is not "0".
        if (!item.getStopnumber().equals("0")) {
            holder.cardView.setJtCity(item.getStopCity());
        }
        holder.cardView.setShareFlightName(item.getSharecarriername(), item.getSharecarrier());
        holder.cardView.setDistances(item.getDistance() + "KM");
        holder.cardView.setCheapFlag(item.getIscheap());
        String codeDescribe = item.getCodeDes();
        // Without a code description, only disdes is shown. Otherwise the text is code, "/", the
        // description with "全价" removed, a space, then disdes. For example, code "Y", description
        // "全价" and disdes "D" give "Y/ D".
        if (codeDescribe == null) {
            holder.cardView.setZheKouInfo(item.getDisdes());
        } else {
            holder.cardView.setZheKouInfo(String.format("%s%s%s", item.getCode(), "/", codeDescribe.replace("全价", "")) + " " + item.getDisdes());
        }
        holder.cardView.setLuggageContent(item.getIsluggage());
        // The card gets the saved context and the whole item to build its refund and change rule
        // display.
        holder.cardView.setReturnAlterRules(context, item);

    }

    /**
     * Its cardView field is filled by ButterKnife.bind in the constructor, through the matching
     * ViewHolder_ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.plane_order_detail_cardview)
        PlaneDetailCardViewOld cardView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
