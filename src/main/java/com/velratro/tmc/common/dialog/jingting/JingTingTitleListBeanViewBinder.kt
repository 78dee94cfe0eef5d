/*
 * Shows each plain string as a title row in one text view and wires row clicks to the shared
 * listener, like the cell binder but with no value field.
 */
package com.velratro.tmc.common.dialog.jingting

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener

class JingTingTitleListBeanViewBinder(clickListener: OnItemAllClickListener<String>) : BaseClickItemViewBinder<String, KTRecyclerViewViewHolder>(clickListener) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        // Uses its own title layout, so title rows and cell rows can look different.
        val view = inflater.inflate(R.layout.item_dialog_cell_jingting_title_layout, parent, false)
        return KTRecyclerViewViewHolder(view)
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: String) {
        (holder.itemView.findViewById(R.id.tv) as TextView).text = item
        // The handler is built when the row is bound, so a click reports the string and the
        // position from that bind.
        holder.itemView.setOnClickListener(clickListener.onItemClick(item, getPosition(holder)))
    }

}
