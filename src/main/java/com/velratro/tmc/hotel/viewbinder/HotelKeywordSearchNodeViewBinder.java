/*
 * Renders HotelKeywordSearchNode items as rows that show a name plus a category description, and
 * passes the tapped node to the listener supplied at construction. It uses the same row layout as
 * the plain-string filter list. The text comes from the node's name and from
 * AppUtils.getSearchDescByCategory applied to its category.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.bean.HotelKeywordSearchNode;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.interfaces.OnItemClickListener;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 关键字搜索ViewBinder
 */
public class HotelKeywordSearchNodeViewBinder extends ItemViewBinder<HotelKeywordSearchNode, HotelKeywordSearchNodeViewBinder.ViewHolder> {

    private OnItemClickListener<HotelKeywordSearchNode> itemClickListener;

    public HotelKeywordSearchNodeViewBinder(OnItemClickListener<HotelKeywordSearchNode> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_hotel_keyword_search, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final HotelKeywordSearchNode node) {
        // The listener is replaced on each bind, so a recycled row always reports the node it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(node);
            }
        });
        // A null or empty name gets an explicit empty string, so a recycled row never keeps the
        // previous node's name.
        if (!TextUtils.isEmpty(node.getName())) {
            holder.itemPickerText.setText(node.getName());
        } else {
            holder.itemPickerText.setText("");
        }
        // The description is written on every bind, whatever the category, so no stale text
        // survives recycling.
        holder.itemDescText.setText(AppUtils.getSearchDescByCategory(node.getCategory()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_picker_text)
        TextView itemPickerText;
        @BindView(R.id.item_desc_text)
        TextView itemDescText;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
