/*
 * Binds IdCardType items to rows of a picker list. Each row is inflated from a cell layout and
 * shows the item's name. It is drawn selected when the item is checked, and taps are forwarded to
 * the listener given to the constructor.
 */
package com.velratro.tmc.common.dialog;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseClickItemViewBinder;
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder;
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

/**
 * A certificate type row of the picker sheet: the type's name, selected when it is checked; a tap
 * reports the type and its position.
 */
public class IdCardTypeViewBinder extends BaseClickItemViewBinder<IdCardType, KTRecyclerViewViewHolder> {

    /**
     * The base class keeps this listener as clickListener, and each bind asks it for a click
     * handler for that row.
     */
    public IdCardTypeViewBinder(OnItemAllClickListener<IdCardType> clickListener) {
        super(clickListener);
    }

    @NonNull
    @Override
    protected KTRecyclerViewViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_dialog_cell_cert_layout, parent, false);
        return new KTRecyclerViewViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull KTRecyclerViewViewHolder holder, @NonNull IdCardType item) {
        TextView textView = holder.itemView.findViewById(R.id.textView);
        textView.setText(item.getName());
        // The row shows a change in checked only after it is bound again, so the adapter must be
        // notified once checked changes.
        textView.setSelected(item.isChecked());
        // A new handler is set on each bind, with the position read at bind time, so rows that
        // move without a rebind report their old position.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)));
    }
}
