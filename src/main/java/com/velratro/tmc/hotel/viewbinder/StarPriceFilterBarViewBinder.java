/*
 * Shows a filter panel for star ratings and a price range, and keeps a StarPrice item in step with
 * what the user taps or drags. onCreateViewHolder inflates the panel. onBindViewHolder stores the
 * item, puts grid adapters over its star and price entry lists, and wires listeners for both
 * grids, the range bar, and the confirm and clear buttons. Each listener changes checked flags or
 * price bounds on the item, then refreshes the affected adapter, labels or thumbs. Confirm builds
 * the star rate from the checked entries and passes the stored item to submitCallBack.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.adapter.HotelStarAdapter;
import com.velratro.tmc.hotel.bean.HotelCheckedBean;
import com.velratro.tmc.views.MyGridView;
import com.velratro.tmc.views.RangeBarView;
import com.telvobex.filterbar.FilterBar;
import com.telvobex.filterbar.FilterBarViewBinder;

import io.reactivex.Observable;

import java.util.ArrayList;

public class StarPriceFilterBarViewBinder extends FilterBarViewBinder<StarPrice,
        StarPriceFilterBarViewBinder.ViewHolder> {


    /**
     * The range bar spans 0 to 1000 in steps of 50. A max equal to maxPriceDefault is shown with
     * the no-limit label rather than a price.
     */
    private int minPriceDefault  = 0;
    private int maxPriceDefault  = 1000;
    private int sliceValue       = 50;
    /**
     * Last bound item; the range listener writes to it and confirm submits it.
     */
    private StarPrice data;


    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater) {
        // Inflated with no parent, so the returned view is the panel root itself and is not
        // attached.
        ViewHolder       holder = new ViewHolder(inflater.inflate(R.layout.view_shaixuan, null, false));
        return holder;
    }

    /**
     * ButterKnife.bind fills the view fields in the constructor; setStarAndPriceDetailDatas sets
     * the two adapters on every bind.
     */
    static class ViewHolder extends FilterBar.ViewHolder {

        @BindView(R.id.hotel_query_dialog_star_title)
        TextView      hotelQueryDialogStarTitle;
        @BindView(R.id.hotel_query_dialog_star_gv)
        MyGridView    hotelQueryDialogStarGv;
        @BindView(R.id.hotel_query_dialog_min_price)
        TextView      hotelQueryDialogMinPrice;
        @BindView(R.id.hotel_query_dialog_max_price)
        TextView      hotelQueryDialogMaxPrice;
        @BindView(R.id.price_title_ll)
        LinearLayout  priceTitleLl;
        @BindView(R.id.left_price_desc_tv)
        TextView      leftPriceDescTv;
        @BindView(R.id.hotel_dialog_price_bar)
        RangeBarView  hotelDialogPriceBar;
        @BindView(R.id.hotel_price_detail_gv)
        MyGridView    hotelPriceDetailGv;
        @BindView(R.id.hotel_query_dialog_clear)
        TextView      hotelQueryDialogClear;
        @BindView(R.id.hotel_query_dialog_confirm)
        TextView      hotelQueryDialogConfirm;

        HotelStarAdapter starAdapter;
        HotelStarAdapter priceAdapter;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    protected void onBindViewHolder(final ViewHolder holder, final StarPrice item) {
        // Stored so the range listener and the confirm handler reach the latest item.
        data = item;
        // The adapters must exist before any listener below calls notifyDataSetChanged on them.
        setStarAndPriceDetailDatas(item,holder);
        holder.hotelQueryDialogStarGv.setOnItemClickListener((parent, view, position, id) -> {
            // Star entry 0 is exclusive: tapping it unchecks every other entry and leaves only
            // entry 0 checked.
            if (position == 0) {

                for (int i = 0; i < item.getGetmStarDatas().size(); i++)
                    item.getGetmStarDatas().get(i).setChecked(false);
                item.getGetmStarDatas().get(position).setChecked(true);
            } else {
                item.getGetmStarDatas().get(0).setChecked(false);
                item.getGetmStarDatas().get(position).setChecked(!item.getGetmStarDatas().get(position).isChecked());
                ArrayList<HotelCheckedBean> temp = new ArrayList<>();
                // Counts the checked entries synchronously. With four entries, checking 1, 2 and 3
                // gives a count of 3, which is 4 minus 1, so the selection collapses back to entry
                // 0 alone.
                Observable.fromIterable(item.getGetmStarDatas())
                        .filter(data -> data.isChecked())
                        .subscribe(data -> temp.add(data), throwable -> {
                        }, () -> {
                            // every concrete star is checked: fall back to the "unlimited" entry
                            if (temp.size() == item.getGetmStarDatas().size() - 1) {
                                for (HotelCheckedBean data : item.getGetmStarDatas()) {
                                    data.setChecked(false);
                                }
                                item.getGetmStarDatas().get(0).setChecked(true);
                            }
                        });
            }
            // Redraws the star grid after either branch has changed the flags.
            holder.starAdapter.notifyDataSetChanged();
        });
        holder.hotelPriceDetailGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Price entries are single-select: every flag is cleared, then only the tapped
                // entry is checked.
                for (int j = 0; j < item.getmPriceDatas.size(); j++) {
                    item.getmPriceDatas.get(j).setChecked(false);
                }
                item.getmPriceDatas.get(position).setChecked(true);
                holder.priceAdapter.notifyDataSetChanged();
                HotelCheckedBean bean = item.getmPriceDatas.get(position);
                if (position == 0) {// 点击不限，将拖拽条拖拉到最左边和最右边位置
                    // Entry 0 moves the thumbs to the defaults 0 and 1000; any other entry uses
                    // that bean's own bounds.
                    holder.hotelDialogPriceBar.setCircleMoveCoordinateByValue(minPriceDefault, maxPriceDefault);
                } else {
                    holder.hotelDialogPriceBar.setCircleMoveCoordinateByValue(bean.getMinValue(), bean.getMaxValue());
                }

                // For entry 0 the labels read ¥0 and the no-limit text, matching the thumb
                // positions set above.
                holder.hotelQueryDialogMinPrice.setText("¥" + (position == 0 ? minPriceDefault : bean.getMinValue()));

                holder.hotelQueryDialogMaxPrice.setText(position == 0 ? "不限" : ("¥" + bean.getMaxValue()));
                // The item's bounds follow the chosen entry, so confirm submits the same range
                // that is shown.
                item.minPrice = (position == 0 ? minPriceDefault : bean.getMinValue());
                item.maxPrice = (position == 0 ? maxPriceDefault : bean.getMaxValue());
            }
        });

        holder.hotelQueryDialogClear.setText("清空");
        holder.hotelQueryDialogConfirm.setText("确认");
        // Labels start from the item's current bounds; a max of 1000 shows the no-limit text.
        holder.hotelQueryDialogMinPrice.setText("¥" + item.getMinPrice());

        holder.hotelQueryDialogMaxPrice.setText((item.getMaxPrice() == maxPriceDefault) ? "不限"
                : ("¥" + item.getMaxPrice()));
        System.out.println("eeeeeeeee " + minPriceDefault + "m " + item.getMinPrice());

        // The bar gets the full range, the step and the item's current thumbs, and it reports each
        // move through the listener.
        holder.hotelDialogPriceBar.setDatas(minPriceDefault, maxPriceDefault, sliceValue, item.getMinPrice(),
                item.getMaxPrice(), new RangeBarView.OnMoveValueListener() {
                    @Override
                    public void onMoveValue(int minValue, int maxValue) {
                        // item is the one captured at this bind and data the most recently bound
                        // one, so both differ only after another item has been bound.
                        item.minPrice = minValue;
                        item.maxPrice = maxValue;
                        data.minPrice = minValue;
                        data.maxPrice = maxValue;
                        holder.hotelQueryDialogMinPrice.setText("¥" + minValue);
                        holder.hotelQueryDialogMaxPrice.setText((maxValue == maxPriceDefault) ? "不限"
                                : ("¥" + maxValue));
                        // Any drag clears the price entries, and only the full 0 to 1000 range
                        // checks entry 0 again. A drag to 100 and 1000 leaves no entry checked.
                        for (int i = 0; i < item.getmPriceDatas.size(); i++)
                            item.getmPriceDatas.get(i).setChecked(false);
                        if (minValue == minPriceDefault && maxValue == maxPriceDefault)
                            item.getmPriceDatas.get(0).setChecked(true);
                        holder.priceAdapter.notifyDataSetChanged();
                    }
                });
        holder.hotelQueryDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The star rate is rebuilt from empty by appending the real value of each checked
                // entry. For example, checked entries with real values 3 and 4 give "34".
                item.setStarRate("");
                for (HotelCheckedBean data : item.getGetmStarDatas()) {
                    if (data.isChecked()) {
                        // The entry whose content equals this literal resets the string and adds
                        // nothing itself.
                        if (data.getContent().equals("不限")) {
                            item.setStarRate("");
                            continue;
                        }
                        item.setStarRate(item.getStarRate() + data.getRealValue());
                    }
                }
                // Submits the most recently bound item, not the one captured by this listener.
                submitCallBack.run(StarPriceFilterBarViewBinder.this.data);
            }
        });
        holder.hotelQueryDialogClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing returns the stars to entry 0 alone before the price entries are reset.
                for (HotelCheckedBean data : item.getmStarDatas) {
                    data.setChecked(false);
                }
                item.getmStarDatas.get(0).setChecked(true);

                for (HotelCheckedBean data : item.getmPriceDatas) {
                    data.setChecked(false);
                }
                item.setMinPriceValue(0);
                item.setMinPriceValue(1000);
                // Bounds go back to 0 and 1000, the defaults, so the labels set below agree with
                // the item.
                item.setMinPrice(0);
                item.setMaxPrice(1000);
                item.setSelect(false);
                item.getmPriceDatas.get(0).setChecked(true);
                holder.hotelQueryDialogMinPrice.setText("¥0");
                holder.hotelQueryDialogMaxPrice.setText("不限");
                holder.starAdapter.notifyDataSetChanged();
                holder.priceAdapter.notifyDataSetChanged();
                // The thumbs move last, after the lists and labels have been reset.
                holder.hotelDialogPriceBar.setCircleMoveCoordinateByValue(minPriceDefault, maxPriceDefault);
            }
        });
    }


    /**
     * Each bind replaces both adapters with new ones over the item's lists; the context comes from
     * the range bar view.
     */
    private void setStarAndPriceDetailDatas(StarPrice item,ViewHolder holder) {
        holder.starAdapter = new HotelStarAdapter(holder.hotelDialogPriceBar.getContext(),
                item.getmStarDatas, true);
        holder.hotelQueryDialogStarGv.setAdapter(holder.starAdapter);
        holder.priceAdapter = new HotelStarAdapter(holder.hotelDialogPriceBar.getContext(),
                item.getmPriceDatas, false);
        holder.hotelPriceDetailGv.setAdapter(holder.priceAdapter);
    }

}
