/*
 * Binds each Route to one row of the itinerary list. The row shows the departure name, arrival
 * name and start time, and a click on it is passed to the listener given to the constructor.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener

class PlaneInterRouteViewBinder(clickListener: OnItemAllClickListener<Route>) : BaseClickItemViewBinder<Route, KTRecyclerViewViewHolder>(clickListener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        val inflate = inflater.inflate(R.layout.item_air_inter_route, parent, false)
        return KTRecyclerViewViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: Route) {
        // The leg number is shown only when the adapter holds more than one item, so a single
        // route has no index tag.
        holder.itemView.findViewById<TextView>(R.id.tagIndexTv).visibility = if (adapter.items.size > 1) View.VISIBLE else View.GONE
        // Numbering starts at one: position 0 shows "1".
        holder.itemView.findViewById<TextView>(R.id.tagIndexTv).text = "${getPosition(holder) + 1}"
        holder.itemView.findViewById<TextView>(R.id.startTv).text = item.departName
        holder.itemView.findViewById<TextView>(R.id.endTv).text = item.arriveName
        holder.itemView.findViewById<TextView>(R.id.timeTv).text = item.departTimeStart
        // onItemClick is called during binding with the current position, and the value it returns
        // becomes the row's click listener.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
    }


}
