/*
 * Shows each JingTingCell as a list row with its title and value in two text views, and wires row
 * clicks to the shared listener.
 */
package com.velratro.tmc.common.dialog.jingting

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener

class JingTingListBeanViewBinder(clickListener: OnItemAllClickListener<JingTingCell>) : BaseClickItemViewBinder<JingTingCell, KTRecyclerViewViewHolder>(clickListener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        // Passing parent with false takes the list's layout params without attaching the view,
        // since the list attaches it.
        val view = inflater.inflate(R.layout.item_dialog_cell_jingting_layout, parent, false)
        return KTRecyclerViewViewHolder(view)
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: JingTingCell) {
        (holder.itemView.findViewById(R.id.tv) as TextView).text = item.title
        (holder.itemView.findViewById(R.id.valueTv) as TextView).text = item.value
        // The handler is built at bind time, so it carries this item and the position from this
        // bind.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
    }

}
