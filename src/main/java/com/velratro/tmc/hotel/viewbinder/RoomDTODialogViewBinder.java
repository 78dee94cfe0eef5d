/*
 * Shows RoomDTO entries as rows inflated from item_hotel_detail_dialog, each in one of two modes.
 * When room.isInfo() is true the info layout is shown; otherwise the reservation layout is shown,
 * with the cancel rule and price taken from the first rate plan. Every bind then fills the room
 * name, six attribute labels with their icons, and the description, mapping code strings and empty
 * values to fixed labels. On each bind, the reserve button and the see-price text get listeners
 * produced by the OnItemClick passed in.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.newbean.RatePlanDTO;
import com.velratro.tmc.hotel.bean.newbean.RoomDTO;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemClick;

import me.drakeet.multitype.ItemViewBinder;

public class RoomDTODialogViewBinder extends ItemViewBinder<RoomDTO, RoomDTODialogViewBinder.ViewHolder> {

    /**
     * Acts as a listener factory: onItemClick and onUseClick are called with the bound room and
     * their return values are installed as listeners. Both therefore run on every bind, not on
     * each tap.
     */
    private OnItemClick<RoomDTO> listener;
    private Context context;

    public RoomDTODialogViewBinder(OnItemClick<RoomDTO> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_hotel_detail_dialog, parent, false);
        context = parent.getContext();
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final RoomDTO room) {
        // The two layouts are toggled together, so exactly one of them is visible for any room.
        holder.reservationLayout.setVisibility(room.isInfo() ? View.GONE : View.VISIBLE);
        holder.infoLayout.setVisibility(room.isInfo() ? View.VISIBLE : View.GONE);

        String roomName = room.getRname();
        // Stays null in info mode, where the cancel and price views are not written at all.
        RatePlanDTO ratePlan = null;
        if (!room.isInfo()) {
            // Only the first rate plan is used; a null or empty list leaves ratePlan null and the
            // cancel and price views show their fallback values.
            if (Utils.isNotNull(room.getRateplans()) && room.getRateplans().size() > 0) {
                ratePlan = room.getRateplans().get(0);
            }
            if (Utils.isNotNull(ratePlan)) {
                holder.cancelType.setText(AppUtils.getCancleType(ratePlan != null ? ratePlan.getRefundType() : "NoChange"));
                holder.cancelRe.setText(ratePlan != null ? ratePlan.getRefundDesc() : "暂无取消规则");
                // The average rate is rounded to a whole number before formatting. For example
                // 299.6 becomes 300, is concatenated to "300", and is passed to keepNSecimal with
                // 2.
                holder.priceTv.setText(AppUtils.keepNSecimal(Math.round(ratePlan.getAverageRate().doubleValue()) + "", 2));
            } else {
                // When there is no rate plan, the code uses the NoChange cancel type, a fixed
                // no-rule message and an empty price. The empty price stops a recycled row from
                // keeping another room's price.
                holder.cancelType.setText(AppUtils.getCancleType("NoChange"));
                holder.cancelRe.setText("暂无取消规则");
                holder.priceTv.setText("");
            }
        }

        holder.roomNameTv.setText(roomName);

        String windowsStr = "";
        // A null windows value is treated as an empty string so it falls to the default.
        String windows = room.getWindows() == null ? "" : room.getWindows();
        // Codes "0", "1" and "2" map to three labels. Any other value, including the empty string
        // that replaces null, gets the same label as "0".
        switch (windows) {
            case "0":
                windowsStr += "无窗";
                break;
            case "1":
                windowsStr += "有窗";
                break;
            case "2":
                windowsStr += "部分有";
                break;
            default:
                windowsStr = "无窗";
                break;
        }
        holder.window.setText(windowsStr);
        // Only code "0" gets the default icon. Every other value, the empty string included, gets
        // the checked icon.
        holder.window.setCompoundDrawables(Utils.getDrawable(windows.equals("0") ? R.drawable.hotel_window_default_icon : R.drawable.hotel_window_checked_icon), null, null, null);

        String wifiStr = "";
        // A null broadNet is written back into the room as "". This keeps the string switch below
        // from dereferencing null, and the model keeps the empty value afterwards.
        if (room.getBroadNet() == null) {
            room.setBroadNet("");
        }
        // Codes "0" through "4" select five labels. Anything else falls back to the same label as
        // "0".
        switch (room.getBroadNet()) {
            case "0":
                wifiStr = "无";
                break;
            case "1":
                wifiStr = "免费宽带";
                break;
            case "2":
                wifiStr = "收费宽带";
                break;
            case "3":
                wifiStr = "免费WIFI";
                break;
            case "4":
                wifiStr = "收费WIFI";
                break;
            default:
                wifiStr = "无";
                break;
        }
        holder.wifi.setText(wifiStr);
        // Same rule as the window icon: only "0" shows the default wifi icon.
        holder.wifi.setCompoundDrawables(Utils.getDrawable(room.getBroadNet().equals("0") ? R.drawable.hotel_wifi_default_icon : R.drawable.hotel_wifi_checked_icon), null, null, null);

        // Area, floor and bed follow one pattern: null or empty shows "--" with the default icon,
        // otherwise the value with the checked icon. setCompoundDrawablesWithIntrinsicBounds sizes
        // each drawable from its own dimensions.
        if (TextUtils.isEmpty(room.getArea())) {
            holder.pingmi.setText("--");
            holder.pingmi.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(R.drawable.hotel_size_default_icon), null, null, null);
        } else {
            holder.pingmi.setText(room.getArea() + " 平米");
            holder.pingmi.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(R.drawable.hotel_size_checked_icon), null, null, null);
        }

        if (TextUtils.isEmpty(room.getFloor())) {
            holder.louceng.setText("--");
            holder.louceng.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(R.drawable.hotel_floor_default_icon), null, null, null);
        } else {
            holder.louceng.setText(room.getFloor());
            holder.louceng.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(R.drawable.hotel_floor_checked_icon), null, null, null);
        }

        if (TextUtils.isEmpty(room.getBedDesc())) {
            holder.bed.setText("--");
            holder.bed.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(R.drawable.hotel_bed_default_icon), null, null, null);
        } else {
            holder.bed.setText(room.getBedDesc());
            holder.bed.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(R.drawable.hotel_bed_checked_icon), null, null, null);
        }

        if (TextUtils.isEmpty(room.getCapacity() + "")) {
            holder.renshu.setText("--");
            holder.renshu.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(R.drawable.hotel_num_default_icon), null, null, null);
        } else {
            // For example, a capacity of 2 is shown as "可住2人".
            holder.renshu.setText("可住" + room.getCapacity() + "人");
            holder.renshu.setCompoundDrawablesWithIntrinsicBounds(Utils.getDrawable(R.drawable.hotel_num_checked_icon), null, null, null);
        }

        holder.descTv.setText(room.getDescCn());
        // The factories are called here with the current room, so each bind installs listeners
        // tied to that room. A null return removes the previous listener.
        holder.reserveBtn.setOnClickListener(listener.onItemClick(room));
        holder.seePriceTv.setOnClickListener(listener.onUseClick(room));
    }


    /**
     * ButterKnife.bind in the constructor fills these sixteen fields through
     * RoomDTODialogViewBinder$ViewHolder_ViewBinding, so field names and ids must stay matched
     * with that class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.room_name_tv)
        TextView roomNameTv;
        @BindView(R.id.rate_plan_name_tv)
        TextView ratePlanNameTv;
        @BindView(R.id.window)
        TextView window;
        @BindView(R.id.wifi)
        TextView wifi;
        @BindView(R.id.pingmi)
        TextView pingmi;
        @BindView(R.id.bed)
        TextView bed;
        @BindView(R.id.renshu)
        TextView renshu;
        @BindView(R.id.louceng)
        TextView louceng;
        @BindView(R.id.cancel_type)
        TextView cancelType;
        @BindView(R.id.cancel_re)
        TextView cancelRe;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.reserve_btn)
        Button reserveBtn;
        @BindView(R.id.reservation_layout)
        LinearLayout reservationLayout;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.see_price_tv)
        TextView seePriceTv;
        @BindView(R.id.info_layout)
        LinearLayout infoLayout;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
