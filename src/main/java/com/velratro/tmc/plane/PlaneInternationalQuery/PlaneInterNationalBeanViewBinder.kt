/*
 * Fills one row of an international flight order list with the order number, the contact name, a
 * status icon and one nested line per route. The inflater saved in onCreateViewHolder is reused in
 * onBindViewHolder to build those route lines. For that reason a holder must be created before any
 * bind.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener
import com.iolll.telvobex.kt.setImageDrawableID

class PlaneInterNationalBeanViewBinder(clickListener: OnItemAllClickListener<PlaneInterNationalBean>) : BaseClickItemViewBinder<PlaneInterNationalBean, KTRecyclerViewViewHolder>(clickListener) {
    /**
     * This is written by onCreateViewHolder and read only when onBindViewHolder passes it to
     * getRouteView.
     */
    var inflater: LayoutInflater? = null
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        this.inflater = inflater
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_cell_plane_inter_order_list, parent, false))
    }


    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: PlaneInterNationalBean) {
        // Recycled rows still hold the route lines of the order they showed before. Clearing them
        // stops routes from piling up across binds.
        holder.itemView.findViewById<LinearLayout>(R.id.routesLayout).removeAllViews()
        item.routes?.forEach {
            holder.itemView.findViewById<LinearLayout>(R.id.routesLayout).addView(getRouteView(it, inflater))
        }
        holder.itemView.findViewById<TextView>(R.id.line1ValueTv).text = item.orderno
        holder.itemView.findViewById<TextView>(R.id.line5ValueTv).text = item.name

        holder.itemView.findViewById<ImageView>(R.id.statusImg).setImageDrawableID(
                when (item.status) {
                    1, 2 -> R.drawable.order_list_status_to_be_quoted_ic
                    3 -> R.drawable.order_list_status_to_be_confirmed_ic
                    4, 5 -> R.drawable.order_list_status_completed_ic
                    else -> R.drawable.order_list_status_cancel_ic
                }
        )
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, this.getPosition(holder)))
    }


    private fun getRouteView(r: Route, inflater: LayoutInflater?): View? {
        // With a null parent the line stays detached until routesLayout adds it. The root layout
        // attributes of the inflated layout are then dropped.
        val view = inflater?.inflate(R.layout.view_cell_plane_inter_list, null, false)
        // The departure start time is the line's title, and the departure and arrival names fill
        // its two values.
        view?.findViewById<TextView>(R.id.lineTitleTv)?.text = r.departTimeStart
        view?.findViewById<TextView>(R.id.lineValueTv)?.text = r.departName
        view?.findViewById<TextView>(R.id.lineValue2Tv)?.text = r.arriveName
        return view
    }

}
