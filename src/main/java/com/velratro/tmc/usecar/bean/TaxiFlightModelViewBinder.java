/*
 * Shows TaxiFlightModel items as rows with cities, flight name and number, arrival date, and a
 * check image on the chosen one. A tap makes the tapped item the only selected SelectModel in the
 * adapter, refreshes every row and then calls the listener. Selection is stored on the items, not
 * in the binder.
 */
package com.velratro.tmc.usecar.bean;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.usecar.pages.cancelreason.SelectModel;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;
import com.iolll.telvobex.niceutil.NiceUtil;

public class TaxiFlightModelViewBinder extends BaseClickItemViewBinder<TaxiFlightModel, TaxiFlightModelViewBinder.ViewHolder> {

    public TaxiFlightModelViewBinder(OnItemAllClickListener<TaxiFlightModel> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_taxi_flight_model, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TaxiFlightModel item) {

        // The arrival date goes after a fixed label and is inserted as given, with no date
        // formatting here.
        holder.arrowDataTv.setText(String.format("到达时间   %s", item.getArriveDate()));
        holder.fromCityTv.setText(item.getStartCity());
        holder.toCityTv.setText(item.getEndCity());
        // Name and number are joined without a space, so "XY" and "123" give "XY123"; a null part
        // prints as "null".
        holder.hangbanTv.setText(item.getFlightName() + item.getFlightNo());

        holder.itemView.setOnClickListener(v -> {
            // Clears every SelectModel item, marks this one and refreshes all rows, then calls the
            // listener's onItemClick with the item, which is already selected by then.
            NiceUtil.forEach(getAdapter().getItems(), o -> {
                if (o instanceof SelectModel) {
                    ((SelectModel) o).setSelect(false);
                }

            });
            item.setSelect(true);
            getAdapter().notifyDataSetChanged();
            clickListener.onItemClick(item);
        });

        // Only the selected row shows the check image; GONE hides it on the others without keeping
        // its space.
        holder.isSelectImg.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.is_select_img)
        ImageView isSelectImg;
        @BindView(R.id.to_city_tv)
        TextView toCityTv;
        @BindView(R.id.from_city_tv)
        TextView fromCityTv;
        @BindView(R.id.imageView2)
        ImageView imageView2;
        @BindView(R.id.hangban_tv)
        TextView hangbanTv;
        @BindView(R.id.arrow_data_tv)
        TextView arrowDataTv;

        ViewHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }

}
