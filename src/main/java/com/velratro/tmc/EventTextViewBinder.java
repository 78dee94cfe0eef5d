/*
 * Shows each EventText as one padded TextView, built in code with no layout file.
 * onCreateViewHolder makes the view. onBindViewHolder sets its text and asks the listener, for
 * each item's key, for the tap handler and the long-tap handler, so the listener decides what each
 * key does.
 */
package com.velratro.tmc;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velratro.tmc.utils.interfaces.OnItemAllClickListener;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A row showing an event key and its value; a tap reports the key as a click, a long tap as an
 * edit.
 */
public class EventTextViewBinder extends ItemViewBinder<EventText, EventTextViewBinder.ViewHolder> {

    /**
     * Called once per bind with the item's key; it returns the tap listener and the long-tap
     * listener, and the long-tap one may be null.
     */
    private final OnItemAllClickListener<String> clickListener;

    public EventTextViewBinder(OnItemAllClickListener<String> clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        // 12dp is converted to pixels for this screen's density and truncated by the cast; for
        // example, at density 2.0 it is 24px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final EventText item) {
        // A null or empty value shows only the key; otherwise the key and value are joined by two
        // spaces, for example "login  ok".
        holder.textView.setText(item.getValue() == null || item.getValue().isEmpty()
                ? item.getKey() : item.getKey() + "  " + item.getValue());
        holder.textView.setOnClickListener(clickListener.onItemClick(item.getKey()));
        final View.OnClickListener edit = clickListener.onEditClick(item.getKey());
        // Returning true even when there is no edit handler consumes the long tap, so Android does
        // not also run the tap listener afterwards.
        holder.textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (edit != null) {
                    edit.onClick(v);
                }
                return true;
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
