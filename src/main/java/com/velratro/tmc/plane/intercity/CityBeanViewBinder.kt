/*
 * Binds a CitiesBean.CityBean into a city row that shows only the city name. A tap calls the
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

import kotlinx.android.synthetic.main.item_city_bean.view.*

class CityBeanViewBinder(clickListener: OnItemAllClickListener<CitiesBean.CityBean>) :BaseClickItemViewBinder<CitiesBean.CityBean,KTRecyclerViewViewHolder>(clickListener){
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_city_bean,parent,false))
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: CitiesBean.CityBean) {
        val rootView = holder.itemView

        rootView.nameTv.text = item.name
        // A new listener is built on each bind with the position from getPosition(holder), so each
        // rebind replaces the one set on the recycled view.
        rootView.rootView.setOnClickListener(clickListener.onItemClick(item,getPosition(holder)))
    }
}
