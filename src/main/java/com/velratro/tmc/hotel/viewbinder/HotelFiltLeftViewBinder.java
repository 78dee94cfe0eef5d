/*
 * Shows plain strings as clickable rows in a multitype adapter. onCreateViewHolder inflates the
 * keyword-search row layout, and the holder binds its text view. onBindViewHolder writes the
 * string into that view and sends taps to the listener given at construction.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.utils.interfaces.OnItemClickListener;

import me.drakeet.multitype.ItemViewBinder;

public class HotelFiltLeftViewBinder extends ItemViewBinder<String, HotelFiltLeftViewBinder.ViewHolder> {

    /**
     * Receives the row's string on each tap. The constructor stores it as given.
     */
    private OnItemClickListener<String> itemClickListener;

    public HotelFiltLeftViewBinder(OnItemClickListener<String> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_hotel_keyword_search, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final String node) {
        holder.itemPickerText.setText(node);
        // A new click listener is set on every bind, so a recycled row reports the string it shows
        // now, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(node);
            }
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_picker_text)
        TextView itemPickerText;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
