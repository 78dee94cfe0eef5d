/*
 * Fills a bottom summary bar used through FilterBar from a HotelBottomBarData. The price,
 * guarantee price and button texts depend on the type, "HOTEL" or "TAXI"; the price label, status
 * text, guarantee visibility and click handlers are set for every type. Both buttons report
 * through the nextClick callback, the first with its label and the second with "2".
 */
package com.velratro.tmc.usecar.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.viewbinder.hotel.HotelBottomBarData;
import com.velratro.tmc.utils.StringUtil;
import com.velratro.tmc.utils.Utils;
import com.iolll.telvobex.ifunction.IFunction;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;
import com.telvobex.filterbar.FilterBar;
import com.telvobex.filterbar.FilterBarViewBinder;

import java.text.DecimalFormat;

/**
 * 底部结算条
 */
public class TaxiBottomBarFilterBarViewBinder extends FilterBarViewBinder<HotelBottomBarData, TaxiBottomBarFilterBarViewBinder.ViewHolder> {

    /**
     * May be null. Each click checks it, so a missing callback just makes the buttons do nothing.
     */
    private IFunction.Run<String> nextClick;

    public TaxiBottomBarFilterBarViewBinder(IFunction.Run<String> nextClick) {
        this.nextClick = nextClick;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the layout's root are ignored when
        // inflating.
        View root = inflater.inflate(R.layout.view_filter_bar_taxi_bottom_bar_title, null, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, HotelBottomBarData data) {
        // Only "HOTEL" and "TAXI" set the price and button views. Any other type leaves them as
        // the reused holder last had them.
        if (data.getType().equals("HOTEL")) {
            // The added 0.000001 lifts values stored just under a half cent. For example, 2.675 is
            // held as 2.67499999…, which would format as "2.67"; after the nudge it formats as
            // "2.68".
            holder.hotelBookPrice.setText("¥" + new DecimalFormat("0.00").format(data.getPrice() + 0.000001));
            holder.hotelBookPriceGuarantee.setText("¥" + new DecimalFormat("0.00").format(data.getGuaranteePrice() + 0.000001));
            if (!NiceUtil.isEmpty(data.getNextName())) {
                holder.hotelBookCommit.setVisibility(View.VISIBLE);
                holder.hotelBookCommit.setText(data.getNextName());
            } else {
                holder.hotelBookCommit.setVisibility(View.GONE);
            }
            if (!NiceUtil.isEmpty(data.getNext2Name())) {
                holder.hotelBookCommit2.setVisibility(View.VISIBLE);
                holder.hotelBookCommit2.setText(data.getNext2Name());
            } else {
                holder.hotelBookCommit2.setVisibility(View.GONE);
            }
            // Only the hotel branch sets the second button's background. A taxi bind keeps
            // whatever background the holder had.
            if (data.isApprove()) {
                holder.hotelBookCommit2.setBackground(Utils.getDrawable(R.drawable.btn_cancel_no_radius));
            } else {
                holder.hotelBookCommit2.setBackground(Utils.getDrawable(R.drawable.btn_info_no_radius));
            }
        } else if ("TAXI".equals(data.getType())) {
            // The taxi price goes through StringUtil.getCarTypePrice instead of a "¥" prefix, and
            // the guarantee text is not updated.
            holder.hotelBookPrice.setText(StringUtil.getCarTypePrice(new DecimalFormat("0.00").format(data.getPrice() + 0.000001)));
            if (!NiceUtil.isEmpty(data.getNextName())) {
                holder.hotelBookCommit.setVisibility(View.VISIBLE);
                holder.hotelBookCommit.setText(data.getNextName());
            } else {
                holder.hotelBookCommit.setVisibility(View.GONE);
            }

            if (!NiceUtil.isEmpty(data.getNext2Name())) {
                holder.hotelBookCommit2.setVisibility(View.VISIBLE);
                holder.hotelBookCommit2.setText(data.getNext2Name());
            } else {
                holder.hotelBookCommit2.setVisibility(View.GONE);
            }


        }
        // The bar-specific description wins, and priceDesc is used when it is empty.
        holder.getHotelBookPriceName.setText(NiceUtil.isEmpty(data.getBarPriceDesc()) ? data.getPriceDesc() : data.getBarPriceDesc());
        // The status text is set even when the view is hidden.
        holder.statusTv.setVisibility(data.isCanShow() ? View.VISIBLE : View.GONE);
        holder.statusTv.setText(data.getStatusDsc());
        holder.hotelBookPriceGuarantee.setVisibility(data.isShowGuarantee() ? View.VISIBLE : View.GONE);
        // Listeners are replaced on each bind so a reused holder reports for the current data. The
        // lambda calls getNextName at click time.
        holder.hotelBookCommit.setOnClickListener(new ClickListener(view -> {
            if (nextClick != null) {
                nextClick.run(data.getNextName());
            }
        }));

        holder.hotelBookCommit2.setOnClickListener(new ClickListener(view -> {
            if (nextClick != null) {
                // The second button always sends the constant "2", never its label.
                nextClick.run("2");
            }
        }));

        // A drawable id of 0 on either side skips this step, leaving any earlier right drawable in
        // place. Otherwise isShow picks between the select and unselect drawables.
        if (data.getSelectDrawable() != 0 && data.getUnSelectDrawable() != 0) {
            Utils.setDrawaleRight(holder.statusTv, Utils.getDrawable(data.isShow() ? data.getSelectDrawable() : data.getUnSelectDrawable()));
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and are package-private for the
     * binding class.
     */
    static class ViewHolder extends FilterBar.ViewHolder {

        @BindView(R.id.hotel_book_price_guarantee)
        TextView hotelBookPriceGuarantee;
        @BindView(R.id.hotel_book_guarantee_price_ll)
        LinearLayout hotelBookGuaranteePriceLl;
        @BindView(R.id.hotel_book_price)
        TextView hotelBookPrice;
        @BindView(R.id.hotel_book_click_pricedetail)
        LinearLayout hotelBookClickPricedetail;
        @BindView(R.id.hotel_book_commit)
        TextView hotelBookCommit;
        @BindView(R.id.hotel_book_commit2)
        TextView hotelBookCommit2;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.hotel_book_price_name)
        TextView getHotelBookPriceName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
