/*
 * Lists address search results in a RecyclerView. Each row shows the result's title and
 * description. Tapping the row's container reports the bound position to the listener registered
 * through setOnRvItemClickListener.
 */
package com.velratro.tmc.usecar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.usecar.bean.SearchAddressBean;

import java.util.List;

/**
 * 搜索地址列表adapter
 */

public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.LocationViewHolder> {


    private Context context;
    private LayoutInflater inflater;
    private List<SearchAddressBean> lists;
    /**
     * The listener is optional; while it is null, row taps are ignored.
     */
    private OnRvItemClickListener listener;
    public void setOnRvItemClickListener(OnRvItemClickListener listener) {
        this.listener = listener;
    }
    public  LocationListAdapter(Context context, List<SearchAddressBean> lists){
        this.context=context;
        this.lists=lists;
        this.inflater=LayoutInflater.from(context);
    }
    /**
     * Replaces the list without notifying the adapter, so the caller has to trigger a refresh for
     * the new data to appear.
     */
    public void setDatas(List<SearchAddressBean> lists){
        this.lists=lists;
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_search_address_location,parent,false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, final int position) {
        // With an empty list, binding leaves the row untouched.
        if(lists.size()>0){
            SearchAddressBean bean=lists.get(position);
            holder.tvLocationName.setText(bean.getTitle());
            holder.tvLocationDetil.setText(bean.getDesc());

            // The listener captures the position given at bind time, so a tap reports that index
            // into the current list.
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.OnRvItemClick(position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return lists!=null?lists.size():0;
    }

    class LocationViewHolder extends RecyclerView.ViewHolder{
        TextView tvLocationName;
        TextView tvLocationDetil;
        LinearLayout llItem;
        public LocationViewHolder(View itemView) {
            super(itemView);
            tvLocationName=(TextView)itemView.findViewById(R.id.item_search_title);
            tvLocationDetil=(TextView)itemView.findViewById(R.id.item_search_deatil);
            llItem=(LinearLayout)itemView.findViewById(R.id.ll_item);
        }
    }
    /**
     * Callers receive the tapped row's position and look up the result in their own list.
     */
    public interface OnRvItemClickListener {
        void OnRvItemClick(int position);
    }
}
