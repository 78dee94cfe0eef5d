/*
 * Binds day cells for the MultiTypeAdapter: each cell is inflated from its item layout and shows
 * the bean's week label and day-of-month text. Its background takes one color when isSelected
 * holds and another otherwise. The click handler comes from the listener given to the base binder.
 */
package com.velratro.tmc.views.hotelDateSelectView

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener
import com.iolll.telvobex.kt.isTure
import kotlinx.android.synthetic.main.item_view_cell_hotel_dete_layout.view.*

class HotelDeteBeanViewBinder(
        clickListener: OnItemAllClickListener<HotelDeteBean>
) : BaseClickItemViewBinder<HotelDeteBean, KTRecyclerViewViewHolder>(clickListener) {



    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        val root = inflater.inflate(R.layout.item_view_cell_hotel_dete_layout, parent, false)
        return KTRecyclerViewViewHolder(root)
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: HotelDeteBean) {
        holder.itemView.weekNameTv.text = item.weekName
        holder.itemView.monthDayTv.text = item.monthDay
        holder.itemView.root.setBackgroundColor(Utils.getColor(if (item.isSelected.isTure()) "#1AD21478" else "#00ffffff"))
        // Built anew on every bind, so the handler carries the item and holder position current at
        // that bind.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item,getPosition(holder)))
    }

}
