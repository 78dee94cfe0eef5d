/*
 * Binds a plain String to an item_cell_plane_inter_add_ruote row and puts the string in its text
 * view. The row's click handler is built by the clickListener that BaseClickItemViewBinder holds.
 */
package com.velratro.tmc.plane.PlaneInternationalQuery

import android.view.LayoutInflater
import android.view.ViewGroup

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener

import kotlinx.android.synthetic.main.item_cell_plane_inter_add_ruote.view.*

class AddRouteBeanViewBinder(clickListener: OnItemAllClickListener<String>) : BaseClickItemViewBinder<String, KTRecyclerViewViewHolder>(clickListener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_cell_plane_inter_add_ruote, parent, false))
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: String) {
        holder.itemView.apply {
            text.text = item
            // The value returned by onItemClick becomes the row's click handler, built from the
            // string and the position at bind time, and is replaced on every rebind.
            setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
        }
    }

}
