/*
 * Binds IOSBottomData rows for the phone-number bottom dialog: each row shows the number and
 * passes taps to the listener supplied at construction. In the activity's phone branch, that
 * listener dials a non-empty number and then dismisses the dialog.
 */
package com.velratro.tmc.debug;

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

public class IOSBottomDataViewBinder extends BaseClickItemViewBinder<IOSBottomData, IOSBottomDataViewBinder.ViewHolder> {
    public IOSBottomDataViewBinder(OnItemAllClickListener<IOSBottomData> clickListener) {
        super(clickListener);
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_ios_call_phone, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, IOSBottomData item) {
        holder.titleTv.setText(item.getPhoneNumber());
        // The listener is made on each bind from the item and its current adapter position, so
        // recycled rows follow their new item.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item,getPosition(holder)));
    }
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
