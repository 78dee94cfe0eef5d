/*
 * Fills the price-detail sheet of the bottom bar: per-night dates and prices, a room-fee heading,
 * the service fee, the base price, the guarantee, and a split between qyf and grf.
 * onBindViewHolder dispatches on the data type to a taxi or hotel helper. It then sets the
 * guarantee and fee rows' visibility for every type. The hotel helper needs a non-null nights list
 * and reads overType and isCofirm to decide how the split section is shown.
 */
package com.velratro.tmc.hotel.viewbinder.hotel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.AppUtils;
import com.telvobex.filterbar.FilterBar;
import com.telvobex.filterbar.FilterBarViewBinder;

import java.text.DecimalFormat;

import net.my.lib.util.StringUtil;

public class HotelBottomShowFilterBarViewBinder extends FilterBarViewBinder<HotelBottomBarData, HotelBottomShowFilterBarViewBinder.ViewHolder> {


    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater) {
        // Inflated without a parent and not attached, for the FilterBar base to place.
        return new ViewHolder(layoutInflater.inflate(R.layout.view_filter_hotel_bottom_show, null, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, HotelBottomBarData data) {

        // A switch on a null String throws NullPointerException. Any type other than these two
        // falls through, and only the two visibility lines below run.
        switch (data.getType()) {
            case "TAXI":
                onBindViewForTaxi(viewHolder, data);
                break;
            case "HOTEL":
                onBindViewForHotel(viewHolder, data);
                break;
            default:
                break;
        }
        // These run after the helpers, so the flags decide visibility even when a helper returned
        // early.
        viewHolder.guaranteeLayout.setVisibility(data.isShowGuarantee() ? View.VISIBLE : View.GONE);
        viewHolder.fuwufeeLayout.setVisibility(data.isShowFuwuFee() ? View.VISIBLE : View.GONE);
    }

    private void onBindViewForTaxi(ViewHolder viewHolder, HotelBottomBarData data) {

        // Taxis have no per-night lists. The guarantee text and split section are not touched on
        // this path.
        viewHolder.roomListTv.setVisibility(View.GONE);
        viewHolder.roomPriceListTv.setVisibility(View.GONE);
        // Same rounding as the bar: a fee of 8 prints "¥8.00", and 12.345 prints "¥12.35" because
        // of the addend.
        viewHolder.fuwufeePriceTv.setText(String.format("%s%s", "¥", new DecimalFormat("0.00").format(data.getFuwufee() + 0.000001)));
        viewHolder.priceTv.setText(String.format("%s%s", "¥", new DecimalFormat("0.00").format(data.getBarePrice() + 0.000001)));
        viewHolder.priceDescTv.setText(data.getPriceDesc());
    }

    private void onBindViewForHotel(ViewHolder viewHolder, HotelBottomBarData hotelBottomBarData) {
        // With no nights list the method leaves every hotel text as it was; only the visibility
        // set by the caller changes.
        if (hotelBottomBarData.getNights() == null) {
            return;
        }
        String rooms = "";
        String prices = "";

        // Builds two newline-joined strings in step, adding a separator only once a string already
        // has content. For example, nights ("A", 300) and ("B", 250) with roomNub 2 give rooms
        // "A\nB" and prices "¥300.0x2\n¥250.0x2". The prices are concatenated as raw doubles, not
        // formatted.
        for (int i = 0; i < hotelBottomBarData.getNights().size(); i++) {

            if (!TextUtils.isEmpty(rooms)) rooms += "\n";
            rooms += hotelBottomBarData.getNights().get(i).getDate();

            if (!TextUtils.isEmpty(prices)) prices += "\n";

            if (hotelBottomBarData.getNights().get(i).getPrice() != 0) {
                prices += "¥" +
                        hotelBottomBarData.getNights().get(i).getPrice() +
                        "x" + hotelBottomBarData.getRoomNub();
            }
        }

        viewHolder.roomListTv.setText(rooms);
        viewHolder.roomPriceListTv.setText(prices);
        // For example, roomNub 2 with three nights gives "房费 (2间*3晚)".
        viewHolder.roomNumTv.setText(String.format("房费 (%d间*%d晚)", hotelBottomBarData.getRoomNub(),
                hotelBottomBarData.getNights().size()));
        viewHolder.fuwufeePriceTv.setText(String.format("%s%s", "¥", new DecimalFormat("0.00").format(hotelBottomBarData.getFuwufee() + 0.000001)));
        viewHolder.priceTv.setText(String.format("%s%s", "¥", new DecimalFormat("0.00").format(hotelBottomBarData.getBarePrice() + 0.000001)));
        viewHolder.priceDescTv.setText(hotelBottomBarData.getPriceDesc());

        // Set whatever isShowGuarantee says; the caller decides whether the row is visible.
        viewHolder.guaranteePriceTv.setText(String.format("%s%s", "¥", new DecimalFormat("0.00").format(hotelBottomBarData.getGuaranteePrice() + 0.000001)));

        // The split section is shown for overType "0" and hidden for any other overType.
        if ("0".equals(hotelBottomBarData.getOverType())) {
            // qyf_lay and qyf_line are bound but their visibility is never changed here.
            viewHolder.cbzf_lay.setVisibility(View.VISIBLE);
            // When confirmed, the numbers are summed as doubles and handed to
            // AppUtils.keepNSecimal as text with 2 places. For example, qyfPrice 100 and fuwufee
            // 20 are passed as "120.0". On this path the grf rows' visibility is left as it was.
            if (hotelBottomBarData.isCofirm()) {
                viewHolder.qyf.setText("¥" + AppUtils.keepNSecimal(hotelBottomBarData.getQyfPrice() + hotelBottomBarData.getFuwufee() + "", 2));
                viewHolder.grf.setText("¥" + AppUtils.keepNSecimal(hotelBottomBarData.getGrfPrice() + "", 2));
            } else {
                // Null strings are shown as empty text instead of being passed to setText.
                viewHolder.qyf.setText(hotelBottomBarData.getQyf() == null ? "" : hotelBottomBarData.getQyf());
                viewHolder.grf.setText(hotelBottomBarData.getGrf() == null ? "" : hotelBottomBarData.getGrf());

                // Short-circuit order matters: the parse runs only on a non-empty grf. A
                // non-numeric grf after removing "¥" throws NumberFormatException. The grf rows
                // are hidden for an empty or zero grf and shown otherwise.
                if (StringUtil.isNullOrEmpty(hotelBottomBarData.getGrf()) || Double.parseDouble(hotelBottomBarData.getGrf().replace("¥", "")) == 0) {
                    // For example, grf "¥0.00" parses to 0.0 and hides the rows, while "¥15"
                    // parses to 15 and shows them.
                    viewHolder.grf_line.setVisibility(View.GONE);
                    viewHolder.grf_lay.setVisibility(View.GONE);
                } else {
                    viewHolder.grf_line.setVisibility(View.VISIBLE);
                    viewHolder.grf_lay.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Any other overType, including null, hides the whole split section.
            viewHolder.cbzf_lay.setVisibility(View.GONE);
        }

    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor. The five section and line fields
     * are plain View, since only their visibility is changed.
     */
    static class ViewHolder extends FilterBar.ViewHolder {
        @BindView(R.id.titleTv)
        TextView titleTv;

        @BindView(R.id.guaranteePriceDescTv)
        TextView guaranteePriceDescTv;

        @BindView(R.id.guaranteePriceTv)
        TextView guaranteePriceTv;

        @BindView(R.id.guaranteeLayout)
        LinearLayout guaranteeLayout;

        @BindView(R.id.priceDescTv)
        TextView priceDescTv;
        @BindView(R.id.roomNumTv)
        TextView roomNumTv;
        @BindView(R.id.priceTv)
        TextView priceTv;
        @BindView(R.id.roomListTv)
        TextView roomListTv;
        @BindView(R.id.roomPriceListTv)
        TextView roomPriceListTv;

        @BindView(R.id.fuwufeePriceDescTv)
        TextView fuwufeePriceDescTv;

        @BindView(R.id.fuwufeePriceTv)
        TextView fuwufeePriceTv;

        @BindView(R.id.fuwufeeLayout)
        LinearLayout fuwufeeLayout;

        @BindView(R.id.qyf)
        TextView qyf;
        @BindView(R.id.grf)
        TextView grf;
        @BindView(R.id.cbzf_lay)
        View cbzf_lay;
        @BindView(R.id.grf_lay)
        View grf_lay;
        @BindView(R.id.grf_line)
        View grf_line;
        @BindView(R.id.qyf_lay)
        View qyf_lay;
        @BindView(R.id.qyf_line)
        View qyf_line;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
