/*
 * Shows recent flight searches in a RecyclerView, each row with its origin, its destination and a
 * one-way or round-trip logo. Row taps are reported by position to an optional listener. The
 * listener can be set or replaced at any time, because it is read only when a tap happens.
 */
package com.velratro.tmc.plane.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.bean.QueryHistoryBean;

import java.util.List;

public class PlaneQueryHistoryAdapter extends RecyclerView.Adapter<PlaneQueryHistoryAdapter.HistoryViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<QueryHistoryBean> list;
    /**
     * May stay null, in which case taps are ignored.
     */
    private OnRvItemClickListener listener;

    public void setOnRvItemClickListener(OnRvItemClickListener listener) {
        this.listener = listener;
    }

    public PlaneQueryHistoryAdapter(Context context, List<QueryHistoryBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(inflater.inflate(R.layout.item_plane_query_history, parent, false));
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, final int position) {
        QueryHistoryBean bean = list.get(position);
        holder.from.setText(bean.getFrom());
        // A round trip adds the "(往返)" suffix to the destination and uses the round-trip logo,
        // while a one-way search gets neither; for example, isWf true with destination "X" shows
        // "X(往返)".
        holder.to.setText(bean.getTo() + (bean.isWf() ? "(往返)" : ""));
        holder.logo.setImageResource(bean.isWf() ? R.mipmap.plane_home_wf_logo : R.mipmap.plane_home_dc_logo);
        // A new click listener is attached on every bind and captures the position being bound, so
        // the callback receives that bound position.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onRvItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return list != null ? list.size() : 0;
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView from;
        TextView to;
        ImageView logo;
        LinearLayout llItem;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            from = (TextView) itemView.findViewById(R.id.item_from_name);
            to = (TextView) itemView.findViewById(R.id.item_to_name);
            logo = (ImageView) itemView.findViewById(R.id.item_logo);
            llItem = (LinearLayout) itemView.findViewById(R.id.item_ll);
        }
    }

    /**
     * Receives the adapter position of the tapped history row.
     */
    public interface OnRvItemClickListener {
        void onRvItemClick(int position);
    }
}
