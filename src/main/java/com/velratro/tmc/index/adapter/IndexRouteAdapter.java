/*
 * Shows a list of WaiteOrderBean route orders in a RecyclerView, with one
 * item_index_fragment_route row per order. The owner passes in the list with setRouteOrderDatas
 * and may register a RouteOrderItemClickListener. onBindViewHolder then fills the row's text views
 * according to the bean's type string. It also wires a click on the row's frame that reports that
 * type and the adapter position back to the listener.
 */
package com.velratro.tmc.index.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.index.bean.WaiteOrderBean;

import java.util.List;

public class IndexRouteAdapter extends RecyclerView.Adapter<IndexRouteAdapter.RouteViewHolder> {
    private LayoutInflater inflater;
    /**
     * Null until setRouteOrderDatas is called; in that state getItemCount reports 0, so no bind
     * runs against a null list.
     */
    private List<WaiteOrderBean> lists;
    private Context context;
    private RouteOrderItemClickListener listener;

    public void setRouteOrderItemClickListener(RouteOrderItemClickListener listener){
        this.listener = listener;
    }
    public IndexRouteAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list reference and does not notify the RecyclerView, so the caller must
     * call a notify method before the new data appears.
     */
    public void setRouteOrderDatas(List<WaiteOrderBean> lists) {
        this.lists = lists;
    }

    @Override
    public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RouteViewHolder(inflater.inflate(R.layout.item_index_fragment_route, parent, false));
    }

    @Override
    public void onBindViewHolder(RouteViewHolder holder, int position) {
        final WaiteOrderBean bean = lists.get(position);
        // Switching on a String throws NullPointerException when type is null; a type outside the
        // six cases writes no text, so a recycled row keeps whatever an earlier bind set.
        final String type = bean.getType();
        // Made visible on every bind, whatever the type.
        holder.carLL.setVisibility(View.VISIBLE);
        switch (type) {
            case "air":
                holder.formAddress.setText(bean.getStartCity());
                holder.toAddress.setText(bean.getEndCity());
                holder.tvName.setText(bean.getName());
                holder.tvTime.setText(bean.getTime());
                holder.tvDate.setText(bean.getStartDate());
                break;
            case "train":
                holder.formAddress.setText(bean.getStartCity());
                holder.toAddress.setText(bean.getEndCity());
                holder.tvName.setText(bean.getName());
                holder.tvTime.setText(bean.getTime());
                holder.tvDate.setText(bean.getStartDate());
                break;
            case "hotel":
                // Hotel rows put the end city in the "from" slot and clear toAddress, so no
                // text is kept from the row's previous use.
                holder.formAddress.setText(bean.getEndCity());
                holder.toAddress.setText("");
                holder.tvName.setText(bean.getName());
                holder.tvTime.setText(bean.getTime());
                holder.tvDate.setText(bean.getStartDate());
                break;
            case "airChange":
                holder.formAddress.setText(bean.getStartCity());
                holder.toAddress.setText(bean.getEndCity());
                holder.tvName.setText(bean.getName());
                holder.tvTime.setText(bean.getTime());
                holder.tvDate.setText(bean.getStartDate());
                break;
            case "trainChange":
                holder.formAddress.setText(bean.getStartCity());
                holder.toAddress.setText(bean.getEndCity());
                holder.tvName.setText(bean.getName());
                holder.tvTime.setText(bean.getTime());
                holder.tvDate.setText(bean.getStartDate());
                break;
            case "taxi":
                holder.formAddress.setText(bean.getStartCity());
                holder.toAddress.setText(bean.getEndCity());
                // Taxi rows join name and car type with a hyphen, e.g. name Express and car type
                // Sedan give Express-Sedan.
                holder.tvName.setText(bean.getName() + "-" + bean.getCarType());
                holder.tvTime.setText(bean.getTime());
                holder.tvDate.setText(bean.getStartDate());
                break;
        }
        // A fresh listener is attached on each bind and captures this bind's type and position, so
        // the position reported is the one at bind time.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one a tap does nothing.
                if (listener!=null){
                    listener.routeItemClick(type,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (lists != null) {
            return lists.size();
        } else {
            return 0;
        }
    }


    /**
     * Looks up each row view once per inflated layout so that binds only set text; ivArrow is
     * found but never changed by the adapter.
     */
    class RouteViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout carLL;
        private TextView formAddress;
        private ImageView ivArrow;
        private TextView toAddress;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvDate;
        private FrameLayout itemLayout;


        public RouteViewHolder(View itemView) {
            super(itemView);
            carLL = itemView.findViewById(R.id.item_car_address_ll);
            formAddress = itemView.findViewById(R.id.item_route_from_address_name);
            toAddress = itemView.findViewById(R.id.item_route_to_address_name);
            ivArrow = itemView.findViewById(R.id.item_route_arrow);
            tvName = itemView.findViewById(R.id.item_route_name);
            tvTime = itemView.findViewById(R.id.item_route_time);
            tvDate = itemView.findViewById(R.id.item_route_start_date);
            itemLayout = itemView.findViewById(R.id.route_item_fl);
        }
    }
    /**
     * Receives the tapped row's type string and its position in the list given to
     * setRouteOrderDatas.
     */
    public interface RouteOrderItemClickListener{
        void routeItemClick(String type,int position);
    }
}
