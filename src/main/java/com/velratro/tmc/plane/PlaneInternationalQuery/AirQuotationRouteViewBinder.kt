/*
 * Fills one row of an international quotation list with a single flight leg. On each bind it looks
 * every view up by id and sets the leg label, the departure and arrival times and places, the
 * flying time, the berth text and the airline. The click listener from the base class gets the
 * item and its position.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener
import com.velratro.tmc.utils.kt.toUp
import com.iolll.telvobex.kt.isEmptyIO

class AirQuotationRouteViewBinder(clickListener: OnItemAllClickListener<AirQuotationRoute>) : BaseClickItemViewBinder<AirQuotationRoute, KTRecyclerViewViewHolder>(clickListener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_air_quo_tation_route, parent, false))
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: AirQuotationRoute) {
        // getPosition is zero-based, so the first leg is labelled from 1 (position 0 becomes 1)
        // before toUp converts it.
        holder.itemView.findViewById<TextView>(R.id.tagIndexTv).text = "航程" + ((getPosition(holder) + 1).toUp());
        holder.itemView.findViewById<TextView>(R.id.startDateTv).text = item.departDate
        holder.itemView.findViewById<TextView>(R.id.startTimeTv).text = item.departTime
        holder.itemView.findViewById<TextView>(R.id.endDateTv).text = item.arriveDate
        holder.itemView.findViewById<TextView>(R.id.endTimeTv).text = item.arriveTime
        // If isEmptyIO reports the airport name as empty, the text is the city name followed by a
        // single trailing space.
        holder.itemView.findViewById<TextView>(R.id.startTv).text = item.departCityName + " " + if (item.departAirportName.isEmptyIO()) "" else item.departAirportName
        holder.itemView.findViewById<TextView>(R.id.endTv).text = item.arriveCityName + " " + if (item.arriveAirportName.isEmptyIO()) "" else item.arriveAirportName
        holder.itemView.findViewById<TextView>(R.id.flightTimeTv).text = "飞行 ${item.flyTime}"
        holder.itemView.findViewById<TextView>(R.id.berthTv).text = staticX.getBerth(item.level)
        holder.itemView.findViewById<TextView>(R.id.flightTv).text = item.airline

        // onItemClick runs during binding, so the listener keeps the position the holder had at
        // bind time.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
    }

}
