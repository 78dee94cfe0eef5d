/*
 * Binds DebugItem rows: each row shows the item's name in a card, leaves the class text empty, and
 * routes taps on the card to the listener given at construction. The holder's views come from
 * ButterKnife.bind in its constructor.
 */
package com.velratro.tmc.debug;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetailActivity;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

public class DebugViewBinder extends BaseClickItemViewBinder<DebugItem, DebugViewBinder.ViewHolder>{
    public DebugViewBinder(OnItemAllClickListener<DebugItem> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_debug_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, DebugItem item) {
        holder.cardView.setOnClickListener(v -> CarOrderDetailActivity.launchByOrderNo(v.getContext(),"",""));
        holder.nameTv.setText(item.getName());
        // The class text is set to empty on every bind, so a recycled row never keeps an earlier
        // value.
        holder.classTv.setText("");
        // The card's tap goes to the shared listener with this item and the holder's current
        // position, and a new listener is built on each bind.
        holder.cardView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.class_tv)
        TextView classTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.card_view)
        CardView cardView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
