/*
 * Renders a filter bar footer from PlaneBottomBarData: a formatted price, a status icon, a main
 * button and an optional second button. The nextClick callback passed to the constructor runs with
 * an empty string when the main button is tapped.
 */
package com.velratro.tmc.hotel.viewbinder.plane;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.StringUtil;
import com.velratro.tmc.utils.Utils;
import com.iolll.telvobex.autoobserver.ClickListener;
import com.iolll.telvobex.ifunction.IFunction;
import com.telvobex.filterbar.FilterBar;
import com.telvobex.filterbar.FilterBarViewBinder;

public class PlaneBottomBarFilterBarViewBinder extends FilterBarViewBinder<PlaneBottomBarData, PlaneBottomBarFilterBarViewBinder.ViewHolder> {

    /**
     * Can be null; the click handler below checks for that before running it.
     */
    private IFunction.Run<String> nextClick;

    public PlaneBottomBarFilterBarViewBinder(IFunction.Run<String> nextClick) {
        this.nextClick = nextClick;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes from the XML are not turned into
        // layout params at inflation.
        View root = inflater.inflate(R.layout.view_filter_bar_taxi_bottom_bar_title, null, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull PlaneBottomBarData data) {
        // An empty name leaves the button's earlier or default text in place.
        if (!TextUtils.isEmpty(data.getName())) holder.hotelBookCommit.setText(data.getName());

        // The second button is shown only when cancel text exists, and then shows that text.
        holder.hotelBookCommit2.setVisibility(TextUtils.isEmpty(data.getCancelText())?View.GONE:View.VISIBLE);
        if (!TextUtils.isEmpty(data.getCancelText())) holder.hotelBookCommit2.setText(data.getCancelText());
        // The guarantee price view is hidden on every bind.
        holder.hotelBookPriceGuarantee.setVisibility(View.GONE);

        // StringUtil.getPrice turns the data's price into the displayed price text.
        holder.hotelBookPrice.setText(StringUtil.getPrice(data.getPrice()));
        // The price name text is cleared on every bind.
        holder.getHotelBookPriceName.setText("");
        // isShow chooses between the selected and unselected drawable for the status text's
        // right-hand icon.
        Utils.setDrawaleRight(holder.statusTv,Utils.getDrawable(data.isShow() ? data.getSelectDrawable(): data.getUnSelectDrawable()));
        // Each bind sets a new listener in place of the old one; the null check lets the bar work
        // without a callback.
        holder.hotelBookCommit.setOnClickListener(new ClickListener(view -> {
            if (nextClick != null)nextClick.run("");
        }));

    }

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
        ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
