/*
 * Shows a list of strings as tappable rows in a RecyclerView, through the base item-binder class.
 * Each holder inflates one row layout, and binding sets the text plus the listener that the
 * supplied OnItemAllClickListener builds for that item and position. The first row gets the
 * top_only_white_corner drawable as its background, and the other rows get plain white.
 */
package com.velratro.tmc.hotel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.utils.Utils;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

class OneStringViewHolder
        extends BaseClickItemViewBinder<String, OneStringViewHolder.ViewHolder> {


    public OneStringViewHolder(OnItemAllClickListener<String> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // Passing false for attachToRoot leaves adding the row to the parent to the RecyclerView.
        View view = layoutInflater.inflate(R.layout.item_one_string_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, String item) {
        holder.titleTv.setText(item);
        // onItemClick is called here, at bind time, and returns the View listener to set. It is
        // rebuilt on every bind, so a recycled holder carries its current item and position.
        holder.titleTv.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)));

        // Both branches set a background, because holders are recycled: a holder that was row 0
        // and is later reused further down must be reset to white.
        if (getPosition(holder) == 0) {
            holder.titleTv.setBackground(Utils.getDrawable(R.drawable.top_only_white_corner));
        }else {
            holder.titleTv.setBackgroundColor(Utils.getColor(R.color.white));
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;

        ViewHolder(View view){
            super(view);
            // ButterKnife.bind fills titleTv from view through
            // OneStringViewHolder$ViewHolder_ViewBinding. The returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
