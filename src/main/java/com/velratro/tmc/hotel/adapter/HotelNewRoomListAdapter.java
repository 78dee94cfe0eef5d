/*
 * Renders each hotel rate plan as a list row. A row shows the plan name with breakfast, the refund
 * rule, the rounded average price and the pay type, plus a low-stock label and badges for company
 * settlement, tags, guarantee, instant confirmation and rule violation. The plan list comes in
 * through the constructor. The violation rules and the click listener are set afterwards and read
 * on every getView call, so changes show once rows are redrawn. Tapping the plan/breakfast text
 * reports that row's position to the listener.
 */
package com.velratro.tmc.hotel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.newbean.RatePlanDTO;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.Utils;

import java.util.List;

public class HotelNewRoomListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<RatePlanDTO> lists;

    /**
     * Gets the row position when the plan/breakfast text is tapped; while null, taps do nothing.
     */
    private OnHanZaoClickListener mListener;

    /**
     * Rule strings matched against each plan's average rate to decide whether the violation label
     * shows; null or empty hides that label on every row.
     */
    private List<String> weiDescLists;

    public HotelNewRoomListAdapter(Context context, List<RatePlanDTO> roomListBeans) {
        this.context = context;
        this.lists = roomListBeans;
        inflater = LayoutInflater.from(context);
    }

    public void setWeiDescLists(List<String> weiDescLists) {
        this.weiDescLists = weiDescLists;
    }

    public void setmListener(OnHanZaoClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getCount() {
        // A null plan list yields zero rows rather than an exception.
        return lists != null ? lists.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RoomViewHolder holder;
        // Views are inflated and looked up only for a fresh row; recycled rows reuse the holder
        // kept in the tag, which is why every later step sets each view's state in both branches
        // instead of changing only one case.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hotel_room_info, parent, false);
            holder = new RoomViewHolder();
            holder.breckfast = (TextView) convertView.findViewById(R.id.hotel_room_info_breckfast);
            holder.cancelable = (TextView) convertView.findViewById(R.id.hotel_room_info_cancelable);
            holder.lastNum = (TextView) convertView.findViewById(R.id.hotel_room_info_lastnum);
            holder.price = (TextView) convertView.findViewById(R.id.item_hotel_room_info_price);
            holder.fan = (TextView) convertView.findViewById(R.id.item_hotel_room_info_fan);
            holder.book = (TextView) convertView.findViewById(R.id.item_hotel_room_info_book_tv);
            holder.paytype = (TextView) convertView.findViewById(R.id.item_hotel_room_info_paytype);
            holder.guarantee = (TextView) convertView.findViewById(R.id.item_hotel_room_info_guarantee);
            holder.ll = (LinearLayout) convertView.findViewById(R.id.hotel_room_info_other_ll);
            holder.wei = (TextView) convertView.findViewById(R.id.item_hotel_room_info_wei);
            holder.out = (TextView) convertView.findViewById(R.id.item_hotel_room_info_out);
            holder.tvConfirmDesc = (TextView) convertView.findViewById(R.id.item_hotel_room_info_confirm);
            holder.tvcompanyPayDesc = (TextView) convertView.findViewById(R.id.item_hotel_room_info_pay);
            holder.tvZhiXiaoDesc = (TextView) convertView.findViewById(R.id.item_hotel_room_info_zhixiao);
            holder.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
            holder.tvPriceDesc = (TextView) convertView.findViewById(R.id.item_hotel_room_price_desc);
            convertView.setTag(holder);
        } else {
            holder = (RoomViewHolder) convertView.getTag();
        }

        RatePlanDTO bean = lists.get(position);

        holder.breckfast.setText(bean.getPlanName() + " | " + bean.getBreakfast());//早餐
        holder.cancelable.setText(AppUtils.getRefundTypeDesc(bean.getRefundType()));//退改签规则

        final int lastNum = bean.getCurrentalloment();//剩余间数
        // Only the exact value "SelfPay" counts as pay-at-hotel; any other value, null included,
        // is shown as prepaid.
        boolean isMeitShow = "SelfPay".equals(bean.getPaymentType()) ? true : false;//支付类型是否是到店支付
        final double price = bean.getAverageRate();//均价
        // The rate is rounded to a whole number before formatting, e.g. 328.5 becomes 329, and
        // that string goes to keepNSecimal with 2.
        holder.price.setText(AppUtils.keepNSecimal(String.valueOf(Math.round(price)), 2));//均价

        // The rebate label is hidden on every row, whatever the plan holds.
        holder.fan.setVisibility(View.GONE);//返点
        holder.paytype.setText(isMeitShow ? "到店付" : "预付");
        boolean status = bean.getStatus();//预定/不可预定状态
        // A row is bookable only when stock is non-negative and status is true; stock -1 with
        // status true still takes the greyed branch.
        if (lastNum >= 0 && status) {//可预定时
            holder.book.setVisibility(View.VISIBLE);
            holder.paytype.setVisibility(View.VISIBLE);
            holder.breckfast.setTextColor(Color.parseColor("#000000"));
            holder.cancelable.setTextColor(Color.parseColor("#999999"));
            holder.tvPriceDesc.setTextColor(Utils.getColor(R.color.btnSubmit));
            holder.price.setTextColor(Utils.getColor(R.color.btnSubmit));

            // The stock label appears only for 1 to 4 rooms, e.g. 3 shows "仅剩3间"; 0 or 5 and above
            // hide it but leave the row bookable.
            if (lastNum == 0) {
                holder.lastNum.setVisibility(View.INVISIBLE);
            } else if (lastNum > 0 && lastNum < 5) {//库存小于5时
                holder.lastNum.setText("仅剩" + lastNum + "间");
                holder.lastNum.setVisibility(View.VISIBLE);
            } else {//库存不小于5时
                holder.lastNum.setVisibility(View.INVISIBLE);
            }
        } else {//不可预定时
            // Unbookable rows lose the book button and pay type and have their text greyed out.
            holder.book.setVisibility(View.GONE);
            holder.paytype.setVisibility(View.GONE);
            int color = context.getResources().getColor(R.color.color_ccc);
            holder.breckfast.setTextColor(color);
            holder.cancelable.setTextColor(color);
            holder.tvPriceDesc.setTextColor(Color.parseColor("#cccccc"));
            holder.price.setTextColor(Color.parseColor("#cccccc"));
            holder.lastNum.setVisibility(View.INVISIBLE);
        }
        // The company-pay label shows only when settlement is exactly "Enterprise".
        holder.tvcompanyPayDesc.setVisibility("Enterprise".equals(bean.getSettlement()) ? View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(bean.getTags())) {
            holder.tvZhiXiaoDesc.setVisibility(View.GONE);
        } else {
            holder.tvZhiXiaoDesc.setVisibility(View.VISIBLE);
            // "D" is tested before "P", so tags "DP" show 直销.
            if (bean.getTags().contains("D")) {
                holder.tvZhiXiaoDesc.setText("直销");
            } else if (bean.getTags().contains("P")) {
                holder.tvZhiXiaoDesc.setText("协议");
            }
        }

        holder.guarantee.setVisibility(bean.getIsGuarantee() ? View.VISIBLE : View.GONE);//是否担保
        holder.tvConfirmDesc.setVisibility(bean.getInstantConfirmation() ? View.VISIBLE : View.GONE);//是否立即确认

        if (weiDescLists != null && weiDescLists.size() > 0) {
            // The label shows only when getRules returns a non-empty list for this plan's average
            // rate.
            List<String> temp = AppUtils.getRules(weiDescLists, bean.getAverageRate());
            if (temp != null && temp.size() > 0) {
                holder.wei.setVisibility(View.VISIBLE);
            } else {
                holder.wei.setVisibility(View.GONE);
            }
        } else {
            holder.wei.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind so that the captured position belongs to the
        // current row, not to the row the recycled view first showed.
        holder.breckfast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) mListener.onHanzaoClick(position);
            }
        });


        return convertView;
    }

    /**
     * Caches one row's view lookups; stored as the row view's tag.
     */
    class RoomViewHolder {
        TextView breckfast;//早餐
        TextView cancelable;//退改签
        TextView lastNum;//剩余数量
        TextView price;//均价
        TextView fan;//返点
        TextView book;//预定
        TextView paytype;//支付类型
        TextView guarantee;//是否担保 无预住
        LinearLayout ll;//其他信息
        TextView wei;//违反原因
        TextView out;//已满房
        TextView tvConfirmDesc;//立即确认
        TextView tvcompanyPayDesc;//公司支付
        TextView tvZhiXiaoDesc;//直销
        LinearLayout ll_item;

        TextView tvPriceDesc;
    }

    public interface OnHanZaoClickListener {
        void onHanzaoClick(int position);
    }

}
