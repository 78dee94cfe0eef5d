/*
 * Fills the booking screen's bottom bar from a HotelBottomBarData and routes its three buttons to
 * one callback. onCreateViewHolder inflates the bar layout, and the ViewHolder binds its fields
 * through ButterKnife. onBindViewHolder then formats the price text by type ("HOTEL" or "TAXI"),
 * sets button labels and visibility from the data's flags, and attaches the listeners. Listeners
 * only call nextClick. The first button passes its label, the second passes "2" and the third
 * passes "8", so the receiver tells the buttons apart by that string.
 */
package com.velratro.tmc.hotel.viewbinder.hotel;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.StringUtil;
import com.velratro.tmc.utils.Utils;
import com.iolll.telvobex.ifunction.IFunction;
import com.iolll.telvobex.niceutil.NiceUtil;
import com.telvobex.allforoneiolllkit.iolllfunction.ClickListener;
import com.telvobex.filterbar.FilterBar;
import com.telvobex.filterbar.FilterBarViewBinder;

import java.text.DecimalFormat;

public class BottomBarFilterBarViewBinder extends FilterBarViewBinder<HotelBottomBarData, BottomBarFilterBarViewBinder.ViewHolder> {

    /**
     * Callback shared by all three buttons; it may be null, because every listener checks it
     * before calling run.
     */
    private IFunction.Run<String> nextClick;

    public BottomBarFilterBarViewBinder(IFunction.Run<String> nextClick) {
        this.nextClick = nextClick;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater) {
        // Inflated with a null parent and attachToRoot false, so the view is returned unattached
        // and the FilterBar base decides where it goes.
        return new ViewHolder(layoutInflater.inflate(R.layout.view_filter_bar_hotel_bottom_bar_title, null, false));
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, HotelBottomBarData data) {

        // type defaults to "HOTEL". A null type throws NullPointerException on this call. Any type
        // other than "HOTEL" or "TAXI" skips both branches, and the price and commit buttons keep
        // whatever the view last showed.
        if (data.getType().equals("HOTEL")) {

            // The 0.000001 addend pushes values stored just below a half-cent past it before
            // two-decimal rounding. For example, 12.345 is held as 12.34499…, becomes 12.345001
            // and prints "¥12.35" instead of "¥12.34". A price of 0 prints "¥0.00".
            viewHolder.hotelBookPrice.setText("¥" + new DecimalFormat("0.00").format(data.getPrice() + 0.000001));
            viewHolder.hotelBookPriceGuarantee.setText("¥" + new DecimalFormat("0.00").format(data.getGuaranteePrice() + 0.000001));

            // The first button is shown, with the label as its text, only when the name is not
            // empty by NiceUtil's test; otherwise it is removed from the layout.
            if (!NiceUtil.isEmpty(data.getNextName())) {
                viewHolder.hotelBookCommit.setVisibility(View.VISIBLE);
                viewHolder.hotelBookCommit.setText(data.getNextName());
            } else {
                viewHolder.hotelBookCommit.setVisibility(View.GONE);
            }


            if (!NiceUtil.isEmpty(data.getNext2Name())) {
                viewHolder.hotelBookCommit2.setVisibility(View.VISIBLE);
                viewHolder.hotelBookCommit2.setText(data.getNext2Name());
            } else {
                viewHolder.hotelBookCommit2.setVisibility(View.GONE);
            }


            // The second button's background follows isApprove. This is set only for hotels, so in
            // the TAXI branch the button keeps its previous background.
            if (data.isApprove()) {
                viewHolder.hotelBookCommit2.setBackground(Utils.getDrawable(R.drawable.btn_cancel_no_radius));
            } else {
                viewHolder.hotelBookCommit2.setBackground(Utils.getDrawable(R.drawable.btn_info_no_radius));
            }

        } else if ("TAXI".equals(data.getType())) {

            // Taxi prices use the same rounding but pass the formatted number and priceDesc
            // through StringUtil.getCarTypePrice. The guarantee text is not updated for taxis.
            viewHolder.hotelBookPrice.setText(StringUtil.getCarTypePrice(new DecimalFormat("0.00").format(data.getPrice() + 0.000001), data.getPriceDesc()));

            if (!NiceUtil.isEmpty(data.getNextName())) {
                viewHolder.hotelBookCommit.setVisibility(View.VISIBLE);
                viewHolder.hotelBookCommit.setText(data.getNextName());
            } else {
                viewHolder.hotelBookCommit.setVisibility(View.GONE);
            }

            if (!NiceUtil.isEmpty(data.getNext2Name())) {
                viewHolder.hotelBookCommit2.setVisibility(View.VISIBLE);
                viewHolder.hotelBookCommit2.setText(data.getNext2Name());
            } else {
                viewHolder.hotelBookCommit2.setVisibility(View.GONE);
            }

        }

        // isCanShow and isShowGuarantee are applied after the type branches, so they hold for
        // every type, including unknown ones.
        viewHolder.statusTv.setVisibility(data.isCanShow() ? View.VISIBLE : View.GONE);

        viewHolder.hotelBookPriceGuarantee.setVisibility(data.isShowGuarantee()?View.VISIBLE:View.GONE);
        // The lambda reads data.getNextName() when clicked, not when bound, so the callback gets
        // the label from the item this listener was attached with.
        viewHolder.hotelBookCommit.setOnClickListener(new ClickListener(v -> {
            if (nextClick != null)
                nextClick.run(data.getNextName());
        }));

        // Sends the fixed code "2" whatever label the second button shows.
        viewHolder.hotelBookCommit2.setOnClickListener(new ClickListener(v -> {
            if (nextClick != null)
                nextClick.run("2");
        }));


        // The third button's text comes from the layout. Only its visibility depends on the data,
        // through isShowRefund.
        viewHolder.hotelBookCommit3.setVisibility(data.isShowRefund()?View.VISIBLE:View.GONE);
        viewHolder.hotelBookCommit3.setOnClickListener(new ClickListener(v -> {
            if (nextClick != null)
                nextClick.run("8");
        }));

        // Both drawable ids must be non-zero. Otherwise the status text's right drawable is left
        // as it was, and isShow picks between the selected and unselected images.
        if (data.getSelectDrawable() != 0 && data.getUnSelectDrawable() != 0) {
            Utils.setDrawaleRight(viewHolder.statusTv, Utils.getDrawable(data.isShow() ? data.getSelectDrawable() : data.getUnSelectDrawable()));
        }

    }

    static class ViewHolder extends FilterBar.ViewHolder {

        @BindView(R.id.hotel_book_price_guarantee)
        TextView hotelBookPriceGuarantee;     // 担保政策

        @BindView(R.id.hotel_book_guarantee_price_ll)
        LinearLayout hotelBookGuaranteePriceLl;    //  担保政策layout

        @BindView(R.id.hotel_book_price_name)
        TextView hotelBookPriceName;

        @BindView(R.id.hotel_book_price)
        TextView hotelBookPrice;

        @BindView(R.id.hotel_book_click_pricedetail)
        LinearLayout hotelBookClickPricedetail;    // 价格显示layout

        @BindView(R.id.hotel_book_commit)
        TextView hotelBookCommit;

        @BindView(R.id.hotel_book_commit2)
        TextView hotelBookCommit2;

        @BindView(R.id.hotel_book_commit3)
        TextView hotelBookCommit3;

        @BindView(R.id.status_tv)
        TextView statusTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
