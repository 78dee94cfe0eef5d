/*
 * Binds one level of department rows in a RecyclerView. Each row shows the name from the nested
 * DataBean, a child count and arrow only when num is non-zero, and a check icon that mirrors
 * DataBean.checked. Row taps and check taps go to separate OnMyItemClickListener methods. The
 * check callback receives the whole list and the index, so the listener can change checked flags
 * and then call refreshDatas to redraw. The adapter itself never changes checked.
 */
package com.velratro.tmc.common.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.common.bean.DeptnameBean;

import java.util.List;

/**
 * The departments of one level of the department tree. A department with departments under it
 * shows their number and an arrow; tapping the row reports it (opens the next level or picks it),
 * tapping the check mark picks it.
 */
public class DeptnameAdapter extends RecyclerView.Adapter<DeptnameAdapter.ViewHolder> {

    private Context context;
    private List<DeptnameBean> lists;
    private OnMyItemClickListener listener;

    public DeptnameAdapter(Context context, List<DeptnameBean> lists) {
        this.context = context;
        this.lists = lists;
    }

    /**
     * Swaps in the new list by reference and redraws every row. A null list is allowed and shows
     * no rows.
     */
    public void refreshDatas(List<DeptnameBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    public void setOnMyItemClickListener(OnMyItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnMyItemClickListener {
        void onItemClick(View view, DeptnameBean dataBean, int position);

        /**
         * Receives the adapter's current list rather than a copy, so flags changed on its beans
         * appear on the next bind.
         */
        void onCheckedClick(List<DeptnameBean> lists, int poistion);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_type_dept_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DeptnameBean bean = lists.get(position);
        DeptnameBean.DataBean data = bean.getData();
        // A bean without data shows an empty name and the unchecked icon instead of failing.
        holder.tvName.setText(data == null ? "" : data.getName());
        // With num 0, both the count and the arrow are hidden; with num 3, "3" and the arrow show.
        // Both branches set visibility because holders are recycled, and a leaf reusing a parent's
        // holder would otherwise keep its arrow.
        if (bean.getNum() == 0) {
            holder.tvNum.setVisibility(View.GONE);
            holder.ivArrow.setVisibility(View.GONE);
        } else {
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText(String.valueOf(bean.getNum()));
            holder.ivArrow.setVisibility(View.VISIBLE);
        }
        // The icon is set on every bind for the same reuse reason, and it shows unchecked when
        // data is null.
        holder.ivCheck.setImageResource(data != null && data.isChecked()
                ? R.drawable.checked_state_with_corner_icon : R.drawable.default_state_with_corner_icon);
        holder.itemView.setOnClickListener(v -> {
            // The index comes from getAdapterPosition at tap time, and it can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            if (listener != null) listener.onItemClick(v, bean, holder.getAdapterPosition());
        });
        holder.ivCheck.setOnClickListener(v -> {
            if (listener != null) listener.onCheckedClick(lists, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not called to index it.
        return lists == null ? 0 : lists.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNum;
        ImageView ivArrow;
        ImageView ivCheck;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.passenger_dept_name);
            tvNum = itemView.findViewById(R.id.passenger_dept_num);
            ivArrow = itemView.findViewById(R.id.passenger_dept_arrow);
            ivCheck = itemView.findViewById(R.id.is_select_img);
        }
    }
}
