/*
 * Shows each flight leg of a trip application as a numbered row of departure city, arrival city
 * and date. Taps on those fields and on the delete icon go to one listener as a position and a
 * field type. The helpers show and click make the three fields bind and react alike. The list is
 * kept by reference, and nothing here edits it or notifies the adapter.
 */
package com.velratro.tmc.personalcenter.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppformTravel;

import java.util.List;

/**
 * The 机票 legs being entered in a trip application: departure city, arrival city and date of
 * each, tapped to pick them (type 0 departure, 1 arrival, 2 date), and a delete button.
 */
public class ApplyAddPlaneRvAdapter extends RecyclerView.Adapter<ApplyAddPlaneRvAdapter.ViewHolder> {

    private Context context;
    private List<CrmAppformTravel> list;
    private OnTextViewClickListener listener;

    public ApplyAddPlaneRvAdapter(Context context, List<CrmAppformTravel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the reference only; the RecyclerView redraws once the adapter is notified.
     */
    public void setRefreshDatas(List<CrmAppformTravel> list) {
        this.list = list;
    }

    public void setOnTextViewClickListener(OnTextViewClickListener listener) {
        this.listener = listener;
    }

    public interface OnTextViewClickListener {
        void onContent(int pos, int type);

        /**
         * The list passed is the adapter's own, so removing the entry at pos from it is what drops
         * the row once the adapter is notified.
         */
        void onDelPlaneItem(int pos, List<CrmAppformTravel> list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_apply_add_route_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        CrmAppformTravel travel = list.get(position);
        // Position 0 gives 机票行程1; the number is fixed at bind time, so rows after a removed one
        // renumber only when they are rebound.
        holder.tvTitle.setText("机票行程" + (position + 1));
        show(holder.tvStart, travel.getBegincityname(), "出发城市");
        show(holder.tvEnd, travel.getStopcityname(), "到达城市");
        show(holder.tvDate, travel.getBegintime(), "出发日期");
        holder.tvStart.setOnClickListener(v -> click(holder, 0));
        holder.tvEnd.setOnClickListener(v -> click(holder, 1));
        holder.tvDate.setOnClickListener(v -> click(holder, 2));
        holder.ivDel.setOnClickListener(v -> {
            if (listener != null) listener.onDelPlaneItem(holder.getAdapterPosition(), list);
        });
    }

    /**
     * Sets the hint on every bind and turns null or empty into "", so a recycled row's old text is
     * cleared and the hint shows.
     */
    private void show(TextView tv, String value, String hint) {
        tv.setHint(hint);
        tv.setText(TextUtils.isEmpty(value) ? "" : value);
    }

    /**
     * The position is read when tapped, not when bound, so it follows later moves; it is
     * RecyclerView.NO_POSITION (-1) for a row being removed. With no listener the tap is ignored.
     */
    private void click(ViewHolder holder, int type) {
        if (listener != null) listener.onContent(holder.getAdapterPosition(), type);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvStart;
        TextView tvEnd;
        TextView tvDate;
        ImageView ivDel;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.item_trip_route_title);
            tvStart = itemView.findViewById(R.id.item_trip_route_start_area);
            tvEnd = itemView.findViewById(R.id.item_trip_route_end_area);
            tvDate = itemView.findViewById(R.id.item_trip_route_start_date);
            ivDel = itemView.findViewById(R.id.item_train_book_psg_del);
        }
    }
}
