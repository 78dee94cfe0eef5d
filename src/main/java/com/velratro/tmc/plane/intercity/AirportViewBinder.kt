/*
 * Binds a CitiesBean.Airport into an airport row. onCreateViewHolder inflates item_airport_bean.
 * onBindViewHolder writes the airport name and code into two text views and routes taps to the
 * listener's onItemClick with the item and its position.
 */
package com.velratro.tmc.plane.intercity

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.train.bean.CitiesBean
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener

import kotlinx.android.synthetic.main.item_airport_bean.view.*

class AirportViewBinder(clickListener: OnItemAllClickListener<CitiesBean.Airport>) : BaseClickItemViewBinder<CitiesBean.Airport, KTRecyclerViewViewHolder>(clickListener) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_airport_bean,parent,false))
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: CitiesBean.Airport) {
        val rootView = holder.itemView

        rootView.airportNameTv.text = item.name
        rootView.tNameTv.text = item.code
        // The position is read at bind time, so the listener receives the index the row held at
        // that bind.
        rootView.rootView.setOnClickListener(clickListener.onItemClick(item,getPosition(holder)))
    }
}
