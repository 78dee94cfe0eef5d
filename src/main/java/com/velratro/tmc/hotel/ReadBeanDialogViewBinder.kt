/*
 * Binds a ReadBean into a dialog list row: the icon, title and text fill three views, and a click
 * on the row reaches the listener with the item and its position. It differs from
 * ReadBeanViewBinder only in its layout and in showing the title without a trailing colon.
 */
package com.velratro.tmc.hotel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener
import com.iolll.telvobex.kt.setImageDrawableID

class ReadBeanDialogViewBinder(clickListener: OnItemAllClickListener<ReadBean>) : BaseClickItemViewBinder<ReadBean, KTRecyclerViewViewHolder>(clickListener) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_hotel_read_bean_dialog_layout, parent, false))
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: ReadBean) {
        holder.itemView.findViewById<ImageView>(R.id.TitleLeftIV).setImageDrawableID(item.iconId)
        holder.itemView.findViewById<TextView>(R.id.titleTv).text = item.title
        holder.itemView.findViewById<TextView>(R.id.infoTv).text = item.info

        // The listener is built at bind time with the holder's position at that moment, so it is
        // set again each time the row is rebound.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
    }
}
