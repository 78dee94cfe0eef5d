/*
 * Renders each AddEmpZhijiBean as one row of item_dialog_cell_cert_layout that shows its name. The
 * base class keeps the click listener. onCreateViewHolder inflates the row without attaching it to
 * the parent, and onBindViewHolder fills in the text and wires up the row click.
 */
package com.velratro.tmc.common.bean

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.velratro.tmc.R
import com.velratro.tmc.base.BaseClickItemViewBinder
import com.velratro.tmc.common.viewbinder.KTRecyclerViewViewHolder
import com.velratro.tmc.utils.interfaces.OnItemAllClickListener

class AddEmpZhijiBeanViewBinder (clickListener: OnItemAllClickListener<AddEmpZhijiBean>) : BaseClickItemViewBinder<AddEmpZhijiBean, KTRecyclerViewViewHolder>(clickListener) {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): KTRecyclerViewViewHolder {
        return KTRecyclerViewViewHolder(inflater.inflate(R.layout.item_dialog_cell_cert_layout, parent, false))
    }

    override fun onBindViewHolder(holder: KTRecyclerViewViewHolder, item: AddEmpZhijiBean) {
        val textView:TextView = holder.itemView.findViewById(R.id.textView)
        textView.text = item.name
        // onItemClick is called now, at bind time, with the position read now; the
        // View.OnClickListener it returns is what the row fires when tapped.
        holder.itemView.setOnClickListener (clickListener.onItemClick(item,getPosition(holder)))
    }
}
