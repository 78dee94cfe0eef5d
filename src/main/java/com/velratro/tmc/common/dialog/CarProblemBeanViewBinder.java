/*
 * Renders each CarProblemBean as an unchanged copy of the item_car_problem_bean layout. Rows are
 * inflated without being attached to the parent, and binding writes nothing, so the rows never
 * vary with the item.
 */
package com.velratro.tmc.common.dialog;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velratro.tmc.R;

import me.drakeet.multitype.ItemViewBinder;

public class CarProblemBeanViewBinder extends ItemViewBinder<CarProblemBean, CarProblemBeanViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_car_problem_bean, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The bean has no fields, and nothing is written to the view here.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CarProblemBean item) {

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View view) {
            super(view);
        }
    }
}
