/*
 * Draws the crumbs of a department tree as a RecyclerView of text items, one per DeptTitleBean,
 * and passes taps to a single OnTitleItemClickListener. refreshTitleDatas replaces the whole list
 * and redraws every item, so the caller owns the list and its order. Position alone decides each
 * crumb's separator and colour, so those change whenever the list changes.
 */
package com.velratro.tmc.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.common.bean.DeptTitleBean;

import java.util.List;

/**
 * The breadcrumb of the department tree: company first, then each department opened, separated
 * by " > "; the last one (the level shown) is highlighted. A tap reports the crumb and its
 * position.
 */
public class DeptTitleAdapter extends RecyclerView.Adapter<DeptTitleAdapter.ViewHolder> {

    private Context context;
    private List<DeptTitleBean> lists;
    private OnTitleItemClickListener listener;

    public DeptTitleAdapter(Context context, List<DeptTitleBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    /**
     * Takes the new list by reference and redraws all items. Passing null shows an empty bar,
     * because getItemCount treats null as 0.
     */
    public void refreshTitleDatas(List<DeptTitleBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    public void setOnTitleItemClickListener(OnTitleItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnTitleItemClickListener {
        void onItemClickListener(View view, DeptTitleBean titleBean, int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dept_title_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DeptTitleBean bean = lists.get(position);
        // With three crumbs, positions 0 and 1 are earlier levels and position 2 is the level
        // shown.
        boolean isLast = position == lists.size() - 1;
        // Only the first crumb has no separator, so [A, B, C] reads "A > B > C".
        holder.titleTv.setText(position == 0 ? bean.getTitleName() : " > " + bean.getTitleName());
        // The last crumb gets #383F4F, and every earlier crumb gets #D21478.
        holder.titleTv.setTextColor(isLast ? Color.parseColor("#383F4F") : Color.parseColor("#D21478"));
        holder.itemView.setOnClickListener(v -> {
            // Both the listener and the position are read at tap time. The listener can therefore
            // be set after binding, and the index follows later moves, but the bean is still the
            // one bound here.
            if (listener != null) listener.onItemClickListener(v, bean, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and lists.get is never reached.
        return lists == null ? 0 : lists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;

        ViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
        }
    }
}
