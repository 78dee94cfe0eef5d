/*
 * Shows PlaneNoData items in a RecyclerView list. It inflates one item layout for each holder,
 * binds that layout's two TextViews through ButterKnife, and puts each item's date into the date
 * TextView. The click listener is handed to BaseClickItemViewBinder.
 */
package com.velratro.tmc.usecar.bean;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

public class PlaneNoDataViewBinder extends BaseClickItemViewBinder<PlaneNoData, PlaneNoDataViewBinder.ViewHolder> {

    public PlaneNoDataViewBinder(OnItemAllClickListener<PlaneNoData> listener) {
        super(listener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passing false inflates with the parent's layout parameters but leaves attaching the view
        // to the RecyclerView.
        View root = inflater.inflate(R.layout.item_car_bottom_dialog_airport_date_layout, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, PlaneNoData s) {
          // Only the date text is set here; dateMoreTv keeps whatever the layout gives it.
          holder.dateTv.setText(s.getDate());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.date_more_tv)
        TextView dateMoreTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
